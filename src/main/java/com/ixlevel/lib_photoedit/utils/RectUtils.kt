package com.ixlevel.lib_photoedit.utils

import android.graphics.Rect
import android.graphics.RectF

object RectUtils {
    /**
     * The largest width x height box (same aspect ratio) that fits the view, centred in it; empty
     * when any size is not positive.
     */
    @JvmStatic
    fun getShowRect(viewWidth: Int, viewHeight: Int, width: Int, height: Int): Rect {
        if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0) return Rect()
        // Example: a 1080x1920 view and size 3x4 give scale 360, so the box is 1080x1440 with top
        // 240.
        val scale = minOf(viewWidth.toFloat() / width, viewHeight.toFloat() / height)
        val w = Math.round(width * scale)
        val h = Math.round(height * scale)
        // Integer halving puts an odd leftover pixel on the right or bottom.
        val left = (viewWidth - w) / 2
        val top = (viewHeight - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    /** Scales the rect by scale about its centre, in place. */
    @JvmStatic
    fun scaleRect(rect: RectF, scale: Float) {
        val cx = rect.centerX()
        val cy = rect.centerY()
        val hw = rect.width() * scale / 2
        val hh = rect.height() * scale / 2
        rect.set(cx - hw, cy - hh, cx + hw, cy + hh)
    }
}
