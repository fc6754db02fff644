/*
 * Drives the splash screen by fetching remote configuration, applying it to the ad and app
 * settings, and then gating third-party and ad SDK start-up and the jump to home. The gates are
 * privacy consent and, when the server enables it, a captcha. Flags are Compose mutable state, so
 * the UI recomposes as they change. fetchAppConfig runs first and sets showCaptcha and
 * configLoaded on every branch; handlePrivacyAccepted and handleCaptchaResult may later call
 * initAdSdk again. The ad SDK's success callback shows the splash ad with a 10-second fallback,
 * its failure callback calls goToHome, and goToHome re-checks the same gate before routing and
 * finishing the activity.
 */
package com.torvato.lib_base.model

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.retrofit.AppConfigResponse
import com.torvato.lib_base.retrofit.JtRetrofitClient
import com.torvato.lib_base.retrofit.applyToAdConfig
import com.torvato.lib_base.retrofit.applyToAppConfig
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.MmkvUtils
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SplashViewModel : ViewModel() {
    var TAG = "SplashViewModel"

    // 状态管理
    sealed class UiState {
        data object Loading : UiState()
        data class Success(val config: AppConfigResponse.AppConfigData) : UiState()
        data class Error(val message: String, val code: Int? = null) : UiState()
    }


    /**
     * Holds the outcome of the latest fetch; on success its config is what the two apply calls
     * below read.
     */
    private var uiState by mutableStateOf<UiState>(UiState.Loading)
    var privacyAccepted by mutableStateOf(false)
    var showUserPrivacy by mutableStateOf(false)
    var showSplashAd by mutableStateOf(false)
    /**
     * Only handleCaptchaResult and resetCaptcha change this.
     */
    var captchaVerified by mutableStateOf(false)
        private set
    /**
     * Mirrors AdConfig.ADVERIFY after a successful fetch and is false on any failure; when true,
     * every gate also requires captchaVerified.
     */
    var showCaptcha by mutableStateOf(false)
        private set
    /**
     * Becomes true once fetchAppConfig finishes any branch; only the ad SDK failure callback
     * checks it.
     */
    var configLoaded by mutableStateOf(false)
        private set

    /**
     * 获取网络配置信息
     */
    fun fetchAppConfig(context: Context) {
        viewModelScope.launch {
            uiState = UiState.Loading
            // Reads the saved consent before the request, so a user who agreed earlier has SDKs
            // started right after the config arrives, without going through handlePrivacyAccepted.
            privacyAccepted = MmkvUtils.get(AppConfig.PRIVACY_KEY, false)

            try {

                val response = JtRetrofitClient.apiService.getAppConfig()

                // Only code 10000 with non-null data counts as success; any other code, or 10000
                // with null data, takes the Error branch with the server's message.
                if (response.code == 10000 && response.data != null) {
                    uiState = UiState.Success(response.data)
                    // 调用扩展函数：传递 AD 配置给 AdConfig 处理
                    (uiState as UiState.Success).config.AD.applyToAdConfig()
                    (uiState as UiState.Success).config.applyToAppConfig()

                    Log.d(TAG, "获取配置信息成功，privacyAccepted=$privacyAccepted")
                    // Must be set before initAdSdk below, which reads it: with ADVERIFY on and no
                    // captcha solved yet, that call only logs and skips, and handleCaptchaResult
                    // retries later.
                    showCaptcha = AdConfig.ADVERIFY
                    Log.d(
                        TAG,
                        "验证码开关：${AdConfig.ADVERIFY}, 显示验证码：$showCaptcha, 广告开关：${AdConfig.SWITCH}, 支付开关：${AppConfig.PAYMODEL}"
                    )
                    // Set before the SDK starts, as on the error paths, so its failure callback
                    // can navigate at once.
                    configLoaded = true

                    if (privacyAccepted) {
                        BaseApp.application?.initThirdSdk()
                        initAdSdk(context)
                    }
                } else {
                    uiState = UiState.Error(response.msg, response.code)
                    Log.d(TAG, "获取配置信息失败${response.msg}")
                    showCaptcha = false
                    configLoaded = true
                    // 获取配置失败时也初始化广告
                    if (privacyAccepted) {
                        BaseApp.application?.initThirdSdk()

                        // The SDK's callbacks go home (failure at once, success after the ad).
                        initAdSdk(context)
                    }
                }
                // Null data, including on the error branch, gives false; offline mode then forces
                // false regardless.
                showUserPrivacy = response.data?.PAYMODEL ?: false
                if (AppConfig.IS_OFFLINE) {
                    showUserPrivacy = false
                }

            } catch (e: Exception) {
                // A cancelled coroutine keeps the earlier uiState, so the log below may print a
                // null message.
                if (isActive) { // 检查协程是否活跃，避免已取消的协程更新状态
                    // SocketTimeoutException is a subclass of IOException, so it has to be tested
                    // first to get its own message; for HTTP errors only the first 50 characters
                    // of the error body are kept.
                    uiState = when (e) {
                        is SocketTimeoutException -> UiState.Error("请求超时")
                        is IOException -> UiState.Error("网络异常")
                        is HttpException -> UiState.Error("服务器错误：${e.response()?.errorBody()?.string()?.take(50)}")
                        else -> UiState.Error("未知错误：${e.message}")
                    }
                }

                Log.d(
                    TAG,
                    "请求失败，网络错误：${(uiState as? UiState.Error)?.message}"
                )
                showCaptcha = false
                configLoaded = true
                // 网络错误时也初始化广告
                if (privacyAccepted) {
                    BaseApp.application?.initThirdSdk()

                    initAdSdk(context)
                }
            }
            // 标记配置加载完成
            configLoaded = true
        }
    }

    /**
     * 处理验证码结果
     */
    fun handleCaptchaResult(context: Context, success: Boolean) {
        if (success) {
            captchaVerified = true
            Log.d(TAG, "滑动拼图验证码验证成功")
            // Without consent nothing starts here; handlePrivacyAccepted will call initAdSdk
            // later, and the captcha flag set above then lets it pass.
            if (privacyAccepted) {
                BaseApp.application?.initThirdSdk()

                initAdSdk(context)
            }
        } else {
            Log.d(TAG, "滑动拼图验证码验证失败")
            resetCaptcha()
        }
    }

    /**
     * 重置验证码
     */
    fun resetCaptcha() {
        captchaVerified = false
        Log.d(TAG, "重置验证码")
    }

    /**
     * 处理隐私协议同意
     */
    fun handlePrivacyAccepted(context: Context) {
        privacyAccepted = true
        // Persists consent so the next fetchAppConfig reads true at startup.
        MmkvUtils.save(AppConfig.PRIVACY_KEY, true)

        BaseApp.application?.initThirdSdk()
        // Called without checking the captcha; initAdSdk applies that check itself.
        initAdSdk(context)
    }

    /**
     * 初始化广告 SDK
     */
    private fun initAdSdk(context: Context) {
        // 转换为应用级Context
        val appContext = context.applicationContext
        Log.d(
            TAG, "初始化广告 SDK，showCaptcha: $showCaptcha, captchaVerified: $captchaVerified, privacyAccepted: $privacyAccepted, showSplashAd: $showSplashAd"
        )

        // Example: showCaptcha true, privacyAccepted true, captchaVerified false gives false, so
        // initialisation is skipped until a successful captcha calls this again.
        val isCanInitSdk =if (showCaptcha) {
            captchaVerified && privacyAccepted
        } else {
            privacyAccepted
        }
        if (isCanInitSdk) {
            // Once the success callback has set showSplashAd, later calls from the other entry
            // points do not initialise the SDK again.
            if (!showSplashAd) {
                Log.d(TAG, "开始初始化广告 SDK, AdConfig.ADVERIFY: ${AdConfig.ADVERIFY}, AdConfig.SWITCH: ${AdConfig.SWITCH}, AdConfig.APPID: ${AdConfig.APPID}")
                AdUtils.initAdSDK(appContext, {
                    // 广告 SDK 初始化成功
                    Log.d(TAG, "广告 SDK 初始化成功回调")
                    // Writes Compose state on the main thread, running at once if the callback is
                    // already on it.
                    viewModelScope.launch(Dispatchers.Main.immediate) {
                        showSplashAd = true
                        Log.d(TAG, "广告初始化成功，准备展示开屏广告，showSplashAd: $showSplashAd")

                        // 添加广告加载超时处理：如果10秒后广告还没有加载成功，则强制跳转
                        delay(10000)
                        // If nothing has set showSplashAd back to false within 10 seconds, the ad
                        // is treated as stuck and the user is sent home; the delay is cancelled if
                        // the ViewModel is cleared.
                        if (showSplashAd) {
                            Log.e(TAG, "开屏广告加载超时（10秒兜底），强制跳转首页")
                            showSplashAd = false
                            goToHome(context)
                        }
                    }
                }, {
                    // 广告 SDK 初始化失败
                    Log.d(TAG, "广告 SDK 初始化失败")
                    viewModelScope.launch {
                        // Same gate as above plus configLoaded, so a failure reported before the
                        // fetch has finished does not navigate.
                        val isCanGo = if (showCaptcha) {
                            captchaVerified && privacyAccepted && configLoaded
                        } else {
                            privacyAccepted && configLoaded
                        }
                        if (isCanGo) {
                            goToHome(context)
                        }
                    }
                })
            }
        } else {
            Log.d(
                TAG,
                "跳过广告初始化，showCaptcha: $showCaptcha, captchaVerified: $captchaVerified, privacyAccepted: $privacyAccepted"
            )
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; initAdSdk hands its
     * callbacks the original context rather than appContext for this reason, because an
     * application context would throw ClassCastException here.
     */
    fun goToHome(context: Context) {
        // Repeats initAdSdk's gate, so the 10-second fallback and the failure callback both stop
        // here if consent or the captcha is missing.
        val isCanGo =if (showCaptcha) {
            captchaVerified && privacyAccepted
        } else {
            privacyAccepted
        }
        if (isCanGo) {
            Log.d(TAG, "跳转到首页")
            ARouter.getInstance().build("/home/route/HomeTabActivity").navigation()
            (context as Activity).finish()
        } else {
            Log.d(
                TAG,
                "验证未通过 (captchaVerified: $captchaVerified) 或未同意隐私政策 (privacyAccepted: $privacyAccepted)，不允许跳转到首页"
            )
        }
    }

}
