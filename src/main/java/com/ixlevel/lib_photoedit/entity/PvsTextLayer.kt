/*
 * Holds a text block's text, style and ready-made StaticLayout, copies them for snapshots and
 * draws the layout through the layer matrix. No code here builds staticLayout, so a new text or
 * style shows only after another layout is assigned.
 */
package com.ixlevel.lib_photoedit.entity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout

/** A text block: its laid-out staticLayout drawn through the matrix. */
class PvsTextLayer : PvsLayer() {
    var text: String = ""
    var color: Int = Color.BLACK
    var align: Paint.Align = Paint.Align.LEFT
    var textSize = 0f
    var horizontalExtra = 0f
    var verticalExtra = 1f
    var fontName: String? = null
    var alpha = 255
    var typeFace: Typeface = Typeface.DEFAULT
    var lineMaxWidth = 0
    var maxHeight = 0
    var staticLayout: StaticLayout? = null

    override fun type() = 2

    /**
     * The copy shares the same StaticLayout and Typeface objects with the original until either is
     * given a new one.
     */
    override fun copy(): PvsLayer = copyTo(PvsTextLayer()).also {
        it.text = text
        it.color = color
        it.align = align
        it.textSize = textSize
        it.horizontalExtra = horizontalExtra
        it.verticalExtra = verticalExtra
        it.fontName = fontName
        it.alpha = alpha
        it.typeFace = typeFace
        it.lineMaxWidth = lineMaxWidth
        it.maxHeight = maxHeight
        it.staticLayout = staticLayout
    }

    override fun draw(canvas: Canvas) {
        val layout = staticLayout ?: return
        // Saving and restoring keeps this layer's matrix off the layers drawn after it.
        canvas.save()
        canvas.concat(matrix)
        layout.draw(canvas)
        canvas.restore()
    }
}
