/*
 * Splits startup SDK setup into two phases around privacy consent. onCreate records the instance
 * and always runs initNormalSdk. It then runs initThirdSdk only when MMKV holds true under
 * AppConfig.PRIVACY_KEY. A per-instance flag means a second initThirdSdk call, for example once
 * the user agrees, does nothing. That phase registers the device identifier, starts Umeng when a
 * key is set, and sends an attribution report in the background.
 */
package com.torvato.lib_base

import android.app.Application
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.AttributionManager
import com.torvato.lib_base.utils.MmkvUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseApp:Application() {

    companion object{
        private const val MMKV_KEY_FIRST_LAUNCH = "is_first_launch"
        /**
         * Stays null until onCreate runs for the first time, and then holds the running instance.
         */
        var application: BaseApp? = null
    }

    private var isThirdSdkInitialized = false

    override fun onCreate() {
        super.onCreate()
        application = this

        // 初始化 隐私政策同意前能初始化的第三方 SDK
        initNormalSdk()

        // 检查用户是否已经同意隐私政策
        val hasAgreed = MmkvUtils.get(AppConfig.PRIVACY_KEY, false)
        // MmkvUtils can only be read here because MMKV.initialize ran in initNormalSdk just above,
        // so reordering these steps would break the consent check.
        if (hasAgreed) {
            // 用户已同意，初始化第三方 SDK
            initThirdSdk()
        }
    }

    /**
     * 初始化 隐私政策同意后才能初始化的第三方 SDK
     */
    open fun initThirdSdk(){
        Log.d("BaseAppInitThirdSdk", "BaseApp 隐私政策同意后才能初始化的第三方 SDK")
        
        // Covers both the startup path and any later call after consent, so each SDK is
        // initialized at most once per instance.
        if (isThirdSdkInitialized) {
            Log.d("BaseAppInitThirdSdk", "第三方 SDK 已初始化，跳过重复初始化")
            return
        }
        
        // 标记第三方 SDK 已初始化
        isThirdSdkInitialized = true
        
        // 初始化 OAID 参数  才会获取到oaid参数
        DeviceIdentifier.register(this)

        // 初始化 友盟key
        val key = AppConfig.APP_UMENG_KEY
        // With a blank key only the Umeng pre-init from initNormalSdk has run, and page collection
        // is left unset.
        if (key.isNotBlank()) {
            // 初始化 友盟key
            UMConfigure.init(this, key,AppConfig.APP_UMENG_CHANNEL,UMConfigure.DEVICE_TYPE_PHONE,"")
            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }

        // 统一归因上报
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher, so the main thread is not held during the wait or the
            // report.
            delay(500) // 延迟 500ms
            // A returned result is logged at debug or warning level depending on its success flag,
            // while a thrown failure is logged as an error. Nothing is retried either way.
            AttributionManager.instance.reportActivateOrLaunch(this@BaseApp).fold(
                onSuccess = { result ->
                    val logTag = "Attribution"
                    if (result.success) {
                        Log.d(logTag, "归因上报成功 - ${result.channelName}(${result.channel}): ${result.message}")
                    } else {
                        Log.w(logTag, "归因上报失败 - ${result.channelName}(${result.channel}): ${result.message}")
                    }
                },
                onFailure = { exception ->
                    Log.e("Attribution", "归因上报异常 - ${exception.message}")
                }
            )
        }
    }

    open fun initNormalSdk(){
        Log.d("BaseAppInitNormalSdk", "BaseApp 隐私政策同意前能初始化的第三方 SDK")
        // MMKV初始化
        MMKV.initialize(this)
        // Toaster 初始化
        Toaster.init(this)
        // 初始化 ARouter
        ARouter.init(this)
        // 友盟设置日志开关
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(this, AppConfig.APP_UMENG_KEY, AppConfig.APP_UMENG_CHANNEL)
    }
}
