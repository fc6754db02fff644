/*
 * Opens PictureSelectActivity through PhotoSelectorBuilder over a provider holding three JPEG rows
 * and taps its grid to check what the listener receives. The provider ignores selection and sort
 * and lists rows in insert order, so grid positions 0, 1 and 2 are p1, p2 and p3 with ids 1 to 3.
 * The tests pin that picks come back in tap order, that confirming below the minimum shows a toast
 * and keeps the picker open, and that a tap past the maximum is refused.
 */
package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.torvato.home.waitUntil
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    /** The device's media library: keeps the rows inserted and lists them in that order. */
    class MediaLibrary : ContentProvider() {
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The copy gets _ID = count + 1 before being added, so ids run 1, 2, 3 and match the
            // id returned on the next line.
            rows += ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1L) }
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Stays null until the builder's listener fires, which is how a refused confirm is told apart.
     */
    private var picked: List<SelectMediaEntity>? = null

    @Before
    fun threePhotosInTheLibrary() {
        Robolectric.setupContentProvider(MediaLibrary::class.java, MediaStore.AUTHORITY)
        val resolver = Robolectric.buildActivity(Activity::class.java).get().contentResolver
        for (n in 1..3) {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, "/sdcard/DCIM/p$n.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            })
        }
    }

    /** Opens the picker from an activity as the app's screens do, and waits for its grid. */
    private fun openPicker(minCount: Int, maxCount: Int): Pair<PictureSelectActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoSelectorBuilder.builder(host).mode(PhotoConfig.Mode.PHOTO).maxCount(maxCount).minCount(minCount)
            .listener { picked = it }
        // The builder started the picker from the host; its intent is taken from the host's shadow
        // so the picker gets the same extras.
        val picker = Robolectric.buildActivity(PictureSelectActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_local)
        assertTrue(waitUntil { grid.childCount == 3 })
        return picker to grid
    }

    private fun tap(grid: RecyclerView, position: Int) {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The condition is never true, so this only lets 200 ms pass for the tap's work to settle.
        waitUntil(200) { false }
    }

    @Test
    fun thePickerReturnsThePhotosTheUserPicksInTheirOrder() {
        val (picker, grid) = openPicker(1, 2)
        // Tapping position 2 before 0 is what makes p3 come back ahead of p1.
        tap(grid, 2)
        tap(grid, 0)
        picker.findViewById<android.view.View>(R.id.tv_confirm).performClick()

        assertEquals(listOf("/sdcard/DCIM/p3.jpg", "/sdcard/DCIM/p1.jpg"), picked!!.map { it.path })
        // p3 is the third inserted row, so its uri ends in id 3.
        assertEquals("content://media/external/images/media/3", picked!![0].uri)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun fewerThanTheMinimumIsRefusedAndMoreThanTheMaximumIsNotTaken() {
        val (picker, grid) = openPicker(2, 2)
        tap(grid, 1)
        picker.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals("最少选择2个", ShadowToast.getTextOfLatestToast())
        assertNull(picked)
        assertFalse(picker.isFinishing)

        tap(grid, 0)
        // With two already picked and a maximum of 2, this third tap is refused with a toast and
        // p3 stays out of the result.
        tap(grid, 2)
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast())
        picker.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("/sdcard/DCIM/p2.jpg", "/sdcard/DCIM/p1.jpg"), picked!!.map { it.path })
    }
}
