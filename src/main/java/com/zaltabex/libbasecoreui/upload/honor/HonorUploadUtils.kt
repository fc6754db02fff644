/*
 * Reports install activation, second-day retention, registration and payment events for the HONOR
 * channel, each through uploadActiveData. uploadActiveData hands the event type and an optional
 * amount in cents to uploadHonorMonitorData along with a fill callback. Each event has up to three
 * entry points: a LifecycleOwner extension run inside action(Channel.HONOR), a variant suffixed 2
 * launched on the owner's lifecycleScope on Dispatchers.IO, and an Application-only variant
 * launched from appScope. Only the lifecycle-bound entry points first require BrandUtil.isHonor()
 * to return true. Callers reach these members through the single shared instance.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.BrandUtil
import com.zaltabex.libbasecoreui.upload.Channel
import com.torvato.lib_base.utils.MmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class HonorUploadUtils private constructor() : BaseUpload() {

    companion object {
        /**
         * The lazy delegate in SYNCHRONIZED mode builds the object once, on first access, even
         * when several threads read it at the same moment.
         */
        @JvmStatic
        val instance: HonorUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HonorUploadUtils() }
    }

    fun LifecycleOwner.openAction(application: Application) {
        if (BrandUtil.isHonor()) {
            this.action(Channel.HONOR) {
                // Because of the else-if, one launch uploads at most one event: activation takes
                // precedence over second-day retention.
                if (checkIsFirstInstall(application)) {
                    // FIRST_LAUNCH is written as false before the activation upload starts.
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application,HonorDataType.ACTIVATE_TYPE,null)
                } else if (checkSeconddayRetention()) {
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application,HonorDataType.TOW_DAY,null)
                }
            }
        }
    }



    fun openAction2(owner: LifecycleOwner,application: Application){
        if (BrandUtil.isHonor()) {
            owner.lifecycleScope.launch(Dispatchers.IO)  {
                if (checkIsFirstInstall(application)) {
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application,HonorDataType.ACTIVATE_TYPE,null)
                } else if (checkSeconddayRetention()) {
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application,HonorDataType.TOW_DAY,null)
                }
            }
        }
    }


    /**
     * Unlike the lifecycle-bound variants, this one does not check BrandUtil.isHonor() before
     * launching.
     */
    fun openAction(application: Application) {
        appScope.launch {
            action(Channel.HONOR) {
                if (checkIsFirstInstall(application)) {
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application,HonorDataType.ACTIVATE_TYPE,null)
                } else if (checkSeconddayRetention()) {
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application,HonorDataType.TOW_DAY,null)
                }
            }
        }
    }


    fun LifecycleOwner.registerAction(application: Application,needCheck:Boolean = false){
        if (BrandUtil.isHonor()) {
            this.action(Channel.HONOR) {
                // With needCheck left at its default of false, registration is uploaded
                // unconditionally. When it is true, the upload happens only if
                // checkRegisterWithinSevendays() returns true.
                if (!needCheck || checkRegisterWithinSevendays()) {
                    uploadActiveData(application,HonorDataType.REGISTERED,null)
                }
            }
        }
    }

    /**
     * This variant has no needCheck parameter, so it never consults
     * checkRegisterWithinSevendays().
     */
    fun registerAction(application: Application){
        appScope.launch {
            action(Channel.HONOR) {
                uploadActiveData(application,HonorDataType.REGISTERED,null)
            }
        }
    }

    fun registerAction2(owner: LifecycleOwner,application: Application,needCheck:Boolean = false){
        if (BrandUtil.isHonor()) {
            owner.lifecycleScope.launch(Dispatchers.IO) {
                if (!needCheck || checkRegisterWithinSevendays()) {
                    uploadActiveData(application,HonorDataType.REGISTERED,null)
                }
            }
        }
    }

    fun LifecycleOwner.payAction(application: Application,payAmount:Double){
        if (BrandUtil.isHonor()) {
            this.action(Channel.HONOR) {
                // Payments are reported only while checkPayWithinSevendays() returns true;
                // otherwise the call does nothing.
                if (checkPayWithinSevendays()) {
                    // 金额换算为分
                    uploadActiveData(application,HonorDataType.APP_PAY,Math.round(payAmount*100))
                }
            }
        }
    }

    /**
     * 付费
     * @param payAmount 付费金额
     */
    fun payAction(application: Application,payAmount: Double) {
        appScope.launch {
            action(Channel.HONOR) {
                if (checkPayWithinSevendays()) {
                    // Math.round turns the yuan amount into whole cents as a Long, so 9.99 becomes
                    // 999 even if the product is slightly off in floating point.
                    uploadActiveData(application,HonorDataType.APP_PAY,Math.round(payAmount*100))
                }
            }
        }
    }

    /**
     * 付费
     * @param payAmount 付费金额
     */
    fun payAction2(owner: LifecycleOwner,application: Application,payAmount: Double) {
        if (BrandUtil.isHonor()) {
            owner.lifecycleScope.launch(Dispatchers.IO) {
                if (checkPayWithinSevendays()) {
                    uploadActiveData(application,HonorDataType.APP_PAY,Math.round(payAmount*100))
                }
            }
        }
    }



    @SuppressLint("CheckResult")
    internal suspend fun uploadActiveData(application: Application,@HonorDataType dataType:Int, payAmount:Long?) {
        application.uploadHonorMonitorData(dataType) {
            fill(application, dataType, payAmount)
        }
    }

}
