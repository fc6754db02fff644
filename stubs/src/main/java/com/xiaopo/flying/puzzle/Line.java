// Stand-in for the cut line of the PuzzleView library (com.xiaopo.flying.puzzle, JitPack/jcenter
// only): the segment a cut left inside its area, in layout units (0..1 of the view's square).
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

public class Line {
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    final PointF start;
    final PointF end;

    Line(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }
}
