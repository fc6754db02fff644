/*
 * Drives the photo processing screens end to end with Robolectric's native graphics, so bitmaps
 * hold real pixels. Each test draws a PNG into the cache dir, opens a screen with it as the path
 * extra, starts processing with a tap, waits for the shown bitmap to change and checks its pixels,
 * then saves and compares the public DCIM or Pictures directory before and after. The server from
 * com.torvato.home answers the processing requests; its URL goes in through a system property, and
 * setting its failPicup flag leads to the error toast.
 */
package com.zaltabex.module_photo_handle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.module.pictureedit.ui.PhotoCartongActivity
import com.module.pictureedit.ui.PhotoClearActivity
import com.module.pictureedit.ui.PhotoKoutuActivity
import com.torvato.home.routeFromThisApplication
import com.torvato.home.server
import com.torvato.home.waitUntil
import com.zaltabex.module_photo_handle.activity.PhotoHandleActivity
import com.zaltabex.module_photo_handle.other.DrawingView
import com.zaltabex.module_route.PhotoHandleModuleRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicupScreensTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Background colour of the drawn photos; the watermark test expects removed squares to return
     * to it.
     */
    private val blue = Color.rgb(0x33, 0x66, 0xCC)

    @Before
    fun pointTheClientAtTheStandIn() {
        // Set before each test, ahead of building any screen.
        System.setProperty("picup.server.url", server.url() + "picup/")
        // The flag lives on a shared server, so it is reset here after the test that turns it on.
        server.failPicup = false
    }

    /** A PNG photo of this size, drawn by the test. */
    private fun photo(width: Int, height: Int, draw: (Bitmap, Canvas) -> Unit): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(it, Canvas(it)) }
        // nanoTime keeps names apart across photos, and PNG is lossless so the drawn colours reach
        // the screen unchanged.
        return File(context.cacheDir, "photo${System.nanoTime()}.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    /**
     * listFiles gives null when the directory does not exist yet, treated here as empty.
     */
    private fun files(type: String) = Environment.getExternalStoragePublicDirectory(type).listFiles().orEmpty().toSet()

    /** Opens the screen with the photo, taps the photo, and answers the processed picture it then shows. */
    private fun process(screen: Class<out Activity>, path: String): Pair<Activity, Bitmap> {
        val activity = Robolectric.buildActivity(screen, Intent(context, screen).putExtra("path", path)).setup().visible().get()
        val image = activity.findViewById<ImageView>(com.module.pictureedit.R.id.image)
        assertTrue("photo shown", waitUntil { image.drawable != null })
        // Kept so the result can be told from the original photo by identity.
        val shown = image.drawable
        activity.findViewById<View>(com.module.pictureedit.R.id.rl_photo_handle).performClick()
        assertTrue("result shown", waitUntil { image.drawable !== shown && image.drawable is BitmapDrawable })
        return activity to (image.drawable as BitmapDrawable).bitmap
    }

    /** Saves the result and checks that the screen wrote it to DCIM and closed. */
    private fun saves(activity: Activity) {
        val before = files(Environment.DIRECTORY_DCIM)
        activity.findViewById<View>(com.module.pictureedit.R.id.save_btn).performClick()
        // Passes once a new non-empty .jpg appears in DCIM and the screen is finishing.
        assertTrue("saved", waitUntil { (files(Environment.DIRECTORY_DCIM) - before).any { it.name.endsWith(".jpg") && it.length() > 0 } && activity.isFinishing })
    }

    @Test
    fun theCutOutTurnsTheBackgroundWhiteAndKeepsTheSubject() {
        val path = photo(120, 120) { bitmap, canvas ->
            bitmap.eraseColor(blue)
            canvas.drawRect(40f, 40f, 80f, 80f, Paint().apply { color = Color.RED })
        }
        val (screen, result) = process(PhotoKoutuActivity::class.java, path)
        // Corner (5, 5) lies in the blue background, expected white; (60, 60) is inside the red
        // square spanning 40 to 80.
        assertEquals(Color.WHITE, result.getPixel(5, 5))
        assertEquals(Color.RED, result.getPixel(60, 60))
        saves(screen)
    }

    @Test
    fun theFaceClearSharpensEdges() {
        // Left half grey 100, right half from x = 50 grey 150, giving one vertical edge at x = 50.
        val path = photo(100, 100) { bitmap, canvas ->
            bitmap.eraseColor(Color.rgb(100, 100, 100))
            canvas.drawRect(50f, 0f, 100f, 100f, Paint().apply { color = Color.rgb(150, 150, 150) })
        }
        val (screen, result) = process(PhotoClearActivity::class.java, path)
        // Sharpening overshoots at the edge: column 49 drops below 100, column 50 rises above 150,
        // and column 20, far from it, stays at 100.
        assertTrue(Color.red(result.getPixel(49, 50)) < 100)
        assertTrue(Color.red(result.getPixel(50, 50)) > 150)
        assertEquals(100, Color.red(result.getPixel(20, 50)))
        saves(screen)
    }

    @Test
    fun theCartoonFaceHasFewColourLevels() {
        // Each column x has grey level 2x, a ramp from 0 to 254 across the 128 columns.
        val path = photo(128, 8) { bitmap, _ ->
            for (x in 0 until 128) for (y in 0 until 8) bitmap.setPixel(x, y, Color.rgb(x * 2, x * 2, x * 2))
        }
        val (screen, result) = process(PhotoCartongActivity::class.java, path)
        val levels = (0 until 128).map { Color.red(result.getPixel(it, 4)) }.toSet()
        // The ramp is expected to collapse to four levels spaced 85 apart.
        assertEquals(setOf(0, 85, 170, 255), levels)
        saves(screen)
    }

    @Test
    fun aServerErrorShowsTheErrorToastAndNothingIsSaved() {
        server.failPicup = true
        val path = photo(60, 60) { bitmap, _ -> bitmap.eraseColor(blue) }
        val before = files(Environment.DIRECTORY_DCIM)
        // This is the cut-out module's own PhotoHandleActivity, not the one from this package.
        val screen = Robolectric.buildActivity(com.jalreto.lib_koutu.activity.PhotoHandleActivity::class.java,
            Intent(context, com.jalreto.lib_koutu.activity.PhotoHandleActivity::class.java).putExtra("path", path)).setup().visible().get()
        screen.findViewById<View>(com.jalreto.lib_koutu.R.id.rl_photo_handle).performClick()
        assertTrue("error toast", waitUntil { ShadowToast.showedToast("抠图失败！") })
        screen.findViewById<View>(com.jalreto.lib_koutu.R.id.save_btn).performClick()
        assertEquals("保存无效", ShadowToast.getTextOfLatestToast())
        // The condition never holds, so this waits 500 ms to give any late save a chance to
        // appear.
        waitUntil(500) { false }
        assertEquals(before, files(Environment.DIRECTORY_DCIM))
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun theWatermarkScreenRemovesPaintedSquaresWithUndoRedoAndSaves() {
        val red = Paint().apply { color = Color.RED }
        val path = photo(200, 200) { bitmap, canvas ->
            bitmap.eraseColor(blue)
            canvas.drawRect(90f, 90f, 110f, 110f, red)
            canvas.drawRect(150f, 90f, 170f, 110f, red)
        }
        routeFromThisApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build(PhotoHandleModuleRoute.PHOTO_HANDLE_PAGE).withString(PhotoHandleModuleRoute.PHOTO_PATH, path).navigation(host)
        val screen = Robolectric.buildActivity(PhotoHandleActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val view = screen.findViewById<DrawingView>(R.id.drawingview)
        fun paint(x: Float, y: Float) {
            // Maps photo coordinates to view coordinates for a photo fitted and centred in the
            // view: for a 400 by 600 view the scale is 2, the vertical offset (600 - 400) / 2 =
            // 100, and photo (100, 100) lands at (200, 300).
            val scale = minOf(view.width / 200f, view.height / 200f)
            val at = floatArrayOf((view.width - 200 * scale) / 2 + x * scale, (view.height - 200 * scale) / 2 + y * scale)
            // A down and an up at the same point make a one-spot stroke.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0], at[1], 0))
            }
        }
        // Polls row 100 of the view's bitmap until column x has the colour.
        fun shows(x: Int, colour: Int) = waitUntil { view.imageBitmap?.getPixel(x, 100) == colour }

        paint(100f, 100f)
        screen.findViewById<View>(R.id.tv_handle_photo).performClick()
        assertTrue("first square removed", shows(100, blue))
        // Only the painted square is removed; the other, spanning 150 to 170, is still red.
        assertEquals(Color.RED, view.imageBitmap.getPixel(160, 100))
        paint(160f, 100f)
        screen.findViewById<View>(R.id.tv_handle_photo).performClick()
        assertTrue("second square removed", shows(160, blue))
        // Undo brings the second square back and redo removes it again.
        screen.findViewById<View>(R.id.iv_undo).performClick()
        assertTrue("undo", shows(160, Color.RED))
        screen.findViewById<View>(R.id.iv_redo).performClick()
        assertTrue("redo", shows(160, blue))

        // This screen saves a PNG into Pictures, not DCIM, and exactly one new file is expected.
        val before = files(Environment.DIRECTORY_PICTURES)
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(1, (files(Environment.DIRECTORY_PICTURES) - before).count { it.name.endsWith(".png") })
        assertTrue(screen.isFinishing)
    }
}
