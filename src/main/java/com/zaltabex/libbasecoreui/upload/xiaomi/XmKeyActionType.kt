/*
 * Closed set of singleton action types, each pairing a name with an integer code and a threshold,
 * so a when over them is exhaustive.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

sealed class XmKeyActionType (
    val name: String,
    val code: Int,
    val threshold: Int,
) {
    data object AppOpenTime : XmKeyActionType(
        name = "OPEN_TIME_ACTION",
        code = 100,
        threshold = 5,
    )
    data object AppTimeUsage : XmKeyActionType(
        name = "TIME_USAGE_ACTION",
        code = 101,
        threshold = 600
    )
}
