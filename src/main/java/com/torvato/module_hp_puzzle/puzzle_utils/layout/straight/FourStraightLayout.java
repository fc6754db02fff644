/*
 * Cuts the frame into four straight-edged areas in one of seven ways chosen by the theme. Themes 0
 * to 2 cut the whole frame into an equal grid or strips; themes 3 to 6 place a half line and then
 * split one of the halves into three.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for four photos.
 */
public class FourStraightLayout extends NumberStraightLayout {
    public FourStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Matches cases 0 to 6; any other theme leaves the frame as one area.
        return 7;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                // One line each way: (1+1) × (1+1) = 4.
                cutAreaEqualPart(0, 1, 1);
                break;
            case 1:
                cutAreaEqualPart(0, 3, 0);
                break;
            case 2:
                cutAreaEqualPart(0, 0, 3);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(1, 0, 2);
                break;
            case 4:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 2);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(1, 2, 0);
                break;
            case 6:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 2, 0);
                break;
        }
    }
}
