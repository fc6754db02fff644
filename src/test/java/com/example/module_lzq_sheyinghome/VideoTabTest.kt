/*
 * Checks each tile on the home screen's 视频 tab. A tile starts a picking screen, and the test then
 * runs that screen, the picture picker and the editor in turn, reading the editor's text lines to
 * confirm which media and which menu label were passed along. The media library is a Robolectric
 * content provider filled in @Before with one video and two images. The test relies on picker
 * positions 0, 1 and 2 being v1.mp4, p1.jpg and p2.jpg. Started intents are taken from the shadow
 * application's queue in the order the screens launch them.
 */
package com.example.module_lzq_sheyinghome

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.common.utils.GlobalCountUtil
import com.google.android.material.tabs.TabLayout
import com.example.module_hp_hms_video_edit.HpHmsVideoPickActivity
import com.example.module_hp_photo_movie.HpPhotoMovieMainActivity
import com.huawei.hms.videoeditor.ui.api.VideoEditorActivity
import com.torvato.home.HomeTabActivity
import com.torvato.home.MyApplication
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.zaltabex.lib_pictureselect.PhotoPickerTest
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zaltabex.lib_pictureselect.R as PickerR

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** A video and two photos in the media library; the gallery permission granted. */
    @Before
    fun mediaLibrary() {
        // Registers the provider class under MediaStore.AUTHORITY, so content resolver calls
        // against the media store reach it.
        Robolectric.setupContentProvider(PhotoPickerTest.MediaLibrary::class.java, MediaStore.AUTHORITY)
        // Each inserted row carries only a file path and a MIME type.
        for ((path, mime) in listOf("/sdcard/DCIM/v1.mp4" to "video/mp4", "/sdcard/DCIM/p1.jpg" to "image/jpeg", "/sdcard/DCIM/p2.jpg" to "image/jpeg")) {
            app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, path)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
            })
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        routeFromThisApplication()
    }

    /** The time a finger takes between two taps. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Runs the screen the tile opened: its picker, the user's picks, then the editor it hands them to. */
    private fun editorLines(screen: Intent, picks: List<Int>): List<String> {
        // Starting the tile's screen makes it launch the picker; the screen's activity object
        // itself is not kept.
        Robolectric.buildActivity(Class.forName(screen.component!!.className) as Class<android.app.Activity>, screen).setup()
        // The picker is built from the next started intent, so the screen's launch must be the one
        // queued first.
        val picker = Robolectric.buildActivity(PictureSelectActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val grid = picker.findViewById<RecyclerView>(PickerR.id.rv_local)
        // All three library items must be bound before any pick, so positions 0 to 2 exist in the
        // grid.
        assertTrue(waitUntil { grid.childCount == 3 })
        // Picks are tapped in list order, each preceded by a 600 ms pause.
        picks.forEach {
            pause()
            grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        }
        pause()
        picker.findViewById<View>(PickerR.id.tv_confirm).performClick()
        // The editor is the activity the confirm button starts. Its content root's first child is
        // a ViewGroup whose children are read as TextViews, one line each.
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val lines = editor.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        return (0 until lines.childCount).map { (lines.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun eachTileOpensItsScreenWhichHandsThePicksAndItsMenuToTheEditor() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "视频" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        // These are indexes into the library: 0 is the video, and 1 and 2 are the two photos.
        val video = listOf(0)
        val photos = listOf(1, 2)
        // Each triple holds a tile's view id, the picker positions to tap and the menu label the
        // editor must show. Only ivTab2 picks photos.
        val tiles = listOf(
            Triple(R.id.ivTab1, video, "剪辑"), Triple(R.id.ivTab2, photos, "剪辑"), Triple(R.id.ivTab3, video, "剪辑"),
            Triple(R.id.ivTab4, video, "倍速"), Triple(R.id.ivTab5, video, "制作实况"), Triple(R.id.ivTab6, video, "裁剪"),
        )
        for ((tile, picks, menu) in tiles) {
            // The static ad click count is reset before every tile, so no tile sees a count built
            // up by the ones before it.
            GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
            pause()
            home.findViewById<View>(tile).performClick()
            val screen = shadowOf(app).nextStartedActivity
            // ivTab2 must open HpPhotoMovieMainActivity, and every other tile
            // HpHmsVideoPickActivity.
            val expected = if (tile == R.id.ivTab2) HpPhotoMovieMainActivity::class.java else HpHmsVideoPickActivity::class.java
            assertEquals(expected.name, screen.component!!.className)
            val media = picks.map { listOf("/sdcard/DCIM/v1.mp4", "/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p2.jpg")[it] }
            // The expected lines are one 媒体： line per picked path in pick order, then one 菜单： line
            // with the tile's label. For example, ivTab4 gives [媒体：/sdcard/DCIM/v1.mp4, 菜单：倍速].
            assertEquals(media.map { "媒体：$it" } + "菜单：$menu", editorLines(screen, picks))
        }
    }
}
