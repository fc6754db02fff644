package com.dorvevo.common.utils

import android.os.SystemClock

object QuickClickUtils {

    private const val MIN_INTERVAL_MS = 500L

    private var lastClickTime = 0L

    /** True when called again within 500 ms of the last accepted click; such a click is dropped. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) return true
        lastClickTime = now
        return false
    }
}
