package com.dorvevo.common.utils

import android.os.Build

/**
 * Checks of the Android version the app runs on.
 */
object BuildSdkUtils {

    /** True from Android 10 (Q, API 29), where shared storage is scoped. */
    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
