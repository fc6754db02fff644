/*
 * Holds two colour strings as plain text, unchecked on construction.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class BannerServerData(
    var backgroundColor: String,
    var buttonColor: String
) : Serializable {
}
