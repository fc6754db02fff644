/*
 * Checks install attribution reports. A content provider registered under the store's authority
 * serves one install row whose fifth column is a track id. Third-party SDK init after consent must
 * post an activation conversion (action_type=1) carrying that id, and a later direct report posts
 * a launch (action_type=2). A test that registers no provider gets an unsuccessful result and no
 * post. The shared request log is cleared before each test, so only this test's posts are counted.
 */
package com.torvato.home

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.torvato.lib_base.utils.AttributionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    /** The store (AppGallery) of the device: its install record holds the track id in column 4. */
    class StoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Uri, projection, selection and sort are all ignored: every query returns the same single
         * row, so column index 4 always reads "track-42".
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("enter_ag", "start_download", "installed", "extra", "trackId")).apply {
                addRow(arrayOf("1", "2", "3", "", "track-42"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /**
     * Request lines begin with method and path, so this keeps only the conversion POSTs, in the
     * order they were recorded.
     */
    private fun conversions() = server.requests.filter { it.startsWith("POST /app/ad/hwConversion") }

    @Before
    fun clearRequests() {
        // The server's request log is shared between tests, so clearing it here lets single() and
        // isEmpty() below see only this test's posts.
        server.requests.clear()
    }

    @Test
    fun startAfterConsentReportsActivationThenLaunchToTheServer() {
        Robolectric.setupContentProvider(StoreProvider::class.java, "com.huawei.appmarket.commondata")
        app.initThirdSdk()
        // initThirdSdk reports asynchronously, so the test polls; single() on the next line then
        // also fails if more than one conversion was sent.
        assertTrue(waitUntil { conversions().isNotEmpty() })
        val first = conversions().single()
        // The request line is passed as the message, so a failure prints what was actually sent.
        assertTrue(first, "action_type=1" in first && "track_id=track-42" in first)

        // runBlocking waits for the suspend call. getOrThrow turns a failed Result into an
        // exception, which keeps a thrown error apart from a report whose success is false.
        val result = runBlocking { AttributionManager.instance.reportActivateOrLaunch(app) }.getOrThrow()
        assertTrue(result.success)
        assertTrue("action_type=2" in conversions().last())
    }

    @Test
    fun anInstallWithoutTrackIdIsNotReported() {
        val result = runBlocking { AttributionManager.instance.reportActivateOrLaunch(app) }.getOrThrow()
        assertFalse(result.success)
        assertTrue(conversions().isEmpty())
    }
}
