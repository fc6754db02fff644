package com.ixlevel.lib_photoedit.utils

import android.graphics.Matrix
import android.graphics.PointF
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer

object CheckUtils {
    /**
     * The topmost layer whose box, turned by its rotation about its centre, holds (x, y); locked
     * image layers are never hit.
     */
    @JvmStatic
    fun checkIsTouchLayer(x: Float, y: Float, layers: List<PvsLayer>): PvsLayer? {
        // The list is walked from the end because later layers draw on top, so the topmost hit
        // wins.
        for (i in layers.indices.reversed()) {
            val layer = layers[i]
            // Locked pictures are skipped, so a layer beneath one can still be hit.
            if (layer is PvsImageLayer && layer.locked) continue
            if (isInLayer(x, y, layer)) return layer
        }
        return null
    }

    /** Whether (x, y) lies in the layer's box turned by its rotation. */
    @JvmStatic
    fun isInLayer(x: Float, y: Float, layer: PvsLayer): Boolean {
        val p = unrotate(x, y, layer)
        return layer.pos.contains(p.x, p.y)
    }

    /** The point turned back by the layer's rotation about its box's centre. */
    @JvmStatic
    fun unrotate(x: Float, y: Float, layer: PvsLayer): PointF {
        val m = Matrix()
        // Turning the touch point back by the angle lets a plain axis-aligned contains() test the
        // rotated box.
        m.setRotate(-layer.rotation, layer.pos.centerX(), layer.pos.centerY())
        val pts = floatArrayOf(x, y)
        m.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }
}
