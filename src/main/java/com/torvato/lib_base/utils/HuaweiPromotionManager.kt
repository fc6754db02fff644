/*
 * Reads an install-attribution trackId from an app-store ContentProvider and posts it to a
 * reporting endpoint, together with device identifiers and optional ad data. init runs the
 * provider query on the IO dispatcher. When the result is non-empty, init keeps it in memory,
 * saves it through MmkvUtils and stops later init calls. getTrackId does not use that memory: it
 * queries the provider on every call and falls back to the saved value. reportHuaweiAttribution is
 * the usual entry point: it checks the channel, resolves the trackId, reads androidId and OAID,
 * then hands off to reportAttribution, which builds the data JSON and calls the Retrofit service.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.retrofit.BdAttributionResponse
import com.torvato.lib_base.retrofit.JtRetrofitClient
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 华为归因管理类
 * 通过 ContentProvider 读取华为归因数据
 */
class HuaweiPromotionManager private constructor() {

    companion object {
        private const val TAG = "HuaweiPromotionManager"
        private const val PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5"
        /**
         * Column positions in the provider's result row. They are read only after checking
         * columnCount > INDEX_TRACKID, which means the row needs at least five columns.
         */
        private val INDEX_ENTER_AG_TIME = 1
        private val INDEX_INSTALLED_FINISH_TIME = 2
        private val INDEX_START_DOWNLOAD_TIME = 3
        private val INDEX_TRACKID = 4

        /** 上报事件类型：激活 */
        const val EVENT_ACTIVATE = "1"
        /** 上报事件类型：启动 */
        const val EVENT_LAUNCH = "2"
        /** 上报行为类型1 */
        const val EVENT_ACTION_1 = "101"
        /** 上报行为类型2 */
        const val EVENT_ACTION_2 = "102"

        /** 广告类型：开屏广告 */
        const val AD_TYPE_SPLASH = "splash"
        /** 广告类型：插屏广告 */
        const val AD_TYPE_INTERACTION = "interaction"
        /** 广告类型：信息流广告 */
        const val AD_TYPE_INFORMATION = "information"
        /** 广告类型：激励广告 */
        const val AD_TYPE_REWARD = "reward"
        /** 广告类型：横幅广告 */
        const val AD_TYPE_BANNER = "banner"

        /** MMKV 缓存 key */
        private const val MMKV_KEY_TRACKID = "huawei_track_id"

        /** 首次启动标记 key */
        private const val MMKV_KEY_FIRST_LAUNCH = "is_first_launch"

        /** 测试模式开关 */
        var isTestMode = false

        /** 测试模式下的 mock trackId */
        var mockTrackId =
            "{\"taskid\":\"989129802\",\"subTaskId\":\"\",\"RTAID\":\"\",\"callback\":\"security:0882C4C7EBDACA34FF04DE5B:E7A42376A6A7FAC95A28C13B528DC292D44366D7EFA16965D042032018129B32ECC65677F9DE39C3FFAE875B8DD05F35B1595D31E2E4\",\"channel\":\"003\"}"

        /**
         * Lazily created single instance; Kotlin's default lazy mode is synchronized, so
         * concurrent first calls get the same object, and the private constructor makes this the
         * only way to get one.
         */
        val instance: HuaweiPromotionManager by lazy { HuaweiPromotionManager() }
    }

    /**
     * Set only after init obtains a non-empty trackId, so each init call repeats the provider
     * query until one is found; reset clears it.
     */
    private var isInit = false
    /**
     * In-memory trackId, filled only by init and read only by getAttributionInfo; it stays empty
     * until init succeeds.
     */
    private var trackId: String = ""

    /**
     * 初始化华为归因
     * 放在子线程中处理，通过 ContentProvider 读取归因数据
     * 直接查询 trackId 并缓存
     */
    suspend fun init(context: Context) {
        if (isInit) {
            Log.d(TAG, "华为归因已初始化")
            return
        }

        withContext(Dispatchers.IO) {
            try {
                // 通过 ContentProvider 读取华为归因数据
                val packageName: String = AppConfig.APPLICATION_ID
                // This local shadows the field of the same name, which is why the assignment below
                // qualifies the field with this@HuaweiPromotionManager.
                var trackId: String? = null
                var cursor: Cursor? = null
                try {
                    val uri = Uri.parse(PROVIDER_URI)
                    // The package name is passed as a selection argument with a null selection
                    // string and no projection, so the provider decides how to match it.
                    cursor = context.contentResolver.query(uri, null, null, arrayOf(packageName), null)
                    if (cursor != null) {
                        cursor.moveToFirst()
                        Log.i(TAG, "packageName= $packageName")
                        // A row with five or more columns (5 > 4) is read; with four or fewer the
                        // store is treated as unsupported and trackId stays null.
                        if (cursor.columnCount > INDEX_TRACKID) {
                            Log.i(TAG, "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME))
                            Log.i(TAG, "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME))
                            Log.i(TAG, "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME))
                            Log.i(TAG, "track id = " + cursor.getString(INDEX_TRACKID))
                            trackId = cursor.getString(INDEX_TRACKID)
                        } else {
                            Log.d(TAG, "AppGallery not support")
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "查询 trackId 失败", e)
                } finally {
                    // Closing in finally releases the cursor whether the read succeeded or threw.
                    cursor?.close()
                }

                // A null result, an empty result or a query that threw all take the else branch
                // and leave isInit false.
                if (trackId != null && !trackId.isNullOrEmpty()) {
                    // 缓存 trackId 到 MMKV
                this@HuaweiPromotionManager.trackId = trackId
                MmkvUtils.save(MMKV_KEY_TRACKID, trackId)
                isInit = true
                Log.d(TAG, "华为归因初始化成功，trackId: ${this@HuaweiPromotionManager.trackId}")
                } else {
                    // 未获取到 trackId 时不标记为已初始化，上报时再尝试获取
                    Log.d(TAG, "华为归因初始化完成，等待上报时获取 trackId")
                }
            } catch (e: Exception) {
                // Catches failures outside the inner query, such as from MmkvUtils.save, so init
                // does not throw to its caller.
                Log.e(TAG, "华为归因初始化失败", e)
            }
        }
    }

    /**
     * 获取 trackId
     * 优先通过 ContentProvider 查询，其次从 MMKV 获取，最后返回 null
     * @return trackId（null 表示自然量）
     */
    fun getTrackId(): String? {
        // 测试模式：直接返回 mock trackId
        if (isTestMode) {
            Log.d(TAG, "[测试模式] 使用 mock trackId: $mockTrackId")
            return mockTrackId
        }

        // 1. 优先通过 ContentProvider 查询
        val context = BaseApp.application ?: return null
        // Runs a fresh provider query on the calling thread every time; the in-memory trackId
        // field is not consulted.
        val cachedTrackId = getTrackIdInternal(context)
        if (cachedTrackId != null && !cachedTrackId.isNullOrEmpty()) {
            return cachedTrackId
        }

        // 2. 从 MMKV 缓存获取
        val mmkvTrackId = MmkvUtils.get(MMKV_KEY_TRACKID, null as String?)
        if (!mmkvTrackId.isNullOrEmpty()) {
            Log.d(TAG, "从 MMKV 缓存获取到 trackId")
            return mmkvTrackId
        }

        // 3. 都没有，返回 null，判定为自然量
        Log.d(TAG, "未获取到 trackId，判定为自然量")
        return null
    }

    /**
     * 获取归因信息的内部方法
     * @param context Context
     * @return trackId，为空或null时为自然量
     */
    private fun getTrackIdInternal(context: Context): String? {
        /** 包名 */
        val packageName: String = AppConfig.APPLICATION_ID
        var cursor: Cursor? = null
        var trackId: String? = null
        try {
            val uri = Uri.parse(PROVIDER_URI)
            cursor = context.contentResolver.query(uri, null, null, arrayOf(packageName), null)
            if (cursor == null) {
                return null
            }
            cursor.moveToFirst()
            Log.i(TAG, "packageName= $packageName")
            if (cursor.columnCount > INDEX_TRACKID) {
                Log.i(TAG, "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME))
                Log.i(TAG, "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME))
                Log.i(TAG, "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME))
                Log.i(TAG, "track id = " + cursor.getString(INDEX_TRACKID))
                // The value read is saved right away, overwriting any earlier saved value, so the
                // fallback in getTrackId reflects the latest query.
                trackId = cursor.getString(INDEX_TRACKID)
                // 缓存到 MMKV
                MmkvUtils.save(MMKV_KEY_TRACKID, trackId)
            } else {
                Log.e(TAG, "AppGallery not support")
                return null
            }
        } catch (e: Exception) {
            Log.e(TAG, "查询 trackId 失败", e)
            // On an exception, whatever trackId was read before the failure is returned; this is
            // null if the read itself failed.
            return trackId
        } finally {
            cursor?.close()
        }
        return trackId
    }

    /**
     * 重置状态
     */
    fun reset() {
        // Only in-memory state is cleared; the value saved through MmkvUtils stays, so getTrackId
        // can still return it.
        isInit = false
        trackId = ""
        Log.d(TAG, "华为归因已重置")
    }

    /**
     * 判断当前应用渠道是否为华为渠道
     * @return true 表示是华为渠道（HW），false 表示其他渠道
     */
    private fun isHuaweiChannel(): Boolean {
        val channel = AppConfig.APP_UMENG_CHANNEL
        // Exact, case-sensitive match against the configured channel string.
        return channel == "HW"
    }

    /**
     * 获取归因信息
     * @return 归因信息
     */
    fun getAttributionInfo(): AttributionInfo {
        // Returns the field set by init, which is an empty string before init succeeds or after
        // reset.
        return AttributionInfo(trackId)
    }

    /**
     * 归因信息数据类
     */
    data class AttributionInfo(
        val trackId: String
    )

    /**
     * 上报华为归因数据
     * @param actionType 事件类型（如 EVENT_ACTION_1/2, EVENT_ACTIVATE, EVENT_LAUNCH）
     * @param trackId 华为归因 trackId
     * @param androidId 安卓设备ID
     * @param oaid 移动归因标识
     * @param adType 广告类型（AD_TYPE_*）
     * @param ecpm 广告 ecpm
     * @return 上报结果
     */
    suspend fun reportAttribution(
        actionType: String,
        trackId: String,
        androidId: String = "",
        oaid: String = "",
        adType: String? = null,
        ecpm: Double? = null
    ): Result<BdAttributionResponse> = withContext(Dispatchers.IO) {
        /**
         * Any exception from building the data or from the network call becomes Result.failure, so
         * callers inspect the Result instead of catching.
         */
        try {
            // 有广告类型或 ecpm 时构建 data JSON，否则为 {}
            val data = buildDataJson(adType, ecpm)
            Log.d(TAG, "上报华为归因数据 - actionType: $actionType, trackId: $trackId, androidId: $androidId, oaid: $oaid, data: $data")

            val response = JtRetrofitClient.apiService.reportHwAttribution(
                actionType = actionType,
                trackId = trackId,
                androidId = androidId,
                oaid = oaid,
                data = data
            )

            Result.success(response)
        } catch (e: Exception) {
            Log.e(TAG, "上报华为归因数据失败", e)
            Result.failure(e)
        }
    }

    /**
     * 构建 data JSON 字符串
     * @param adType 广告类型（splash, interaction, information, reward, banner）
     * @param ecpm 广告 ecpm
     * @return JSON 字符串，如果 adType 和 ecpm 都为空则返回 "{}"
     */
    private fun buildDataJson(adType: String?, ecpm: Double?): String {
        // Keys are added only for non-null arguments. For example, adType "reward" with a null
        // ecpm gives {"ad_type":"reward"}, and both null gives "{}" without building a JSONObject.
        val dataMap = mutableMapOf<String, Any?>()
        if (adType != null) {
            dataMap["ad_type"] = adType
        }
        if (ecpm != null) {
            dataMap["ecpm"] = ecpm
        }
        return if (dataMap.isNotEmpty()) {
            try {
                // If JSONObject rejects a value, the catch returns "{}" so the report is still
                // sent.
                JSONObject(dataMap).toString()
            } catch (e: Exception) {
                Log.e(TAG, "构建 data JSON 失败", e)
                "{}"
            }
        } else {
            "{}"
        }
    }

    /**
     * 上报华为归因数据（自动获取 trackId、androidId、oaid）
     * @param context Context
     * @param actionType 事件类型（如 EVENT_ACTION_1/2, EVENT_ACTIVATE, EVENT_LAUNCH）
     * @param adType 广告类型（AD_TYPE_SPLASH, AD_TYPE_INTERACTION 等，通过 data.ad_type 上报）
     * @param ecpm 广告 ecpm（通过 data.ecpm 上报）
     * @return 上报结果，如果非华为渠道或未获取到 trackId 则返回错误
     */
    suspend fun reportHuaweiAttribution(
        context: Context,
        actionType: String,
        adType: String? = null,
        ecpm: Double? = null
    ): Result<BdAttributionResponse> {
        // 如果不是华为渠道，不上报
        if (!isHuaweiChannel()) {
            // Checked before any provider query, so other channels never touch the provider or the
            // device identifiers.
            Log.d(TAG, "非华为渠道，不上报华为归因")
            return Result.failure(Exception("非华为渠道"))
        }

        // 获取 trackId
        val trackId = getTrackId()
        // Null or empty is treated as an organic install and returned as a failure without any
        // network call.
        if (trackId.isNullOrEmpty()) {
            Log.w(TAG, "未获取到 trackId，判定为自然量，不上报归因")
            return Result.failure(Exception("未获取到 trackId，自然量"))
        }

        // 获取 androidId 和 oaid
        val androidId = DeviceIdentifier.getAndroidID(context)
        val oaid = DeviceIdentifier.getOAID(context)
        // The placeholder is used only in the log line; the real values, possibly blank, are the
        // ones sent.
        val androidIdLog = if (androidId.isBlank()) "空" else androidId
        val oaidLog = if (!oaid.isBlank()) oaid else "空"

        Log.d(TAG, "设备标识符 - AndroidId: $androidIdLog, OAID: $oaidLog")

        // Delegates to reportAttribution, which switches to the IO dispatcher for the request.
        return reportAttribution(actionType, trackId, androidId, oaid, adType, ecpm)
    }
}
