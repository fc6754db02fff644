package com.ixlevel.moduleimageeditor.constants

import com.ixlevel.moduleimageeditor.R
import com.ixlevel.moduleimageeditor.entity.FilterData

/**
 * The filter catalogue: category name to its filters, each a thumbnail, a name and a CGE rule
 * string. The filter panel opens on "人像".
 */
object FilterConfig {

    val filterMaps: HashMap<String, MutableList<FilterData>> = hashMapOf(
        "人像" to mutableListOf(
            FilterData(R.mipmap.a_renxiang_ban_1, "白皙", "@adjust brightness 0.12 @adjust contrast 0.95"),
            FilterData(R.mipmap.a_renxiang_ban_2, "红润", "@adjust saturation 1.2 @adjust hue -6"),
            FilterData(R.mipmap.a_renxiang_ban_3, "柔光", "@adjust contrast 0.85 @adjust exposure 0.2"),
            FilterData(R.mipmap.a_renxiang_ban_4, "暖阳", "@adjust hue -12 @adjust saturation 1.15"),
            FilterData(R.mipmap.a_renxiang_ban_5, "冷调", "@adjust hue 15 @adjust saturation 0.9"),
            FilterData(R.mipmap.a_renxiang_ban_6, "清新", "@adjust saturation 0.9 @adjust brightness 0.05 @adjust hue 8"),
            FilterData(R.mipmap.a_renxiang_ban_7, "黑白", "@adjust saturation 0"),
            FilterData(R.mipmap.a_renxiang_ban_8, "浓郁", "@adjust contrast 1.2 @adjust saturation 1.3"),
        ),
    )
}
