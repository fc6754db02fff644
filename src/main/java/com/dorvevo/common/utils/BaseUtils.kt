package com.dorvevo.common.utils

import android.app.Activity
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.torvato.lib_base.utils.BaseUtils as LibBaseUtils

/** Static helpers of the old-photo, tools and collage screens. */
object BaseUtils {

    @JvmStatic
    fun setStatusBarLucency(activity: Activity) {
        LibBaseUtils.setStatusBarLucency(activity)
    }

    /** Formats [epochSeconds] with a SimpleDateFormat [pattern] ("D" gives the day of the year). */
    @JvmStatic
    fun formatTime(epochSeconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochSeconds * 1000))

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** True for a second tap too soon after the last one. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = QuickClickUtils.isFastClick()
}
