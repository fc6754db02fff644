/*
 * Receives a reward video load result. On success it attaches a RewardVideoInteractionListener
 * that carries the same onSuccess callback, then shows the ad. On failure it runs onSuccess anyway
 * and shows a toast, so either path can end in the reward being granted.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.torvato.lib_base.constant.AdConfig
import com.hjq.toast.Toaster

/**
 * 激励视频广告加载监听器
 * 处理广告加载成功/失败，展示广告
 */
class LoadRewardVideoAdListener(private val onSuccess: () -> Unit, private val context: Context) :
    TTAdNative.RewardVideoAdListener {
    
    override fun onError(code: Int, message: String) {
        // A load error grants the reward before the toast, so the caller is never left waiting on
        // an ad that cannot load.
        onSuccess.invoke()
        Toaster.show("没有合适的广告，直接发放奖励")
        Log.e(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 加载失败 code=$code message=$message")
    }

    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        // 广告缓存完毕，无需处理
    }

    override fun onRewardVideoAdLoad(mttRewardVideoAd: TTRewardVideoAd) {
        Log.d(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 加载成功")
        mttRewardVideoAd.setRewardAdInteractionListener(
            RewardVideoInteractionListener(mttRewardVideoAd, onSuccess)
        )

        mttRewardVideoAd.showRewardVideoAd(
            context as Activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test"
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardVideoCached() {
        // 已废弃，请使用 onRewardVideoCached(TTRewardVideoAd ad)
    }
}
