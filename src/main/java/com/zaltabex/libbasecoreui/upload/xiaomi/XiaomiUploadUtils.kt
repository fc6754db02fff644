/*
 * Reports first-install activation, next-day retention, in-week payments and two custom engagement
 * milestones to the XIAOMI channel through the BaseUpload helpers. Every entry point wraps its
 * work in action(Channel.XIAOMI, ...), either on a LifecycleOwner (the deprecated overloads and
 * the key actions) or on appScope. All uploads funnel through uploadActiveData, which hands the
 * result of uploadActiveDataAction to application.uploadActiveData. State shared between calls
 * lives in MmkvUtils: FIRST_LAUNCH, the "APP_TIME_OPENED" counter and one flag per
 * XmKeyActionType, stored under the type's name.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.torvato.lib_base.utils.MmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 单例模式
 *
 * @constructor Create empty Xiaomi upload utils
 */
class XiaomiUploadUtils private constructor() : BaseUpload() {

    companion object {

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XiaomiUploadUtils()
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        lifecycleOwner.action(Channel.XIAOMI) {
            // when takes only the first matching branch, so one call uploads either first-install
            // or retention data, never both, and nothing if neither check passes.
            when {
                this.checkIsFirstInstall(application) -> {
                    // FIRST_LAUNCH is cleared before the upload is started, not after it
                    // completes.
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, XmDataType.APP_ACTIVE_NEW)
                }
                this.checkSeconddayRetention() -> {
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application, XmDataType.APP_RETENTION)
                }
            }
        }
    }

    /**
     * Runs in appScope rather than a screen's lifecycle scope, so the work is not bound to any one
     * LifecycleOwner.
     */
    fun openAction(application: Application) {
        appScope.launch {
            action(Channel.XIAOMI) {
                when {
                    checkIsFirstInstall(application) -> {
                        MmkvUtils.save(FIRST_LAUNCH, false)
                        LogUtils.d("firstInstallAction: 首次安装启动")
                        uploadActiveData(application, XmDataType.APP_ACTIVE_NEW)
                    }

                    checkSeconddayRetention() -> {
                        LogUtils.d("firstInstallAction: 次留")
                        uploadActiveData(application, XmDataType.APP_RETENTION)
                    }
                }
            }
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("registerAction(application: Application)"))
    fun registerAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        needCheck: Boolean = false
    ) {
        // registerActionUpload is called right here, and the block it returns is what action runs.
        lifecycleOwner.action(Channel.XIAOMI, registerActionUpload(needCheck, application))
    }

    fun registerAction(application: Application) {
        appScope.launch {
            action(Channel.XIAOMI, registerActionLaunch(application))
        }
    }

    @Deprecated(
        "统一在MyApplication调用",
        ReplaceWith("payAction(application: Application, payAmount: Double)")
    )
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double) {
        lifecycleOwner.action(Channel.XIAOMI) {
            // The upload happens only when checkPayWithinSevendays passes; otherwise the payment
            // is silently dropped.
            if (checkPayWithinSevendays()) {
                // The amount is converted to a whole number of hundredths, e.g. 12.34 becomes
                // 1234. Math.round rounds to nearest, so a value like 0.29 * 100 = 28.999… is sent as 29.
                uploadActiveData(
                    application,
                    XmDataType.APP_PAY,
                    Math.round(payAmount * 100)
                )
            }
        }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch {
            action(Channel.XIAOMI, payActionLaunch(application, payAmount))
        }
    }

    /**
     * payAmount is passed only by the pay path and keyActionType only by the key-action paths;
     * both default to null otherwise.
     */
    internal suspend fun uploadActiveData(
        application: Application,
        dataType: XmDataType,
        payAmount: Long? = null,
        keyActionType: XmKeyActionType? = null
    ) {
        application.uploadActiveData(
            Channel.XIAOMI,
            uploadActiveDataAction(application, dataType, payAmount, keyActionType)
        )
    }

    // 以下为自定义关键行为

    /**
     * 关键行为上传
     *
     */
    fun keyAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        // This check runs on the caller's thread before any coroutine starts, so a milestone whose
        // flag is already true does no further work.
        if (MmkvUtils.get(type.name, false)) {
            LogUtils.d("BaseUpload", "已上传过数据")
            return
        }
        when (type) {
            XmKeyActionType.AppOpenTime -> appOpenTimeAction(lifecycleOwner, type)
            XmKeyActionType.AppTimeUsage -> appTimeUsageAction(lifecycleOwner, type)
        }
    }

    /**
     * 距安装时间达到10分钟
     *
     */
    private fun appTimeUsageAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        val app = Utils.getApp()
        // IO dispatcher is used for the package manager and MMKV reads; the job is cancelled along
        // with lifecycleOwner's scope.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            action(Channel.XIAOMI) {
                // 安装时间
                val firstInstallTime = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
                // 距安装时间不小于10分钟
                val diff = System.currentTimeMillis() - firstInstallTime
                // 10 * 60 * 1000 = 600000 ms. An install made 9 minutes ago gives a diff of
                // 540000, so nothing is sent and the flag stays false, letting a later call check
                // again.
                if (diff >= 10 * 60 * 1000) {
                    uploadActiveData(app, XmDataType.APP_ADDICTION, keyActionType = type)
                    // The flag is saved only after uploadActiveData returns, so an exception
                    // thrown by the upload leaves the milestone unsent.
                    MmkvUtils.save(type.name, true)
                }
            }
        }
    }

    /**
     * 累计打开次数达到5次
     *
     */
    private fun appOpenTimeAction(lifecycleOwner: LifecycleOwner, type: XmKeyActionType) {
        val app = Utils.getApp()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            action(Channel.XIAOMI) {
                // 冷启动次数
                var openTime = MmkvUtils.get("APP_TIME_OPENED", 0)
                // The count grows on every AppOpenTime call while its flag is false. A stored 4
                // becomes 5 and triggers the upload; once the flag is set, keyAction returns early
                // and the counter stops changing.
                openTime += 1
                MmkvUtils.save("APP_TIME_OPENED", openTime)
                if (openTime >= 5) { // 打开次数达到5次，上传数据
                    uploadActiveData(app, XmDataType.APP_ADDICTION, keyActionType = type)
                    MmkvUtils.save(type.name, true)
                }
            }
        }
    }
}
