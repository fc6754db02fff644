/*
 * Handles events from a reward video ad that is being shown. The first show and the first click of
 * an ad instance are reported on an IO coroutine, as reportAction1 and reportAction2 under the tag
 * "reward". Repeats are filtered through shared sets in CsjAdUtils, keyed by the ad's hash code. A
 * valid onRewardArrived runs onSuccess; the other callbacks do nothing.
 */
package com.torvato.lib_base.utils

import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 激励视频广告交互监听器
 * 处理广告展示、点击上报与奖励到账事件
 */
class RewardVideoInteractionListener(
    private val mttRewardVideoAd: TTRewardVideoAd,
    private val onSuccess: () -> Unit
) : TTRewardVideoAd.RewardAdInteractionListener {
    
    // 激励视频广告关闭
    override fun onAdClose() {
    }

    // 激励视频广告展示
    override fun onAdShow() {
        Log.d(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 展示成功")
        // The hash code is added before the coroutine starts. A second onAdShow for the same
        // instance is therefore skipped even if the first report has not run yet or failed.
        val hashCode = mttRewardVideoAd.hashCode()
        if (CsjAdUtils.reportedRewardShowAds.contains(hashCode)) {
            Log.d(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 实例已上报过展示，跳过重复上报")
            return
        }
        CsjAdUtils.reportedRewardShowAds.add(hashCode)
        
        // 上报广告展示事件
        CoroutineScope(Dispatchers.IO).launch {
            val attributionManager = AttributionManager.instance
            BaseApp.application?.let { context ->
                attributionManager.reportAction1(context, "reward")
            }
        }
    }

    // 激励视频广告点击
    override fun onAdVideoBarClick() {
        Log.d(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 被点击")
        val hashCode = mttRewardVideoAd.hashCode()
        if (CsjAdUtils.reportedRewardClickAds.contains(hashCode)) {
            Log.d(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 实例已上报过点击，跳过重复上报")
            return
        }
        CsjAdUtils.reportedRewardClickAds.add(hashCode)
        
        // 上报广告点击事件
        CoroutineScope(Dispatchers.IO).launch {
            val attributionManager = AttributionManager.instance
            BaseApp.application?.let { context ->
                attributionManager.reportAction2(context, "reward")
            }
        }
    }

    // 激励视频广告验证
    @Deprecated("Deprecated in Java")
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    // 激励视频广告播放跳过
    override fun onSkippedVideo() {
    }

    // 激励视频广告播放完成
    override fun onVideoComplete() {
    }

    // 激励视频广告播放错误
    override fun onVideoError() {
    }

    // 激励视频广告奖励到账
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        // An invalid reward only logs, so onSuccess runs only on a valid arrival and never on skip
        // or close.
        if (isRewardValid) {
            Log.i(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 奖励验证成功")
            onSuccess.invoke()
        } else {
            Log.e(CsjAdUtils.TAG, "穿山甲激励视频广告 ID ${AdConfig.REWARDVIDEOID} 奖励验证失败")
        }
    }
}
