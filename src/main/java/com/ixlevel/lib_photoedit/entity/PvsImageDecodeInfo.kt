package com.ixlevel.lib_photoedit.entity

import android.graphics.Bitmap

/** A decoded picture: its size on file, the sample size used and the size it was decoded to. */
class PvsImageDecodeInfo {
    var scaleWidth = 0
    var scaleHeight = 0
    /**
     * 1 decodes at full size; 2 halves each side, 4 quarters it.
     */
    var inSimpleSize = 1
    var originWidth = 0
    var originHeight = 0
    var bitmap: Bitmap? = null
    var uri: String = ""
}
