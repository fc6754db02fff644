/*
 * Holds one process-wide listener asked to refresh the drafts list.
 */
package com.ixlevel.moduleimageeditor.utils

object ImageEditorOperationUtils {

    var draftOperationListener:DraftOperationListener? = null

    interface DraftOperationListener{
        fun refreshDrafts()
    }

}
