/*
 * Decides whether this device should send channel attribution data, and posts that data to the
 * app's backend through a Retrofit service built when each instance is created. Callers run a
 * block through action so it executes only on the matching channel. The upload methods first wait
 * for the Umeng oaid, return early on a missing or excluded oaid and, on several paths, on
 * tablets. They then turn the block's string into a request body for the matching endpoint. The
 * helper checks read install times, the user's create_time and an MMKV flag, and all uploads run
 * inside runCatching, so failures are dropped.
 */
package com.zaltabex.libbasecoreui.upload

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.upload.honor.HonorDataType
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseUpload {
    companion object {
        /**
         * Shared by every instance and never cancelled. SupervisorJob keeps one failed child from
         * cancelling the other launches.
         */
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
    /**
     * Must stay above the init block: initializers and init blocks run in text order, so moving it
     * below would leave it unset when initUploadLocalService reads it.
     */
    private val baseUrl = "${AppConfigInfo.HTTP_HOST}/api/v1/public/"

    /**
     * Assigned by the init block, so it is ready before any upload method can run.
     */
    private lateinit var uploadService: UploadService
    /**
     * MMKV key read by checkIsFirstInstall with a default of true.
     */
    internal val FIRST_LAUNCH = "FIRST_LAUNCH"

    init {
        initUploadLocalService()
    }

    /**
     * 初始化oaid
     */
    fun initOaidAction(application: Application, onGetOaidListener: OnGetOaidListener?) {
        // Runs on Dispatchers.Default, so the listener is called off the main thread, after the
        // first value the oaid flow emits.
        appScope.launch {
            UmOaidUtil.getOaidCallback(application).first()
            onGetOaidListener?.onGetOaid(UmOaidUtil.oaid)
        }
    }

    /**
     * 不同渠道执行的不同动作
     */
    internal fun LifecycleOwner.action(channel: Channel, block: suspend BaseUpload.() -> Unit) {
        // The launch uses lifecycleScope, so it is cancelled when the owner is destroyed. It runs
        // on IO and hands the block this BaseUpload as receiver.
        lifecycleScope.launch(Dispatchers.IO) {
            this@BaseUpload.action(channel) { block.invoke(this@BaseUpload) }
        }
    }

    /**
     * 不同渠道执行的不同动作
     */
    internal suspend fun action(channel: Channel, block:suspend () -> Unit){
        // The block runs at most once, and only when the brand or channel check for the given case
        // passes; otherwise nothing happens.
        when(channel){
            Channel.OPPO ->  if (BrandUtil.isOppoChannel()) block.invoke()
            Channel.VIVO ->  if(BrandUtil.isVivoChannel()) block.invoke()
            Channel.XIAOMI -> if(BrandUtil.isXiaoMiChannel()) block.invoke()
            Channel.Huawei -> if(BrandUtil.isHuawei()) block.invoke()
            Channel.HONOR -> if(BrandUtil.isHonor()) block.invoke()
        }
    }

    /**
     * 检查是七天内付费用户
     */
    internal fun checkPayWithinSevendays(): Boolean {
        // Any null in this chain makes the method return false. A create_time that does not match
        // format makes parse throw, and nothing here catches it.
        UserInfoUtils.getInstance()?.userInfoEntity?.userInfo?.create_time?.let {
            val date = format.parse(it)
            if (date != null) {
                val afterDate = Calendar.getInstance()
                afterDate.setTime(date)
                // Example: an account made 3 days ago gives 259,200,000 ms, below 604,800,000, so
                // true. A create_time in the future gives a negative difference, which also
                // returns true.
                val timeDifferenceInMillis = System.currentTimeMillis() - afterDate.timeInMillis
                if (timeDifferenceInMillis < 7 * 24 * 60 * 60 * 1000) { // 7天的毫秒数为 7 * 24 * 60 * 60 * 1000
                    LogUtils.d("payAction: 7天内付费")
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查是七天内注册用户: the account was created less than seven days ago, the same age
     * checkPayWithinSevendays measures.
     */
    internal fun checkRegisterWithinSevendays(): Boolean = checkPayWithinSevendays()

    /**
     * Parses in the device's default locale and time zone, so create_time is read as local
     * wall-clock time.
     */
    internal val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * 上传本地服务器
     */
    private fun initUploadLocalService() {
        val logging = HttpLoggingInterceptor(LoggingInterceptor())

        // BODY level passes full request and response bodies to LoggingInterceptor.
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)//设置读取超时时间
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logging)
        // baseUrl ends with a slash, which Retrofit requires so that relative endpoint paths
        // resolve under /api/v1/public/.
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析(记得加入依赖)
            .baseUrl(baseUrl)
            .build()
        uploadService = retrofit.create(UploadService::class.java)
    }

    /**
     * 判断是否是第一次启动
     */
    internal fun checkIsFirstInstall(application: Application): Boolean {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        val firstInstallTime: Long = packageInfo.firstInstallTime
        val lastUpdateTime: Long = packageInfo.lastUpdateTime
        // Equal install and update times mean the package was never updated. The MMKV flag stays
        // true until something stores false under FIRST_LAUNCH.
        return firstInstallTime == lastUpdateTime && MmkvUtils.get(FIRST_LAUNCH, true)
    }

    /**
     * 判断是否是第二天的留存
     */
    internal fun checkSeconddayRetention():Boolean{
        val app = Utils.getApp()
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        val firstInstallTime = packageInfo.firstInstallTime

        // Despite its name, installDate holds today's date and is the end point of the day count.
        val installDate = LocalDate.now()
        // Install millis are converted to a date in the device zone, the same zone LocalDate.now()
        // uses. Example: installed yesterday gives 1 and returns true; same day gives 0.
        val firstInstallDate = Instant.ofEpochMilli(firstInstallTime).atZone(ZoneId.systemDefault()).toLocalDate()
        val daysSinceInstall = ChronoUnit.DAYS.between(firstInstallDate, installDate)

        // Only the calendar day right after install counts: 2 or more days gives false, as does
        // the install day itself.
        return daysSinceInstall == 1L
    }


    /**
     * 判断是否是pad
     */
    internal fun isPad(context: Context): Boolean {
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Pixels divided by dots per inch give inches. Example: 1080x2340 at 400 dpi gives 2.7 and
        // 5.85 in, a diagonal of about 6.44, below 7.
        val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
        val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
        val screenInches: Double = sqrt(x + y) // 屏幕尺寸
        // Either DeviceUtils' tablet check or a diagonal of 7 inches or more marks the device as a
        // pad.
        return DeviceUtils.isTablet() || screenInches >= 7.0
    }

    /**
     * 获取oaid
     */
    suspend fun initOaid(application: Application) {
        // Suspends until the first emission and returns nothing; callers then read
        // UmOaidUtil.oaid.
        UmOaidUtil.getOaidCallback(application).first()
    }

    /**
     * 上传激活数据
     */
    internal suspend fun Application.uploadActiveData(
        channel: Channel,
        block: suspend () -> String
    ) {
        // runCatching is inline, so each return inside it exits the whole function. Any exception
        // thrown inside is caught and discarded.
        runCatching {
            initOaid(this@uploadActiveData)
            // Returns before the block runs when the oaid is null, empty or equal to this literal.
            if (UmOaidUtil.oaid.isNullOrEmpty() || UmOaidUtil.oaid == "00000000-0000-0000-0000-000000000000") {
                //判断oaid是否为空
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }

            // The block runs only after the oaid check, so its string is built only for devices
            // that may upload.
            val params = block.invoke()
            when (channel) {
                Channel.OPPO -> {
                    LogUtils.d("需要上传的OPPO数据: $params")
                    // Only the OPPO branch filters tablets and the "A" prefix; VIVO, XIAOMI and
                    // Huawei upload without those checks.
                    if (isPad(this@uploadActiveData)) {
                        LogUtils.d("uploadActiveData: 平板设备")
                        return
                    }
                    // The !! cannot fail here, because the earlier check already returned on a
                    // null oaid.
                    if (UmOaidUtil.oaid!!.startsWith("A")) {
                        LogUtils.d("uploadActiveData: oaid以A开头")
                        return
                    }
                    val requestBody =
                        params.toRequestBody()
                    val oppoAttribution = uploadService.uploadOppoDataToService(requestBody)
                    LogUtils.d("oppo归因上传结果: ${oppoAttribution}")
                }
                Channel.VIVO -> {
                    LogUtils.d("需要上传的VIVO数据: $params")
                    val requestBody =
                        params.toRequestBody()
                    val vivoAttribution = uploadService.uploadVivoDataToService(requestBody)
                    LogUtils.d("vivo归因上传结果: ${vivoAttribution}")
                }
                Channel.XIAOMI -> {
                    LogUtils.d("uploadActiveData: 上传的参数: $params")
                    val requestBody =
                        params.toRequestBody()
                    val uploadAttribution =
                        uploadService.uploadDataToSelfService(requestBody)
                    LogUtils.d("xiaomi归因上传结果: $uploadAttribution")
                }
                Channel.Huawei -> {
                    LogUtils.d("需要上传的Huawei数据: ${block.invoke()}")
                    val requestBody =
                        block.invoke().toRequestBody()
                    val uploadHuaweiData = uploadService.uploadHuaweiDataToService(requestBody)
                    LogUtils.d("Huawei归因上传结果: $uploadHuaweiData")
                }
                // HONOR sends nothing from this method. The Honor endpoint is called only by
                // uploadHonorMonitorData in this class.
                Channel.HONOR -> {
                }
            }
        }
    }


    /**
     * 上传监测数据honor
     */
    internal suspend fun Application.uploadHonorMonitorData(
        dataType: Int,
        block: suspend BaseUpload.() -> String
    ) {
        runCatching {
            initOaid(this@uploadHonorMonitorData)
            if (UmOaidUtil.oaid.isNullOrEmpty() || UmOaidUtil.oaid == "00000000-0000-0000-0000-000000000000") {
                //判断oaid是否为空
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }
            // The brand check comes after the oaid wait, so non-Honor devices still wait for the
            // oaid before returning.
            if (!BrandUtil.isHonor()) return
            if (isPad(this@uploadHonorMonitorData)) {
                LogUtils.d("uploadActiveData: 平板设备")
                return
            }
            if (UmOaidUtil.oaid!!.startsWith("A")) {
                LogUtils.d("uploadActiveData: oaid以A开头")
                LogUtils.d("oaid: ${UmOaidUtil.oaid}")
                return
            }
            LogUtils.d("honor监测归因参数: ${block.invoke(this@BaseUpload)}")
            println("honor监测归因参数: ${block.invoke(this@BaseUpload)}")
            // The user token is sent only when dataType equals HonorDataType.APP_PAY; every other
            // type passes null to userMonitorHonor.
            val token =
                if (dataType == HonorDataType.APP_PAY) UserInfoUtils.getInstance().userInfoEntity.token else null
            val requestBody =
                block.invoke(this@BaseUpload).toRequestBody()
            val uploadHonorData =
                uploadService.userMonitorHonor(requestBody, token)
            LogUtils.d("honor监测归因上传结果: $uploadHonorData")
            println("honor监测归因上传结果: $uploadHonorData")
        }
    }

    /**
     * 是否是最新注册用户
     */
    @Deprecated(
        "已弃用，登录时都传数据到后台，由后台处理是不是新注册用户",
        ReplaceWith("false")
    )
    /**
     * Always returns false, whatever the user state.
     */
    fun checkIsRegister(): Boolean {
        return false
    }


    /**
     * 监测数据oppo
     */
    internal suspend fun Application.uploadMonitorData(
        block: suspend () -> String
    ) {
        runCatching {
            initOaid(this@uploadMonitorData)
            if (UmOaidUtil.oaid.isNullOrEmpty() || UmOaidUtil.oaid == "00000000-0000-0000-0000-000000000000") {
                //判断oaid是否为空
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }
            // This gate uses isOppo, while the OPPO case in action and uploadActiveData uses
            // isOppoChannel.
            if (!BrandUtil.isOppo()) return
            if (isPad(this@uploadMonitorData)) {
                LogUtils.d("uploadActiveData: 平板设备")
                return
            }
            if (UmOaidUtil.oaid!!.startsWith("A")) {
                LogUtils.d("uploadActiveData: oaid以A开头")
                return
            }
            LogUtils.d("oppo监测归因参数: ${block.invoke()}")

            val requestBody =
                block.invoke().toRequestBody()
            val uploadOppoData = uploadService.userMonitorOppo(requestBody)
            LogUtils.d("oppo监测归因上传结果: $uploadOppoData")
        }
    }

    /**
     * 监测数据vivo
     */
    internal suspend fun Application.uploadViVoMonitorData(
        dataType:String,
        block: suspend BaseUpload.() -> String
    ) {
        runCatching {
            initOaid(this@uploadViVoMonitorData)
            if (UmOaidUtil.oaid.isNullOrEmpty() || UmOaidUtil.oaid == "00000000-0000-0000-0000-000000000000") {
                //判断oaid是否为空
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }
            // Unlike the Honor and OPPO monitor paths, this gate checks the channel rather than
            // the device brand.
            if (!BrandUtil.isVivoChannel()) return
            if (isPad(this@uploadViVoMonitorData)) {
                LogUtils.d("uploadActiveData: 平板设备")
                return
            }
            if (UmOaidUtil.oaid!!.startsWith("A")) {
                LogUtils.d("uploadActiveData: oaid以A开头")
                LogUtils.d("oaid: ${UmOaidUtil.oaid}")
                return
            }
            LogUtils.d("vivo监测归因参数: ${block.invoke(this@BaseUpload)}")
            val token =
                if (dataType == "PAY") UserInfoUtils.getInstance().userInfoEntity.token else null
            val requestBody =
                block.invoke(this@BaseUpload).toRequestBody()
            val uploadVivoData = uploadService.userMonitorVivo(requestBody,token)
            LogUtils.d("vivo监测归因上传结果: $uploadVivoData")
        }
    }
}
