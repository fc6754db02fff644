/*
 * Handles the callbacks of one splash ad request and the events of the ad it renders. A load
 * failure, a render failure and the ad's later close each clear the shared loading flag in
 * CsjAdUtils and call onSuccess, so the caller always continues. On render success, the ad view
 * goes inside customView, which becomes adView's only child, and the ad object is stored in
 * CsjAdUtils.splashMap under a fixed key. A second listener on that ad reports the show and the
 * click at most once per stored instance. It uses hash-code sets in CsjAdUtils to skip repeats and
 * background IO coroutines for the network calls.
 */
package com.torvato.lib_base.utils

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AdConfig
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 开屏广告加载监听器
 * 处理广告加载、展示、点击、关闭等回调
 */
class SplashLoadListener(
    private val onSuccess: () -> Unit,
    private val adView: FrameLayout,
    private val customView: View,
    private val closeMask: View
) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 加载成功")
        // 加载成功，等待 onSplashRenderSuccess 回调来渲染广告
    }

    /**
     * The shared loading flag is reset and the flow continues as it would after a finished ad, so
     * a failed request still lets the caller move on.
     */
    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 加载失败 code:" + csjAdError.code)
        CsjAdUtils.isSplashLoading = false
        onSuccess() // 加载失败也跳过广告
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 请求成功")

        // The view can be null even here; that case skips display and calls onSuccess at once, but
        // the ad listener below is still attached.
        val splashView = csjSplashAd.splashView

        // 渲染成功才显示对应的view
        if (splashView != null) {
            // 保存广告对象到全局缓存，用于上报
            CsjAdUtils.splashMap.put("SPLASH_TAG", csjSplashAd)
            // The fixed key means only one ad is held. Each successful render replaces the
            // previous instance, and the show and click handlers below read whichever one is
            // stored when they run.
            Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 实例已存入 splashMap, hashCode: ${csjSplashAd.hashCode()}, splashMap size: ${CsjAdUtils.splashMap.size}")
            
            // Clearing adView before adding customView leaves customView as its only child.
            adView.removeAllViews()
            val spview: FrameLayout = customView.findViewById(R.id.spview)
            val adWarp: LinearLayout = customView.findViewById(R.id.adWarp)
            val tvAdIds: TextView = customView.findViewById(R.id.tvAdIds)
            val tvNowTime: TextView = customView.findViewById(R.id.tvNowTime)
            tvAdIds.text = AdConfig.SPLASHID
            // Formats the render time as month-day and hour-minute in the device's default time
            // zone, shown next to the slot ID.
            tvNowTime.text = SimpleDateFormat("MM-dd HH:mm").format(Date())
            spview.addView(splashView)
            // adWarp holds the ID and time labels and is hidden unless IS_SHOW_AD_ID is true; the
            // ad inside spview stays visible either way.
            if (!AdConfig.IS_SHOW_AD_ID) adWarp.visibility = View.GONE
            adView.addView(customView)
        } else {
            // splashView 为 null，直接跳过
            onSuccess()
        }

        // Registered on the rendered ad, so its show, click and close events come back to this
        // instance's views and onSuccess.
        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 显示成功")
                
                // 从 splashMap 中获取当前的广告实列
                val currentAd = CsjAdUtils.splashMap.get("SPLASH_TAG")
                // Reads the stored instance rather than the callback argument. If splashMap holds
                // nothing under the key, the show is neither timed nor reported.
                if (currentAd == null) {
                    Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 实例不存在于 splashMap 中，跳过上报。splashMap size: ${CsjAdUtils.splashMap.size}")
                    return
                }
                
                // 使用 currentAd 的 hashCode 来判断是否已上报（而不是回调中传入的对象）
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示 - currentAd hashCode: ${currentAd.hashCode()}, callback csjSplashAd hashCode: ${csjSplashAd.hashCode()}")
                
                // 广告展示成功时记录展示时间
                MmkvUtils.save(AdConfig.SPLASH_SHOW_TIME_KEY, System.currentTimeMillis())
                
                // 使用 currentAd 的 hashCode 作为唯一标识，去重
                val adHashCode = currentAd.hashCode()
                // The show time is saved before this check, so it updates on every show event,
                // while the report below goes out at most once per hash code. For example, two
                // show callbacks for the same stored ad save the time twice but send one report.
                if (CsjAdUtils.reportedSplashShowAds.contains(adHashCode)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 实例已上报过展示，跳过重复上报。adHashCode: $adHashCode")
                    return
                }
                
                // 记录已上报的展示事件，防止重复上报（使用 currentAd 的 hashCode）
                CsjAdUtils.reportedSplashShowAds.add(adHashCode)
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示去重记录添加，adHashCode: $adHashCode")
                
                // 使用协程上报展示事件
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    // The report runs on a new IO-dispatched scope not tied to any lifecycle.
                    // Result failures are logged through onFailure and thrown exceptions through
                    // the catch, so neither reaches the UI.
                    try {
                        val attributionManager = com.torvato.lib_base.utils.AttributionManager.instance
                        // If BaseApp.application is null, the coroutine exits without reporting,
                        // yet the hash code stays recorded, so that show is not reported later.
                        val result = attributionManager.reportAction1(BaseApp.application ?: return@launch, "splash")
                        result.onSuccess { response ->
                            if (response.success) {
                                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示上报成功 - ${response.channelName}(${response.channel}): ${response.message}")
                            } else {
                                Log.w(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示上报失败 - ${response.channelName}(${response.channel}): ${response.message}")
                            }
                        }
                        result.onFailure { e ->
                            Log.e(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示上报异常", e)
                        }
                    } catch (e: Exception) {
                        Log.e(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 展示上报异常", e)
                    }
                }
                
                // The arguments are a total of 1000 ms and a tick interval of 2000 ms. Since the
                // interval exceeds the total, onTick runs once at start and shows closeMask, and
                // onFinish hides it about 1000 ms later.
                object : CountDownTimer(1000, 2000) {
                    override fun onTick(millisUntilFinished: Long) {
                        closeMask.visibility = View.VISIBLE
                        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 2秒内不让点击")
                    }

                    override fun onFinish() {
                        closeMask.visibility = View.GONE
                        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 2秒后可点击")
                    }
                }.start()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 被点击")
                
                // 从 splashMap 中获取当前的广告实列
                val currentAd = CsjAdUtils.splashMap.get("SPLASH_TAG")
                // Same lookup as the show path. Clicks use their own dedup set, so one show report
                // and one click report can go out per stored instance.
                if (currentAd == null) {
                    Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 实例不存在于 splashMap 中，跳过上报。splashMap size: ${CsjAdUtils.splashMap.size}")
                    return
                }
                
                // 使用 currentAd 的 hashCode 来判断是否已上报（而不是回调中传入的对象）
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 点击 - currentAd hashCode: ${currentAd.hashCode()}, callback csjSplashAd hashCode: ${csjSplashAd.hashCode()}")
                
                // 使用 currentAd 的 hashCode 作为唯一标识，去重
                val adHashCode = currentAd.hashCode()
                if (CsjAdUtils.reportedSplashClickAds.contains(adHashCode)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 实例已上报过点击，跳过重复上报。adHashCode: $adHashCode")
                    return
                }
                
                // 标记已上报（使用 currentAd 的 hashCode）
                CsjAdUtils.reportedSplashClickAds.add(adHashCode)
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 点击去重记录添加，adHashCode: $adHashCode")
                
                // 上报点击事件（使用协程）
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    // The click request is made in reportSplashAdClick on an IO coroutine; later
                    // clicks on the same instance stop at the set check above.
                    reportSplashAdClick()
                }
            }

            // The close reason i is not read, so every close ends the same way: the loading flag
            // is cleared and control passes to onSuccess.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
                Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 关闭/跳过")
                CsjAdUtils.isSplashLoading = false
                onSuccess() // 广告关闭/跳过后触发成功回调
            }
        })
    }

    /**
     * Unlike the null-view path in onSplashRenderSuccess, this failure also resets isSplashLoading
     * before continuing.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        Log.d(CsjAdUtils.TAG, "穿山甲开屏广告 ID " + AdConfig.SPLASHID + " 加载超时")
        CsjAdUtils.isSplashLoading = false
        onSuccess() // 渲染失败也跳过广告
    }
}
