package com.ixlevel.lib_photoedit.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.ixlevel.lib_photoedit.entity.PvsBackgroundLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.interfaces.CanvasSizeChangeListener

/**
 * The layers of one canvas and how they draw: the background fills the canvas (canvasWidth x
 * canvasHeight, centred in the view), then each layer in list order, cut to the canvas.
 */
class PvsTimeLine {
    var viewWidth = 0
    var viewHeight = 0
    var canvasWidth = 0
    var canvasHeight = 0
    var bgLayer: PvsBackgroundLayer? = null
    val layerList: MutableList<PvsLayer> = mutableListOf()
    val canvasSizeCallbackList: MutableList<CanvasSizeChangeListener> = mutableListOf()

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun addLayer(pvsLayer: PvsLayer) {
        layerList.add(pvsLayer)
    }

    fun addLayer(layers: List<PvsLayer>) {
        layerList.addAll(layers)
    }

    fun replaceBackground(pvsBackgroundLayer: PvsBackgroundLayer) {
        bgLayer = pvsBackgroundLayer
    }

    /** The canvas rect in view coordinates. */
    fun canvasRect(): RectF {
        // Example: a 1080x1920 view and a 1080x1440 canvas give the rect (0,240)-(1080,1680).
        val left = (viewWidth - canvasWidth) / 2f
        val top = (viewHeight - canvasHeight) / 2f
        return RectF(left, top, left + canvasWidth, top + canvasHeight)
    }

    fun drawLayer(canvas: Canvas) {
        val rect = canvasRect()
        canvas.save()
        // The clip keeps layers moved past the canvas edge from drawing over the rest of the view.
        canvas.clipRect(rect)
        bgLayer?.let { bg ->
            when (bg.bgType) {
                1 -> {
                    bgPaint.color = bg.bgColor
                    canvas.drawRect(rect, bgPaint)
                }
                2 -> bg.decodeInfo?.bitmap?.let { bitmap ->
                    bgPaint.alpha = 255
                    // The bitmap is stretched to the canvas rect; its aspect ratio is not kept.
                    canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), rect, bgPaint)
                }
            }
        }
        layerList.forEach { it.draw(canvas) }
        canvas.restore()
    }

    /** Draws into a width x height picture (the view's size) and returns its canvas part; null
     * when there is nothing to draw. */
    fun saveToPhoto(width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0 || canvasWidth <= 0 || canvasHeight <= 0) return null
        // The picture is drawn at view size because the layer coordinates are in view space and
        // need no shift.
        val full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawLayer(Canvas(full))
        val rect = canvasRect()
        // The crop start is clamped inside the picture. A canvas larger than the picture is cut to
        // what fits.
        val left = rect.left.toInt().coerceIn(0, width - 1)
        val top = rect.top.toInt().coerceIn(0, height - 1)
        return Bitmap.createBitmap(
            full, left, top,
            canvasWidth.coerceAtMost(width - left), canvasHeight.coerceAtMost(height - top)
        )
    }
}
