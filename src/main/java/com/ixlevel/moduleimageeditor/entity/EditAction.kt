/*
 * Records one edit step, with its source and result paths and the sizes before and after.
 */
package com.ixlevel.moduleimageeditor.entity

data class EditAction(
    var oldPicPath: String = "",
    var targetPath: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var oldWidth: Int = 0,
    var oldHeight: Int = 0
)
