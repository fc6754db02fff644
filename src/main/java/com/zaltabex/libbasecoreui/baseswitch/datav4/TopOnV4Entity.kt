/*
 * Wraps a response with a numeric code, a data payload, a message and a request id.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class TopOnV4Entity(
    val code: Int,
    val data: TopOnV4Data,
    val msg: String,
    val request_id: String
)
