/*
 * Pairs a total count with a list of key records; nothing checks total against the list size.
 */
package com.zaltabex.libbasecoreui.baseswitch.datav4

data class TopOnV4Data(
    val total: Int,
    val list: List<TopOnV4Key>
)
