package com.ixlevel.lib_photoedit.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/** A picture: the bitmap (sized like the layer's box at scale 1) drawn through the matrix. */
class PvsImageLayer : PvsLayer() {
    var bitmap: Bitmap? = null

    /** A locked layer is part of the template's art and cannot be picked on the canvas. */
    var locked = false

    override fun type() = 1

    /**
     * The copy holds the same Bitmap object, not a duplicate, so recycling one affects both.
     */
    override fun copy(): PvsLayer = copyTo(PvsImageLayer()).also {
        it.bitmap = bitmap
        it.locked = locked
    }

    override fun draw(canvas: Canvas) {
        // A layer with no bitmap yet draws nothing.
        val bmp = bitmap ?: return
        canvas.drawBitmap(bmp, matrix, PAINT)
    }

    companion object {
        /**
         * All image layers share this paint, and draw never changes it.
         */
        private val PAINT = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}
