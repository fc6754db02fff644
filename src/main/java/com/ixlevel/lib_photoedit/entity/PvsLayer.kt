package com.ixlevel.lib_photoedit.entity

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import java.util.concurrent.atomic.AtomicLong

/**
 * One layer of the canvas. pos is the layer's box at its current scale (not rotated), in view
 * coordinates; matrix places the layer's content (drawn from 0,0 at its unscaled size) on the view.
 * copy() keeps the objectId, so a copy can stand for the same layer in the undo history.
 */
abstract class PvsLayer {
    /**
     * Ids come from one process-wide counter, starting at 1. copyTo overwrites this id with the
     * source's id.
     */
    var objectId: Long = ID.incrementAndGet()
    var pos = RectF()
    var matrix = Matrix()
    var scaleX = 1f
    var scaleY = 1f
    var rotation = 0f
    var uri: String = ""
    var originWidth = 0
    var originHeight = 0

    /** x and y are 1 or -1: a horizontal or vertical flip of the content. */
    var mirrorPointF = PointF(1f, 1f)

    /** 1 image, 2 text, 3 shape. */
    abstract fun type(): Int

    abstract fun copy(): PvsLayer

    abstract fun draw(canvas: Canvas)

    /**
     * pos, matrix and mirrorPointF are new objects, so later edits to the copy never move the
     * original.
     */
    protected fun <T : PvsLayer> copyTo(layer: T): T {
        layer.objectId = objectId
        layer.pos = RectF(pos)
        layer.matrix = Matrix(matrix)
        layer.scaleX = scaleX
        layer.scaleY = scaleY
        layer.rotation = rotation
        layer.uri = uri
        layer.originWidth = originWidth
        layer.originHeight = originHeight
        layer.mirrorPointF = PointF(mirrorPointF.x, mirrorPointF.y)
        return layer
    }

    companion object {
        private val ID = AtomicLong()
    }
}
