/*
 * Models the app/config reply as nested data classes: top-level switches, a pay block and an ad
 * block.
 */
package com.torvato.lib_base.retrofit

/** Reply of GET app/config; success is code 10000 with data. */
data class AppConfigResponse(val code: Int, val msg: String, val data: AppConfigData?) {

    /**
     * Present only on success; its blocks are declared non-nullable.
     */
    data class AppConfigData(
        val UMENKEY: String,
        val PAYMODEL: Boolean,
        val PAYCONFIRM: Boolean,
        val PAY: PayData,
        val AD: ADData
    ) {
        /**
         * AppConfig's doc says these switches overwrite its own fields of the same names.
         */
        data class PayData(
            val WXSWITCH: Boolean,
            val ZFBSWITCH: Boolean,
            val TRIALTIMES: Int,
            val WXPAYTYPE: Int,
            val ZFBPAYTYPE: Int,
            val ALIONELOGINKEY: String
        )

        /**
         * Ad slot ids plus counts and switches. TRIALTIMES appears here and also in PayData.
         */
        data class ADData(
            val APPID: String,
            val ad_channel: Int,
            val SWITCH: Boolean,
            val ADVERIFY: Boolean,
            val BANNERID: String,
            val SPLASHID: String,
            val FULLSCREENID: String,
            val INFORMATIONID: String,
            val REWARDVIDEOID: String,
            val INTERACTIONNEWID: String,
            val POCKETBOTTOMID: String,
            val INTERACTIONNUM: Int,
            val TABINTERACTIONNUM: Int,
            val TRIALTIMES: Int,
            val REWARDVIDEONUM: Int,
            val REWARDVIDEONORM: Boolean,
            val MEMBER_VIDEO_AD_SWITCH: Boolean,
            val BACKID: String,
            val LOGINID: String,
            val KEFUID: String,
            val FIRSTSTARTUP: Boolean
        )
    }
}
