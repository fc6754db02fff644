/*
 * Reports OPPO-channel conversion events (activation, next-day retention, registration and
 * payment) through the shared BaseUpload machinery. Each public entry point wraps its work in
 * action(Channel.OPPO, ...). The newer overloads launch that work in appScope, and the deprecated
 * ones run it on a LifecycleOwner. The code shown ends in uploadActiveData, which forwards the
 * data type and an optional amount to the application-level upload for the OPPO channel.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.torvato.lib_base.utils.MmkvUtils
import kotlinx.coroutines.launch

/**
 * The constructor is private, so callers reach this class only through instance.
 */
class OppoUploadUtils private constructor(): BaseUpload() {

    companion object {
        @JvmStatic
        val instance: OppoUploadUtils by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            OppoUploadUtils()
        }
    }

    @Deprecated(message = "统一在MyApplication调用", replaceWith = ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application){
        lifecycleOwner.action(Channel.OPPO) { val upload = this
            // The first-install check runs before the retention check, so each call reports at
            // most one event, and a first launch never also counts as retention.
            when {
                // 首次安装启动
                upload.checkIsFirstInstall(application) -> {
                    // The flag is written before the upload starts, so it stays saved even if the
                    // upload suspends or fails.
                    MmkvUtils.save(upload.FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    // Activation carries no amount, so null is passed.
                    uploadActiveData(application,OppoDataType.ACTIVATE_TYPE,null)
                }
                upload.checkSeconddayRetention() -> {
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application,OppoDataType.TOW_DAY,null)
                }
            }
        }
    }

    /**
     * 激活
     */
    fun openAction(application: Application){
        appScope.launch {
            action(Channel.OPPO) {
                // The branch order matches the deprecated overload: first install wins, and
                // retention is only checked otherwise.
                when {
                    // 首次安装启动
                    checkIsFirstInstall(application) -> {
                        MmkvUtils.save(FIRST_LAUNCH, false)
                        LogUtils.d("firstInstallAction: 首次安装启动")
                        uploadActiveData(application,OppoDataType.ACTIVATE_TYPE,null)
                    }
                    checkSeconddayRetention() -> {
                        LogUtils.d("firstInstallAction: 次留")
                        uploadActiveData(application,OppoDataType.TOW_DAY,null)
                    }
                }
            }
        }
    }


    @Deprecated(message = "统一在MyApplication调用", replaceWith = ReplaceWith("registerAction(application: Application)"))
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application, needCheck: Boolean = false){
        // needCheck defaults to false and is passed straight into the registration block.
        lifecycleOwner.action(Channel.OPPO, registerActionBlock(needCheck,this@OppoUploadUtils,application))
    }

    fun registerAction(application: Application){
        appScope.launch {
            action(Channel.OPPO, registerActionAppBlock(this@OppoUploadUtils, application))
        }
    }

    @Deprecated(message = "统一在MyApplication调用", replaceWith = ReplaceWith("payAction(application: Application, payAmount: Double)"))
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double){
        lifecycleOwner.action(Channel.OPPO) { val upload = this
            // When the seven-day check returns false, nothing is uploaded.
            if (upload.checkPayWithinSevendays()){
                // The amount is converted to hundredths as a Long, so 9.99 becomes 999.
                uploadActiveData(application,OppoDataType.APP_PAY, Math.round(payAmount * 100))
            }
        }
    }

    fun payAction(application: Application, payAmount: Double){
        appScope.launch {
            action(Channel.OPPO, payActionAppBlock(this@OppoUploadUtils, application, payAmount))
        }
    }

    /**
     * payAmount is non-null only on the payment path and null for activation and retention.
     */
    suspend fun uploadActiveData(application: Application,@OppoDataType dataType:Int,payAmount:Long?) {
        application.uploadActiveData(Channel.OPPO, uploadActiveDataBlock(application,payAmount, dataType))
    }
}
