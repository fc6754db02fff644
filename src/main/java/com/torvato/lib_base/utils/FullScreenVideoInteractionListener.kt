/*
 * Reacts to the playback events of one full-screen video ad instance. Each show stores the current
 * time in MMKV. Only the first show of this instance reports the first attribution action, and
 * only the first click reports the second. Instances are told apart by hashCode, which is recorded
 * in sets shared through CsjAdUtils, so repeated callbacks are only logged. Close, completion and
 * skip do nothing.
 */
package com.torvato.lib_base.utils

import android.util.Log
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** ---------------------- 子类 2：全屏视频广告交互监听 ---------------------- */
class FullScreenVideoInteractionListener(
    private val ad: TTFullScreenVideoAd
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        Log.d(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 显示成功")
        // Saved before the duplicate check, so the time refreshes on every show, repeats included.
        MmkvUtils.save(AdConfig.NEW_INTERACTION_SHOW_TIME_KEY, System.currentTimeMillis())
        val adHashCode = ad.hashCode()
        if (CsjAdUtils.reportedInteractionShowAds.contains(adHashCode)) {
            Log.d(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 实例已上报过展示，跳过重复上报")
            return
        }
        CsjAdUtils.reportedInteractionShowAds.add(adHashCode)
        // 归因上报第一次行为
        CoroutineScope(Dispatchers.IO).launch {
            // If BaseApp.application is null, nothing is sent, yet the hash stays recorded, so
            // this instance is never reported again.
            BaseApp.application?.let { AttributionManager.instance.reportAction1(it, "interaction") }
        }
    }

    override fun onAdVideoBarClick() {
        Log.d(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 被点击")
        val adHashCode = ad.hashCode()
        if (CsjAdUtils.reportedInteractionClickAds.contains(adHashCode)) {
            Log.d(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 实例已上报过点击，跳过重复上报")
            return
        }
        CsjAdUtils.reportedInteractionClickAds.add(adHashCode)
        // 归因上报第二次行为
        CoroutineScope(Dispatchers.IO).launch {
            BaseApp.application?.let { AttributionManager.instance.reportAction2(it, "interaction") }
        }
    }

    override fun onAdClose() {
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }
}
