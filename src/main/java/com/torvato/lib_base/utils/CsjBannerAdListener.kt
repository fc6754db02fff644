/*
 * Handles the result of an express banner ad request from the ad SDK. On error it clears the
 * container. On load it takes the first ad, sets its show, click and render callbacks, stores it
 * in CsjAdUtils.bannerMap under the host's class name, and starts rendering. Rendering is
 * asynchronous, so only onRenderSuccess puts the inflated wrapper, holding the rendered view, into
 * adViewLayout. Show and click reports are sent on IO coroutines, at most once per ad instance,
 * using shared hashCode sets in CsjAdUtils.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/** 加载广告  */
class CsjBannerAdListener(private val adViewLayout: FrameLayout, private val context: Context) :
    TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        Log.e(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 加载错误 $message")
        // Clearing on error leaves no half-built ad in the container.
        adViewLayout.removeAllViews()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        // An empty list is only logged, and the container keeps whatever it already shows.
        if (ads.isEmpty()) {
            Log.e(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 没有合适的广告")
            return
        }
        // Only the first ad is used, and any others in the list are dropped.
        val ad = ads[0]
        // 30 * 1000 = 30000 ms, so the carousel rotates every 30 seconds.
        ad.setSlideIntervalTime(30 * 1000)
        
        // 创建自定义布局
        val customView = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_layout, adViewLayout, false)

        // customView is inflated without being attached, so nothing appears until onRenderSuccess
        // adds it.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 被点击")
                
                // 一个实例只上报一次点击
                val bannerKey = ad.hashCode()
                // The set is shared in CsjAdUtils, so the check holds across listeners for the
                // same instance.
                if (CsjAdUtils.reportedBannerClickAds.contains(bannerKey)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 实例已上报过点击，跳过重复上报")
                    return
                }
                CsjAdUtils.reportedBannerClickAds.add(bannerKey)
                
                // The report runs in a new coroutine on the IO dispatcher, so the click callback
                // returns at once.
                CoroutineScope(Dispatchers.IO).launch {
                    reportBannerClick()
                }
            }

            override fun onAdShow(view: View, type: Int) {
                Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 显示成功")
                
                // The timestamp is saved on every show, before the dedup check, so it records the
                // latest display even when no report is sent.
                MmkvUtils.save(AdConfig.BANNER_SHOW_TIME_KEY, System.currentTimeMillis())
                
                // 同一个广告实例只上报一次
                val bannerKey = ad.hashCode()
                // Shows use their own set, separate from clicks, so one instance can report one
                // show and one click.
                if (CsjAdUtils.reportedBannerAds.contains(bannerKey)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲Banner广告 ID ${AdConfig.BANNERID} 实例已上报过展示，跳过重复上报")
                    return
                }
                CsjAdUtils.reportedBannerAds.add(bannerKey)
                
                // 上报Banner广告展示事件
                CoroutineScope(Dispatchers.IO).launch {
                    // Banner广告是展示事件，使用reportAction1
                    AttributionManager.instance
                        .reportAction1(BaseApp.application ?: return@launch, "banner")
                }
            }

            override fun onAdDismiss() {}

            override fun onRenderFail(view: View, msg: String, code: Int) {}

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // The container is cleared here rather than on load, so the old banner stays
                // visible until the new one has rendered.
                adViewLayout.removeAllViews()
                
                // 显示自定义布局
                val spview = customView.findViewById<FrameLayout>(R.id.spview)
                val ad_warp = customView.findViewById<LinearLayout>(R.id.adWarp)
                val tvAdIds = customView.findViewById<TextView>(R.id.tvAdIds)
                val tvNowTime = customView.findViewById<TextView>(R.id.tvNowTime)
                val df = SimpleDateFormat("MM-dd HH:mm")
                val time = df.format(Date())
                tvAdIds.setText(AdConfig.BANNERID)
                tvNowTime.setText(time)
                // view is the ad as rendered by the SDK, placed in the wrapper's spview slot.
                spview.addView(view)

                // When IDs are hidden, only the ID and time strip is collapsed, and the wrapper is
                // still added.
                if (!AdConfig.IS_SHOW_AD_ID)
                    ad_warp.visibility = View.GONE
                    
                adViewLayout.addView(customView)
            }
        })

        // The cast throws if context is not an Activity, and then the ad is neither stored nor
        // rendered.
        ad.setDislikeCallback(context as Activity, CsjBannerDislikeCallback(adViewLayout))

        // When canonicalName is null, as for anonymous or local classes, the previous tag is kept.
        CsjAdUtils.BANNER_TAG = context.javaClass.canonicalName ?: CsjAdUtils.BANNER_TAG
        // An ad already stored under the same tag is replaced in the map, not destroyed here.
        CsjAdUtils.bannerMap[CsjAdUtils.BANNER_TAG] = ad
        // render() comes last so that every listener is set before render results arrive.
        ad.render()
    }
}
