/*
 * Holds shared constant codes: a folder name for temporary files, integer codes for crop ratio,
 * layer type, background type and menu, string codes for text style and alignment, and an event
 * code.
 */
package com.sy.module_onekey_puzzle_hmy.constants

object ModuleConstants {
    //临时文件存放文件夹
    const val TEMP_FOLDER_NAME="poster/"

    //横竖比
    const val CROP_RATIO_ORIGIN=0
    const val CROP_RATIO_1_1=1
    const val CROP_RATIO_1_2=2
    const val CROP_RATIO_2_1=3
    const val CROP_RATIO_3_4=4


    //图层类型
    const val LAYER_DATA_TYPE_TEXT=1
    const val LAYER_DATA_TYPE_IMAGE=2
    //替换图层类型
    const val LAYER_DATA_TYPE_IMAGE_REPLACE=3


    //文字样式
    const val LAYER_DATA_TEXT_STYLE_NORMAL="NORMAL"
    const val LAYER_DATA_TEXT_STYLE_BOLD="BOLD"
    const val LAYER_DATA_TEXT_STYLE_ITALIC="ITALIC"
    const val LAYER_DATA_TEXT_STYLE_BOLD_ITALIC="BOLD_ITALIC"


    //文字对齐方式
    const val LAYER_DATA_TEXT_ALIGN_CENTER="center"
    const val LAYER_DATA_TEXT_ALIGN_LEFT="left"
    const val LAYER_DATA_TEXT_ALIGN_RIGHT="right"

    //背景类型
    const val BG_TYPE_COLOR=0
    const val BG_TYPE_JIANBIAN_COLOR=1
    const val BG_TYPE_RES_IMAGE=2
    const val BG_TYPE_LOCAL_IMAGE=3

    //菜单类型
    const val MENU_BACKGROUND=0
    const val MENU_TEXT=1
    const val MENU_SHAPE=2
    const val MENU_ALBUM=3


    const val EVENT_BOTTOM_TEMPLATE_SELECTED=1001

}
