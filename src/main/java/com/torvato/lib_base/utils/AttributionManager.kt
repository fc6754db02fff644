/*
 * Sets up and reports app attribution for the channel named in AppConfig.APP_UMENG_CHANNEL,
 * through one shared instance. Either init or the lazy ensureInit path opens that channel's helper
 * and sets the shared isInit flag. reset clears that flag, so the next report sets the channel up
 * again. Every public report call goes through reportEvent. reportEvent makes sure setup has run,
 * works out the event type, then hands off on the IO dispatcher to a per-channel reporter that
 * wraps the outcome in an AttributionResult. The info getters read config and the Huawei manager
 * directly and do not depend on setup.
 */
package com.torvato.lib_base.utils

import android.app.Application
import android.content.Context
import android.util.Log
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AppConfig
import com.zaltabex.libbasecoreui.upload.honor.HonorUploadUtils
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils
import com.zaltabex.libbasecoreui.upload.vivo.VivoUploadUtils
import com.zaltabex.libbasecoreui.upload.xiaomi.XiaomiUploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/// 归因管理类
// 仅适配：华为、OPPO、VIVO、小米 四个归因渠道
class AttributionManager private constructor() {

    companion object {
        private const val TAG = "AttributionManager"
        /**
         * The first-launch flag defaults to true when absent and is written as false by the first
         * activation or launch report, so only that one report is tagged as first launch.
         */
        private const val MMKV_KEY_FIRST_LAUNCH = "is_first_launch"

        // 归因渠道常量
        const val CHANNEL_HUAWEI = "HW"
        const val CHANNEL_XIAOMI = "XM"
        const val CHANNEL_OPPO = "OPPO"
        const val CHANNEL_VIVO = "VIVO"
        const val CHANNEL_HONOR = "HONOR"

        /**
         * Kotlin's lazy is synchronized by default, so every caller gets the same instance and
         * therefore shares one isInit flag.
         */
        val instance: AttributionManager by lazy { AttributionManager() }
    }

    /**
     * 初始化归因SDK
     * @param context Context对象
     */
    suspend fun init(context: Context) {
        // This check runs on the caller's dispatcher before switching to IO, so repeated calls
        // after a successful setup return at once without touching any uploader.
        if (isInit) {
            Log.d(TAG, "归因管理器已初始化")
            return
        }
        withContext(Dispatchers.IO) {
            try {
                val channel = AppConfig.APP_UMENG_CHANNEL
                Log.d(TAG, "当前渠道：$channel (Markets: ${AppConfig.APP_MARKETS})")

                when (channel) {
                    CHANNEL_HUAWEI -> {
                        HuaweiPromotionManager.instance.init(context)
                    }
                    CHANNEL_XIAOMI -> {
                        Log.d(TAG, "初始化小米归因")
                        // The cast requires applicationContext to be an Application; if it is not,
                        // the exception is caught below and isInit stays false.
                        XiaomiUploadUtils.instance.openAction(context.applicationContext as Application)
                    }
                    CHANNEL_OPPO -> {
                        Log.d(TAG, "初始化 OPPO 归因")
                        OppoUploadUtils.instance.openAction(context.applicationContext as Application)
                    }
                    CHANNEL_VIVO -> {
                        Log.d(TAG, "初始化 VIVO 归因")
                        VivoUploadUtils.instance.openAction(context.applicationContext as Application)
                    }
                    CHANNEL_HONOR -> {
                        Log.d(TAG, "初始化荣耀归因")
                        HonorUploadUtils.instance.openAction(context.applicationContext as Application)
                    }
                    else -> {
                        Log.d(TAG, "当前渠道暂不支持归因：$channel")
                    }
                }

                // This is reached only when the branch finished without throwing. An unrecognised
                // channel still sets the flag, so later reports do not retry setup.
                isInit = true
                Log.d(TAG, "归因管理器初始化完成")
            } catch (e: Exception) {
                // Because the flag is left false here, the next report call goes through
                // ensureInit and tries setup again via doInit.
                Log.e(TAG, "归因管理器初始化失败", e)
            }
        }
    }

    /**
     * The flag is written by init and doInit, read by init and ensureInit, and set back to false
     * by reset. It is kept in memory only, so it starts false in every process.
     */
    private var isInit = false

    private suspend fun ensureInit(context: Context): Boolean {
        if (isInit) return true
        // BaseApp.application is used when it is non-null. Otherwise the application context of
        // the passed context is used, so an Activity context is never handed to the helpers.
        val appContext = BaseApp.application ?: context.applicationContext
        doInit(appContext)
        // doInit either sets the flag or throws, so whenever this line is reached the result is
        // true.
        return isInit
    }

    /**
     * This repeats init's channel dispatch, but it runs on the caller's dispatcher and has no
     * try/catch. A failing helper or cast therefore propagates out of reportEvent, because
     * ensureInit is called outside that method's try block.
     */
    private suspend fun doInit(context: Context) {
        val channel = AppConfig.APP_UMENG_CHANNEL
        Log.d(TAG, "当前渠道：$channel")

        when (channel) {
            CHANNEL_HUAWEI -> {
                HuaweiPromotionManager.instance.init(context)
            }
            CHANNEL_XIAOMI -> {
                Log.d(TAG, "初始化小米归因")
                XiaomiUploadUtils.instance.openAction(context.applicationContext as Application)
            }
            CHANNEL_OPPO -> {
                Log.d(TAG, "初始化 OPPO 归因")
                OppoUploadUtils.instance.openAction(context.applicationContext as Application)
            }
            CHANNEL_VIVO -> {
                Log.d(TAG, "初始化 VIVO 归因")
                VivoUploadUtils.instance.openAction(context.applicationContext as Application)
            }
            CHANNEL_HONOR -> {
                Log.d(TAG, "初始化荣耀归因")
                HonorUploadUtils.instance.openAction(context.applicationContext as Application)
            }
            else -> {
                Log.d(TAG, "当前渠道暂不支持归因：$channel")
            }
        }

        // The flag is set unconditionally once the when completes, including the
        // unsupported-channel branch.
        isInit = true
        Log.d(TAG, "归因管理器初始化完成")
    }

    /**
     * 上报应用激活/启动
     * @param context Activity或Application的Context
     * @param adType 广告类型，例如 "激励视频广告"
     * @param ecpm 广告收益
     */
    suspend fun reportActivateOrLaunch(
        context: Context,
        adType: String? = null,
        ecpm: Double? = null
    ): Result<AttributionResult> {
        // Passing null lets reportEvent choose "1" or "2" based on the stored first-launch flag.
        return reportEvent(context, null, adType, ecpm)
    }

    /**
     * 上报行为1
     * @param context Activity或Application的Context
     * @param adType 广告类型，例如 "激励视频广告"
     * @param ecpm 广告收益
     */
    suspend fun reportAction1(
        context: Context,
        adType: String?,
        ecpm: Double? = null
    ): Result<AttributionResult> {
        return reportEvent(context, "101", adType, ecpm)
    }

    /**
     * 上报行为2
     * @param context Activity或Application的Context
     * @param adType 广告类型，例如 "激励视频广告"
     * @param ecpm 广告收益
     */
    suspend fun reportAction2(
        context: Context,
        adType: String?,
        ecpm: Double? = null
    ): Result<AttributionResult> {
        return reportEvent(context, "102", adType, ecpm)
    }

    /**
     * 上报归因事件
     * @param context Activity或Application的Context
     * @param actionType null表示激活/启动，101表示行为1，102表示行为2
     * @param adType 广告类型，例如 "激励视频广告"
     * @param ecpm 广告收益
     */
    private suspend fun reportEvent(
        context: Context,
        actionType: String?,
        adType: String?,
        ecpm: Double?
    ): Result<AttributionResult> {
        // The channel is read once before setup, and the same value picks the reporter below.
        val channel = AppConfig.APP_UMENG_CHANNEL

        if (!ensureInit(context)) {
            Log.w(TAG, "归因管理器初始化失败")
            return Result.failure(Exception("归因管理器初始化失败"))
        }

        // A supplied action type is used as it is. For null, on a fresh install the get returns
        // the default true, giving "1", and false is saved at once, so every later null call gives
        // "2". The flag is flipped before the report is sent, so a failed first report still uses
        // up "1".
        val finalActionType = actionType ?: run {
            val isFirstLaunch = MmkvUtils.get(MMKV_KEY_FIRST_LAUNCH, true)
            val type = if (isFirstLaunch) "1" else "2"
            MmkvUtils.save(MMKV_KEY_FIRST_LAUNCH, false)
            type
        }

        // Any exception thrown by a reporter is caught and returned as Result.failure, so callers
        // see errors from this block only through the Result.
        return withContext(Dispatchers.IO) {
            try {
                // This dispatch has no HONOR branch, so the HONOR channel takes the else path and
                // gets a failure Result, even though init opens its uploader.
                when (channel) {
                    CHANNEL_HUAWEI -> {
                        reportHuaweiAttribution(context, finalActionType, adType, ecpm)
                    }
                    CHANNEL_XIAOMI -> {
                        reportXiaomiAttribution(context, finalActionType, adType, ecpm)
                    }
                    CHANNEL_OPPO -> {
                        reportOppoAttribution(context, finalActionType, adType, ecpm)
                    }
                    CHANNEL_VIVO -> {
                        reportVivoAttribution(context, finalActionType, adType, ecpm)
                    }
                    else -> {
                        Log.w(TAG, "不支持的渠道：$channel")
                        Result.failure(Exception("不支持的渠道：$channel"))
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "上报归因失败", e)
                Result.failure(e)
            }
        }
    }

    private suspend fun reportHuaweiAttribution(
        context: Context,
        actionType: String,
        adType: String?,
        ecpm: Double?
    ): Result<AttributionResult> {
        val result = HuaweiPromotionManager.instance.reportHuaweiAttribution(context, actionType, adType, ecpm)
        // If the Huawei call succeeds, success is true only when response.code is 0. A failed call
        // is turned into a successful Result whose success is false and whose message carries the
        // error text. So the outer Result is a failure only if building that recovery object
        // throws.
        return result.map { response ->
            AttributionResult(
                channel = AppConfig.APP_UMENG_CHANNEL,
                channelName = "华为",
                eventType = actionType,
                success = response.code == 0,
                message = "华为归因上报成功"
            )
        }.recoverCatching { error ->
            AttributionResult(
                channel = AppConfig.APP_UMENG_CHANNEL,
                channelName = "华为",
                eventType = actionType,
                success = false,
                message = "华为归因上报失败：${error.message}"
            )
        }
    }

    private suspend fun reportXiaomiAttribution(
        context: Context,
        actionType: String,
        adType: String?,
        ecpm: Double?
    ): Result<AttributionResult> {
        // No upload call is made here; this step logs, then returns a success result built locally
        // with the resolved event type.
        Log.d(TAG, "上报小米归因：$actionType, adType: $adType")
        return Result.success(
            AttributionResult(
                channel = AppConfig.APP_UMENG_CHANNEL,
                channelName = "小米",
                eventType = actionType,
                success = true,
                message = "小米归因上报成功"
            )
        )
    }

    private suspend fun reportOppoAttribution(
        context: Context,
        actionType: String,
        adType: String?,
        ecpm: Double?
    ): Result<AttributionResult> {
        // Like the Xiaomi reporter, this only logs and returns a locally built success result.
        Log.d(TAG, "上报 OPPO 归因：$actionType, adType: $adType")
        return Result.success(
            AttributionResult(
                channel = AppConfig.APP_UMENG_CHANNEL,
                channelName = "OPPO",
                eventType = actionType,
                success = true,
                message = "OPPO 归因上报成功"
            )
        )
    }

    private suspend fun reportVivoAttribution(
        context: Context,
        actionType: String,
        adType: String?,
        ecpm: Double?
    ): Result<AttributionResult> {
        // Like the Xiaomi reporter, this only logs and returns a locally built success result.
        Log.d(TAG, "上报 VIVO 归因：$actionType, adType: $adType")
        return Result.success(
            AttributionResult(
                channel = AppConfig.APP_UMENG_CHANNEL,
                channelName = "VIVO",
                eventType = actionType,
                success = true,
                message = "VIVO 归因上报成功"
            )
        )
    }

    /**
     * 获取当前渠道信息
     */
    fun getCurrentChannelInfo(): ChannelInfo {
        // This reads config directly and does not depend on isInit, so it can be called before any
        // setup.
        return ChannelInfo(
            markets = AppConfig.APP_MARKETS,
            channel = AppConfig.APP_UMENG_CHANNEL
        )
    }

    /**
     * 获取归因信息
     */
    fun getAttributionInfo(): AttributionInfo? {
        // Only the Huawei channel produces info, with its trackId repeated under the
        // "trackId_json" key. Every other channel returns null.
        return when (AppConfig.APP_UMENG_CHANNEL) {
            CHANNEL_HUAWEI -> {
                val info = HuaweiPromotionManager.instance.getAttributionInfo()
                AttributionInfo(
                    channel = AppConfig.APP_UMENG_CHANNEL,
                    channelName = "华为",
                    trackId = info.trackId,
                    extraInfo = mapOf(
                        "trackId_json" to info.trackId
                    )
                )
            }
            else -> null
        }
    }

    /**
     * 重置归因状态
     */
    fun reset() {
        // After this, the next report call runs doInit again. Only the Huawei manager is reset
        // here; the other channels' uploaders are not touched.
        isInit = false
        HuaweiPromotionManager.instance.reset()
        Log.d(TAG, "归因管理器已重置")
    }

    /**
     * 归因结果
     * @param channel 渠道
     * @param channelName 渠道名称
     * @param eventType 事件类型
     * @param success 是否成功
     * @param message 结果消息
     */
    data class AttributionResult(
        val channel: String,
        val channelName: String,
        val eventType: String,
        val success: Boolean,
        val message: String
    )

    /**
     * 渠道信息
     * @param markets 市场ID
     * @param channel 渠道
     */
    data class ChannelInfo(
        val markets: Int,
        val channel: String
    )

    /**
     * 归因信息
     * @param channel 渠道
     * @param channelName 渠道名称
     * @param trackId 追踪ID
     * @param extraInfo 额外信息
     */
    data class AttributionInfo(
        val channel: String,
        val channelName: String,
        val trackId: String,
        val extraInfo: Map<String, String>
    )
}
