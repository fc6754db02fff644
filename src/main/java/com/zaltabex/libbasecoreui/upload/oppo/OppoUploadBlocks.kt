package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.uploadBody

/** 注册: reported at once, or with needCheck only for an account younger than seven days. */
internal fun registerActionBlock(
    needCheck: Boolean,
    upload: OppoUploadUtils,
    application: Application
): suspend BaseUpload.() -> Unit = {
    if (!needCheck || checkRegisterWithinSevendays()) {
        upload.uploadActiveData(application, OppoDataType.REGISTERED, null)
    }
}

/**
 * Reports the registration at once, without the seven-day check.
 */
internal fun registerActionAppBlock(upload: OppoUploadUtils, application: Application): suspend () -> Unit = {
    upload.uploadActiveData(application, OppoDataType.REGISTERED, null)
}

/** 付费: the amount in fen, only for an account younger than seven days. */
internal fun payActionAppBlock(upload: OppoUploadUtils, application: Application, payAmount: Double): suspend () -> Unit = {
    if (upload.checkPayWithinSevendays()) {
        // Rounds to whole fen: 0.29 * 100 is 28.999999999999996 as a double, which rounds to 29;
        // truncating would give 28.
        upload.uploadActiveData(application, OppoDataType.APP_PAY, Math.round(payAmount * 100))
    }
}

/** The body of an OPPO conversion upload (convert_data). */
internal fun uploadActiveDataBlock(application: Application, payAmount: Long?, @OppoDataType dataType: Int): suspend () -> String = {
    application.uploadBody(dataType, payAmount)
}
