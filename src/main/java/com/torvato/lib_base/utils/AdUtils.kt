/*
 * Decides whether each kind of ad may appear and sends every load and destroy call either to
 * KsAdUtils, when AdConfig.ADCHANNEL is 3, or to CsjAdUtils for any other value. Each load method
 * first runs a private gate that checks the global switch, SDK readiness, a purely numeric slot ID
 * and, for most slots, a 5000 ms interval read from MmkvUtils. The reward flow keeps two counters
 * in this object, clickNum and hasUsedVideoReward, which loadCountRewardVideoAd, checkFunction and
 * showCountRewardVideoAd all read and change. Together they decide whether a feature runs at once,
 * shows a reward dialog, shows an interstitial or opens the member page.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.ui.AdDialog
import com.hjq.toast.Toaster

/**
 * 广告工具类
 * 提供各种广告位的加载与按需显示逻辑
 */
object AdUtils {

    val TAG = "AdUtils"

    /**
     * 初始化广告 SDK
     * @param context 上下文
     * @param onSuccess 初始化成功的回调
     * @param onFailure 初始化失败的回调
     */
    fun initAdSDK(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // In debug builds the APPID, digit and SWITCH checks are skipped, and CsjAdUtils is
        // initialised whatever ADCHANNEL holds.
        if (AdConfig.DEBUG) {
            // 如果是调试模式，无论什么渠道，都使用穿山甲广告
            CsjAdUtils.initCsjAd(context, onSuccess, onFailure)
        } else {
            // 如果需要使用广告，则进行初始化
            if (AdConfig.APPID.isNullOrBlank() || !AdConfig.APPID.all { it.isDigit() } || !AdConfig.SWITCH) {
                // 当 APPID 为空或者内部包含非数字字符或者配置开关为false时，走 onFailure 的回调
                onFailure.invoke()
            } else {
                // Only the exact value 3 selects KsAdUtils. Zero, negative or unknown channel
                // values all fall through to CsjAdUtils.
                if (AdConfig.ADCHANNEL == 3) {
                    // 当 ADCHANNEL 为 3 时，走快手广告
                    KsAdUtils.initKsAd(context, onSuccess, onFailure)
                } else {
                    // 其余所有情况，都走穿山甲广告
                    CsjAdUtils.initCsjAd(context, onSuccess, onFailure)
                }
            }
        }
    }

    /**
     * 判断是否显示开屏广告
     * @return True 表示可以显示广告，False 表示不可以显示
     */
    private fun isSplashAdShow(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The default is currentTime - 5000, so with no stored time the gap below is exactly 5000,
        // which is not < 5000, and the first show is allowed. With a stored time 3000 ms ago, the
        // gap is 3000 and the ad is refused.
        val lastShowTime = MmkvUtils.get(AdConfig.SPLASH_SHOW_TIME_KEY, (currentTime - 5000))

        // 检查广告的总开关
        if (!AdConfig.SWITCH) {
            Log.d(TAG, "广告开关关闭, 不显示开屏广告")
            return false
        }

        // 检查广告 SDK 是否已初始化
        if (!AdConfig.IS_READY) {
            Log.d(TAG, "广告SDK未初始化, 不显示开屏广告")
            return false
        }

        // An ID such as "123" passes. "12a" fails the all-digit test, and null, empty or
        // whitespace fail isNullOrBlank, so the splash ad is skipped.
        if (AdConfig.SPLASHID.isNullOrBlank() || !AdConfig.SPLASHID.all { it.isDigit() }) {
            Log.d(TAG, "开屏ID为空或者不为纯数字, 不显示开屏广告")
            return false
        }

        // 检查广告显示间隔是否小于五秒
        if (currentTime - lastShowTime < 5000) {
            Log.d(TAG, "开屏显示间隔小于5秒, 不显示开屏广告")
            return false
        }
        return true
    }

    /**
     * 加载并展示开屏广告
     * @param context 上下文
     * @param adView 开屏广告布局
     * @param closeMask 开屏广告关闭按钮或者点击遮罩
     * @param onSuccess 广告流程结束或无需加载广告时的回调
     */
    fun loadSplashAd(context: Context, adView: FrameLayout, closeMask: View, onSuccess: () -> Unit) {
        // Channel 3 loads the splash ad without calling isSplashAdShow, so the switch, readiness,
        // ID and interval checks apply only to the other channel.
        if (AdConfig.ADCHANNEL == 3 || isSplashAdShow()) {
            if (AdConfig.ADCHANNEL == 3) {
                // 当 ADCHANNEL 为 3 时，则加载快手广告
                KsAdUtils.loadKsSplashAd(context, adView, closeMask, onSuccess)
            } else {
                // 当 ADCHANNEL 不为 3 时，则加载穿山甲广告
                CsjAdUtils.loadCsjSplashAd(context, adView, closeMask, onSuccess)
            }
        } else {
            // When the gate refuses, onSuccess still runs, so the caller can carry on as if the
            // splash flow had ended.
            onSuccess.invoke()
        }
    }

    /**
     * 销毁开屏广告
     */
    fun destroySplashAd() {
        // Destroy follows the same channel rule as loading and runs no gate, so it may be called
        // even when nothing was loaded.
        if (AdConfig.ADCHANNEL == 3) {
            KsAdUtils.destroySplashAd()
        } else {
            CsjAdUtils.destroySplashAd()
        }
    }

    /**
     * 检查是否可以显示 Banner 广告
     * @return True 表示可以显示广告，False 表示不可以显示
     */
    private fun isBannerAdShow(): Boolean {
        val currentTime = System.currentTimeMillis()
        // This uses the same default-time rule as the splash gate, read under the banner key: a
        // missing value gives a gap of exactly 5000 ms, which passes.
        val lastShowTime = MmkvUtils.get(AdConfig.BANNER_SHOW_TIME_KEY, (currentTime - 5000))

        // 检查广告的总开关
        if (!AdConfig.SWITCH) {
            Log.d(TAG, "广告开关关闭, 不显示Banner广告")
            return false
        }

        // 检查广告 SDK 是否已初始化
        if (!AdConfig.IS_READY) {
            Log.d(TAG, "广告SDK未初始化, 不显示Banner广告")
            return false
        }

        if (AdConfig.BANNERID.isNullOrBlank() || !AdConfig.BANNERID.all { it.isDigit() }) {
            Log.d(TAG, "BANNER ID为空或者不为纯数字, 不显示Banner广告")
            return false
        }

        // 检查广告显示间隔是否小于五秒
        if (currentTime - lastShowTime < 5000) {
            Log.d(TAG, "BANNER显示间隔小于15秒, 不显示Banner广告")
            return false
        }

        return true
    }

    /**
     * 加载并展示 Banner 广告
     * @param context 上下文
     * @param adView Banner 广告布局
     */
    fun loadBannerAd(context: Context, adView: FrameLayout) {
        // There is no callback here. When the gate refuses, the method simply returns and the
        // container is left untouched.
        if (isBannerAdShow()) {
            if (AdConfig.ADCHANNEL == 3) {
                // 当 ADCHANNEL 为 3 时，加载快手广告
                KsAdUtils.loadKsBannerAd(context, adView)
            } else {
                // 当 ADCHANNEL 不为 3 时，加载穿山甲广告
                CsjAdUtils.loadCsjBannerAd(context, adView)
            }
        }
    }

    /**
     * 销毁 Banner 广告
     */
    fun destroyBannerAd() {
        if (AdConfig.ADCHANNEL == 3) {
            KsAdUtils.destroyBannerAd()
        } else {
            CsjAdUtils.destroyBannerAd()
        }
    }

    /**
     * 检查是否可以显示信息流广告
     * @return True 表示可以显示广告，False 表示不可以显示
     */
    private fun isInformationFlowShow(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The information-flow slot has its own time key, so its interval is measured apart from
        // the banner and splash ads.
        val lastShowTime = MmkvUtils.get(AdConfig.INFORMATION_SHOW_TIME_KEY, (currentTime - 5000))

        // 检查广告的总开关
        if (!AdConfig.SWITCH) {
            Log.d(TAG, "广告开关关闭, 不显示信息流广告")
            return false
        }

        // 检查广告 SDK 是否已初始化
        if (!AdConfig.IS_READY) {
            Log.d(TAG, "广告SDK未初始化, 不显示信息流广告")
            return false
        }

        if (AdConfig.INFORMATIONID.isNullOrBlank() || !AdConfig.INFORMATIONID.all { it.isDigit() }) {
            Log.d(TAG, "信息流 ID为空或者不为纯数字, 不显示信息流广告")
            return false
        }

        // 检查广告显示间隔是否小于五秒
        if (currentTime - lastShowTime < 5000) {
            Log.d(TAG, "信息流显示间隔小于15秒, 不显示信息流广告")
            return false
        }

        return true
    }

    /**
     * 加载并展示信息流广告
     * @param context 上下文
     * @param adView 信息流广告布局
     */
    fun loadInformationFlowAd(context: Context, adView: FrameLayout) {
        if (isInformationFlowShow()) {
            if (AdConfig.ADCHANNEL == 3) {
                // 当 ADCHANNEL 为 3 时，加载快手广告
                KsAdUtils.loadKsInformationFlow(context, adView)
            } else {
                // 当 ADCHANNEL 不为 3 时，加载穿山甲广告
                CsjAdUtils.loadCsjInformationFlow(context, adView)
            }
        }
    }

    /**
     * 销毁信息流广告
     */
    fun destroyInformationFlowAd() {
        if (AdConfig.ADCHANNEL == 3) {
            KsAdUtils.destroyInformationFlow()
        } else {
            CsjAdUtils.destroyInformationFlow()
        }
    }

    /**
     * 检查是否可以显示新插屏广告
     * @return True 表示可以显示广告，False 表示不可以显示
     */
    private fun isNewInteractionShow(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastShowTime = MmkvUtils.get(AdConfig.NEW_INTERACTION_SHOW_TIME_KEY, (currentTime - 5000))
        // FIRST_SHOW defaults to true, so a missing value counts as the first time this gate is
        // reached.
        val firstShow = MmkvUtils.get(AdConfig.FIRST_SHOW, true)

        // 检查广告的总开关
        if (!AdConfig.SWITCH) {
            Log.d(TAG, "广告开关关闭, 不显示新插屏广告")
            return false
        }

        // 检查广告 SDK 是否已初始化
        if (!AdConfig.IS_READY) {
            Log.d(TAG, "广告SDK未初始化, 不显示新插屏广告")
            return false
        }

        // 判断第一次不能展示
        if(firstShow) {
            // The flag is cleared before FIRSTSTARTUP is tested, so only the first call that gets
            // past the switch and readiness checks is treated as the first one. If FIRSTSTARTUP is
            // true, that first call may still show the ad.
            MmkvUtils.save(AdConfig.FIRST_SHOW, false)
            if(!AdConfig.FIRSTSTARTUP) {
                Log.d(TAG, "APP首次启动, 不显示新插屏广告")
                return false
            }
        }

        // The VIP test comes after the first-show flag has been cleared, so a VIP user still uses
        // up the first-show state.
        if(AdConfig.IS_VIP) {
            Log.d(TAG, "用户为VIP, 不显示新插屏广告")
            return false
        }

        if (AdConfig.INTERACTIONNEWID.isNullOrBlank() || !AdConfig.INTERACTIONNEWID.all { it.isDigit() }) {
            Log.d(TAG, "新插屏 ID为空或者不为纯数字, 不显示新插屏广告")
            return false
        }

        // 检查广告显示间隔是否小于五秒
        if (currentTime - lastShowTime < 5000) {
            Log.d(TAG, "新插屏显示间隔小于15秒, 不显示新插屏广告")
            return false
        }

        return true
    }

    /**
     * 加载并展示新插屏广告
     * @param context 上下文
     */
    fun loadNewInteractionAd(context: Context) {
        if (isNewInteractionShow()) {
            if (AdConfig.ADCHANNEL == 3) {
                // 当 ADCHANNEL 为 3 时，加载快手广告
                KsAdUtils.loadKsNewInteractionAd(context)
            } else {
                // 当 ADCHANNEL 不为 3 时，加载穿山甲广告
                CsjAdUtils.loadCsjNewInteractionAd(context)
            }
        }
    }

    /**
     * 检查是否可以显示激励视频广告
     * @return True 表示可以显示广告，False 表示不可以显示
     */
    private fun isRewardVideoShow(): Boolean {
        // 检查广告的总开关
        if (!AdConfig.SWITCH) {
            Log.d(TAG, "广告开关关闭, 不显示激励视频广告")
            return false
        }

        // 检查广告 SDK 是否已初始化
        if (!AdConfig.IS_READY) {
            Log.d(TAG, "广告SDK未初始化, 不显示激励视频广告")
            return false
        }

        // Unlike the other gates, the reward video has no interval check, so it can be requested
        // again at once.
        if(AdConfig.IS_VIP) {
            Log.d(TAG, "用户为VIP, 不显示激励视频广告")
            return false
        }

        if (AdConfig.REWARDVIDEOID.isNullOrBlank() || !AdConfig.REWARDVIDEOID.all { it.isDigit() }) {
            Log.d(TAG, "激励视频 ID为空或者不为纯数字, 不显示激励视频广告")
            return false
        }

        return true
    }

    /**
     * 加载激励视频广告
     * @param context 上下文
     * @param onSuccess 交给广告 SDK 的回调
     */
    fun loadRewardVideoAd(context: Context, onSuccess: () -> Unit) {
        // onSuccess is passed only to the SDK call. If the gate refuses, it is never invoked and
        // the caller gets no signal.
        if (isRewardVideoShow()) {
            if (AdConfig.ADCHANNEL == 3) {
                // 当 ADCHANNEL 为 3 时，则加载快手广告
                KsAdUtils.loadKsRewardVideoAd(context, onSuccess)
            } else {
                // 当 ADCHANNEL 不为 3 时，则加载穿山甲广告
                CsjAdUtils.loadCsjRewardVideoAd(context, onSuccess)
            }
        }
    }

    // 标志是否已经使用一次激励
    private var hasUsedVideoReward: Boolean = false
    /**
     * This counter is shared between the trial count in showCountRewardVideoAd, the PAYMODEL trial
     * in checkFunction and the interstitial count used when the reward ID is invalid, so every one
     * of these paths moves the same number.
     */
    private var clickNum = 0

    /**
     * 展示激励视频广告
     * @param context 上下文
     * @param onSuccess 无需观看广告时的回调
     */
    private fun showCountRewardVideoAd(context: Context, onSuccess: () -> Unit) {
        Log.d(TAG, "loadCountRewardVideoAd clickNum: $clickNum")
        // 检查是否使用过一次奖励
        if (hasUsedVideoReward) {
            // 已经使用过一次，重置点击次数
            clickNum = 0
            // A reward earned earlier buys a fresh run of trial uses: the counter drops to 0 and
            // is then incremented to 1 below.
            hasUsedVideoReward = false
        }

        // 增加点击次数，并检查是否仍在试用次数内
        if (++clickNum <= AdConfig.TRIALTIMES) {
            // With TRIALTIMES = 2, the first and second calls run the feature at once. The third
            // makes clickNum 3 and goes on to the ad branch. Later calls keep raising clickNum
            // until a reward is earned.
            onSuccess.invoke()
        } else {
            // When the offline package runs on market 3, or the reward ad cannot be shown, the
            // feature is let through rather than blocked behind a dialog that could not deliver a
            // reward.
            if(AppConfig.IS_OFFLINE && AppConfig.APP_MARKETS == 3) {
                onSuccess.invoke()
                return
            } else {
                if (!isRewardVideoShow()) {
                    onSuccess.invoke()
                    return
                }
            }

            // A new dialog is built on each call past the trial limit, and only its watch-ad click
            // starts loading the video.
            val adDialog = AdDialog(context)
            // 设置点击监听器
            adDialog.setOnWatchAdClickListener {
                // The reward callback only sets the flag and shows a toast. It does not call
                // onSuccess, so the user has to trigger the feature again, and that next call
                // resets the counter.
                loadRewardVideoAd(context) {
                    // 激励成功，设置标志
                    hasUsedVideoReward = true
                    Toaster.show("恭喜你获得奖励次数")
                }
            }
            adDialog.show()

        }
    }

    /**
     * 加载计数奖励视频广告
     * @param context 上下文
     * @param onSuccess 无需观看广告时的回调
     */
    fun loadCountRewardVideoAd(context: Context, onSuccess: () -> Unit) {
        // Checks run in order: VIP, then offline market 3, then pay model, then reward ID. The
        // first match decides the result.
        if(AdConfig.IS_VIP) {
            onSuccess.invoke()
            Log.d(TAG, "会员不卡功能")
            return
        }

        if(AppConfig.IS_OFFLINE && AppConfig.APP_MARKETS == 3) {
            onSuccess.invoke()
            Log.d(TAG, "小米离线包不卡功能")
            return
        }

        // In pay model this method opens the member page straight away, with no trial uses and
        // without calling onSuccess.
        if(AppConfig.PAYMODEL) {
            ARouter.getInstance().build("/home/route/MemberCenterActivity").navigation()
            return
        }

        if (AdConfig.REWARDVIDEOID.isNullOrBlank() || !AdConfig.REWARDVIDEOID.all { it.isDigit() }) {
            // With INTERACTIONNUM = 3, calls 1 to 3 only log. Call 4 makes clickNum 4 > 3, so it
            // loads the interstitial and resets to 0. Every call still runs the feature.
            if (++clickNum > AdConfig.INTERACTIONNUM) {
                loadNewInteractionAd(context)
                clickNum = 0
            } else {
                Log.d(TAG, "点击次数没到${clickNum}，点击次数需要大于${AdConfig.INTERACTIONNUM}不显示新插屏")
            }
            onSuccess.invoke()
            return
        }

        // From here on the reward ID is valid, and the trial-and-dialog flow decides.
        showCountRewardVideoAd(context, onSuccess)
    }

    /**
     * Works like loadCountRewardVideoAd except in pay model, where a caller gets TRIALTIMES free
     * uses from the shared clickNum before being sent to the member page.
     */
    fun checkFunction(context: Context, onSuccess: () -> Unit) {
        if(AdConfig.IS_VIP) {
            onSuccess.invoke()
            Log.d(TAG, "会员不卡功能")
            return
        }

        if(AppConfig.IS_OFFLINE && AppConfig.APP_MARKETS == 3) {
            onSuccess.invoke()
            Log.d(TAG, "小米离线包不卡功能")
            return
        }

        if(AppConfig.PAYMODEL) {
            // With TRIALTIMES = 1, the first call runs the feature and every later call navigates,
            // because nothing in this branch resets clickNum.
            if (++clickNum <= AdConfig.TRIALTIMES) {
                onSuccess.invoke()
            } else {
                // 跳转到会员购买页面
                ARouter.getInstance().build("/home/route/MemberCenterActivity").navigation()
            }
            return
        }

        // When the reward ID is invalid, the feature always runs, and the shared counter only
        // decides when an interstitial is added.
        if (AdConfig.REWARDVIDEOID.isNullOrBlank() || !AdConfig.REWARDVIDEOID.all { it.isDigit() }) {
            if (++clickNum > AdConfig.INTERACTIONNUM) {
                loadNewInteractionAd(context)
                clickNum = 0
            } else {
                Log.d(TAG, "点击次数没到${clickNum}，点击次数需要大于${AdConfig.INTERACTIONNUM}不显示新插屏")
            }
            onSuccess.invoke()
            return
        }

        showCountRewardVideoAd(context, onSuccess)
    }
}
