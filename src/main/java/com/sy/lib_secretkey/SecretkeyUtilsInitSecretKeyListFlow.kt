/*
 * Loads the secret-key list from the server into local storage and reports success through a
 * producer channel. The shared flag SecretkeyUtils.initSecretKeyList decides whether a request is
 * made and is the value sent.
 */
package com.sy.lib_secretkey

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务器获取密钥列表
 */
internal suspend fun ProducerScope<Boolean>.initSecretKeyListFlow() {
    // When a previous call already succeeded, no request is made and true is sent straight away.
    if (!SecretkeyUtils.initSecretKeyList) {
        try {
            val context = Utils.getApp()
            val timestamp = System.currentTimeMillis()
            // The time and random nonce are sent as arguments of the list request.
            val nonce = GeneratorUtil.randomSequence(32)
            // The response carries the key values, so only request lines are logged
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val client = OkHttpClient.Builder()
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build()
            val service = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(SecretkeyUtils.baseUrl)
                .build()
                .create(KeyService::class.java)
            // If nonce is null, the !! throws here, and the catch block records a failure.
            val response = service.getSecretKeyList(AppUtils.getAppPackageName(), timestamp, nonce!!)
            response.apply {
                LogUtils.d("服务器获取秘钥列表: 成功 ${data.list.size}")
                // 缓存数据
                data.list.forEach {
                    context.saveValueByKey(it.key, it.`val`)
                }
            }
            // Set only after every entry has been saved.
            SecretkeyUtils.initSecretKeyList = true
        } catch (e: Throwable) {
            // Any error, whether network, parsing or null, clears the flag, so the next call tries
            // again.
            SecretkeyUtils.initSecretKeyList = false
            LogUtils.d("服务器获取秘钥列表: 失败 ${e.message}")
        }
    }

    // Exactly one value goes out before the channel closes. awaitClose then returns at once, since
    // the channel is already closed.
    trySend(SecretkeyUtils.initSecretKeyList)
    channel.close()
    awaitClose { }
}
