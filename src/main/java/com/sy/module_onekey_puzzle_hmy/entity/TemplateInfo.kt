/*
 * Serializable template with a background, a size and its layers. parentFolder is a body field, so
 * it is left out of equals and copy.
 */
package com.sy.module_onekey_puzzle_hmy.entity

import java.io.Serializable

data class TemplateInfo(
    var bgType: Int,
    var bgColor: String,
    var bgName: String,
    var height: Int,
    var layerList: List<Layer>,
    var width: Int
):Serializable{
   //临时字段，用来存父文件夹
    var parentFolder:String=""

}
