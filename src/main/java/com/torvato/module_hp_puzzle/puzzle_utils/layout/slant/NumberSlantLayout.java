package com.torvato.module_hp_puzzle.puzzle_utils.layout.slant;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

/**
 * A slant layout for a fixed photo count; theme picks one of its getThemeCount() cuts.
 */
public abstract class NumberSlantLayout extends SlantPuzzleLayout {
    /**
     * Fixed at construction. getPuzzleLayouts passes each value from 0 to getThemeCount() - 1.
     */
    protected final int theme;

    public NumberSlantLayout(int theme) {
        this.theme = theme;
    }

    public abstract int getThemeCount();

    public int getTheme() {
        return theme;
    }
}
