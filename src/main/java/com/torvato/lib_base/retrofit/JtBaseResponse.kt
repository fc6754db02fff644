/*
 * Copies fetched configuration into the global AppConfig and AdConfig objects through two
 * extension functions, one on the top-level data and one on its nested ad data. Whatever was
 * applied last is what later readers of those objects see. The ad function also checks a locally
 * stored debug flag that can override server values.
 */
package com.torvato.lib_base.retrofit

import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.MmkvUtils

/**
 * Overwrites the global payment switches, types and keys on every call, with no merging of earlier
 * values.
 */
fun AppConfigResponse.AppConfigData.applyToAppConfig() {
    // 赋值UMENGKEY
    AppConfig.APP_UMENG_KEY = this.UMENKEY

    // 赋值支付相关配置
    AppConfig.PAYMODEL = this.PAYMODEL
    AppConfig.PAYCONFIRM = this.PAYCONFIRM
    AppConfig.WXSWITCH = this.PAY.WXSWITCH
    AppConfig.ZFBSWITCH = this.PAY.ZFBSWITCH
    AppConfig.TRIALTIMES = this.PAY.TRIALTIMES
    AppConfig.WXPAYTYPE = this.PAY.WXPAYTYPE
    AppConfig.ZFBPAYTYPE = this.PAY.ZFBPAYTYPE

    AppConfig.ALIONELOGINKEY = this.PAY.ALIONELOGINKEY
}

/**
 * Reads the debug flag from MMKV first, defaulting to false, because the block at the end tests
 * it.
 */
fun AppConfigResponse.AppConfigData.ADData.applyToAdConfig() {
    // DEBUG模式，由 MMKV 本地决定
    AdConfig.DEBUG = MmkvUtils.get(AdConfig.AD_DEBUG_KEY, false)
    // 赋值广告相关配置
    AdConfig.APPID = this.APPID
    AdConfig.ADCHANNEL = this.ad_channel
    AdConfig.SWITCH = this.SWITCH
    AdConfig.ADVERIFY = this.ADVERIFY
    AdConfig.BANNERID = this.BANNERID
    AdConfig.SPLASHID = this.SPLASHID
    AdConfig.FULLSCREENID = this.FULLSCREENID
    AdConfig.INFORMATIONID = this.INFORMATIONID
    AdConfig.REWARDVIDEOID = this.REWARDVIDEOID
    AdConfig.INTERACTIONNEWID = this.INTERACTIONNEWID
    AdConfig.POCKETBOTTOMID = this.POCKETBOTTOMID
    AdConfig.INTERACTIONNUM = this.INTERACTIONNUM
    AdConfig.TABINTERACTIONNUM = this.TABINTERACTIONNUM
    // This is separate from AppConfig.TRIALTIMES, which comes from the PAY section instead.
    AdConfig.TRIALTIMES = this.TRIALTIMES
    AdConfig.REWARDVIDEONUM = this.REWARDVIDEONUM
    AdConfig.REWARDVIDEONORM = this.REWARDVIDEONORM
    AdConfig.MEMBER_VIDEO_AD_SWITCH = this.MEMBER_VIDEO_AD_SWITCH
    AdConfig.BACKID = this.BACKID
    AdConfig.LOGINID = this.LOGINID
    AdConfig.KEFUID = this.KEFUID
    AdConfig.FIRSTSTARTUP = this.FIRSTSTARTUP

    //测试数据
    if (AdConfig.DEBUG) {
        // Runs after the server assignments so these fixed values win. Fields not set here, such
        // as ADVERIFY, keep the server value.
        AdConfig.SWITCH = true
        AdConfig.APPID = "5230052"
        AdConfig.SPLASHID = "887827916"
        AdConfig.BANNERID = "946971338"
        AdConfig.FULLSCREENID = "948740143"
        AdConfig.INFORMATIONID = "948740375"
        AdConfig.REWARDVIDEOID = "948722090"
        AdConfig.INTERACTIONNEWID = "948740143"
        AdConfig.BACKID = "948740375"
        AdConfig.LOGINID = "948740375"
        AdConfig.KEFUID = "948740143"

        AdConfig.INTERACTIONNUM = 3
        AdConfig.TABINTERACTIONNUM = 3
        AdConfig.TRIALTIMES = 3
        AdConfig.REWARDVIDEONUM = 3
        AdConfig.FIRSTSTARTUP = true
    }
}
