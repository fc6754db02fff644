/*
 * Callback contract for changes to photo-edit layers: adding, deleting and updating text, image
 * and shape layers, replacing the background, reordering layers, and a general data-change signal.
 * Most callbacks also carry an isFromTask flag. The update callbacks receive both the old and the
 * new layer.
 */
package com.sy.module_onekey_puzzle_hmy.operation

import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.entity.PvsShapeLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer

interface OperationListener {

    fun onAddTextLayer(pvsTextLayer: PvsTextLayer?, isFromTask: Boolean)

    fun onDelTextLayer(pvsTextLayer: PvsTextLayer?, isFromTask: Boolean)

    fun onUpdateTextLayer(
        pvsOldLayer: PvsTextLayer?,
        pvsTextLayer: PvsTextLayer?,
        isFromTask: Boolean
    )

    fun onAddImageLayer(pvsImageLayer: PvsImageLayer?, isFromTask: Boolean)

    fun onDelImageLayer(pvsImageLayer: PvsImageLayer?, isFromTask: Boolean)

    fun onUpdateImageLayer(
        pvsOldImageLayer: PvsImageLayer?,
        pvsImageLayer: PvsImageLayer?,
        isFromTask: Boolean
    )

    /**
     * Unlike the other layer callbacks, this one takes a non-null layer and has no isFromTask
     * flag.
     */
    fun onUpdateBackground(pvsBackgroundLayer: PvsBackgroundLayer)

    fun onAddShapeLayer(pvsShapeLayer: PvsShapeLayer?, isFromTask: Boolean)

    fun onDelShapeLayer(pvsShapeLayer: PvsShapeLayer?, isFromTask: Boolean)

    fun onUpdateShapeLayer(
        pvsOldLayer: PvsShapeLayer?,
        pvsShapeLayer: PvsShapeLayer?,
        isFromTask: Boolean
    )

    /**
     * The list before sorting is non-null, while the sorted list and its entries may be null.
     */
    fun onSortShapeLayer(
        oldLayerList: List<PvsLayer>,
        sortLayerList: List<PvsLayer?>?,
        isFromTask: Boolean
    )

    /**
     * Takes no arguments, so implementers must read any changed state from elsewhere.
     */
    fun onDataChange()
}
