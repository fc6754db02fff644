package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.uploadBody

/** The body of an honor monitor upload (user_monitor_honor) for the event dataType. */
internal fun BaseUpload.fill(application: Application, @HonorDataType dataType: Int, payAmount: Long?): String =
    application.uploadBody(dataType, payAmount)
