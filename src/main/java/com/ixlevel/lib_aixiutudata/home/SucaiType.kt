/*
 * Defines the type codes as compile-time Int constants, numbered 1 through 19 with no gaps or
 * repeats.
 */
package com.ixlevel.lib_aixiutudata.home

/**
 * Because each value is const, it is inlined into the code that reads it, so changing a number
 * requires recompiling every user.
 */
object SucaiType {

    /**
     * 素材类型
     */
    const val Sucai_TYPE_CUT_SAME_TEMPLATE = 1
    const val SUCAI_TYPE_KA_DIAN = 2
    const val SUCAI_TYPE_PHOTO_MERGE = 3
    const val SUCAI_TYPE_MAGIC_MATTING = 4
    const val SUCAI_TYPE_ONE_KEY_PUZZLE = 5
    const val SUCAI_TYPE_PHOTO_FRAME = 6
    const val SUCAI_TYPE_PHOTO_REPAIR = 7
    const val SUCAI_TYPE_ONE_KEY_VIVID = 8
    const val SUCAI_TYPE_PHOTO_CARTON = 9
    const val SUCAI_TYPE_PAINT_CLEAR = 10
    const val SUCAI_TYPE_STYLE_MOVE = 11
    const val SUCAI_TYPE_ONE_KEY_BEAUTIFUL = 12
    const val SUCAI_TYPE_PASSPORT = 13
    const val SUCAI_TYPE_CARTON_HEADER = 14
    const val SUCAI_TYPE_SKY_REPLACE = 15
    const val SUCAI_TYPE_TAICI_PINJIE = 16
    const val SUCAI_TYPE_STICKER = 17
    const val SUCAI_TYPE_SHAPE_TOOL = 18
    const val SUCAI_TYPE_BEAUTY = 19
}
