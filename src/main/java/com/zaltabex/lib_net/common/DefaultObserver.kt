package com.zaltabex.lib_net.common

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * Observer of one request: the payload goes to onSuccess; any failure (error code in the envelope,
 * HTTP error, broken JSON, no connection) becomes one message for onError, shown as a toast first
 * unless isShowToast answers false.
 */
abstract class DefaultObserver<T> : Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {}

    /**
     * RxJava never emits null, so onSuccess gets a non-null payload, once per item.
     */
    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // The first matching branch wins. Anything that is none of the four falls back to its
        // message, or to toString() without one.
        val message = when (e) {
            is ApiException -> e.message ?: "请求失败（${e.code}）"
            is HttpException -> "服务器错误（${e.code()}）"
            is JsonParseException -> "数据解析失败"
            is IOException -> "网络连接失败"
            else -> e.message ?: e.toString()
        }
        // The toast comes before onError(message), so a subclass that shows its own text should
        // answer false in isShowToast.
        if (isShowToast()) {
            ToastUtils.showShort(message)
        }
        onError(message)
    }

    override fun onComplete() {}

    abstract fun onSuccess(response: T)

    abstract fun onError(message: String)

    open fun isShowToast(): Boolean = true
}
