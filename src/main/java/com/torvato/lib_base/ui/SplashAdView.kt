package com.torvato.lib_base.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.torvato.lib_base.utils.AdUtils

/**
 * Hosts the splash ad: a frame the ad SDK fills and a mask over it that the ad shows while clicks
 * must not reach the ad. onTimeFinished runs once the ad flow ends (shown, skipped or failed).
 */
@Composable
fun SplashAdView(modifier: Modifier, onTimeFinished: () -> Unit) {
    // The factory runs once per view, not on recomposition, so the ad is requested once.
    AndroidView(modifier = modifier, factory = { context ->
        val adFrame = FrameLayout(context)
        val closeMask = View(context).apply {
            visibility = View.GONE
            isClickable = true
        }
        FrameLayout(context).apply {
            addView(adFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Added after adFrame so it sits on top. Being clickable, it takes the touches once it
            // is visible.
            addView(closeMask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            AdUtils.loadSplashAd(context, adFrame, closeMask) { onTimeFinished() }
        }
    })
}
