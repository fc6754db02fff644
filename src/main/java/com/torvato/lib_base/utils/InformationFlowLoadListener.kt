/*
 * Handles the result of loading native express feed ads into a container FrameLayout. On success
 * the first ad gets an interaction listener, a dislike callback and an entry in
 * CsjAdUtils.informationAdMap, and only then is render() called, so every callback is in place
 * before rendering starts. A successful render wraps the ad view in an inflated layout showing the
 * ad ID and the current time, then adds that layout to the container. Show and click each send one
 * attribution report per ad instance, deduplicated by hashCode in sets shared through CsjAdUtils.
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
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AdConfig
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** ---------------------- 子类 1：信息流广告加载监听 ---------------------- */
class InformationFlowLoadListener(private val adView: FrameLayout, private val context: Context) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {
        Log.e(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 加载失败 code=$code message=$message")
        // A failed load clears whatever the container was showing before.
        adView.removeAllViews()
    }

    /**
     * The context must be an Activity: it is cast for the dislike callback below, and any other
     * Context throws ClassCastException. An empty list returns early and leaves the container
     * untouched.
     */
    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 加载成功，返回${ads.size}条广告")
        if (ads.isEmpty()) {
            Log.e(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 没有合适的广告")
            return
        }
        // Only the first ad is used; any others in the list are ignored.
        val ad = ads[0]
        Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 实例 hashCode: ${ad.hashCode()}，interactionType: ${ad.interactionType}")

        // 创建自定义广告布局
        val customView = LayoutInflater.from(context).inflate(R.layout.base_ad_custom_layout, adView, false)

        // 设置广告监听
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 被点击，mTTAd hashCode: ${ad.hashCode()}")

                // 检查该实例是否已经上报过点击（用于防止重复上报）
                val adHashCode = ad.hashCode()
                // The first click on this instance reports action 2 with "information"; later
                // clicks on the same instance only log.
                if (CsjAdUtils.reportedInformationClickAds.contains(adHashCode)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 实例已上报过点击，跳过重复上报。adHashCode: $adHashCode")
                    return
                }

                // 标记为已上报
                CsjAdUtils.reportedInformationClickAds.add(adHashCode)
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 点击去重记录添加，adHashCode: $adHashCode")

                // 归因上报第二次行为
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs in a fresh IO scope; if BaseApp.application is null nothing is sent,
                    // but the hash stays recorded, so no later click retries the report.
                    BaseApp.application?.let { AttributionManager.instance.reportAction2(it, "information") }
                }
            }

            override fun onAdShow(view: View, type: Int) {
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 显示成功，mTTAd hashCode: ${ad.hashCode()}")
                // Stored before the duplicate check, so the show time refreshes on every show.
                MmkvUtils.save(AdConfig.INFORMATION_SHOW_TIME_KEY, System.currentTimeMillis())

                // 检查该实例是否已经上报过展示（用于防止重复上报）
                val adHashCode = ad.hashCode()
                if (CsjAdUtils.reportedInformationShowAds.contains(adHashCode)) {
                    Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 实例已上报过展示，跳过重复上报。adHashCode: $adHashCode")
                    return
                }

                // 标记为已上报
                CsjAdUtils.reportedInformationShowAds.add(adHashCode)
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 展示去重记录添加，adHashCode: $adHashCode")

                // 归因上报第一次行为
                CoroutineScope(Dispatchers.IO).launch {
                    BaseApp.application?.let { AttributionManager.instance.reportAction1(it, "information") }
                }
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                // Only logged: customView is never added, so the container keeps its current
                // contents.
                Log.e(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 渲染失败 code=$code msg=$msg")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 渲染成功，view尺寸：${width}x${height}")
                // customView was inflated without attaching, so it reaches the container only on
                // this path.
                val spView = customView.findViewById<FrameLayout>(R.id.spview)
                val adWarp = customView.findViewById<LinearLayout>(R.id.adWarp)
                val tvAdIds = customView.findViewById<TextView>(R.id.tvAdIds)
                val tvNowTime = customView.findViewById<TextView>(R.id.tvNowTime)
                // Formats the device's current time in the default time zone; month 3, day 7 at
                // 14:05 prints as 03-07 14:05.
                val tz = SimpleDateFormat("MM-dd HH:mm")

                // 将广告视图添加到自定义布局中
                spView.addView(view)

                // 更新文本内容
                tvAdIds.text = AdConfig.INFORMATIONID
                tvNowTime.text = tz.format(Date())

                // 根据配置决定是否显示广告ID
                if (!AdConfig.IS_SHOW_AD_ID) {
                    // Both text fields are filled first; when IS_SHOW_AD_ID is false, this only
                    // hides adWarp.
                    adWarp.visibility = View.GONE
                }

                // 将自定义布局添加到原始容器中
                adView.addView(customView)
            }
        })

        // 设置dislike回调
        ad.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() { Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} dislike弹窗显示") }
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} dislike被选择 position=$position value=$value enforce=$enforce")
                // Choosing a dislike reason clears the container and hands the remaining cleanup
                // to destroyInformationFlow.
                adView.removeAllViews()
                CsjAdUtils.destroyInformationFlow()
            }
            override fun onCancel() { Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} dislike弹窗取消") }
        })

        // 注册广告实例到信息流广告Map
        CsjAdUtils.INFORMATION_TAG = context.javaClass.canonicalName?.toString() ?: CsjAdUtils.INFORMATION_TAG
        // The tag becomes the context class's canonical name, or keeps its previous value when
        // that name is null, so a later load from the same class replaces this map entry.
        CsjAdUtils.informationAdMap[CsjAdUtils.INFORMATION_TAG] = ad
        Log.d(CsjAdUtils.TAG, "穿山甲信息流广告 ID ${AdConfig.INFORMATIONID} 实例已存入 informationAdMap，TAG: ${CsjAdUtils.INFORMATION_TAG}，hashCode: ${ad.hashCode()}，map size: ${CsjAdUtils.informationAdMap.size}")

        // 渲染广告
        ad.render()
    }
}
