package com.torvato.lib_base.retrofit

/** Reply of users/info and the phone login; success is code 10000 with data. */
data class UserInfoResponse(val code: Int, val msg: String, val data: UserInfoData?) {

    /**
     * token and create_time may be absent from a reply; vip_info is not nullable.
     */
    data class UserInfoData(val token: String?, val vip_info: VipInfo, val create_time: String? = null)

    data class VipInfo(val days: Int)
}
