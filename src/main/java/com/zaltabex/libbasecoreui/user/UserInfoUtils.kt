package com.zaltabex.libbasecoreui.user

import com.torvato.lib_base.constant.GlobalUserInfo

/**
 * The signed-in user as the uploads read it: the app's user (lib_base GlobalUserInfo).
 */
class UserInfoUtils private constructor() {

    companion object {
        /**
         * Created when the companion loads; getInstance always returns this one.
         */
        private val instance = UserInfoUtils()

        @JvmStatic
        fun getInstance(): UserInfoUtils = instance
    }

    /**
     * Built anew on each read from the current user. When signed out, both token and userInfo are
     * null.
     */
    val userInfoEntity: UserInfoEntity
        get() = GlobalUserInfo.userInfo.value.let { user ->
            UserInfoEntity(user?.token, user?.let { UserInfoEntity.UserInfo(it.create_time) })
        }

    /** token: the user's token (null when signed out); userInfo.create_time: sign-up time, "yyyy-MM-dd HH:mm:ss". */
    class UserInfoEntity(val token: String?, val userInfo: UserInfo?) {
        class UserInfo(val create_time: String?)
    }
}
