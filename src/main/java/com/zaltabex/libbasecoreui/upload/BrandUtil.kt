package com.zaltabex.libbasecoreui.upload

import android.os.Build
import com.torvato.lib_base.constant.AppConfig

/**
 * `is…Channel`: the store channel this build is for (AppConfig.APP_UMENG_CHANNEL);
 * the others: the maker of the device the app runs on.
 */
object BrandUtil {

    /**
     * The channel must match exactly, case included; the maker checks ignore case.
     */
    fun isOppoChannel(): Boolean = AppConfig.APP_UMENG_CHANNEL == "OPPO"

    fun isVivoChannel(): Boolean = AppConfig.APP_UMENG_CHANNEL == "VIVO"

    /**
     * The Xiaomi channel is the code "XM".
     */
    fun isXiaoMiChannel(): Boolean = AppConfig.APP_UMENG_CHANNEL == "XM"

    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

    fun isHonor(): Boolean = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    fun isOppo(): Boolean = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
}
