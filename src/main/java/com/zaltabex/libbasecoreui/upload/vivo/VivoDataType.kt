package com.zaltabex.libbasecoreui.upload.vivo

/** vivo conversion events; the name is the event sent (PAY's monitor upload also sends the user's token, as its token header). */
enum class VivoDataType {
    ACTIVATION, REGISTER, RETENTION_1, PAY
}
