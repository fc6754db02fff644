/*
 * Closed set of upload event kinds, each holding a fixed Int code in value; the codes are not
 * consecutive.
 */
package com.zaltabex.libbasecoreui.upload.huawei

sealed class HuaweiDataType(val value:Int) {
    //首次安装
    data object Activation:HuaweiDataType(1)

    //次留
    data object Retention:HuaweiDataType(3)

    //付费
    data object Pay:HuaweiDataType(4)

    //注册
    data object Register:HuaweiDataType(7)
}
