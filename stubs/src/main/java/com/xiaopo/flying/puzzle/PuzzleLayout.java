// Stand-in for the layout base of the PuzzleView library (com.xiaopo.flying.puzzle, JitPack/jcenter
// only): a square (layout units 0..1) that a subclass cuts into areas in layout(); the areas and
// the cut lines are made once, on first use.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<Area> areas = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private boolean laidOut;

    /** Cuts the square into the layout's areas. */
    public abstract void layout();

    private void prepare() {
        if (!laidOut) {
            laidOut = true;
            areas.add(Area.square());
            layout();
        }
    }

    public int getAreaCount() {
        prepare();
        return areas.size();
    }

    public Area getArea(int position) {
        prepare();
        return areas.get(position);
    }

    List<Line> getLines() {
        prepare();
        return lines;
    }

    /**
     * Splits the area at position along the line through a and b; the first part (top, or left
     * when vertical) keeps the position, the second follows it.
     */
    protected void cut(int position, Line.Direction direction, PointF a, PointF b) {
        List<PointF> segment = new ArrayList<>();
        Area[] parts = areas.get(position).split(a, b, segment);
        boolean swap = direction == Line.Direction.VERTICAL
                ? parts[0].getBounds().centerX() > parts[1].getBounds().centerX()
                : parts[0].getBounds().centerY() > parts[1].getBounds().centerY();
        areas.set(position, parts[swap ? 1 : 0]);
        areas.add(position + 1, parts[swap ? 0 : 1]);
        if (segment.size() == 2) {
            lines.add(new Line(segment.get(0), segment.get(1)));
        }
    }

    protected Area area(int position) {
        return areas.get(position);
    }
}
