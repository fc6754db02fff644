/*
 * Response payload: ad entry list, mode settings and a payment switch.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Data(
    val list: List<SwitchKeyV4Ad>,
    val mode: SwitchKeyV4Mode,
    val pay_switch: Boolean
)
