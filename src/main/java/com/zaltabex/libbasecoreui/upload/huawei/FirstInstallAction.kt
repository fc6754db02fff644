/*
 * Chooses which event to upload: Activation when checkIsFirstInstall passes, otherwise Retention
 * when checkSeconddayRetention passes, otherwise nothing.
 */
package com.zaltabex.libbasecoreui.upload.huawei

import android.app.Application

import com.blankj.utilcode.util.LogUtils
import com.torvato.lib_base.utils.MmkvUtils

internal suspend fun HuaweiUploadUtils.firstInstallAction(context: Application) {
    if (checkIsFirstInstall(context)) {
        // Saved before the upload starts, so the flag is stored whatever the upload does.
        MmkvUtils.save(FIRST_LAUNCH, false)
        LogUtils.d("firstInstallAction: 首次安装启动")
        uploadActiveData(
            context,
            HuaweiDataType.Activation,
            null,
        )
    } else {
        if (checkSeconddayRetention()) {
            LogUtils.d("firstInstallAction: 次留")
            uploadActiveData(
                context,
                HuaweiDataType.Retention,
                null,
            )
        }
    }
}
