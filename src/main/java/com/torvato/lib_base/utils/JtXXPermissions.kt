package com.torvato.lib_base.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ll.permission.AllowPermissionUseCase

/** Permission requests of the home screens, over the app's explained permission flow. */
object JtXXPermissions {

    /** Runs [action] once the gallery permissions are granted; [context] is the screen's activity. */
    fun requestGallery(context: Context, action: () -> Unit) {
        // The cast throws ClassCastException unless context is a FragmentActivity, for example
        // when an application context is passed.
        AllowPermissionUseCase.useGallery(context as FragmentActivity, "媒体库", "请开启必要权限", action)
    }
}
