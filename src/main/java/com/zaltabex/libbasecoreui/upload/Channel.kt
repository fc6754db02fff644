package com.zaltabex.libbasecoreui.upload

/** The store channels whose conversions BaseUpload reports. */
enum class Channel {
    /**
     * Names are not all upper case (Huawei); code matching on name() must follow them.
     */
    OPPO, VIVO, XIAOMI, Huawei, HONOR
}
