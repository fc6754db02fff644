/*
 * Pairs a nullable type with required server data as a banner's json_data.
 */
package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

data class BannerJsonData(
    var type: Int?,
    var serverData: BannerServerData
) : Serializable {
}
