/*
 * Checks how the config JSON the server serves is copied into the static AdConfig and AppConfig
 * objects. applyToAdConfig copies the AD section and applyToAppConfig copies pay mode and pay
 * trials, each compared field by field. When an ad-debug flag is stored on the device,
 * applyToAdConfig instead sets fixed ids and trial count and turns ads on.
 */
package com.torvato.home

import com.google.gson.Gson
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.retrofit.AppConfigResponse
import com.torvato.lib_base.retrofit.applyToAdConfig
import com.torvato.lib_base.retrofit.applyToAppConfig
import com.torvato.lib_base.utils.MmkvUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRulesTest {

    /** The config the app server stand-in answers. */
    private val config = Gson().fromJson(File("stubs/app-server/app-config.json").readText(), AppConfigResponse::class.java).data!!

    @Test
    fun theServersConfigSetsAdsAndPay() {
        config.AD.applyToAdConfig()
        config.applyToAppConfig()
        assertEquals(config.AD.APPID, AdConfig.APPID)
        assertEquals(config.AD.SWITCH, AdConfig.SWITCH)
        assertEquals(config.AD.ADVERIFY, AdConfig.ADVERIFY)
        assertEquals(config.AD.SPLASHID, AdConfig.SPLASHID)
        assertEquals(config.AD.TRIALTIMES, AdConfig.TRIALTIMES)
        assertEquals(config.PAYMODEL, AppConfig.PAYMODEL)
        assertEquals(config.PAY.TRIALTIMES, AppConfig.TRIALTIMES)
    }

    @Test
    fun adDebugOnThisDeviceReplacesTheIdsWithTheSdksTestIds() {
        // The flag is persisted through MmkvUtils before applying, so applyToAdConfig reads it
        // while copying the AD section.
        MmkvUtils.save(AdConfig.AD_DEBUG_KEY, true)
        config.AD.applyToAdConfig()
        // Debug mode forces SWITCH on whatever the file says. APPID and TRIALTIMES become the
        // literals below (5230052 and 3) instead of the config's values.
        assertTrue(AdConfig.DEBUG && AdConfig.SWITCH)
        assertEquals("5230052", AdConfig.APPID)
        assertEquals(3, AdConfig.TRIALTIMES)
    }
}
