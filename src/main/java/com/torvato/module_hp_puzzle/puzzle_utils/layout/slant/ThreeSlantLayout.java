/*
 * Splits the puzzle frame into three slanted areas with two tilted lines. The theme passed to the
 * constructor picks which of three cuts layout() makes.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.slant;

import com.xiaopo.flying.puzzle.Line;

/**
 * The slant layouts for three photos.
 */
public class ThreeSlantLayout extends NumberSlantLayout {
    public ThreeSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 3;
    }

    @Override
    public void layout() {
        // Each addLine names an area index and two ratios, one for each side the line joins, so
        // unequal values such as 0.58 and 0.42 tilt it. A theme other than 0 to 2 adds no line.
        switch (theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 0.58f, 0.42f);
                addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                break;
            case 1:
                addLine(0, Line.Direction.HORIZONTAL, 0.58f, 0.42f);
                addLine(1, Line.Direction.VERTICAL, 0.56f, 0.44f);
                break;
            case 2:
                addLine(0, Line.Direction.VERTICAL, 0.58f, 0.42f);
                addLine(1, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
                break;
        }
    }
}
