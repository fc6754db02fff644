/*
 * Reports a conversion event for Channel.Huawei through BaseUpload. The single instance is created
 * lazily, under a lock, on first access. uploadActiveData builds the JSON body from the event's
 * value and the optional pay amount.
 */
package com.zaltabex.libbasecoreui.upload.huawei

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.zaltabex.libbasecoreui.upload.uploadBody

/** Huawei数据上传流程 (firstInstallAction.kt) */
class HuaweiUploadUtils private constructor() : BaseUpload() {
    companion object {
        @JvmStatic
        val instance: HuaweiUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HuaweiUploadUtils()
        }
    }

    suspend fun uploadActiveData(application: Application, dataType: HuaweiDataType, payAmount: Long?) {
        application.uploadActiveData(Channel.Huawei) { application.uploadBody(dataType.value, payAmount) }
    }
}
