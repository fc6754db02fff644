/*
 * Integer codes for the app's feature types, each named in Chinese in its comment.
 */
package com.ixlevel.lib_aixiutudata.draft

/**
 * The codes 1 through 29 each appear exactly once, so no two constants collide. They are not
 * listed in numeric order, since 15 and 16 appear early. Codes 6 and 29 carry the same 长图拼接
 * comment but remain distinct values.
 */
object FunData {
    //抠图
    const val FUN_TYPE_MAGIC_MATTING = 1
    //视频剪辑
    const val FUN_TYPE_VIDEO_EDITOR = 2
    //批量抠图
    const val FUN_TYPE_BATCH_MAGIC_MATTING = 3

    //智能消除
    const val FUN_TYPE_PAINT_CLEAR = 4

    /**
     * Has no comment of its own. It sits beside FUN_TYPE_PAINT_CLEAR but uses the separate value
     * 16.
     */
    const val FUN_TYPE_PAINT_CLEAR_2 = 16

    //证件照
    const val FUN_TYPE_PASSPORT = 5

    //长图拼接
    const val FUN_TYPE_LONG_PHOTO_MERGE = 6

    //高级调色
    const val FUN_TYPE_HIGH_TIAOSE = 15

    //照片修复
    const val FUN_TYPE_PHOTO_REPAIR = 7

    //蒙版形状
    const val FUN_TYPE_MASK_SHAPE = 8

    //海报工坊
    const val FUN_TYPE_POSTER_WORKSHOP = 9

    //智能制图
    const val FUN_TYPE_SMART_PHOTO = 10

    //自定义贴纸
    const val FUN_TYPE_STICKER = 11 //Sticker

    //台词拼接
    const val FUN_TYPE_TAICI_PINJIE = 12

    //换天背景换天空
    const val FUN_TYPE_SKY_REPLACE = 13

    //时尚相框
    const val FUN_TYPE_FASHION_PHOTO_FRAMES = 14

    //美颜美形
    const val FUN_TYPE_MEIYAN_MEIXING = 17

    //自定义音频编辑
    const val FUN_TYPE_AUDIO_EDITOR = 18

    //风格迁移
    const val FUN_TYPE_STYLE_MOVE = 19

    //照片卡通
    const val FUN_TYPE_PHOTO_CARTON = 20

    //卡通头像
    const val FUN_TYPE_CARTON_HEADER = 21

    //颜值美图
    const val FUN_TYPE_FACE_VIVID = 22

    //一键美化
    const val FUN_TYPE_ONE_KEY_BEAUTIFUL = 23

    //换发型
    const val FUN_TYPE_REPLACE_HAIR = 24

    //图片编辑
    const val FUN_TYPE_PHOTO_EDIT = 25

    //合成照片
    const val FUN_TYPE_PHOTO_MERGE = 26

    //视频一键杀成（AI模板）
    const val FUN_TYPE_CUT_SAME_TEMPLATE = 27

    //一键拼图
    const val FUN_TYPE_ONEKEY_PUZZLE = 28

    //长图拼接
    const val FUN_TYPE_LONG_PICTURE_SPLICING = 29


}
