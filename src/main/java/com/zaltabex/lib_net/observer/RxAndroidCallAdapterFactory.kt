package com.zaltabex.lib_net.observer

import com.zaltabex.lib_net.common.ApiException
import com.zaltabex.lib_net.common.BaseResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts interface methods that return AndroidObservable<T>: each subscription runs the call on the
 * IO scheduler and emits the converted body once; an HTTP error status, an answer without data or a
 * failing call reach the observer's onError.
 */
class RxAndroidCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): RxAndroidCallAdapterFactory = RxAndroidCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != AndroidObservable::class.java) {
            return null
        }
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, AndroidObservable<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): AndroidObservable<Any> = AndroidObservable(Observable.create<Any> { emitter ->
                val request = call.clone()
                emitter.setCancellable { request.cancel() }
                try {
                    val response = request.execute()
                    val body = response.body()
                    when {
                        !response.isSuccessful -> emitter.tryOnError(HttpException(response))
                        body == null -> emitter.tryOnError(ApiException(BaseResponse.SUCCESS, "没有数据"))
                        else -> {
                            emitter.onNext(body)
                            emitter.onComplete()
                        }
                    }
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }.subscribeOn(Schedulers.io()))
        }
    }
}
