/*
 * Cuts the frame into seven straight-edged areas in one of five ways chosen by the theme. Each way
 * first divides the frame with one line and then grids the parts. An out-of-range theme adds no
 * lines.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for seven photos.
 */
public class SevenStraightLayout extends NumberStraightLayout {
    public SevenStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 5;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 2);
                cutAreaEqualPart(3, 0, 3);
                break;
            case 1:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 2, 0);
                cutAreaEqualPart(3, 3, 0);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                cutAreaEqualPart(1, 1, 2);
                break;
            case 3:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                cutAreaEqualPart(1, 2, 1);
                break;
            case 4:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                // Area 0 becomes a 2 × 2 grid, leaving five areas with indices 0 to 4. Area 4 then
                // splits into three, for 4 + 3 = 7.
                cutAreaEqualPart(0, 1, 1);
                cutAreaEqualPart(4, 0, 2);
                break;
        }
    }
}
