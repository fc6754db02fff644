package com.ixlevel.lib_photoedit.entity

/**
 * The canvas background: bgType 1 a colour (bgColor), 2 a picture (decodeInfo.bitmap).
 * bgLayerWidth x bgLayerHeight gives the canvas its aspect ratio.
 */
class PvsBackgroundLayer {
    /**
     * Any other bgType, including the default 0, draws no background.
     */
    var bgType = 0
    var bgColor = 0
    var decodeInfo: PvsImageDecodeInfo? = null
    var bgLayerWidth = 0
    var bgLayerHeight = 0
}
