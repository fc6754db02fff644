package com.zaltabex.libbasecoreui.upload.vivo

/** vivo conversion events; the name is the event sent (PAY also sends the user's token). */
enum class VivoDataType {
    /**
     * Entries are sent by name, so renaming one changes the event reported.
     */
    ACTIVATION, REGISTER, RETENTION_1, PAY
}
