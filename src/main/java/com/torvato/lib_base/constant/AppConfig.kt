package com.torvato.lib_base.constant

/**
 * Build constants of the app, and the pay switches that the server's app/config overwrites
 * (JtBaseResponse.kt applyToAppConfig). Fields are Java-visible for the Java modules.
 */
object AppConfig {
    @JvmField val APPLICATION_ID = "com.torvato.home"
    @JvmField val VERSION_CODE = 1
    @JvmField val APP_NAME = "拍照修图"

    /**
     * The server of the old-photo key (`getApiKey`; no trailing '/'): the setting `apikey.server.url`,
     * by default the app server (`app.server.url`), on this machine the stand-in of stubs/. Not a val:
     * this object starts with the Application, so a test whose server starts later points it there.
     */
    @JvmField var HTTP_URL: String =
        (System.getProperty("apikey.server.url") ?: System.getProperty("app.server.url") ?: "http://localhost:8808/").removeSuffix("/")

    /** Store channel of this build ("HW", "XM", "OPPO", "VIVO", "HONOR"); attribution follows it. */
    @JvmField var APP_UMENG_CHANNEL = "HW"
    @JvmField val APP_MARKETS = 1
    @JvmField val IS_OFFLINE = false
    @JvmField var APP_UMENG_KEY = ""

    /** MMKV key of the user's consent to the privacy policy. */
    @JvmField val PRIVACY_KEY = "privacy_accepted"
    /**
     * Both pages come from the APK's assets, so they open without network.
     */
    @JvmField val PRIVACY_URL = "file:///android_asset/privacy.html"
    @JvmField val USER_PROTOCOL_URL = "file:///android_asset/user_protocol.html"

    /**
     * Until app/config is applied these stay false, 0 or empty, so a read before then sees both
     * pay channels off and no trials.
     */
    @JvmField var PAYMODEL = false
    @JvmField var PAYCONFIRM = false
    @JvmField var WXSWITCH = false
    @JvmField var ZFBSWITCH = false
    @JvmField var TRIALTIMES = 0
    @JvmField var WXPAYTYPE = 0
    @JvmField var ZFBPAYTYPE = 0
    @JvmField var ALIONELOGINKEY = ""
}
