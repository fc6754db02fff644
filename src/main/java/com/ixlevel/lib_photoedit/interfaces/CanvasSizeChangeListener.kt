package com.ixlevel.lib_photoedit.interfaces

/** Told the size of the canvas (the background fitted into the view) whenever it changes. */
interface CanvasSizeChangeListener {
    /**
     * Called synchronously from changeCanvasSize, in the order the listeners were added.
     */
    fun onCanvasSizeChange(canvasWidth: Int, canvasHeight: Int)
}
