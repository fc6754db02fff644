package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.uploadBody

/** 注册: reported at once, or with needCheck only for an account younger than seven days. */
internal fun XiaomiUploadUtils.registerActionUpload(needCheck: Boolean, application: Application): suspend BaseUpload.() -> Unit = {
    if (!needCheck || checkRegisterWithinSevendays()) {
        uploadActiveData(application, XmDataType.APP_REGISTER)
    }
}

/**
 * Reports the registration at once, without the seven-day check.
 */
internal fun XiaomiUploadUtils.registerActionLaunch(application: Application): suspend () -> Unit = {
    uploadActiveData(application, XmDataType.APP_REGISTER)
}

/** 付费: the amount in fen, only for an account younger than seven days. */
internal fun XiaomiUploadUtils.payActionLaunch(application: Application, payAmount: Double): suspend () -> Unit = {
    if (checkPayWithinSevendays()) {
        // Rounds to whole fen: 0.29 * 100 is 28.999999999999996 as a double, which rounds to 29;
        // truncating would give 28.
        uploadActiveData(application, XmDataType.APP_PAY, Math.round(payAmount * 100))
    }
}

/** The body of a Xiaomi conversion upload (xm_convert_data); a key action adds its code. */
internal fun uploadActiveDataAction(
    application: Application,
    dataType: XmDataType,
    payAmount: Long?,
    keyActionType: XmKeyActionType?
): suspend () -> String = {
    if (keyActionType == null) application.uploadBody(dataType.name, payAmount)
    else application.uploadBody(dataType.name, payAmount, "key_action" to keyActionType.code)
}
