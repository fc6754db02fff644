package com.torvato.lib_base.utils

import android.content.Context

/**
 * 屏幕尺寸工具
 */
object DisplayUtils {

    /** 屏幕宽度（像素） */
    fun getScreenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels
}
