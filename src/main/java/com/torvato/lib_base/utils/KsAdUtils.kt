/*
 * Initializes the KsAdSDK and loads its splash, banner, feed, full-screen video and reward video
 * ads, with each slot ID read from AdConfig. Each loader turns its ID string into a KsScene with
 * toLong, passes it to KsAdSDK.getLoadManager(), and reacts in listener callbacks. For view ads,
 * the loader wraps the SDK view in an inflated custom layout with an ID and time overlay, then
 * replaces the children of the caller's FrameLayout with it. The splash flow shares a loading flag
 * and one main-looper timeout runnable with cancelSplashTimeout and destroySplashAd. Its caller is
 * released through onSuccess on timeout, load error, an empty result, show error, show end or
 * skip.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AdConfig
import com.hjq.toast.Toaster
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.SdkConfig
import java.text.SimpleDateFormat
import java.util.Date

object KsAdUtils {

    private const val TAG = "KsAdUtils"

    // 超时管理
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending splash timeout, so cancelSplashTimeout can remove it. loadKsSplashAd
     * cancels any earlier runnable before it stores a new one, so at most one is posted at a time.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Delay in milliseconds after which a splash request that has not yet produced an ad releases
     * its caller.
     */
    private const val AD_TIME_OUT = 5000L // 5秒超时
    /**
     * True from the start of a splash request until the caller is released. It blocks overlapping
     * splash requests and makes the timeout runnable and late load callbacks do nothing once it is
     * cleared.
     */
    private var isSplashLoading = false
    /**
     * Set while a full-screen interaction load is in flight, and cleared on error, on an empty
     * result or on load. A call made during that wait is dropped, not queued.
     */
    private var isNewInteractionLoading = false



    /**
     * 取消超时任务
     */
    private fun cancelSplashTimeout() {
        // removeCallbacks does nothing if the runnable has already run or was never posted, so
        // this call is harmless in any state.
        timeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        // Clearing the reference makes a second cancel a no-op and lets the next load store a
        // fresh runnable.
        timeoutRunnable = null
    }
    /**
     * 初始化快手SDK
     */
    fun initKsAd(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Captured before init so the start callback can log the total time that init and start
        // took.
        val startTime = System.currentTimeMillis()
        val appId = AdConfig.APPID
        // The SDK reports in two stages: the init callback calls KsAdSDK.start() on success, and
        // the result of start then arrives in the start callback below.
        val config = SdkConfig.Builder()
            .appId(appId)
            .appName(context.packageName)
            .showNotification(true)
            .debug(AdConfig.DEBUG)
            .setInitCallback(object : KsInitCallback {
                override fun onSuccess() {
                    KsAdSDK.start()
                    // The caller's onSuccess runs right after start() is requested and does not
                    // wait for the start callback, so AdConfig.IS_READY may still be false when it
                    // runs.
                    onSuccess()
                }

                override fun onFail(code: Int, msg: String) {
                    Log.e(TAG, "快手广告初始化失败：APPID=$appId, $code - $msg")
                    onFailure()
                }
            })
            .setStartCallback(object : KsInitCallback {
                override fun onSuccess() {
                    // IS_READY is set only here, once start succeeds; a failed init or a failed
                    // start leaves it unchanged.
                    AdConfig.IS_READY = true
                    Log.e(TAG, "快手广告初始化成功: APPID=$appId, 耗时: ${System.currentTimeMillis() - startTime}ms")
                    Log.e(TAG, "快手广告启动成功")
                }

                override fun onFail(code: Int, msg: String) {
                    // A start failure is only logged; onFailure is not called, because the
                    // caller's onSuccess has already run at init time.
                    Log.e(TAG, "快手广告启动失败：APPID=$appId, $code - $msg")
                }
            })
            .build()

        val initResult = KsAdSDK.init(context, config)

        // init also returns a boolean at once; false calls onFailure here, apart from the init
        // callback.
        if (!initResult) {
            Log.e(TAG, "快手广告init返回false, APPID=$appId")
            onFailure()
        }
    }

    /**
     * 加载快手开屏广告
     */
    fun loadKsSplashAd(context: Context, adView: FrameLayout, closeMask: View, onSuccess: () -> Unit) {
        Log.d(TAG, "快手开屏ID：${AdConfig.SPLASHID}")
        // A second call while a splash is loading releases that new caller at once through its own
        // onSuccess. The first request keeps running and may still place its view into its own
        // adView.
        if (isSplashLoading) {
            Log.d(TAG, "开屏广告已在加载中，跳过重复加载，ID：${AdConfig.SPLASHID}")
            onSuccess()
            return
        }
        isSplashLoading = true
        // Any leftover timeout from an earlier request is removed before the new one is posted.
        cancelSplashTimeout()
        timeoutRunnable = Runnable {
            // Checking the flag makes the runnable a no-op if destroySplashAd or another callback
            // has already cleared it.
            if (isSplashLoading) {
                Log.e(TAG, "快手开屏广告加载超时 ID：${AdConfig.SPLASHID}")
                isSplashLoading = false
                onSuccess()
            }
        }
        // Example: posted at 0 ms; if no ad has loaded by 5000 ms, the runnable clears the flag
        // and calls onSuccess. Once an ad loads, the timeout is cancelled and display time is not
        // limited.
        timeoutHandler.postDelayed(timeoutRunnable!!, AD_TIME_OUT)
        // toLong throws on an empty or non-numeric SPLASHID. The flag and timeout are already set
        // at this point, so the posted runnable still releases the caller after 5 s.
        val scene = KsScene.Builder(AdConfig.SPLASHID.toLong()).build()

        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e(TAG, "快手开屏加载失败 ID：${AdConfig.SPLASHID}, $code, $msg")
                // An error that arrives after the timeout has fired is ignored, because the caller
                // has already been released.
                if (!isSplashLoading) return
                cancelSplashTimeout()
                isSplashLoading = false
                onSuccess.invoke()
            }

            override fun onRequestResult(adNumber: Int) {
                Log.d(TAG, "快手开屏请求结果 ID：${AdConfig.SPLASHID}, $adNumber")
            }

            override fun onSplashScreenAdLoad(splashAd: KsSplashScreenAd?) {
                // A result arriving after the timeout has already released the caller is dropped.
                if (!isSplashLoading) return
                // The timeout is not cancelled on this path, but the runnable then sees the
                // cleared flag and does nothing.
                if (splashAd == null) {
                    isSplashLoading = false
                    onSuccess.invoke()
                    return
                }

                Log.d(TAG, "快手开屏广告请求成功 ID：${AdConfig.SPLASHID}")
                // The timeout is cancelled only once a real ad exists, so it cannot release the
                // caller while the splash is on screen.
                cancelSplashTimeout()

                // Of these callbacks, only show error, show end and skip release the caller; click
                // and show start only log or record.
                val view = splashAd.getView(context, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                    override fun onAdClicked() {
                        Log.d(TAG, "快手开屏被点击了 ID：${AdConfig.SPLASHID}")
                    }

                    override fun onAdShowError(code: Int, extra: String) {
                        Log.d(TAG, "快手开屏显示错误 ID：${AdConfig.SPLASHID}, $code, $extra")
                        // Unlike the load callbacks, the show callbacks do not check
                        // isSplashLoading before they clear it and call onSuccess.
                        isSplashLoading = false
                        onSuccess.invoke()
                    }

                    override fun onAdShowStart() {
                        Log.d(TAG, "快手开屏显示成功 ID：${AdConfig.SPLASHID}")
                        // Stores the current epoch milliseconds under SPLASH_SHOW_TIME_KEY through
                        // MmkvUtils each time a splash starts showing.
                        MmkvUtils.save(AdConfig.SPLASH_SHOW_TIME_KEY, System.currentTimeMillis())
                    }

                    override fun onAdShowEnd() {
                        Log.d(TAG, "快手开屏广告展示结束 ID：${AdConfig.SPLASHID}")
                        isSplashLoading = false
                        onSuccess.invoke()
                    }

                    override fun onSkippedAd() {
                        Log.d(TAG, "快手开屏广告跳过 ID：${AdConfig.SPLASHID}")
                        isSplashLoading = false
                        onSuccess.invoke()
                    }

                    // The download tip dialog callbacks are left empty and do not affect the
                    // loading flag.
                    override fun onDownloadTipsDialogShow() {}

                    override fun onDownloadTipsDialogCancel() {}

                    override fun onDownloadTipsDialogDismiss() {}
                })

                // A null view from getView releases the caller in the else branch; the timeout is
                // already cancelled there.
                if (view != null) {
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // adView is passed only so the root gets layout params; attachToRoot is false,
                    // so the layout is added explicitly further down.
                    val customLayout = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_splash_layout, adView, false)
                    val spView = customLayout.findViewById<FrameLayout>(R.id.spview)
                    val adWarp = customLayout.findViewById<LinearLayout>(R.id.adWarp)
                    val tvAdIds = customLayout.findViewById<TextView>(R.id.tvAdIds)
                    val tvNowTime = customLayout.findViewById<TextView>(R.id.tvNowTime)
                    tvAdIds.text = AdConfig.SPLASHID
                    // Formats the current local time as month-day and 24-hour hour:minute for the
                    // overlay.
                    val nowTime = SimpleDateFormat("MM-dd HH:mm").format(Date())
                    tvNowTime.text = nowTime

                    spView.addView(view)
                    // The ID and time overlay is always filled in but is hidden unless
                    // AdConfig.IS_SHOW_AD_ID is true.
                    if (!AdConfig.IS_SHOW_AD_ID) { adWarp.visibility = View.GONE }

                    // Clearing first leaves exactly one ad layout in the caller's container.
                    adView.removeAllViews()
                    adView.addView(customLayout)
                } else {
                    isSplashLoading = false
                    onSuccess.invoke()
                }
            }
        })
    }

    /**
     * 销毁开屏广告
     */
    fun destroySplashAd() {
        // Clears the timeout and the flag so a later loadKsSplashAd can start fresh. It neither
        // removes any view from adView nor calls onSuccess.
        try {
            cancelSplashTimeout()
            isSplashLoading = false
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * 加载BANNER/图片广告
     */
    fun loadKsBannerAd(context: Context, adView: FrameLayout) {
        Log.d(TAG, "快手Banner加载中 ID：${AdConfig.BANNERID}")
        // Clearing before the request removes a stale banner even if the new load fails or returns
        // nothing.
        adView.removeAllViews()

        val scene = KsScene.Builder(AdConfig.BANNERID.toLong())
            .screenOrientation(1)
            .build()

        KsAdSDK.getLoadManager().loadBannerAd(scene, object : KsLoadManager.BannerAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e(TAG, "快手Banner广告加载错误 ID：${AdConfig.BANNERID}, $msg")
                // On a load error the container stays empty; no callback is reported to the
                // caller.
                adView.removeAllViews()
            }

            override fun onBannerAdLoad(bannerAd: KsBannerAd?) {
                if (bannerAd == null) {
                    Log.e(TAG, "没有合适的快手Banner广告 ID：${AdConfig.BANNERID}")
                    // A null banner returns without more work; the container was already emptied
                    // when the load began.
                    return
                }

                Log.d(TAG, "快手Banner广告加载成功 ID：${AdConfig.BANNERID}")
                // A default video play config is built and passed along with the listener to
                // getView.
                val videoConfig = KsAdVideoPlayConfig.Builder().build()

                val view = bannerAd.getView(context, object : KsBannerAd.BannerAdInteractionListener {
                    override fun onAdShow() {
                        Log.d(TAG, "快手Banner显示成功 ID：${AdConfig.BANNERID}")
                        // Stores the current epoch milliseconds under BANNER_SHOW_TIME_KEY each
                        // time the banner is shown.
                        MmkvUtils.save(AdConfig.BANNER_SHOW_TIME_KEY, System.currentTimeMillis())
                    }

                    override fun onAdClicked() {
                        Log.d(TAG, "快手Banner被点击了 ID：${AdConfig.BANNERID}")
                    }

                    override fun onAdShowError(code: Int, msg: String) {
                        Log.e(TAG, "快手Banner显示错误 ID：${AdConfig.BANNERID}, $code, $msg")
                        adView.removeAllViews()
                    }

                    // Closing the banner removes the whole custom layout, overlay included.
                    override fun onAdClose() { adView.removeAllViews() }
                }, videoConfig)

                // If getView returns null, nothing is added and the container stays empty.
                if (view != null) {
                    val customLayout = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_layout, adView, false)
                    val spView = customLayout.findViewById<FrameLayout>(R.id.spview)
                    val adWarp = customLayout.findViewById<LinearLayout>(R.id.adWarp)
                    val tvAdIds = customLayout.findViewById<TextView>(R.id.tvAdIds)
                    val tvNowTime = customLayout.findViewById<TextView>(R.id.tvNowTime)
                    tvAdIds.text = AdConfig.BANNERID
                    val nowTime = SimpleDateFormat("MM-dd HH:mm").format(Date())
                    tvNowTime.text = nowTime

                    spView.addView(view)
                    if (!AdConfig.IS_SHOW_AD_ID) { adWarp.visibility = View.GONE }

                    adView.removeAllViews()
                    adView.addView(customLayout)
                }
            }
        })
    }

    /**
     * 加载信息流广告
     */
    fun loadKsInformationFlow(context: Context, adView: FrameLayout) {
        Log.d(TAG, "快手信息流加载中 ID：${AdConfig.INFORMATIONID}")

        adView.removeAllViews()

        // The feed request width is the screen width in pixels from DisplayUtils.
        val scene = KsScene.Builder(AdConfig.INFORMATIONID.toLong())
            .width(DisplayUtils.getScreenWidthPx(context))
            .height(0)
            .build()

        KsAdSDK.getLoadManager().loadFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e(TAG, "快手信息流加载失败 ID：${AdConfig.INFORMATIONID}, $code  message:$msg")
                adView.removeAllViews()            }

            override fun onFeedAdLoad(ads: List<KsFeedAd>?) {
                // A null or empty list leaves the container empty, since it was cleared at the
                // start.
                if (ads.isNullOrEmpty()) {
                    Log.e(TAG, "没有合适的快手信息流广告 ID：${AdConfig.INFORMATIONID}")
                    return
                }

                // Only the first ad of the returned list is used; any others are ignored.
                val ad = ads[0]
                ad.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                    override fun onAdShow() {
                        Log.d(TAG, "快手信息流显示成功 ID：${AdConfig.INFORMATIONID}")
                        MmkvUtils.save(AdConfig.INFORMATION_SHOW_TIME_KEY, System.currentTimeMillis())
                    }

                    override fun onAdClicked() {
                        Log.d(TAG, "快手信息流被点击了 ID：${AdConfig.INFORMATIONID}")
                    }

                    override fun onDownloadTipsDialogShow() {}
                    // Tapping dislike removes the rendered feed layout from the container.
                    override fun onDislikeClicked() { adView.removeAllViews() }
                    override fun onDownloadTipsDialogDismiss() {}
                })

                // Rendering is asynchronous; the custom layout is built and attached only in
                // onAdRenderSuccess.
                ad.render(object : KsFeedAd.AdRenderListener {
                    override fun onAdRenderSuccess(view: View) {
                        val customLayout = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_layout, adView, false)

                        val spView = customLayout.findViewById<FrameLayout>(R.id.spview)
                        val adWarp = customLayout.findViewById<LinearLayout>(R.id.adWarp)
                        val tvAdIds = customLayout.findViewById<TextView>(R.id.tvAdIds)
                        val tvNowTime = customLayout.findViewById<TextView>(R.id.tvNowTime)
                        tvAdIds.text = AdConfig.INFORMATIONID
                        val nowTime = SimpleDateFormat("MM-dd HH:mm").format(Date())
                        tvNowTime.text = nowTime
                        // Full width with wrapped height lets the rendered feed view set the
                        // height of the slot.
                        spView.addView(view, FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                        if (!AdConfig.IS_SHOW_AD_ID) {
                            adWarp.visibility = View.GONE
                        }

                        adView.removeAllViews()
                        adView.addView(customLayout)
                    }

                    override fun onAdRenderFailed(code: Int, msg: String) {
                        Log.e(TAG, "快手信息流渲染失败 ID：${AdConfig.INFORMATIONID}, $msg")
                        adView.removeAllViews()
                    }
                })
            }
        })
    }

    /**
     * 信息流广告销毁
     */
    fun destroyInformationFlow() {
    }

    /**
     * 加载新插屏广告
     */
    fun loadKsNewInteractionAd(context: Context) {
        // An empty ID is rejected before toLong; a non-empty, non-numeric ID still throws at the
        // scene builder.
        if (AdConfig.INTERACTIONNEWID.isEmpty()) {
            Log.e(TAG, "新插屏ID无效，ID：${AdConfig.INTERACTIONNEWID}")
            return
        }
        if (isNewInteractionLoading) {
            Log.d(TAG, "新插屏广告已在加载中，跳过重复加载，ID：${AdConfig.INTERACTIONNEWID}")
            return
        }
        // Set before the request so a call made while it is pending returns early.
        isNewInteractionLoading = true
        Log.d(TAG, "快手新插屏加载中 ID：${AdConfig.INTERACTIONNEWID}")

        val scene = KsScene.Builder(AdConfig.INTERACTIONNEWID.toLong()).build()

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e(TAG, "快手新插屏广告加载失败 ID：${AdConfig.INTERACTIONNEWID}, $msg")
                isNewInteractionLoading = false
            }

            override fun onFullScreenVideoResult(ads: List<KsFullScreenVideoAd>?) {}

            override fun onFullScreenVideoAdLoad(ads: List<KsFullScreenVideoAd>?) {
                if (ads.isNullOrEmpty()) {
                    Log.e(TAG, "快手新插屏广告加载为空 ID：${AdConfig.INTERACTIONNEWID}")
                    isNewInteractionLoading = false
                    return
                }

                val ad = ads[0]
                Log.e(TAG, "快手新插屏广告加载成功 ID：${AdConfig.INTERACTIONNEWID}")
                // The flag is cleared once the ad loads, before it is shown, so another load may
                // start while this ad is still on screen.
                isNewInteractionLoading = false

                // Every callback except onAdClicked is empty; dismiss, skip and playback events
                // have no effect here.
                ad.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdClicked() {
                        Log.d(TAG, "快手新插屏被点击了 ID：${AdConfig.INTERACTIONNEWID}")
                    }

                    override fun onPageDismiss() {}
                    override fun onSkippedVideo() {}
                    override fun onVideoPlayEnd() {}
                    override fun onVideoPlayError(code: Int, extra: Int) {}
                    override fun onVideoPlayStart() {}
                })

                // The context must be an Activity; any other Context makes this cast throw
                // ClassCastException.
                ad.showFullScreenVideoAd(context as Activity, null)
            }
        })
    }

    /**
     * 激励视频广告
     */
    fun loadKsRewardVideoAd(context: Context, onSuccess: () -> Unit) {
        // With no reward ID configured, the reward is granted at once through onSuccess and no ad
        // is requested.
        if (AdConfig.REWARDVIDEOID.isEmpty()) {
            onSuccess.invoke()
            Log.e(TAG, "激励视频ID无效，ID：${AdConfig.REWARDVIDEOID}")
            return
        }
        Log.d(TAG, "快手激励视频加载中 ID：${AdConfig.REWARDVIDEOID}")

        val scene = KsScene.Builder(AdConfig.REWARDVIDEOID.toLong()).build()

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                // A load error also grants the reward and shows a toast saying no suitable ad was
                // found and the reward is granted directly.
                onSuccess.invoke()
                Toaster.show("没有合适的广告，直接发放奖励")
                Log.e(TAG, "快手激励视频广告加载失败 ID：${AdConfig.REWARDVIDEOID}, $msg")
            }

            override fun onRewardVideoResult(ads: List<KsRewardVideoAd>?) {}

            override fun onRewardVideoAdLoad(ads: List<KsRewardVideoAd>?) {
                if (ads.isNullOrEmpty()) {
                    // A null or empty result grants the reward without a toast.
                    onSuccess.invoke()
                    Log.e(TAG, "快手激励视频广告加载为空 ID：${AdConfig.REWARDVIDEOID}")
                    return
                }

                val ad = ads[0]
                Log.d(TAG, "快手激励视频广告加载成功 ID：${AdConfig.REWARDVIDEOID}")

                ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdClicked() {
                        Log.d(TAG, "快手激励视频广告被点击 ID：${AdConfig.REWARDVIDEOID}")
                    }

                    override fun onPageDismiss() {}
                    override fun onVideoPlayError(code: Int, extra: Int) {}
                    override fun onVideoPlayEnd() {}
                    override fun onVideoSkipToEnd(skipTime: Long) {}
                    override fun onVideoPlayStart() {}
                    override fun onExtraRewardVerify(rewardType: Int) {}
                    // Both onRewardVerify overloads call onSuccess on their own, so each one that
                    // the SDK invokes grants the reward.
                    override fun onRewardVerify() {
                        Log.e(TAG, "快手激励视频广告奖励验证成功 ID：${AdConfig.REWARDVIDEOID}")
                        onSuccess.invoke()
                    }

                    override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {}

                    override fun onRewardVerify(rewardVerify: Map<String, Any>?) {
                        Log.e(TAG, "快手激励视频广告奖励验证成功(带数据) ID：${AdConfig.REWARDVIDEOID}")
                        onSuccess.invoke()
                    }
                })
                // As with the interaction ad, the context must be an Activity or this cast throws.
                ad.showRewardVideoAd(context as Activity, null)
            }
        })
    }


    /**
     * 销毁Banner广告
     */
    fun destroyBannerAd() {
    }
}
