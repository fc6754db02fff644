package com.zaltabex.libbasecoreui.data.entity.ad

/** The ad ids of one ad platform (type) of the switch scheme. */
class AdTypeConfig {
    /**
     * type starts at 0 and every id empty until assigned.
     */
    var type: Int = 0
    var appId: String = ""
    var openScreenId: String = ""
    var newInsertHalfScreenId: String = ""
    var newInsertFullScreenId: String = ""
    var bannerId: String = ""
    var imformationID: String = ""
    var incentiveVideoId: String = ""
}
