/*
 * Splits the frame into two areas with one tilted line, horizontal for theme 0 and vertical for
 * theme 1. Any other theme leaves the frame uncut.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.slant;

import com.xiaopo.flying.puzzle.Line;

/**
 * The slant layouts for two photos.
 */
public class TwoSlantLayout extends NumberSlantLayout {
    public TwoSlantLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        return 2;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 0.44f, 0.56f);
                break;
            case 1:
                addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                break;
        }
    }
}
