/*
 * Placement of one text item; the defaults mean unscaled, unmoved and unrotated.
 */
package com.ixlevel.moduleimageeditor.entity

data class TextData(
    var content: String = "",
    var scale: Float = 1.0f,//缩放比例
    var transitionX: Float = 0.0f,//X轴当前位移的位置
    var transitionY: Float = 0.0f,//Y轴当前位移的位置
    var rotate: Float = 0.0f
)
