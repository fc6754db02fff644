/*
 * Holds one key record; the field val needs backticks because val is a Kotlin keyword.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class TopOnV4Key(
    val key: String,
    val `val`: String,
    val type: Int,
    val desc: String
)
