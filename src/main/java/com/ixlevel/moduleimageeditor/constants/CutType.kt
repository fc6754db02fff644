/*
 * Lists the crop options, each pairing an icon resource with the label shown to the user.
 */
package com.ixlevel.moduleimageeditor.constants

import com.ixlevel.moduleimageeditor.R

enum class CutType(val resId: Int, val cutName: String) {
    //原始 自由 1:1 1:2 9:16 16:9 1:3  2:3
    CUT_ORIGIN(R.mipmap.image_editor_icon_cutting_original, "原始"),
    CUT_FREE(R.mipmap.image_editor_icon_cutting_free, "自由"),
    CUT_1_1(R.mipmap.image_editor_icon_cutting_01, "1:1"),
    CUT_1_2(R.mipmap.image_editor_icon_cutting_12, "1:2"),
    /**
     * Shares its icon with CUT_1_2 and CUT_16_9, so resId alone cannot tell these options apart.
     */
    CUT_9_16(R.mipmap.image_editor_icon_cutting_12, "9:16"),
    CUT_16_9(R.mipmap.image_editor_icon_cutting_12, "16:9"),
    CUT_1_3(R.mipmap.image_editor_icon_cutting_13, "1:3"),
    CUT_2_3(R.mipmap.image_editor_icon_cutting_23, "2:3"),
}
