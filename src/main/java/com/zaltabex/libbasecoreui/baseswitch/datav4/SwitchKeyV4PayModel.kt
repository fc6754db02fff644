/*
 * Holds one text value and two integer switch values for a pay model.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4PayModel(
    val dialog_paper: String,
    val dialog_switch: Int,
    val pay_switch: Int
)
