/*
 * Collects device identifiers and sends a one-time install activation record, signed with an MD5
 * hash, to a configured callback endpoint through Retrofit. Callers share the singleton instance.
 * initConfig stores the endpoint, site id, secret and campaign fields, and builds the upload
 * service when the URL is non-empty. initOaidAction can prefetch the OAID. openAction then checks
 * the config and, on an IO coroutine tied to the lifecycle owner, uploads only for a fresh install
 * not yet recorded as launched. Device fields are cached in instance properties and filled lazily
 * before the upload, so initConfig must run before openAction.
 */
package com.zaltabex.libbasecoreui.upload.pangrowth

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import com.zaltabex.libbasecoreui.upload.UploadService
import com.torvato.lib_base.utils.MmkvUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class PangrowthUtils {

    private var callBackUrl = "" //回调地址
    private var pgSiteId = ""//站点参数
    private var secretKey = ""//签名密钥
    private var adAccountId: String? = ""//广告帐户id
    private var campaignId: String? = ""//广告计划id
    private var campaignName: String? = ""//广告计划名称
    /**
     * Assigned only by initUploadLocalService when initConfig gets a non-empty URL; openAction's
     * empty-URL check keeps uploads from reaching it unassigned.
     */
    private lateinit var uploadService: UploadService

    private var oaid: String? = ""
    private var uniqueId: String? = ""
    private var androidId: String? = ""
    private var macAddress: String? = ""
    private var ipAddress: String? = ""
    private var userAgent: String? = ""

    /**
     * MMKV key read with a default of true when absent, and set to false only after an upload call
     * returns without throwing.
     */
    private val FIRST_LAUNCH = "FIRST_LAUNCH"

    /**
     * 初始化oaid
     */
    fun initOaidAction(application: Application, onGetOaidListener: OnGetOaidListener?) {
        try {
            // The id is cached in oaid so initDeviceId can skip its own lookup; if getOaid throws,
            // the listener still receives an empty string.
            UMConfigure.getOaid(application) { id ->
                oaid = id
                onGetOaidListener?.onGetOaid(id)
            }
        } catch (e: java.lang.Exception) {
            onGetOaidListener?.onGetOaid("")
            e.printStackTrace()
        }
    }

    /**
     * 1.提供回调接口地址
     * 2.站点参数
     * 3.上报时需要用参数签名
     */
    fun initConfig(
        callBackUrl: String,
        pgSiteId: String,
        secretKey: String,
        adAccountId: String? = "",
        campaignId: String? = "",
        campaignName: String? = ""
    ) {
        this.callBackUrl = callBackUrl
        this.pgSiteId = pgSiteId
        this.secretKey = secretKey
        this.adAccountId = adAccountId
        this.campaignId = campaignId
        this.campaignName = campaignName
        //回调地址确定后再创建上报服务
        if (callBackUrl.isNotEmpty()) {
            initUploadLocalService()
        }
    }

    //初始化设备id
    private suspend fun initDeviceId(application: Application) {
        // Each field is fetched only while null or empty, so values persist across calls; first()
        // suspends until the OAID flow emits once.
        if (oaid.isNullOrEmpty()) {
            oaid = UmOaidUtil.getOaidCallback(application).first()
        }
        if (uniqueId.isNullOrEmpty()) {
            uniqueId = DeviceUtils.getUniqueDeviceId()
        }
        if (androidId.isNullOrEmpty()) {
            androidId = DeviceUtils.getAndroidID()
        }
        if (macAddress.isNullOrEmpty()) {
            macAddress = DeviceUtils.getMacAddress()
        }
        if (ipAddress.isNullOrEmpty()) {
            ipAddress = NetworkUtils.getIPAddress(true)
        }
        if (userAgent.isNullOrEmpty()) {
            userAgent = getUserAgent(application)
        }
    }

    /**
     * 启动操作
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        // Config problems are thrown on the caller's thread before any coroutine starts.
        if (callBackUrl.isEmpty()) {
            throw NullPointerException("回调地址参数为空,请调用initConfig()初始化参数")
        }

        // The URL must be the bare endpoint, because pg_site_id and signature are passed
        // separately to uploadDataToCsjService for each request.
        if (callBackUrl.contains("pg_site_id") || callBackUrl.contains("signature")) {
            throw IllegalArgumentException("回调地址参数错误,pg_site_id=YOUR_SITE_ID&signature\\\${请用相关方式生成}去掉")
        }

        if (secretKey.isEmpty()) {
            throw NullPointerException("签名密钥参数为空,请调用initConfig()初始化参数")
        }

        //必须在子线程调用
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // runCatching swallows any failure, including network errors; the flag then stays
            // true, so a later openAction retries while the install still looks fresh.
            runCatching {
                if (checkIsFirstInstall(application)) {
                    //上传新的设备数据
                    uploadActiveData(application)
                    MmkvUtils.save(FIRST_LAUNCH, false)
                }
            }
        }


    }

    //是否首次安装
    private fun checkIsFirstInstall(application: Application): Boolean {

        val packageInfo = application.packageManager
            .getPackageInfo(application.packageName, 0)

        // The two times are equal only if the app has not been updated since install, so an
        // updated app never reports even if it was never launched.
        val firstInstallTime = packageInfo.firstInstallTime
        val lastUpdateTime = packageInfo.lastUpdateTime

        //本地记录
        val isFirstLaunch = MmkvUtils.get(FIRST_LAUNCH, true)

        //首次安装，并且未启动过
        return firstInstallTime == lastUpdateTime && isFirstLaunch

    }

    /**
     * 应用首次上报数据
     */
    private suspend fun uploadActiveData(application: Application) {

        initDeviceId(application)

        //installTime
        val installTime = getInstallTime(application)
        // Zero comes from a failed package lookup in getInstallTime, and nothing is sent in that
        // case.
        if (installTime == 0L) {
            return
        }

        val hashMap = hashMapOf<String, String>()
        hashMap["time_ts"] = installTime.toString()//安装时间戳
        // Null device fields are left out of the map; empty ones go into the JSON body but are
        // skipped by generateSignature.
        oaid?.let { hashMap["oaid"] = it }//oaid
        hashMap["package"] = application.packageName//包名
        uniqueId?.let { hashMap["unique_id"] = it }//设备唯一id
        androidId?.let { hashMap["android_id"] = it }//android_id
        macAddress?.let { hashMap["mac"] = it }//mac
        ipAddress?.let { hashMap["ip"] = it }//ip
        userAgent?.let { hashMap["ua"] = it }//ua
        hashMap["device_brand"] = Build.BRAND//手机品牌，如 HUAWEI
        hashMap["model"] = Build.MODEL//手机型号，如 ELE-AL00
        hashMap["os_version"] = Build.PRODUCT//产品名称
        hashMap["language"] =
            Locale.getDefault().language//语言,如zh
        hashMap["ad_platform"] = "juliangyinqing"//平台名称
        hashMap["ad_account_id"] = adAccountId ?: ""
        hashMap["campaign_id"] = campaignId ?: ""
        hashMap["campaign_name"] = campaignName ?: ""

        // The signature covers the same map that is serialized as the body, so both must be built
        // from identical entries.
        val signature = generateSignature(hashMap)

        val content = GsonUtils.toJson(hashMap)
        val requestBody = content!!.toRequestBody()
        val uploadDataToCsjService =
            uploadService.uploadDataToCsjService(pgSiteId, signature, requestBody)

        LogUtils.d("上传结果: $uploadDataToCsjService")

    }

    //获取UA
    private fun getUserAgent(context: Context): String? {
        var userAgent: String? = null
        try {
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Throwable) {
            // ignore
        }
        // Falls back to the JVM agent property when WebView cannot supply a user agent, for
        // example when it throws.
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent")
        }
        val sb = StringBuilder()
        if (userAgent != null) {
            val length = userAgent.length
            for (i in 0 until length) {
                val c = userAgent[i]
                if (c.code <= 0x1f || c.code >= 0x7f) {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
            userAgent = sb.toString()
        }
        return userAgent
    }

    /**
     * 获取应用安装的时间
     */
    private fun getInstallTime(application: Application): Long {
        return try {
            application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    //签名生成
    private fun generateSignature(dataMap: Map<String, String?>): String {
        // TreeMap sorts keys in natural String order. Each non-empty entry is appended as
        // key=value&, and the secret comes last. For example {b=2, a=1, c=""} with secret K gives
        // "a=1&b=2&secretKey=K".
        val sortedDataMap: Map<String, String?> =
            TreeMap(dataMap) // 将字典按照字母顺序排序
        val queryString = StringBuilder()

        for ((key, value) in sortedDataMap) {
            if (!value.isNullOrEmpty()) {
                queryString.append("$key=$value&")
            }
        }

        // 追加 Secret Key
        queryString.append("secretKey=$secretKey")

        //创建MessageDigest对象
        val instance = MessageDigest.getInstance("MD5")
        // toByteArray encodes the string as UTF-8, and MD5 yields 16 bytes, which encodeHex turns
        // into 32 lowercase hex characters.
        val digest = instance.digest(queryString.toString().toByteArray())
        val chars = encodeHex(digest)
        return String(chars)
    }

    private fun encodeHex(data: ByteArray): CharArray {
        val char2diChar = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
        // The output is twice the input length, because each byte becomes two characters.
        var chars = CharArray(data.size shl 1)
        var index = 0
        for (i in data.indices) {
            // The high nibble comes first. Masking with 0xf0 removes the sign extension of
            // negative bytes, so byte 0xA7 (-89) gives 'a' then '7'.
            chars[index++] = char2diChar[(data[i].toInt() and 0xf0) ushr 4]
            chars[index++] = char2diChar[data[i].toInt() and 0xf]
        }

        return chars
    }


    private fun initUploadLocalService() {

        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY //打印日志的等级


        // Read and connect timeouts are 15 seconds each, and BODY-level logging records full
        // request and response bodies.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()


        // callBackUrl becomes the Retrofit base URL, and Retrofit rejects a base URL whose path
        // does not end in '/', so a bad URL throws here from initConfig.
        uploadService = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(callBackUrl)
            .build()
            .create(UploadService::class.java)

    }

    /**
     * Holds the single shared instance, created on first access under a lock; all callers
     * therefore share one config and one set of cached device ids.
     */
    companion object {

        /* 单例 */
        @JvmStatic
        val instance: PangrowthUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangrowthUtils()
        }

    }


}
