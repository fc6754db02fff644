/*
 * Handles the dislike dialog for the banner shown in adViewLayout. Showing and cancelling the
 * dialog are only logged. A selection empties the container and then has CsjAdUtils destroy the
 * banner.
 */
package com.torvato.lib_base.utils

import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.torvato.lib_base.constant.AdConfig

/**
 * 穿山甲Banner广告 dislike 回调：用户选择不感兴趣后移除并销毁Banner
 */
class CsjBannerDislikeCallback(private val adViewLayout: FrameLayout) : TTAdDislike.DislikeInteractionCallback {

    override fun onShow() {
        Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} dislike弹窗显示")
    }

    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} dislike被选择 position=$position value=$value enforce=$enforce")
        // The views are cleared first, so nothing is left on screen while the ad is torn down.
        adViewLayout.removeAllViews()
        CsjAdUtils.destroyBannerAd()
    }

    override fun onCancel() {
        Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} dislike弹窗取消")
    }
}
