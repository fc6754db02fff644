package com.torvato.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Status bar styling of the app's screens. */
object BaseUtils {

    /** Draws the screen under a transparent status bar, with dark icons on the light pages. */
    fun setStatusBarLucency(activity: Activity) {
        val window = activity.window
        // Content now runs under the status bar, so the page must inset its own top.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Colours the status bar; icons turn dark on a light colour. */
    fun setStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        // For example, white (luminance 1.0) gets dark icons and black (0.0) gets light ones; the
        // switch happens at 0.5.
        val light = Color.luminance(color) > 0.5f
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
