package com.zaltabex.libbasecoreui.upload.xiaomi

/** Xiaomi conversion events; the name is the event sent. */
enum class XmDataType {
    /**
     * Entries are sent by name, so renaming one changes the event reported.
     */
    APP_ACTIVE_NEW, APP_REGISTER, APP_RETENTION, APP_PAY, APP_ADDICTION
}
