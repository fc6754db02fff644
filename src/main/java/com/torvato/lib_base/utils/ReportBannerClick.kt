/*
 * Reports a banner click to AttributionManager under the action name "banner" and logs the
 * outcome. A result with success true gives a debug line, and one with success false gives a
 * warning. A failed Result or a thrown exception gives an error.
 */
package com.torvato.lib_base.utils

import android.util.Log
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig

/**
 * Banner广告点击回调（上报）
 */
suspend fun reportBannerClick() {
    try {
        // Returns without reporting while BaseApp.application is null.
        AttributionManager.instance.reportAction2(BaseApp.application ?: return, "banner")
            .onSuccess { result ->
                if (result.success) {
                    Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 点击上报成功 - ${result.channelName}(${result.channel}): ${result.message}")
                } else {
                    Log.w(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 点击上报失败 - ${result.channelName}(${result.channel}): ${result.message}")
                }
            }
            .onFailure { throwable ->
                Log.e(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 点击上报异常", throwable)
            }
    } catch (e: Exception) {
        Log.e(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 点击上报异常", e)
    }
}
