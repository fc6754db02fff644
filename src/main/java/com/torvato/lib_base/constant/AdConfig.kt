/*
 * Holds process-wide ad settings as plain mutable fields that live only in memory. They start from
 * the defaults below on every process start. @JvmField exposes each one to Java as a static field
 * with no getter. GlobalUserInfo writes IS_VIP, setting it true when vip_info.days is above zero
 * and false when the user is cleared.
 */
package com.torvato.lib_base.constant

object AdConfig {

    // 广告渠道
    /**csj渠道 */
    const val AD_CHANNEL_CSJ = 1
    /**ks渠道 */
    const val AD_CHANNEL_KS = 3

    // SDK是否初始化
    @JvmField
    var IS_READY = false

    /**广告开关 */
    @JvmField
    var SWITCH = false
    /**
     * Defaults to off, like SWITCH.
     */
    @JvmField
    var MEMBER_VIDEO_AD_SWITCH = false
    /**激励视频播放次数 */
    @JvmField
    var REWARDVIDEONUM = 0
    /**试用次数 */
    @JvmField
    var TRIALTIMES = 0
    /**默认激励视频 */
    @JvmField
    var REWARDVIDEONORM = false
    /**广告验证 */
    @JvmField
    var ADVERIFY = false
    /**是否是vip */
    @JvmField
    var IS_VIP = false
    @JvmField
    var IS_SHOW_AD_ID = true

    /**广告渠道id */
    @JvmField
    var ADCHANNEL = AD_CHANNEL_CSJ

    /**
     * All ad unit ids below start empty until assigned at runtime.
     */
    @JvmField
    var APPID = ""
    @JvmField
    var BANNERID = ""
    @JvmField
    var SPLASHID = ""
    @JvmField
    var FULLSCREENID = ""
    @JvmField
    var INFORMATIONID = ""
    @JvmField
    var REWARDVIDEOID = ""
    @JvmField
    var POCKETBOTTOMID = ""
    @JvmField
    var INTERACTIONNEWID = ""

    @JvmField
    var BACKID = ""
    @JvmField
    var LOGINID = ""
    @JvmField
    var KEFUID = ""
    /**
     * Default counts, used as given.
     */
    @JvmField
    var INTERACTIONNUM = 15
    @JvmField
    var TABINTERACTIONNUM = 5

    /**
     * 是否开始使用就显示banner广告
     */
    @JvmField
    var FIRSTSTARTUP = true

    // Banner 宽高
    @JvmField
    var BANNERWIDTH = 300
    @JvmField
    var BANNERHEIGHT = 75

    // 记录上次显示时间的key
    @JvmField
    var SPLASH_SHOW_TIME_KEY = "SPLASH_LAST_SHOW_TIME"
    @JvmField
    var BANNER_SHOW_TIME_KEY = "BANNER_LAST_SHOW_TIME"
    @JvmField
    var INFORMATION_SHOW_TIME_KEY = "INFORMATION_LAST_SHOW_TIME"
    @JvmField
    var NEW_INTERACTION_SHOW_TIME_KEY = "NEW_INTERACTION_LAST_SHOW_TIME"
    @JvmField
    var FIRST_SHOW = "NEW_INTERACTION_LAST_SHOW"

    /**
     * DEBUG模式
     */
    @JvmField
    var DEBUG: Boolean = false

    @JvmField
    var AD_DEBUG_KEY = "AD_DEBUG"
}
