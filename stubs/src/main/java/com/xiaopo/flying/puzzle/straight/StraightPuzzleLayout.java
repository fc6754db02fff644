// Stand-in for the straight layout base of the PuzzleView library (com.xiaopo.flying.puzzle,
// JitPack/jcenter only): cuts areas with horizontal and vertical lines.
package com.xiaopo.flying.puzzle.straight;

import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class StraightPuzzleLayout extends PuzzleLayout {

    /** Cuts the area at position at ratio of its height (HORIZONTAL) or width (VERTICAL). */
    protected void addLine(int position, Line.Direction direction, float ratio) {
        RectF r = area(position).getBounds();
        if (direction == Line.Direction.HORIZONTAL) {
            float y = r.top + r.height() * ratio;
            cut(position, direction, new PointF(r.left, y), new PointF(r.right, y));
        } else {
            float x = r.left + r.width() * ratio;
            cut(position, direction, new PointF(x, r.top), new PointF(x, r.bottom));
        }
    }

    /** Cuts the area at position into hSize + 1 equal rows of vSize + 1 equal cells, row by row. */
    protected void cutAreaEqualPart(int position, int hSize, int vSize) {
        for (int i = 0; i < hSize; i++) {
            addLine(position + i, Line.Direction.HORIZONTAL, 1f / (hSize + 1 - i));
        }
        for (int row = hSize; row >= 0; row--) {
            for (int j = 0; j < vSize; j++) {
                addLine(position + row + j, Line.Direction.VERTICAL, 1f / (vSize + 1 - j));
            }
        }
    }

}
