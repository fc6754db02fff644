package com.torvato.lib_base.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.torvato.lib_base.retrofit.UserInfoResponse

/**
 * Key/value storage of the app over MMKV's default instance (initialised in BaseApp).
 */
object MmkvUtils {

    private const val USER_INFO_KEY = "user_info"

    /**
     * The instance is fetched on every access, so MMKV only has to be initialised before the first
     * call, not before this object loads.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic fun get(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)

    @JvmStatic fun get(key: String, default: Int): Int = mmkv.decodeInt(key, default)

    @JvmStatic fun get(key: String, default: Long): Long = mmkv.decodeLong(key, default)

    /** The stored string, else the default: non-null for a non-null default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : String?> get(key: String, default: T): T = mmkv.decodeString(key, default) as T

    @JvmStatic fun save(key: String, value: Boolean) = mmkv.encode(key, value)

    @JvmStatic fun save(key: String, value: Int) = mmkv.encode(key, value)

    @JvmStatic fun save(key: String, value: Long) = mmkv.encode(key, value)

    /** A null value removes the key. */
    @JvmStatic fun save(key: String, value: String?) {
        if (value == null) mmkv.removeValueForKey(key) else mmkv.encode(key, value)
    }

    /**
     * A null user goes through save(key, null) and removes the stored entry.
     */
    fun saveUserInfo(userInfo: UserInfoResponse.UserInfoData?) =
        save(USER_INFO_KEY, userInfo?.let { Gson().toJson(it) })

    /**
     * Returns null when no entry exists. Gson throws JsonSyntaxException if the stored text is not
     * valid JSON.
     */
    fun loadUserInfo(): UserInfoResponse.UserInfoData? =
        get(USER_INFO_KEY, null as String?)?.let { Gson().fromJson(it, UserInfoResponse.UserInfoData::class.java) }
}
