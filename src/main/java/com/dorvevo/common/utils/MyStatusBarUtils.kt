package com.dorvevo.common.utils

import android.app.Activity
import android.graphics.Color
import com.torvato.lib_base.utils.BaseUtils as LibBaseUtils

object MyStatusBarUtils {

    /** Colours the status bar with [color] given as "#RRGGBB". */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
        // "#AARRGGBB" is taken as well.
        LibBaseUtils.setStatusBar(activity, Color.parseColor(color))
    }
}
