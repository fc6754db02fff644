/*
 * Cuts the frame into two straight-edged areas with a single line. The theme picks its direction
 * and its ratio: halves, or a split at one or two thirds, horizontally or vertically.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for two photos.
 */
public class TwoStraightLayout extends NumberStraightLayout {
    public TwoStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Six, matching cases 0 to 5; other themes leave the frame uncut.
        return 6;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 1:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 2:
                // At a ratio of 1/3 the two areas take one third and two thirds of the frame.
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 2f / 3);
                break;
        }
    }
}
