/*
 * Wraps the CSJ ad SDK. initCsjAd sets AdConfig.IS_READY on success. Each load method builds an
 * AdSlot from an id in AdConfig and passes the result to a listener class that renders the ad.
 * Mutable state shared with those listeners lives here as plain fields with no locking: per-page
 * maps that the destroy methods read, the splash-loading flag, and hashCode sets that let each
 * ad's show or click be reported once.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig

/**
 * 穿山甲（CSJ）广告工具类
 * 负责 SDK 初始化，以及开屏、Banner、信息流、新插屏、激励视频的加载；
 * 加载结果交给各自的监听类（SplashLoadListener、CsjBannerAdListener 等）处理。
 */
object CsjAdUtils {

    const val TAG = "CsjAdUtils"

    // 开屏加载超时（交给 SDK）
    private const val SPLASH_TIME_OUT = 3500

    /** 当前 Banner / 信息流所在页面的标记（由监听类写入页面类名） */
    var BANNER_TAG = "BANNER_TAG"
    /**
     * destroyBannerAd and destroyInformationFlow remove only the entry under the tag's current
     * value, so entries stored under an earlier value stay in their map.
     */
    var INFORMATION_TAG = "INFORMATION_TAG"

    /** 按页面标记保存的广告实例，用于销毁 */
    val bannerMap: MutableMap<String, TTNativeExpressAd> = mutableMapOf()
    val informationAdMap: MutableMap<String, TTNativeExpressAd> = mutableMapOf()
    /**
     * destroySplashAd clears this map whole rather than removing one entry by tag.
     */
    val splashMap: MutableMap<String, CSJSplashAd> = mutableMapOf()

    /** 开屏是否正在加载（由 SplashLoadListener 复位） */
    var isSplashLoading = false

    // 归因上报去重（按广告实例 hashCode）
    val reportedBannerAds: MutableSet<Int> = mutableSetOf()
    /**
     * These sets hold hashCodes, so two distinct ads with equal hashCodes count as one. Nothing
     * here ever clears them.
     */
    val reportedBannerClickAds: MutableSet<Int> = mutableSetOf()
    val reportedInformationShowAds: MutableSet<Int> = mutableSetOf()
    val reportedInformationClickAds: MutableSet<Int> = mutableSetOf()
    val reportedInteractionShowAds: MutableSet<Int> = mutableSetOf()
    val reportedInteractionClickAds: MutableSet<Int> = mutableSetOf()
    val reportedRewardShowAds: MutableSet<Int> = mutableSetOf()
    val reportedRewardClickAds: MutableSet<Int> = mutableSetOf()
    val reportedSplashShowAds: MutableSet<Int> = mutableSetOf()
    val reportedSplashClickAds: MutableSet<Int> = mutableSetOf()

    /**
     * A new TTAdNative is created for every load from the caller's context.
     */
    private fun adNative(context: Context): TTAdNative = TTAdSdk.getAdManager().createAdNative(context)

    /**
     * 初始化穿山甲SDK
     * 成功时设置 AdConfig.IS_READY 并回调 onSuccess，失败时回调 onFailure
     */
    fun initCsjAd(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val startTime = System.currentTimeMillis()
        val appId = AdConfig.APPID
        val config = TTAdConfig.Builder()
            .appId(appId)
            .appName(AppConfig.APP_NAME)
            .debug(AdConfig.DEBUG)
            .build()

        // The application context is passed so the SDK does not keep the caller's activity.
        TTAdSdk.init(context.applicationContext, config, object : TTAdSdk.InitCallback {
            override fun success() {
                // Set before onSuccess, so the callback already sees it true. On failure the flag
                // is left as it was.
                AdConfig.IS_READY = true
                Log.e(TAG, "穿山甲广告初始化成功: APPID=$appId, 耗时: ${System.currentTimeMillis() - startTime}ms")
                onSuccess()
            }

            override fun fail(code: Int, msg: String) {
                Log.e(TAG, "穿山甲广告初始化失败：APPID=$appId, $code - $msg")
                onFailure()
            }
        })
    }

    /**
     * 加载穿山甲开屏广告
     * 所有结束路径（失败、关闭、跳过）都由 SplashLoadListener 调用 onSuccess
     */
    fun loadCsjSplashAd(context: Context, adView: FrameLayout, closeMask: View, onSuccess: () -> Unit) {
        Log.d(TAG, "穿山甲开屏ID：${AdConfig.SPLASHID}")
        // 已在加载中时不重复加载，直接放行
        if (isSplashLoading) {
            Log.d(TAG, "开屏广告已在加载中，跳过重复加载，ID：${AdConfig.SPLASHID}")
            onSuccess()
            return
        }
        // Only SplashLoadListener or destroySplashAd resets this. Until one of them does, every
        // later splash call is skipped.
        isSplashLoading = true

        // 开屏外层布局（广告ID、时间），渲染成功后由 SplashLoadListener 填充
        val customView = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_splash_layout, adView, false)
        val metrics = context.resources.displayMetrics
        // Requests an image the size of the screen in pixels, for example 1080x2400.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.SPLASHID)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .build()

        // The same onSuccess goes to the listener, and SPLASH_TIME_OUT is the SDK's timeout in
        // milliseconds.
        adNative(context).loadSplashAd(adSlot, SplashLoadListener(onSuccess, adView, customView, closeMask), SPLASH_TIME_OUT)
    }

    /**
     * 销毁开屏广告
     */
    fun destroySplashAd() {
        splashMap.clear()
        isSplashLoading = false
    }

    /**
     * 加载穿山甲Banner广告
     */
    fun loadCsjBannerAd(context: Context, adView: FrameLayout) {
        Log.d(TAG, "穿山甲Banner加载中 ID：${AdConfig.BANNERID}")
        // Clearing first keeps a reload from stacking a second banner in the frame.
        adView.removeAllViews()

        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.BANNERID)
            .setExpressViewAcceptedSize(AdConfig.BANNERWIDTH.toFloat(), AdConfig.BANNERHEIGHT.toFloat())
            .build()

        adNative(context).loadBannerExpressAd(adSlot, CsjBannerAdListener(adView, context))
    }

    /**
     * 销毁当前页面的Banner广告
     */
    fun destroyBannerAd() {
        // remove returns the stored ad, so it is dropped from the map and destroyed in one step;
        // when no ad is stored under the tag, nothing happens.
        bannerMap.remove(BANNER_TAG)?.destroy()
    }

    /**
     * 加载穿山甲信息流广告（宽度为屏幕宽度，高度自适应）
     */
    fun loadCsjInformationFlow(context: Context, adView: FrameLayout) {
        Log.d(TAG, "穿山甲信息流加载中 ID：${AdConfig.INFORMATIONID}")
        adView.removeAllViews()

        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp.
        val widthDp = DisplayUtils.getScreenWidthPx(context) / context.resources.displayMetrics.density
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.INFORMATIONID)
            .setExpressViewAcceptedSize(widthDp, 0f)
            .build()

        adNative(context).loadNativeExpressAd(adSlot, InformationFlowLoadListener(adView, context))
    }

    /**
     * 销毁当前页面的信息流广告
     */
    fun destroyInformationFlow() {
        informationAdMap.remove(INFORMATION_TAG)?.destroy()
    }

    /**
     * 加载穿山甲新插屏广告（加载成功后直接展示，context 须为 Activity）
     */
    fun loadCsjNewInteractionAd(context: Context) {
        Log.d(TAG, "穿山甲新插屏加载中 ID：${AdConfig.INTERACTIONNEWID}")
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.INTERACTIONNEWID)
            .build()

        // The new interaction ad is loaded as a full-screen video, and the listener shows it.
        adNative(context).loadFullScreenVideoAd(adSlot, FullScreenVideoAdLoadListener(context))
    }

    /**
     * 加载穿山甲激励视频广告
     * 奖励到账或加载失败都会回调 onSuccess（见 LoadRewardVideoAdListener）
     */
    fun loadCsjRewardVideoAd(context: Context, onSuccess: () -> Unit) {
        // 没有激励视频ID时直接发放奖励
        if (AdConfig.REWARDVIDEOID.isEmpty()) {
            onSuccess.invoke()
            Log.e(TAG, "激励视频ID无效，ID：${AdConfig.REWARDVIDEOID}")
            return
        }
        Log.d(TAG, "穿山甲激励视频加载中 ID：${AdConfig.REWARDVIDEOID}")
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfig.REWARDVIDEOID)
            .build()

        // The listener gets the same onSuccess for both the reward path and the failure path.
        adNative(context).loadRewardVideoAd(adSlot, LoadRewardVideoAdListener(onSuccess, context))
    }
}
