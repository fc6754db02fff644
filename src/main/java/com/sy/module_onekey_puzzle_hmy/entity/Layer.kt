/*
 * Serializable data for one layer's position, size, rotation and text styling. The body fields
 * objectId, replaceImgPath, replaceText and mirrorPointF start empty and are set after
 * construction. They are left out of equals, hashCode and copy.
 */
package com.sy.module_onekey_puzzle_hmy.entity

import android.graphics.PointF

import java.io.Serializable

data class Layer(
    var fileName: String,
    var height: Int,
    var left: Int,
    var text: String,
    var textAlign: String,
    var textAlpha: Float,
    var textColor: String,
    var textFont: String,
    var textHorizontalExtra: Float,
    var rotation: Float,
    var textSize: Float,
    var textStyle: String,
    var textVerticalExtra: Float,
    var top: Int,
    var type: Int,
    var width: Int
):Serializable{
    //临时属性用来存id
    var objectId:Long=0
    //替换图文件路径
    var replaceImgPath:String=""
    //替换图文字
    var replaceText:String=""

    var mirrorPointF:PointF?=null
}
