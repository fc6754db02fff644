/*
 * Exercises the ad switch helpers' shared static state. SwitchKeyV3Helper returns stored ids until
 * adTypeConfig is set, then reads from it, and initDefaultSwitchKey resets the stored values;
 * SwitchKeyV4Helper.map fills a config for a named place while also setting the AdV4Config and
 * AdV4Type globals, and calculateAll folds configs of one platform into a single entry.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.zaltabex.libbasecoreui.data.adv4.AdV4Config
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchKeyTest {

    @Test
    fun v3StoresTheAdIdsUntilARemoteConfigIsLoaded() {
        // The remote config is cleared first because it is static and, when present, takes
        // precedence over the stored ids.
        SwitchKeyV3Helper.adTypeConfig = null
        SwitchKeyV3Helper.saveAdAppIdV3("app-3")
        SwitchKeyV3Helper.saveSplashIdV3("splash-3")
        SwitchKeyV3Helper.saveInsertFullIdV3("full-3")
        SwitchKeyV3Helper.savInfoFlowIdV3("flow-3")
        SwitchKeyV3Helper.saveAdSwitch(true)
        assertEquals("app-3", SwitchKeyV3Helper.getAdAppIdV3())
        assertEquals("splash-3", SwitchKeyV3Helper.getSplashIdV3())
        assertEquals("full-3", SwitchKeyV3Helper.getFullScreenVideoIdV3())
        assertEquals("flow-3", SwitchKeyV3Helper.getInfoFlowIdV3())
        assertTrue(SwitchKeyV3Helper.getAdSwitch())

        SwitchKeyV3Helper.adTypeConfig = AdTypeConfig().apply { type = 2; openScreenId = "splash-remote" }
        assertEquals("splash-remote", SwitchKeyV3Helper.getSplashIdV3())
        assertEquals(2, SwitchKeyV3Helper.getAdType())

        SwitchKeyV3Helper.adTypeConfig = null
        SwitchKeyV3Helper.initDefaultSwitchKey()
        // After the reset the splash id reads as empty and the switch as off.
        assertEquals("", SwitchKeyV3Helper.getSplashIdV3())
        assertFalse(SwitchKeyV3Helper.getAdSwitch())
    }

    @Test
    fun v4MapsEachIdToItsPlaceAndMergesTheConfigsOfOnePlatform() {
        val banner = SwitchKeyV4Helper.map(AdTypeConfig(), "bannerId", "banner-4", "app-4", 5)
        val splash = SwitchKeyV4Helper.map(AdTypeConfig(), "openScreenId", "splash-4", "app-4", 5)
        assertEquals("banner-4", AdV4Config.getAdBannerIdConfig())
        assertEquals(5, AdV4Type.getAdBannerIdType())
        // A place name that map does not know ends in a NullPointerException.
        assertThrows(NullPointerException::class.java) { SwitchKeyV4Helper.map(AdTypeConfig(), "video", "v", "app-4", 5) }

        // Both lists are static, so they are emptied before adding; the two configs share app-4
        // and type 5 and are expected to merge into one entry holding both ids.
        SwitchKeyV4Helper.adTypeConfigs.clear()
        SwitchKeyV4Helper.calculateAdTypeConfigs.clear()
        SwitchKeyV4Helper.adTypeConfigs += listOf(banner, splash)
        SwitchKeyV4Helper.calculateAll()
        val merged = SwitchKeyV4Helper.calculateAdTypeConfigs.single()
        assertEquals(listOf("app-4", "banner-4", "splash-4"), listOf(merged.appId, merged.bannerId, merged.openScreenId))

        SwitchKeyV4Helper.saveToponAppkey("topon-4")
        assertEquals("topon-4", SwitchKeyV4Helper.getLocalToponAppkey())
    }
}
