package com.zaltabex.lib_net.common

import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.lib_net.converter.GsonConverterFactory
import com.zaltabex.lib_net.converter.StringConverterFactory
import com.zaltabex.lib_net.observer.RxAndroidCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * A Retrofit builder for a server that answers in this library's envelope: interfaces return
 * AndroidObservable<payload>, and a String payload is the raw text of the answer.
 */
object RetrofitUtils {

    @JvmStatic
    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        val logging = HttpLoggingInterceptor(LoggingInterceptor())
        logging.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logging)
            .build()
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(StringConverterFactory.create())
            .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
            .baseUrl(baseUrl)
    }
}
