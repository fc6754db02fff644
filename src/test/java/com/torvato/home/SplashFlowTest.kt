/*
 * Drives the splash screen through its start paths. On a first start a captcha from the config
 * appears, and a slide onto the gap leads to the privacy dialog. Accepting stores consent and
 * opens home, refusing finishes with neither, and the policy link opens the policy URL in the web
 * view. With consent already stored, a config without captcha and ads, or a failing config
 * request, leads straight home. The server's failConfig and configFile are reset around every
 * test.
 */
package com.torvato.home

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.torvato.lib_base.activity.WebViewActivity
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.MmkvUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    @Before
    fun startServer() {
        // Cleared before the test as well as after, so a test that set it cannot leak into the
        // next.
        server.failConfig = false
        routeFromThisApplication()
    }

    @After
    fun restoreServer() {
        server.failConfig = false
        // A test may point the server at a temporary file, so the path captured at construction is
        // put back.
        server.configFile = shippedConfig
    }

    /**
     * Read when the test instance is built, before any test body can change the server's file.
     */
    private val shippedConfig = server.configFile

    private fun launch(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** A first start: the captcha from the config, solved, then the privacy dialog. */
    private fun launchToPrivacyDialog(): Activity {
        val splash = launch()
        assertTrue("captcha from the config", waitUntil { captcha(splash) != null })
        // The privacy dialog must not appear while the captcha is still unsolved.
        assertTrue(nodesWithText(splash, "阅读并同意").isEmpty())
        slideCaptcha(splash, ontoGap = true)
        assertTrue("privacy dialog", waitUntil { nodesWithText(splash, "阅读并同意").isNotEmpty() })
        return splash
    }

    /** The activities the splash started, by class name. */
    private fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /** The splash ends, having started the home tabs exactly once. */
    private fun assertHomeOpensOnce(splash: Activity) {
        assertTrue(waitUntil { splash.isFinishing })
        // Its condition is never true, so this waitUntil only lets delayed work run for a while,
        // giving a second, late start of home a chance to be recorded.
        waitUntil(1000) { false }
        // started() drains every intent the application shadow recorded, so a list of exactly one
        // home entry also catches a double start.
        assertEquals(listOf(HomeTabActivity::class.java.name), started())
    }

    @Test
    fun firstStartSolvesCaptchaThenAcceptingStoresConsentAndOpensHomeOnce() {
        val splash = launchToPrivacyDialog()
        click(splash, "阅读并同意")

        assertHomeOpensOnce(splash)
        assertTrue(MmkvUtils.get(AppConfig.PRIVACY_KEY, false))
    }

    @Test
    fun aCaptchaMissKeepsTheCaptchaAndNothingElse() {
        val splash = launch()
        assertTrue(waitUntil { captcha(splash) != null })
        // Sliding off the gap must leave the captcha up: no dialog, no finish and no activity
        // started, checked after a pause.
        slideCaptcha(splash, ontoGap = false)
        waitUntil(1000) { false }
        assertNotNull(captcha(splash))
        assertTrue(nodesWithText(splash, "阅读并同意").isEmpty())
        assertFalse(splash.isFinishing)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun refusingFinishesWithoutConsentOrHome() {
        val splash = launchToPrivacyDialog()
        click(splash, "残忍拒绝")
        // Checked without waiting: the refuse click must finish the splash at once.
        assertTrue(splash.isFinishing)
        assertEquals(emptyList<String>(), started())
        assertFalse(MmkvUtils.get(AppConfig.PRIVACY_KEY, false))
    }

    @Test
    fun privacyLinkOpensThePageInTheWebView() {
        val splash = launchToPrivacyDialog()
        click(splash, "《隐私政策》")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(AppConfig.PRIVACY_URL, intent.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The web view must be the first child of the content frame; the cast fails if it is not.
        val webView = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        // The shadow's last loaded URL shows that the page called loadUrl with the same policy URL
        // the intent carried.
        assertEquals(AppConfig.PRIVACY_URL, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aSecondStartWithConsentNoCaptchaAndAdsOffReachesHomeOnceWithoutTheDialog() {
        val noCaptcha = File.createTempFile("app-config", ".json")
        // The replacements match only the exact text with one space after the colon, turning
        // captcha and ads off in a copy of the shipped config.
        noCaptcha.writeText(File(shippedConfig).readText()
            .replace("\"ADVERIFY\": true", "\"ADVERIFY\": false").replace("\"SWITCH\": true", "\"SWITCH\": false"))
        server.configFile = noCaptcha.path
        // With consent stored beforehand, the splash must skip the privacy dialog.
        MmkvUtils.save(AppConfig.PRIVACY_KEY, true)
        val splash = launch()

        assertHomeOpensOnce(splash)
        assertNull(captcha(splash))
        assertTrue(nodesWithText(splash, "阅读并同意").isEmpty())
    }

    @Test
    fun aFailingServerStillLeadsAConsentedUserHomeOnce() {
        // The config request fails, so no captcha config arrives; a consented user must still
        // reach home exactly once.
        server.failConfig = true
        MmkvUtils.save(AppConfig.PRIVACY_KEY, true)
        val splash = launch()

        assertHomeOpensOnce(splash)
        assertNull(captcha(splash))
    }
}
