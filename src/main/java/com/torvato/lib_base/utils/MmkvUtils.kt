package com.torvato.lib_base.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.torvato.lib_base.retrofit.UserInfoResponse

/**
 * Key/value storage of the app over MMKV's default instance (initialised in BaseApp).
 */
object MmkvUtils {

    private const val USER_INFO_KEY = "user_info"

    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun get(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)

    fun get(key: String, default: Int): Int = mmkv.decodeInt(key, default)

    fun get(key: String, default: Long): Long = mmkv.decodeLong(key, default)

    fun get(key: String, default: String?): String? = mmkv.decodeString(key, default)

    fun save(key: String, value: Boolean) = mmkv.encode(key, value)

    fun save(key: String, value: Int) = mmkv.encode(key, value)

    fun save(key: String, value: Long) = mmkv.encode(key, value)

    /** A null value removes the key. */
    fun save(key: String, value: String?) {
        if (value == null) mmkv.removeValueForKey(key) else mmkv.encode(key, value)
    }

    fun saveUserInfo(userInfo: UserInfoResponse.UserInfoData?) =
        save(USER_INFO_KEY, userInfo?.let { Gson().toJson(it) })

    fun loadUserInfo(): UserInfoResponse.UserInfoData? =
        get(USER_INFO_KEY, null as String?)?.let { Gson().fromJson(it, UserInfoResponse.UserInfoData::class.java) }
}
