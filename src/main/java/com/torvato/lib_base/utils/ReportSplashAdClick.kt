/*
 * Reports a splash ad click to the attribution manager under the tag "splash" and logs the
 * outcome; the function returns nothing and does not rethrow.
 */
package com.torvato.lib_base.utils

import android.util.Log
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig

/**
 * 开屏广告点击上报
 */
suspend fun reportSplashAdClick() {
    try {
        val attributionManager = AttributionManager.instance
        // With no application instance the report is skipped silently. The onFailure branch and
        // any caught Exception end in the same error log.
        BaseApp.application?.let { context ->
            attributionManager.reportAction2(context, "splash").onSuccess { result ->
                if (result.success) {
                    Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID ${AdConfig.SPLASHID} 点击上报成功 - ${result.channelName}(${result.channel}): ${result.message}")
                } else {
                    Log.w(CsjAdUtils.TAG, "穿山甲开屏广告 ID ${AdConfig.SPLASHID} 点击上报失败 - ${result.channelName}(${result.channel}): ${result.message}")
                }
            }.onFailure { e ->
                Log.e(CsjAdUtils.TAG, "穿山甲开屏广告 ID ${AdConfig.SPLASHID} 点击上报异常", e)
            }
        } ?: return
    } catch (e: Exception) {
        Log.e(CsjAdUtils.TAG, "穿山甲开屏广告 ID ${AdConfig.SPLASHID} 点击上报异常", e)
    }
}
