/*
 * Cuts the frame into eight straight-edged areas in one of eleven ways, chosen by the theme given
 * to the constructor. Each theme either splits the whole frame into an equal grid, or first
 * divides it with one or two lines and then grids the resulting areas. The area index each step
 * uses refers to the list as the earlier steps left it.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for eight photos.
 */
public class EightStraightLayout extends NumberStraightLayout {
    public EightStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Must equal the number of cases in layout(), themes 0 to 10. A theme outside them adds no
        // lines, so the frame stays a single area.
        return 11;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                // Three horizontal lines and one vertical line give a 4 by 2 grid: (3+1) × (1+1) =
                // 8 areas.
                cutAreaEqualPart(0, 3, 1);
                break;
            case 1:
                cutAreaEqualPart(0, 1, 3);
                break;
            case 2:
                // One half line gives two areas. Splitting area 0 into three adds 2, and splitting
                // area 3 into five adds 4, so 2 + 2 + 4 = 8.
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 2);
                cutAreaEqualPart(3, 0, 4);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 4);
                cutAreaEqualPart(5, 0, 2);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 2, 0);
                cutAreaEqualPart(3, 4, 0);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 4, 0);
                cutAreaEqualPart(5, 2, 0);
                break;
            case 6:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(2, 1, 2);
                break;
            case 7:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                cutAreaEqualPart(0, 1, 0);
                cutAreaEqualPart(2, 2, 1);
                break;
            case 8:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                cutAreaEqualPart(0, 1, 2);
                cutAreaEqualPart(6, 0, 1);
                break;
            case 9:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(2, 0, 3);
                cutAreaEqualPart(6, 0, 1);
                break;
            case 10:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 1, 0);
                cutAreaEqualPart(2, 3, 0);
                cutAreaEqualPart(6, 1, 0);
                break;
        }
    }
}
