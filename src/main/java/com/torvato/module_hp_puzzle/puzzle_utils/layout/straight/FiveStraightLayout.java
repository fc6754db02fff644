/*
 * Cuts the frame into five straight-edged areas in one of seventeen ways picked by the theme. Most
 * themes place one or two dividing lines with addLine and then split some of the resulting areas
 * into equal strips with cutAreaEqualPart. Every case ends with exactly five areas, and each index
 * refers to the area list as the steps before it left it.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for five photos.
 */
public class FiveStraightLayout extends NumberStraightLayout {
    public FiveStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Seventeen, matching cases 0 to 16 of layout(). Any other theme adds nothing and leaves
        // one area.
        return 17;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                // Four horizontal lines make five equal rows.
                cutAreaEqualPart(0, 4, 0);
                break;
            case 1:
                cutAreaEqualPart(0, 0, 4);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(2, 0, 2);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(1, 0, 1);
                cutAreaEqualPart(0, 0, 2);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 1, 0);
                cutAreaEqualPart(2, 2, 0);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(1, 1, 0);
                cutAreaEqualPart(0, 2, 0);
                break;
            case 6:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Only area 1 is split, into four strips, so the result is 1 + 4 = 5 areas.
                cutAreaEqualPart(1, 0, 3);
                break;
            case 7:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 3);
                break;
            case 8:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(1, 3, 0);
                break;
            case 9:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 3, 0);
                break;
            case 10:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                cutAreaEqualPart(1, 0, 3);
                break;
            case 11:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                cutAreaEqualPart(0, 0, 3);
                break;
            case 12:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                // Cutting area 1 again gives three areas. The two one-line splits that follow add
                // one area each, so the total is 5.
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(3, 0, 1);
                break;
            case 13:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 1, 0);
                cutAreaEqualPart(3, 1, 0);
                break;
            case 14:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(1, 0, 2);
                break;
            case 15:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(1, 2, 0);
                break;
            case 16:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 1);
                // This line is added after the first split, so index 2 counts in the three-area
                // list. It takes the count from 3 to 4, and the last split brings it to 5.
                addLine(2, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(3, 0, 1);
                break;
        }
    }
}
