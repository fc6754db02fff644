package com.torvato.lib_base.constant

import android.util.Log
import com.torvato.lib_base.retrofit.JtRetrofitClient
import com.torvato.lib_base.retrofit.UserInfoResponse
import com.torvato.lib_base.utils.MmkvUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object GlobalUserInfo {
    
    private const val TAG = "GlobalUserInfo"
    
    /**
     * MainScope runs on the main dispatcher and lives for the whole process; it is never
     * cancelled.
     */
    private val mainScope: CoroutineScope = MainScope()
    
    /**
     * 用户信息 - 内部可变 MutableStateFlow
     * The cached user is loaded from MMKV on first access, so MMKV must already be initialized by
     * BaseApp.
     */
    private val _userInfo: MutableStateFlow<UserInfoResponse.UserInfoData?> = MutableStateFlow(MmkvUtils.loadUserInfo())
    
    /**
     * 用户信息
     * 对外 StateFlow
     */
    val userInfo: StateFlow<UserInfoResponse.UserInfoData?>
        get() = _userInfo.asStateFlow()
    
    /**
     * 登陆状态
     * 对外 StateFlow
     */
    val isLogIn: StateFlow<Boolean> = _userInfo.map { transformLogIn(it) }
        .stateIn(mainScope, SharingStarted.Eagerly, transformLogIn(_userInfo.value))
    
    /**
     * 更新用户信息
     * 当前用户信息存在有效 token 时刷新用户信息
     */
    fun updateUserInfo(){

        // 检查数据是否有效
       val userInfoDataTemp = _userInfo.value

        // 检查用户信息是否有效
        val directly = userInfoDataTemp?.token?.length?:0 > 0

        // A null user or an empty or missing token gives length 0, so no refresh is launched.
        if (directly) {
            // 存在有效token，直接调用用户信息
            mainScope.launch {
                refreshUserInfo()
            }
        }

    }
    
    /**
     * 直接更新用户信息并保存
     * @param userInfo 用户信息数据
     */
    fun updateUserInfoDirectly(userInfo: UserInfoResponse.UserInfoData) {
        // Runs on the main dispatcher, so the state update, the VIP flag and the save happen after
        // this call returns.
        mainScope.launch {
            // 更新 userInfo
            _userInfo.value = userInfo
            // VIP means days greater than 0; zero or negative days clear the flag.
            AdConfig.IS_VIP = userInfo.vip_info.days > 0
            MmkvUtils.saveUserInfo(userInfo)
        }
    }

    /**
     * 清空用户信息
     */
    fun clear(){
        mainScope.launch {
            clearUserInfo()
        }
    }

    private fun transformLogIn(userInfo: UserInfoResponse.UserInfoData?): Boolean =
        !userInfo?.token.isNullOrEmpty()

    /**
     * Asks the server for the current user: a valid reply updates the user, any other reply
     * (the token is no longer valid) logs out; a failed request keeps the cached user.
     */
    private suspend fun refreshUserInfo() {
        try {
            val response = JtRetrofitClient.apiService.getUserInfo()
            val data = response.data
            if (response.code == 10000 && data != null) updateUserInfoDirectly(data) else clearUserInfo()
        } catch (e: Exception) {
            Log.e(TAG, "刷新用户信息失败", e)
        }
    }

    private fun clearUserInfo() {
        _userInfo.value = null
        AdConfig.IS_VIP = false
        MmkvUtils.saveUserInfo(null)
    }
}
