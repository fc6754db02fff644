package com.sy.module_onekey_puzzle_hmy.operation

import android.graphics.Bitmap
import com.ixlevel.moduleimageeditor.utils.ImageEditorOperationUtils.DraftOperationListener

/**
 * Hooks between the one-key puzzle screens: the crop and text screens hand their result to the
 * editor through tempOperationListener; draftOperationListener refreshes a drafts list.
 */
object OneKeyPuzzleOperationUtils {

    /**
     * Held in a static object, so the objects behind these listeners stay alive until destroy
     * clears them.
     */
    var tempOperationListener: TempOperationListener? = null

    var draftOperationListener: DraftOperationListener? = null

    interface TempOperationListener {
        fun onCropImage(originUri: String, cropUri: String, cropBitmap: Bitmap)

        fun onUpdateText(text: String)
    }

    /**
     * Call this when the puzzle screens close so the listeners, and what they reference, are
     * dropped.
     */
    fun destroy() {
        tempOperationListener = null
        draftOperationListener = null
    }
}
