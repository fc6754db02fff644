/*
 * Cuts the frame into three straight-edged areas in one of six ways picked by the theme. Themes 0
 * and 1 make three equal strips; themes 2 to 5 place a half line and then a second half line that
 * divides one of the two halves.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for three photos.
 */
public class ThreeStraightLayout extends NumberStraightLayout {
    public ThreeStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Matches cases 0 to 5; any other theme adds no lines and leaves one area.
        return 6;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                cutAreaEqualPart(0, 2, 0);
                break;
            case 1:
                cutAreaEqualPart(0, 0, 2);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Cases 2 to 5 differ only in which direction comes first and in whether the
                // second line cuts area 0 or area 1.
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                break;
        }
    }
}
