/*
 * Click rule entry holding ad type, click count, first-click and switch integers.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class ClickModelFunction(
    val ad_type: Int,
    val click_times: Int,
    val first_click: Int,
    val switch: Int
)
