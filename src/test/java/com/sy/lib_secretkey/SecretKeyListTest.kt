/*
 * Checks SecretkeyUtils.secretKeyListFlow against an AppServer whose URL goes in the
 * secretkey.server.url system property. A good fetch emits true and saves each key in the
 * SECRET_KEY_PREFS preferences, and a later call emits true without fetching. A failed fetch emits
 * false, saves nothing and leaves the next call to fetch.
 */
package com.sy.lib_secretkey

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class SecretKeyListTest {

    /**
     * The property is set as the server starts, before any flow reads it.
     */
    private val server = AppServer.start(0).also { System.setProperty("secretkey.server.url", it.url()) }

    init {
        // The library keeps the first Application it met; each test hands it its own, as a new process would.
        Utils.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() {
        server.stop()
        // Resetting the flag makes the next test fetch again rather than reuse the earlier
        // success.
        SecretkeyUtils.initSecretKeyList = false
    }

    @Test
    fun theKeyListIsFetchedOnceAndEachKeySaved() {
        assertEquals(listOf(true), runBlocking { SecretkeyUtils.secretKeyListFlow().toList() })
        assertEquals(listOf(true), runBlocking { SecretkeyUtils.secretKeyListFlow().toList() })

        val saved = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(SECRET_KEY_PREFS, 0)
        assertEquals("local-demo-value-1", saved.getString("demo_app_key", null))
        assertEquals("local-demo-value-2", saved.getString("demo_app_secret", null))
        val fetches = server.requests.filter { it.startsWith("GET /app/secretkey/list?") }
        // Two collections, but only one GET.
        assertEquals(1, fetches.size)
        assertTrue(fetches[0].contains("nonce="))
    }

    @Test
    fun aFailedFetchSavesNothingAndIsTriedAgain() {
        // A server started and stopped at once gives a URL that reaches nothing.
        val gone = AppServer.start(0).also { it.stop() }
        System.setProperty("secretkey.server.url", gone.url())
        assertEquals(listOf(false), runBlocking { SecretkeyUtils.secretKeyListFlow().toList() })
        val saved = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(SECRET_KEY_PREFS, 0)
        assertEquals(0, saved.all.size)

        System.setProperty("secretkey.server.url", server.url())
        // A failure leaves the flag unset, so this call fetches.
        assertEquals(listOf(true), runBlocking { SecretkeyUtils.secretKeyListFlow().toList() })
    }
}
