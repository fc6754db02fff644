/*
 * Reports a display of an information-stream ad as action 1 through AttributionManager and logs
 * the outcome, without throwing back to the caller. With no application it returns without
 * reporting.
 */
package com.torvato.lib_base.utils

import android.util.Log
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig

/**
 * 信息流广告展示回调
 */
suspend fun reportInformationShow() {
    // A failure returned in the result is logged by onFailure, and an exception thrown by the call
    // is logged by the catch.
    try {
        AttributionManager.instance.reportAction1(BaseApp.application ?: return, "information")
            .onSuccess { result ->
                if (result.success) {
                    Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 展示上报成功 - ${result.channelName}(${result.channel}): ${result.message}")
                } else {
                    Log.w(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 展示上报失败 - ${result.channelName}(${result.channel}): ${result.message}")
                }
            }
            .onFailure { throwable ->
                Log.e(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 展示上报异常", throwable)
            }
    } catch (e: Exception) {
        Log.e(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 展示上报异常", e)
    }
}
