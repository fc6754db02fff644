/*
 * Reports VIVO channel events (first-launch activation, next-day retention, registration and
 * payment) through one shared instance. Each current entry point launches a coroutine in appScope
 * and wraps its work in action(Channel.VIVO, ...); the deprecated overloads hand the same work to
 * lifecycleOwner.action instead. uploadActiveData sends each event twice: once as active data for
 * Channel.VIVO and once as monitor data keyed by the event's enum name. The FIRST_LAUNCH value in
 * MmkvUtils carries state from one launch to the next.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.torvato.lib_base.utils.MmkvUtils
import kotlinx.coroutines.launch

/** Vivo数据上传流程 */
class VivoUploadUtils private constructor():BaseUpload() {
    companion object{
        @JvmStatic
        val instance:VivoUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VivoUploadUtils()
        }
    }
    /**
     * payAmount stays null for non-payment events. For ACTIVATION, the monitor key is the string
     * "ACTIVATION".
     */
    internal suspend fun uploadActiveData(application: Application, dataType: VivoDataType, payAmount:Long?=null){
        application.uploadActiveData(Channel.VIVO, uploadActiveDataBlock(application,dataType, payAmount))
        application.uploadViVoMonitorData(
            dataType.name,
            uploadActiveDataMonitor(application,dataType, payAmount)
        )
    }

    /**
     * 1、统一在MyApplication调用
     * 2、激活事件：用户首次打开应用上传激活事件
     * 3、次日留存：用户次日登录打开APP
     * @param application
     */
    fun openAction(application: Application){
        appScope.launch {
            action(Channel.VIVO) {
                // Retention is checked only when this is not a first install, so one call never
                // sends both ACTIVATION and RETENTION_1.
                if (checkIsFirstInstall(application)){
                    //第一次安装启动
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, VivoDataType.ACTIVATION)
                }else{
                    if (checkSeconddayRetention()){
                        //次日留存
                        LogUtils.d("firstInstallAction: 次留")
                        uploadActiveData(application, VivoDataType.RETENTION_1)
                    }
                }
            }
        }
    }

    /**
     * Takes the same branches as the appScope version, but runs them through
     * lifecycleOwner.action.
     */
    @Deprecated("统一在MyApplication调用", replaceWith = ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application){
        lifecycleOwner.action(Channel.VIVO){
            if (checkIsFirstInstall(application)){
                //第一次安装启动
                MmkvUtils.save(FIRST_LAUNCH, false)
                LogUtils.d("firstInstallAction: 首次安装启动")
                uploadActiveData(application, VivoDataType.ACTIVATION)
            }else{
                if (checkSeconddayRetention()){
                    //次日留存
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application, VivoDataType.RETENTION_1)
                }
            }
        }
    }

    /**
     * 统一在MyApplication调用
     */
    fun registerAction(application: Application){
        appScope.launch {
            action(Channel.VIVO, registerActionBlock(application))
        }
    }


    @Deprecated("统一在MyApplication调用", replaceWith = ReplaceWith("registerAction(application: Application)"))
    fun registerAction(lifecycleOwner: LifecycleOwner,application: Application,needCheck:Boolean=false){
        // needCheck defaults to false and is passed on together with this instance.
        lifecycleOwner.action(Channel.VIVO,registerActionCheckBlock(needCheck,this,application))
    }






    /**
     * vivo支付上传数据
     * 1、统一在MyApplication调用
     * 2、入参payAmount：将用户消费金额转换成单位：分
     * @param application
     */
    fun payAction(application: Application,payAmount: Double) {
        appScope.launch {
            action(Channel.VIVO,payActionBlock(application,payAmount))
        }
    }

    @Deprecated("统一在MyApplication调用", replaceWith = ReplaceWith("payAction(application: Application, payAmount: Double)"))
    fun payAction(lifecycleOwner: LifecycleOwner,application: Application,payAmount: Double) {
        lifecycleOwner.action(Channel.VIVO){
            // If checkPayWithinSevendays returns false, no payment event is sent.
            if (checkPayWithinSevendays()){
                // Converts yuan to fen, so 12.5 becomes 1250. Rounding keeps 0.29 at 29, because
                // 0.29 * 100 is 28.999999999999996 as a double and truncating would give 28.
                uploadActiveData(application,VivoDataType.PAY, Math.round(payAmount * 100))
            }
        }
    }


}
