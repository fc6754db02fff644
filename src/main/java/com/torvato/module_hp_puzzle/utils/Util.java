/*
 * Holds static, hard-coded catalogues of puzzle template images, each entry pairing a drawable
 * resource with two integers passed to HpPuzzleMainImgEntity. mImgDataList1 through mImgDataList8
 * group entries by their second argument, which matches the number before "tu" in each drawable
 * name: list N holds only entries whose second argument is N+1. mImgDataList0 is a mixed selection
 * whose six entries each repeat an entry from one of the grouped lists with identical arguments.
 * Every list comes from Arrays.asList, so it has a fixed size: set works but add or remove throws
 * UnsupportedOperationException. Because the fields are public, static and not final, any code can
 * replace or alter them for the whole process.
 */
package com.torvato.module_hp_puzzle.utils;

import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;

import java.util.Arrays;
import java.util.List;

public class Util {
    /**
     * Six entries with second arguments 2, 3, 4, 6, 8 and 6; for example the first is the same
     * triple as the first of mImgDataList1, and the fourth matches the last of mImgDataList5.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList0 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_1, 2, 0),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_5, 3, 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_4tu_3, 4, 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_5, 6, 11),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_4, 8, 6),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_3, 6, 4)
            );
    /**
     * Seven entries, all with second argument 2; they follow the drawable suffixes 1 to 7, while
     * the third arguments run 0, 1, 3, 2, 4, 5, 7.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList1 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_1, 2, 0),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_2, 2 , 1),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_3, 2, 3),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_4, 2 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_5, 2, 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_6, 2 , 5),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_2tu_7, 2, 7)
            );
    /**
     * Nine entries with second argument 3, the longest list here.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList2 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_1, 3 , 0),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_2, 3 , 1),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_3, 3 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_4, 3 , 3),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_5, 3 , 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_6, 3 , 5),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_7, 3 , 7),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_8, 3 , 6),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_3tu_9, 3 , 8)
            );
    /**
     * Four entries for 4; the third argument need not be unique within a list, as a_pt_4tu_1 and
     * a_pt_4tu_3 both carry 2.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList3 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_4tu_1, 4 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_4tu_2, 4 , 6),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_4tu_3, 4 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_4tu_4, 4 , 0)
            );
    /**
     * Five entries for 5, with third arguments 9, 5, 2, 10 and 16.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList4 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_5tu_1, 5 , 9),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_5tu_2, 5 , 5),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_5tu_3, 5 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_5tu_4, 5 , 10),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_5tu_5, 5 , 16)
            );
    public static  List<HpPuzzleMainImgEntity> mImgDataList5 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_1, 6 , 0),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_2, 6 , 1),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_3, 6 , 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_4, 6 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_6tu_5, 6 , 11)
            );
    /**
     * Four entries for 7.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList6 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_7tu_1, 7 , 2),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_7tu_2, 7 , 1),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_7tu_3, 7 , 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_7tu_4, 7 , 0)
            );
    /**
     * Five entries for 8, in drawable-suffix order 3, 4, 1, 2, 5, so list position does not follow
     * the suffix.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList7 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_3, 8 , 1),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_4, 8 , 6),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_1, 8 , 9),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_2, 8 , 10),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_8tu_5, 8 , 8)
            );
    /**
     * Five entries for 9.
     */
    public static  List<HpPuzzleMainImgEntity> mImgDataList8 =
            Arrays.asList(new HpPuzzleMainImgEntity(R.drawable.a_pt_9tu_1, 9 , 4),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_9tu_2, 9 , 5),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_9tu_3, 9 , 3),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_9tu_4, 9 , 7),
                    new HpPuzzleMainImgEntity(R.drawable.a_pt_9tu_5, 9 , 0)
            );
}
