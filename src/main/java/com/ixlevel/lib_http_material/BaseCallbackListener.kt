package com.ixlevel.lib_http_material

/**
 * 回调接口
 */
interface BaseCallbackListener<T> {

    /**
     * 请求开始
     */
    fun onHandlerStart()

    /**
     * 请求成功
     */
    fun onSuccess(data: T?)

    /**
     * 请求失败
     */
    fun onFailed(error: String?)
}
