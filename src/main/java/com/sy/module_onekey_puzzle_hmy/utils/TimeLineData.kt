package com.sy.module_onekey_puzzle_hmy.utils

import android.graphics.PointF
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.ixlevel.lib_photoedit.widget.PvsTimeLine
import com.sy.module_onekey_puzzle_hmy.entity.TemplateInfo

/** The timeline of the open editor, for the operations and the draft. */
object TimeLineData {
    /**
     * Null while no editor is open; both functions then change nothing, and findOldLayerIndex
     * gives -1.
     */
    var pvsTimeLine: PvsTimeLine? = null

    /** The index of the layer with this objectId in the layer list, -1 when absent. */
    fun findOldLayerIndex(objectId: Long): Int =
        pvsTimeLine?.layerList?.indexOfFirst { it.objectId == objectId } ?: -1

    /**
     * Copies each layer's state (its picture, text, flip) into the template's layers matched by
     * objectId and drops the template layers that are no longer on the canvas.
     */
    fun handleLayerData(templateInfo: TemplateInfo) {
        val layers = pvsTimeLine?.layerList ?: return
        // A template layer stays only when the canvas layer with its objectId is an image or a
        // text layer; all others are dropped.
        templateInfo.layerList = templateInfo.layerList.filter { layer ->
            when (val pvsLayer = layers.firstOrNull { it.objectId == layer.objectId }) {
                is PvsImageLayer -> {
                    layer.replaceImgPath = pvsLayer.uri
                    // A fresh PointF, so later flips on the canvas do not reach the template
                    // through a shared object.
                    layer.mirrorPointF = PointF(pvsLayer.mirrorPointF.x, pvsLayer.mirrorPointF.y)
                    true
                }
                is PvsTextLayer -> {
                    layer.replaceText = pvsLayer.text
                    true
                }
                else -> false
            }
        }
    }
}
