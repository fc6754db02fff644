package com.ixlevel.lib_photoedit.entity

import android.graphics.Canvas

/** A shape layer: the callers only move, copy and delete it; it has no content of its own. */
class PvsShapeLayer : PvsLayer() {
    override fun type() = 3

    override fun copy(): PvsLayer = copyTo(PvsShapeLayer())

    /**
     * Draws nothing. The frame and hit tests still use its pos.
     */
    override fun draw(canvas: Canvas) {
    }
}
