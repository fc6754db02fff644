package com.zaltabex.lib_net

import com.blankj.utilcode.util.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where OkHttp's HttpLoggingInterceptor writes its lines: the app's log.
 */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Each header or body line arrives as its own call and is logged at debug level.
        LogUtils.dTag("OkHttp", message)
    }
}
