/*
 * Receives the result of a full-screen video ad load. On success it attaches a
 * FullScreenVideoInteractionListener and shows the ad at once; a failure is only logged. The
 * context given to the constructor must be an Activity, because showing the ad casts it.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvato.lib_base.constant.AdConfig

/**
 * 全屏视频广告加载监听器
 * 处理全屏视频广告加载成功/失败，展示广告
 */
class FullScreenVideoAdLoadListener(private val context: Context) :
    TTAdNative.FullScreenVideoAdListener {
    
    override fun onError(code: Int, message: String) {
        Log.e(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 加载失败 code=$code message=$message")
    }

    override fun onFullScreenVideoAdLoad(mttFullVideoAd: TTFullScreenVideoAd) {
        Log.d(CsjAdUtils.TAG, "穿山甲新插屏广告 ID ${AdConfig.INTERACTIONNEWID} 加载成功")
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(
            FullScreenVideoInteractionListener(mttFullVideoAd)
        )
        // The ad is shown right after loading, so no loaded ad is kept for later. The cast throws
        // ClassCastException if the context is not an Activity.
        mttFullVideoAd.showFullScreenVideoAd(context as Activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        // 广告缓存完毕，无需处理
    }

    @Deprecated("Deprecated in Java")
    override fun onFullScreenVideoCached() {
        // 已废弃，请使用 onFullScreenVideoCached(TTFullScreenVideoAd ad)
    }
}
