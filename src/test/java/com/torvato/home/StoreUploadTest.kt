/*
 * Checks the conversion uploads each store channel sends on a start after consent. Before each
 * test an OAID is put in a system property and the cached OAID and attribution state are cleared.
 * A test then sets the channel code, runs SDK init and waits for the expected number of uploads.
 * The recorded upload lines are parsed into a map from path to JSON body, and each body is checked
 * for package name, OAID and data type, and for having no pay amount. Two tests call upload
 * utilities directly and expect nothing sent, one on a tablet-sized screen and one with no OAID.
 */
package com.torvato.home

import androidx.test.core.app.ApplicationProvider
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.AttributionManager
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import com.zaltabex.libbasecoreui.upload.oppo.OppoDataType
import com.zaltabex.libbasecoreui.upload.oppo.OppoUploadUtils
import com.zaltabex.libbasecoreui.upload.xiaomi.XiaomiUploadUtils
import com.zaltabex.libbasecoreui.upload.xiaomi.XmDataType
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The store channels' conversion uploads (libbasecoreui BaseUpload) that a start after consent sends. */
@RunWith(RobolectricTestRunner::class)
class StoreUploadTest {

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /**
     * Only POSTs under this path prefix count as uploads; other requests in the shared log are
     * ignored.
     */
    private fun uploads() = server.requests.filter { it.startsWith("POST /api/v1/public/") }

    @Before
    fun aDeviceWithAnOaid() {
        server.requests.clear()
        // Bodies are expected to carry this same value as oaid, so the device's OAID is taken from
        // this property.
        System.setProperty("device.oaid", "7d1c0a52-oaid")
        // a new process: nothing cached from an earlier start
        UmOaidUtil.oaid = ""
        // The cached OAID and the shared attribution instance are cleared both before and after
        // each test, so an earlier start cannot count as already reported.
        AttributionManager.instance.reset()
    }

    @After
    fun backToTheBuildsChannel() {
        // APP_UMENG_CHANNEL is static and the tests overwrite it, so the build's channel code is
        // put back.
        AppConfig.APP_UMENG_CHANNEL = "HW"
        System.clearProperty("device.oaid")
        UmOaidUtil.oaid = ""
        AttributionManager.instance.reset()
    }

    /** Starts with consent given on the channel; the uploads' paths (under api/v1/public/) and bodies. */
    private fun startOn(channel: String, uploadCount: Int): Map<String, JSONObject> {
        AppConfig.APP_UMENG_CHANNEL = channel
        app.initThirdSdk()
        // Waits for at least uploadCount uploads. The map is keyed by path, so two uploads to the
        // same path collapse to the last body.
        assertTrue(waitUntil { uploads().size >= uploadCount })
        return uploads().associate { line ->
            val (request, body) = line.split(" ", limit = 3).let { it[1] to it[2] }
            request.removePrefix("/api/v1/public/") to JSONObject(body)
        }
    }

    private fun assertActivation(body: JSONObject?, dataType: Any) {
        assertEquals(app.packageName, body!!.getString("pkg_name"))
        assertEquals("7d1c0a52-oaid", body.getString("oaid"))
        // assertEquals on Any compares the parsed JSON value with the expected one, so its type
        // must match: a string for some channels, the int 10001 for another.
        assertEquals(dataType, body.get("data_type"))
        // An activation must carry no pay_amount field at all.
        assertTrue(!body.has("pay_amount"))
    }

    @Test
    fun xiaomiStartSendsTheNewActivation() {
        val uploads = startOn("XM", 1)
        // Set equality fails on any extra upload path as well as on a missing one.
        assertEquals(setOf("xm_convert_data"), uploads.keys)
        assertActivation(uploads["xm_convert_data"], "APP_ACTIVE_NEW")
    }

    @Test
    fun oppoStartSendsTheActivateType() {
        val uploads = startOn("OPPO", 1)
        assertEquals(setOf("convert_data"), uploads.keys)
        assertActivation(uploads["convert_data"], OppoDataType.ACTIVATE_TYPE)
    }

    @Test
    fun vivoStartSendsTheActivationAndItsMonitorData() {
        val uploads = startOn("VIVO", 2)
        assertEquals(setOf("vivo_convert_data", "user_monitor_vivo"), uploads.keys)
        assertActivation(uploads["vivo_convert_data"], "ACTIVATION")
        assertActivation(uploads["user_monitor_vivo"], "ACTIVATION")
    }

    @Test
    fun honorStartOnAnHonorPhoneSendsTheActivateMonitorData() {
        // The device manufacturer is set to match the channel before the start, so the monitor
        // upload is made.
        ShadowBuild.setManufacturer("HONOR")
        val uploads = startOn("HONOR", 1)
        assertEquals(setOf("user_monitor_honor"), uploads.keys)
        assertActivation(uploads["user_monitor_honor"], 10001)
    }

    /**
     * The qualifiers give a 1280 by 800 dp screen. The upload is called directly with runBlocking,
     * so nothing arrives late, and the log must stay empty.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    fun oppoSendsNothingFromATablet() {
        AppConfig.APP_UMENG_CHANNEL = "OPPO"
        runBlocking { OppoUploadUtils.instance.uploadActiveData(app, OppoDataType.ACTIVATE_TYPE, null) }
        assertEquals(listOf<String>(), uploads())
    }

    @Test
    fun nothingIsSentWithoutAnOaid() {
        // The property set in @Before is cleared and the cached OAID is already empty, so the
        // upload has no OAID at all.
        System.clearProperty("device.oaid")
        AppConfig.APP_UMENG_CHANNEL = "XM"
        runBlocking { XiaomiUploadUtils.instance.uploadActiveData(app, XmDataType.APP_ACTIVE_NEW) }
        assertEquals(listOf<String>(), uploads())
    }
}
