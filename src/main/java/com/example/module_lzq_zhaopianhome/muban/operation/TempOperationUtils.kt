package com.example.module_lzq_zhaopianhome.muban.operation

import com.ixlevel.moduleimageeditor.utils.ImageEditorOperationUtils.DraftOperationListener

/** Global hook so a template screen can ask the holder of the listener to refresh drafts. */
object TempOperationUtils {

    /**
     * Null until a holder sets it; every caller must handle it being unset.
     */
    var draftOperationListener: DraftOperationListener? = null
}
