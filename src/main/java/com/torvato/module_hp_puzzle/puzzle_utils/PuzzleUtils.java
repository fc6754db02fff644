/*
 * Turns a photo count into collage layouts. getPuzzleLayout chooses a layout class by type and
 * count, and uses the slant classes only for type 0 with two or three photos. Every other case
 * goes to a straight class, and any count outside 2 to 8 gets the nine-photo layout.
 * getPuzzleLayouts builds one instance per theme, reading each class's theme count from a theme-0
 * instance. The list is therefore ordered with slant themes first, then straight ones.
 */
package com.torvato.module_hp_puzzle.puzzle_utils;

import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.NumberSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.ThreeSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.TwoSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.EightStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.FiveStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.FourStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NineStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NumberStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.SevenStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.SixStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.ThreeStraightLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.TwoStraightLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage layouts by photo count: slant ones for two and three photos, straight ones for two to
 * nine.
 */
public class PuzzleUtils {

    /**
     * @param type  0 slant, 1 straight (two and three photos only have slant layouts of type 0)
     * @param count the photo count
     * @param theme the layout's theme
     */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        // Type 0 with any other count falls through to the straight switch, for example (0, 5, t)
        // gives FiveStraightLayout.
        if (type == 0 && count == 2) {
            return new TwoSlantLayout(theme);
        }
        if (type == 0 && count == 3) {
            return new ThreeSlantLayout(theme);
        }
        switch (count) {
            case 2:
                return new TwoStraightLayout(theme);
            case 3:
                return new ThreeStraightLayout(theme);
            case 4:
                return new FourStraightLayout(theme);
            case 5:
                return new FiveStraightLayout(theme);
            case 6:
                return new SixStraightLayout(theme);
            case 7:
                return new SevenStraightLayout(theme);
            case 8:
                return new EightStraightLayout(theme);
            // Also catches counts such as 0, 1 or 10, not just 9.
            default:
                return new NineStraightLayout(theme);
        }
    }

    /** Every layout for count photos, the slant ones first. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        if (count == 2 || count == 3) {
            // This theme-0 instance only supplies the theme count. The cast needs both slant
            // classes to be NumberSlantLayout subclasses.
            NumberSlantLayout slant = (NumberSlantLayout) getPuzzleLayout(0, count, 0);
            for (int theme = 0; theme < slant.getThemeCount(); theme++) {
                layouts.add(getPuzzleLayout(0, count, theme));
            }
        }
        // Runs for every count, so two and three photos get both kinds.
        NumberStraightLayout straight = (NumberStraightLayout) getPuzzleLayout(1, count, 0);
        // With, say, 2 slant and 6 straight themes for three photos, indices 0 to 1 are slant and
        // 2 to 7 are straight, and this index is what HpPuzzleMainImgEntity's typePosition refers
        // to.
        for (int theme = 0; theme < straight.getThemeCount(); theme++) {
            layouts.add(getPuzzleLayout(1, count, theme));
        }
        return layouts;
    }
}
