package com.sy.lib_secretkey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * 服务器密钥列表
 */
object SecretkeyUtils {
    /**
     * The server that answers the key list (Retrofit base, ends with '/'): the setting
     * `secretkey.server.url`, by default the app server stand-in of stubs/ on this machine.
     */
    val baseUrl: String
        get() = System.getProperty("secretkey.server.url") ?: "http://localhost:8808/"

    /** Set once every key of the list is saved; later loads then skip the network. */
    @Volatile
    var initSecretKeyList: Boolean = false

    /** Fetches and saves the key list (once), then emits whether it is saved. */
    fun secretKeyListFlow(): Flow<Boolean> = channelFlow { initSecretKeyListFlow() }
}
