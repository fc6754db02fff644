/*
 * Response wrapper with code, message, request id and the data payload.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Entity(
    val code: Int,
    val data: SwitchKeyV4Data,
    val msg: String,
    val request_id: String
)
