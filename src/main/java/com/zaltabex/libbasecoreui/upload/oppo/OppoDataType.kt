package com.zaltabex.libbasecoreui.upload.oppo

@Retention(AnnotationRetention.RUNTIME)
annotation class OppoDataType {
    /**
     * These are plain vals, not const, so they cannot be used as arguments of this annotation.
     */
    companion object{
        /**
         * The codes run 1 to 20 without gaps, and several names share the same kind of event under
         * different numbers.
         */
        val ACTIVATE_TYPE = 1 // 激活类型（首次安装）
        val REGISTERED = 2 // 注册类型1
        val GAME_PAY = 3 // 付费类型18
        val TOW_DAY = 4 // 次留类型1
        val APP_GRANTING = 5 // 发放类型
        val APP_ORDER = 6 // 订单类型
        val APP_PAY = 7 // 付费类型2
        val CUSTOM_TARGET = 8 // 自定义类型
        val THREE_DAY = 9 // 3日激活类型
        val FOUR_DAY = 10 // 4日激活类型
        val FIVE_DAY = 11 // 5日激活类型
        val SIX_DAY = 12 // 6日激活类型
        val SEVEN_DAY = 13 // 7日激活类型
        val EIGHT_DAY = 14 // 8日激活类型
        val PULL_SAVE = 15 // 拉活类型
        val FAST_APP_PAY = 16 // 快应用付费首日付费
        val TOW_DAY_DP = 17 // 快应用留存
        val UNINSTALL_ACTIVE = 18 // 卸载激活归因
        val KEY_FAST_APP_WAY = 19//快应用链路归因
        val KEY_GAME_WAY = 20//游戏链路归因
    }
}
