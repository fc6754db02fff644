package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.uploadBody

/** The body of a vivo conversion upload (vivo_convert_data). */
internal fun uploadActiveDataBlock(application: Application, dataType: VivoDataType, payAmount: Long?): suspend () -> String = {
    application.uploadBody(dataType.name, payAmount)
}

/** The body of a vivo monitor upload (user_monitor_vivo): the same event. */
internal fun uploadActiveDataMonitor(application: Application, dataType: VivoDataType, payAmount: Long?): suspend BaseUpload.() -> String = {
    application.uploadBody(dataType.name, payAmount)
}

/**
 * Reports the registration at once, without the seven-day check.
 */
internal fun VivoUploadUtils.registerActionBlock(application: Application): suspend () -> Unit = {
    uploadActiveData(application, VivoDataType.REGISTER)
}

/** 注册: reported at once, or with needCheck only for an account younger than seven days. */
internal fun registerActionCheckBlock(
    needCheck: Boolean,
    upload: VivoUploadUtils,
    application: Application
): suspend BaseUpload.() -> Unit = {
    if (!needCheck || checkRegisterWithinSevendays()) {
        upload.uploadActiveData(application, VivoDataType.REGISTER)
    }
}

/** 付费: the amount in fen, only for an account younger than seven days. */
internal fun VivoUploadUtils.payActionBlock(application: Application, payAmount: Double): suspend () -> Unit = {
    if (checkPayWithinSevendays()) {
        // Rounds to whole fen: 0.29 * 100 is 28.999999999999996 as a double, which rounds to 29;
        // truncating would give 28.
        uploadActiveData(application, VivoDataType.PAY, Math.round(payAmount * 100))
    }
}
