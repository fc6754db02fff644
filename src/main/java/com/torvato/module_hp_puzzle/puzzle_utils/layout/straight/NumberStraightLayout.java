package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/**
 * A straight layout for a fixed photo count; theme picks one of its getThemeCount() cuts.
 */
public abstract class NumberStraightLayout extends StraightPuzzleLayout {
    /**
     * Fixed at construction, and layout() picks its case from it. A value outside 0 to
     * getThemeCount() - 1 matches no case.
     */
    protected final int theme;

    public NumberStraightLayout(int theme) {
        this.theme = theme;
    }

    /**
     * Must equal the number of cases layout() handles.
     */
    public abstract int getThemeCount();

    public int getTheme() {
        return theme;
    }
}
