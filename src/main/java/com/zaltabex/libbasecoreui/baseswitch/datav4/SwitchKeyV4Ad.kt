/*
 * One ad entry with app id, name, platform and a value string.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class SwitchKeyV4Ad(
    val app_id: String,
    val name: String,
    val platform: Int,
    val `val`: String
)
