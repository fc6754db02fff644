/*
 * A base view that owns one PvsTimeLine, feeds it the view size and relays canvas-size changes to
 * the listeners kept in that timeline. The view size comes from onSizeChanged and the canvas size
 * from changeCanvasSize; PvsTimeLine.canvasRect centres the second inside the first. Subclasses
 * set up in initView and draw over the background fill after calling super.onDraw.
 */
package com.ixlevel.lib_photoedit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import com.ixlevel.lib_photoedit.interfaces.CanvasSizeChangeListener
import com.ixlevel.lib_photoedit.interfaces.PvsEditViewListener

/** The view that holds a canvas's timeline; it fills itself with canvasBackgroundColor. */
open class PvsBaseView : View {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attributeSet, defStyleAttr, defStyleRes
    ) {
        initView()
    }

    /**
     * Property initialisers run before any constructor body, so the timeline already exists when
     * initView is called.
     */
    val pvsTimeLine = PvsTimeLine()

    var pvsEditViewListener: PvsEditViewListener? = null

    var imageMatrix = Matrix()

    var canvasBackgroundColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Called from the base constructors, so an override runs before the subclass's own fields are
     * initialised.
     */
    open fun initView() {
    }

    fun addCanvasSizeChangeListener(listener: CanvasSizeChangeListener) {
        pvsTimeLine.canvasSizeCallbackList.add(listener)
    }

    /** Sets the canvas size and tells the listeners. */
    fun changeCanvasSize(canvasWidth: Int, canvasHeight: Int) {
        // The size is stored before the listeners run, so a listener that reads the timeline sees
        // the new values.
        pvsTimeLine.canvasWidth = canvasWidth
        pvsTimeLine.canvasHeight = canvasHeight
        pvsTimeLine.canvasSizeCallbackList.forEach { it.onCanvasSizeChange(canvasWidth, canvasHeight) }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the view size is recorded here; no canvas-size listener is told.
        pvsTimeLine.viewWidth = w
        pvsTimeLine.viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(canvasBackgroundColor)
    }
}
