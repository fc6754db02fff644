/*
 * Cuts the frame into six straight-edged areas in one of twelve ways picked by the theme, from
 * plain equal grids to sequences that mix dividing lines and equal splits. Each step indexes the
 * area list as earlier steps left it. So the order of the calls within a case decides which area
 * each later call divides.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.xiaopo.flying.puzzle.Line;

/**
 * The straight layouts for six photos.
 */
public class SixStraightLayout extends NumberStraightLayout {
    public SixStraightLayout(int theme) {
        super(theme);
    }

    @Override
    public int getThemeCount() {
        // Matches cases 0 to 11; any other theme leaves one area.
        return 12;
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                // Two horizontal lines and one vertical line give (2+1) × (1+1) = 6.
                cutAreaEqualPart(0, 2, 1);
                break;
            case 1:
                cutAreaEqualPart(0, 1, 2);
                break;
            case 2:
                cutAreaEqualPart(0, 5, 0);
                break;
            case 3:
                cutAreaEqualPart(0, 0, 5);
                break;
            case 4:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(1, 0, 3);
                // This line is added after the split, so it divides area 0 of the five-area list
                // into two, making six.
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 5:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 3);
                addLine(4, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 6:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(1, 3, 0);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 7:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 3, 0);
                addLine(4, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 8:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                // Cuts area 0 again before any equal split, giving three areas. Splitting area 2
                // into four then makes 2 + 4 = 6.
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(2, 0, 3);
                break;
            case 9:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(2, 1, 1);
                break;
            case 10:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutAreaEqualPart(0, 1, 0);
                cutAreaEqualPart(2, 1, 1);
                break;
            case 11:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                addLine(1, Line.Direction.HORIZONTAL, 2f / 3);
                cutAreaEqualPart(0, 0, 1);
                cutAreaEqualPart(2, 0, 1);
                cutAreaEqualPart(4, 0, 1);
                break;
        }
    }
}
