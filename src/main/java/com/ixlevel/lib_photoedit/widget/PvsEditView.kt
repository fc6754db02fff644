/*
 * Hosts the edit canvas. Each public method changes the layers or background held in pvsTimeLine
 * and then calls invalidate, so the next onDraw repaints them through pvsTimeLine under
 * imageMatrix, shifted by offsetX and offsetY.
 */
package com.ixlevel.lib_photoedit.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer

class PvsEditView : PvsTouchView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun initView() {
        super.initView()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Setting the matrix replaces the canvas transform. The translate after it
        // pre-concatenates, so the offset acts in layer coordinates before imageMatrix maps them.
        canvas.matrix = imageMatrix
        canvas.translate(offsetX,offsetY)
        pvsTimeLine.drawLayer(canvas)
    }

    fun init(pvsBackgroundLayer: PvsBackgroundLayer) {
        pvsTimeLine.bgLayer = pvsBackgroundLayer
        invalidate()
    }

    fun addLayer(pvsLayer: PvsLayer) {
        pvsTimeLine.addLayer(pvsLayer)
        invalidate()
    }

    fun addLayer(layer: List<PvsLayer>) {
        pvsTimeLine.addLayer(layer)
        invalidate()
    }

    fun notifyCanvas() {
        invalidate()
    }

    fun resetData() {
        pvsTimeLine.layerList.clear()
        pvsTimeLine.bgLayer = null
        invalidate()
    }

    fun replaceBackground(pvsBackgroundLayer: PvsBackgroundLayer) {
        pvsTimeLine.replaceBackground(pvsBackgroundLayer)
        invalidate()
    }

    /**
     * Uses the view's current width and height, which are both 0 before layout.
     */
    fun saveToPhoto(): Bitmap? {
        return pvsTimeLine.saveToPhoto(width, height)
    }

    fun deleteLayer(pvsLayer: PvsLayer?) {
        pvsTimeLine.layerList.remove(pvsLayer)
        invalidate()
    }

    /**
     * Unlike resetData, this also clears the canvas size callbacks and does not call invalidate.
     */
    fun destroy(){
        pvsTimeLine.canvasSizeCallbackList.clear()
        pvsTimeLine.layerList.clear()
        pvsTimeLine.bgLayer = null
    }
}
