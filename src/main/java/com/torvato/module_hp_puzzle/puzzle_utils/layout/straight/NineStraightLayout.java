/*
 * Cuts the frame into nine straight-edged areas in one of eight ways picked by the theme. It makes
 * either a 3 by 3 grid, or one or two dividing lines whose areas are then split into equal grids
 * or strips. Indices refer to the area list as the preceding steps left it.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for nine photos.
 */
public class NineStraightLayout extends NumberStraightLayout {
    public NineStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Matches cases 0 to 7; other themes add no lines.
        return 8;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                cutAreaEqualPart(0, 2, 2);
                break;
            case 1:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 3);
                cutAreaEqualPart(4, 0, 4);
                break;
            case 2:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 3, 0);
                cutAreaEqualPart(4, 4, 0);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 2);
                // After area 0 becomes three there are four areas, indices 0 to 3. Cutting area 3
                // into a 2 × 3 grid brings the total to 3 + 6 = 9.
                cutAreaEqualPart(3, 1, 2);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 2, 0);
                cutAreaEqualPart(3, 2, 1);
                break;
            case 5:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 1, 2);
                cutAreaEqualPart(6, 0, 2);
                break;
            case 6:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                addLine(1, Line.Direction.HORIZONTAL, 2f / 3);
                // Each split turns one area into three, adding two: 3 → 5 → 7 → 9. So indices 3
                // and 6 exist by the time they are used.
                cutAreaEqualPart(0, 0, 2);
                cutAreaEqualPart(3, 0, 2);
                cutAreaEqualPart(6, 0, 2);
                break;
            case 7:
                addLine(0, Line.Direction.VERTICAL, 1f / 4);
                addLine(1, Line.Direction.VERTICAL, 2f / 3);
                cutAreaEqualPart(0, 2, 0);
                cutAreaEqualPart(3, 2, 0);
                cutAreaEqualPart(6, 2, 0);
                break;
        }
    }
}
