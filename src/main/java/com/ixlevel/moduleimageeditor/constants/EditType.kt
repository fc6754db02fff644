/*
 * Lists the four editing tools, each pairing a display name with its icon resource.
 */
package com.ixlevel.moduleimageeditor.constants

import com.ixlevel.moduleimageeditor.R

enum class EditType(val editName: String, val resId: Int) {
    TYPE_FILTER("滤镜", R.mipmap.ic_lj),
    TYPE_PAINT("画笔", R.mipmap.ic_hb),
    TYPE_TEXT("文本", R.mipmap.ic_wz),
    TYPE_CLIP("裁剪", R.mipmap.ic_cj),
}
