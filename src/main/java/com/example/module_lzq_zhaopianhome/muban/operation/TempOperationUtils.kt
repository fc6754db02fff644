package com.example.module_lzq_zhaopianhome.muban.operation

/** Global hook so a template screen can ask the holder of the listener to refresh drafts. */
object TempOperationUtils {

    var draftOperationListener: DraftOperationListener? = null

    interface DraftOperationListener {
        fun refreshDrafts()
    }
}
