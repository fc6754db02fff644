/*
 * Drives the home screen's tools tab under Robolectric. Each test taps a tile, checks the screen
 * it starts, feeds generated photos straight into the picker's result callback, and checks the
 * outcome. The outcomes range from the editor or pick screen started, to a recorder reporting no
 * camera, a mosaic changed only along the stroke, a stitched JPEG's size and a toast for an
 * unreadable photo. Started screens are read from the Application's started-activity queue.
 */
package com.cyredex.picture

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.hzw.doodle.DoodleView
import com.cyredex.picture.activity.ImgEditActivity
import com.cyredex.picture.activity.LongPuzzleActivity
import com.cyredex.picture.activity.MosaicActivity
import com.cyredex.picture.activity.VideoActivity
import com.cyredex.picture.activity.VideoEditActivity
import com.dorvevo.common.utils.GlobalCountUtil
import com.example.module_hp_hms_video_edit.HpHmsVideoPickActivity
import com.google.android.material.tabs.TabLayout
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.jalreto.lib_koutu.activity.PhotoHandleActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.torvato.home.HomeTabActivity
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/**
 * Native graphics mode makes bitmaps decode, draw and compress for real, which the pixel and size
 * checks rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PictureToolsTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A new process: gallery, camera and microphone granted, the gate's count and the picker's click guard at rest. */
    @Before
    fun newProcess() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // These private statics are reset through reflection, since they can keep their values
        // from an earlier test in the same JVM.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        // This is a time far in the past that still leaves room: a clock reading of 1000 minus it
        // is 1000 + 2^62, which is below Long.MAX_VALUE. Long.MIN_VALUE itself would overflow that
        // subtraction.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        routeFromThisApplication()
    }

    /** A photo file of that size: red grows to the right, green downwards. */
    private fun photo(name: String, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Each channel stays within 0..254. In a 400-wide photo, x 100 gives red 63 and x 300
        // gives red 191, and this ramp is what the mosaic test compares.
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, Color.rgb(x * 255 / width, y * 255 / height, 128))
        return File(app.cacheDir, "$name.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The 工具 tab of the home screen, and a tap on its tile. */
    private fun tapTool(tile: Int): Intent {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "工具" }.select()
        // Lets the tab selection's queued work run before the tile is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(tile).performClick()
        return next()
    }

    /** The next screen started (routes without a context start from the Application). */
    private fun next(): Intent {
        var started: Intent? = null
        // The condition keeps the intent it sees, since getNextStartedActivity takes it off the
        // queue and would not return it a second time.
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        return started!!
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().visible().get()
    }

    /** What the lib_pictureselect picker hands back. */
    private fun pickWithPhotoSelector(file: File) =
        PhotoConfig.getInstance().listener.onResult(listOf(SelectMediaEntity(Uri.fromFile(file).toString(), file.path, "image/png")))

    /** What the PictureSelector picker hands back. */
    private fun pickWithPictureSelector(vararg files: File) =
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path } }))

    @Test
    fun imageEditTilesOpenTheEditorWithTheirToolAndTheCollageList() {
        val tools = open<ImgEditActivity>(tapTool(R.id.picture_itjs_grid1))
        val photo = photo("edit", 40, 30)
        // Grid2's expected type is null, so it must start the editor with no type extra. Grid3 is
        // checked after the loop because it opens the collage list without a picker.
        for ((tile, type) in listOf(R.id.edit_js_grid1 to "滤镜", R.id.edit_js_grid2 to null, R.id.edit_js_grid4 to "贴纸")) {
            tools.findViewById<View>(tile).performClick()
            // Drops the picker screen's intent; the photo then goes to the picker's listener as if
            // it had been chosen there.
            next()
            pickWithPhotoSelector(photo)
            val editor = next()
            assertEquals(PhotoEditActivity::class.java.name, editor.component!!.className)
            assertEquals(Uri.fromFile(photo).toString(), editor.getStringExtra("uri"))
            assertEquals(type, editor.getStringExtra("type"))
        }
        tools.findViewById<View>(R.id.edit_js_grid3).performClick()
        assertEquals(HpPuzzleTypeListActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun videoEditTilesOpenThePickScreenWithAMenuThatShipsAndTheRecorder() {
        val tools = open<VideoEditActivity>(tapTool(R.id.picture_itjs_grid2))
        val menus = listOf(R.id.video_itjs_grid1 to "裁剪", R.id.video_itjs_grid3 to "翻转", R.id.video_itjs_grid4 to "倒放",
            R.id.video_itjs_grid5 to "倍速", R.id.video_itjs_grid6 to "剪辑")
        for ((tile, menu) in menus) {
            tools.findViewById<View>(tile).performClick()
            val pick = next()
            assertEquals(HpHmsVideoPickActivity::class.java.name, pick.component!!.className)
            // menuJson names an asset file, and that file's trimmed text must list exactly the
            // tile's one menu.
            val config = app.assets.open(pick.getStringExtra("menuJson")!!).reader().readText()
            assertEquals("{\"menus\": [\"$menu\"]}", config.trim())
        }
        tools.findViewById<View>(R.id.video_itjs_grid2).performClick()
        val recorderIntent = next()
        assertEquals(VideoActivity::class.java.name, recorderIntent.component!!.className)
        // The recorder is only created here, so the error listener is on the CameraView before
        // start and resume run.
        val recorder = Robolectric.buildActivity(VideoActivity::class.java, recorderIntent).create()
        var error: CameraException? = null
        recorder.get().findViewById<CameraView>(R.id.camera).addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) { error = exception }
        })
        recorder.start().resume().visible()
        // Passes only on REASON_NO_CAMERA. Any other reason, or no error at all, leaves the
        // condition false.
        assertTrue("no camera device here", waitUntil { error?.reason == CameraException.REASON_NO_CAMERA })
    }

    @Test
    fun aMosaicStrokeChangesTheSavedPhotoInsideTheStrokeOnly() {
        val source = photo("mosaic", 400, 300)
        tapTool(R.id.picture_itjs_grid3)
        pickWithPictureSelector(source)
        val screen = open<MosaicActivity>(next())
        val view = screen.findViewById<android.view.ViewGroup>(R.id.doodle_container).getChildAt(0) as DoodleView
        assertTrue(waitUntil { view.width > 0 })
        // Places photo pixels in view pixels, taking the photo as fitted whole and centred. For
        // example, in a 720x1000 view the scale is min(1.8, 3.33) = 1.8, and photo point (100,
        // 150) lands at (180, 500).
        val scale = minOf(view.width / 400f, view.height / 300f)
        fun at(x: Float, y: Float) = floatArrayOf((view.width - 400 * scale) / 2 + x * scale, (view.height - 300 * scale) / 2 + y * scale)
        // All three events share one timestamp, and the stroke runs along photo row 150 from x 100
        // to x 300.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 300f)) {
            val p = at(x, 150f)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0))
        }
        // The folder is emptied first so that single() below finds only the file this save writes.
        val folder = screen.getExternalFilesDir("editPic")!!
        folder.listFiles()?.forEach { it.delete() }
        screen.findViewById<View>(R.id.tv_save).performClick()
        // Runs pending main-thread work before the latest dialog is read; that dialog's positive
        // button confirms the save.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("saved", waitUntil { screen.isFinishing })
        val saved = BitmapFactory.decodeFile(folder.listFiles()!!.single { it.name.endsWith(".jpg") }.path)
        val original = BitmapFactory.decodeFile(source.path)
        // Takes the largest red change along x 110..290, which lies inside the stroke's 100..300
        // span with a 10-pixel margin on each side. Red is the channel that varies along a row.
        fun difference(y: Int) = (110..290).maxOf { x -> abs(Color.red(saved.getPixel(x, y)) - Color.red(original.getPixel(x, y))) }
        // The stroke's row must change by more than 20. Rows 90 pixels above and below must stay
        // within 8, which leaves room for JPEG loss.
        assertTrue(difference(150) > 20)
        assertTrue(difference(60) < 8)
        assertTrue(difference(240) < 8)
    }

    @Test
    fun theLongStitchSavesOneJpegOfThePhotosScaledToTheListWidth() {
        tapTool(R.id.picture_itjs_grid5).let { open<LongPuzzleActivity>(it) }.let { screen ->
            val photos = listOf(photo("a", 200, 100), photo("b", 100, 100), photo("c", 300, 150))
            pickWithPictureSelector(*photos.toTypedArray())
            val list = screen.findViewById<RecyclerView>(R.id.imgWarp)
            assertTrue(waitUntil { list.adapter?.itemCount == 3 })
            // Emptied first for the same reason, since the stitch is expected as the only file
            // there.
            val download = File(Environment.getExternalStorageDirectory(), "Download")
            download.listFiles()?.forEach { it.delete() }
            screen.findViewById<View>(R.id.saveBtn).performClick()
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(download.listFiles()!!.single().path, options)
            val width = list.width
            assertEquals("image/jpeg", options.outMimeType)
            assertEquals(width, options.outWidth)
            // Each photo keeps its aspect ratio at the list width, computed with integer division:
            // at width 720 this gives 360 + 720 + 360 = 1440.
            assertEquals(100 * width / 200 + 100 * width / 100 + 150 * width / 300, options.outHeight)
        }
    }

    @Test
    fun aPhotoTheDecoderCannotReadStopsTheLongStitchWithAMessage() {
        tapTool(R.id.picture_itjs_grid5).let { open<LongPuzzleActivity>(it) }.let { screen ->
            val unreadable = File(app.cacheDir, "unreadable.png").apply { writeText("not a picture") }
            pickWithPictureSelector(photo("a", 200, 100), unreadable)
            // The unreadable file is listed like the other one. The failure shows only at save,
            // where a toast appears and nothing is written.
            assertTrue(waitUntil { screen.findViewById<RecyclerView>(R.id.imgWarp).adapter?.itemCount == 2 })
            val download = File(Environment.getExternalStorageDirectory(), "Download")
            download.listFiles()?.forEach { it.delete() }
            screen.findViewById<View>(R.id.saveBtn).performClick()
            assertEquals("图片无法读取", ShadowToast.getTextOfLatestToast())
            assertTrue(download.listFiles().isNullOrEmpty())
        }
    }

    @Test
    fun theCutOutTileOpensTheCutOutScreenOnThePickedPhoto() {
        val photo = photo("cut", 40, 30)
        tapTool(R.id.picture_itjs_grid6)
        pickWithPhotoSelector(photo)
        val screen = next()
        assertEquals(PhotoHandleActivity::class.java.name, screen.component!!.className)
        // The cut-out screen receives the file path, whereas the editor in the first test receives
        // the Uri.
        assertEquals(photo.path, screen.getStringExtra("path"))
    }
}
