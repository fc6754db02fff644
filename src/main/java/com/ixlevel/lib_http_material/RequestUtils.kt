/*
 * Builds one Retrofit client and wraps the three list endpoints of ApiServices in callback-style
 * methods. initRetrofit must run before any other member is used, because the fields are lateinit
 * and reading them earlier throws. Each wrapper calls onHandlerStart, then subscribes through
 * with(lifecycleOwner) and passes the DefaultObserver result on to onSuccess or onFailed.
 */
package com.ixlevel.lib_http_material

import androidx.lifecycle.LifecycleOwner
import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.intercept.CommonParInterceptor
import com.zaltabex.lib_net.LoggingInterceptor
import com.zaltabex.lib_net.common.DefaultObserver
import com.zaltabex.lib_net.converter.GsonConverterFactory
import com.zaltabex.lib_net.converter.StringConverterFactory
import com.zaltabex.lib_net.observer.RxAndroidCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

object RequestUtils {
    /**
     * Public, so callers can reach endpoints that are not wrapped here, such as the suspend
     * getTemplate.
     */
    lateinit var apiServices: ApiServices
    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient

    /**
     * Calling this again replaces all three fields, so later requests use the new base URL.
     */
    fun initRetrofit(baseUrl: String) {
        val loggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor())
        // BODY level logs the headers and full body of every request and response.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Read and connect timeouts are both 15000 ms, that is 15 seconds. Interceptors run in the
        // order they are added, so the logging one sees each request before CommonParInterceptor
        // changes it.
        okHttpClient = OkHttpClient
            .Builder() //链接超时
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CommonParInterceptor())
            .build()
        // Retrofit tries converter and call adapter factories in the order they are added and uses
        // the first that accepts a type, so this order decides which factory handles each method.
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(StringConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
        apiServices = retrofit.create(ApiServices::class.java)
    }

    fun getCategory(
        lifecycleOwner: LifecycleOwner,
        categoryId: String,
        appid: String,
        baseCallbackListener: BaseCallbackListener<List<SecondFolder>>?
    ) {
        // onHandlerStart fires synchronously before the request is made, even when onFailed will
        // follow later.
        baseCallbackListener?.onHandlerStart()
        apiServices.getCategory(categoryId, appid)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<SecondFolder>>() {
                override fun onError(message: String) {
                    baseCallbackListener?.onFailed(message)
                }

                override fun onSuccess(response: List<SecondFolder>) {
                    baseCallbackListener?.onSuccess(response)
                }
            })
    }

    /**
     * Calls the same GetFiles endpoint as getBannerListById with the same query; only the decoded
     * element type differs.
     */
    fun getTemplateListById(
        lifecycleOwner: LifecycleOwner,
        categoryId: String,
        appid: String,
        page: Int,
        pageSize: Int,
        baseCallbackListener: BaseCallbackListener<List<TemplateInfoEntity>>?
    ) {
        baseCallbackListener?.onHandlerStart()
        apiServices.getTemplateList(categoryId, appid, page, pageSize)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<TemplateInfoEntity>>() {
                override fun onError(message: String) {
                    baseCallbackListener?.onFailed(message)
                }

                override fun onSuccess(response: List<TemplateInfoEntity>) {
                    baseCallbackListener?.onSuccess(response)
                }

                // Returns false here and in getBannerListById, while getCategory keeps the
                // DefaultObserver default.
                override fun isShowToast(): Boolean {
                    return false
                }
            })
    }

    fun getBannerListById(
        lifecycleOwner: LifecycleOwner,
        categoryId: String,
        appid: String,
        page: Int,
        pageSize: Int,
        baseCallbackListener: BaseCallbackListener<List<BannerInfoEntity>>?
    ) {
        baseCallbackListener?.onHandlerStart()
        apiServices.getBannerList(categoryId, appid, page, pageSize)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<BannerInfoEntity>>() {
                override fun onError(message: String) {
                    baseCallbackListener?.onFailed(message)
                }

                override fun onSuccess(response: List<BannerInfoEntity>) {
                    baseCallbackListener?.onSuccess(response)
                }

                override fun isShowToast(): Boolean {
                    return false
                }
            })
    }
}
