// Stand-in for the slant layout base of the PuzzleView library (com.xiaopo.flying.puzzle,
// JitPack/jcenter only): cuts areas with slanted lines.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {

    /**
     * Cuts the area at position with a line from its left side at startRatio of its height to its
     * right side at endRatio (HORIZONTAL), or from its top at startRatio of its width to its bottom
     * at endRatio (VERTICAL).
     */
    protected void addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        RectF r = area(position).getBounds();
        if (direction == Line.Direction.HORIZONTAL) {
            cut(position, direction, new PointF(r.left, r.top + r.height() * startRatio),
                    new PointF(r.right, r.top + r.height() * endRatio));
        } else {
            cut(position, direction, new PointF(r.left + r.width() * startRatio, r.top),
                    new PointF(r.left + r.width() * endRatio, r.bottom));
        }
    }
}
