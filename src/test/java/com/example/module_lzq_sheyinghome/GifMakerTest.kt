/*
 * Drives the photo-to-GIF screen end to end under Robolectric with native graphics. Each test
 * writes JPEG photos into the cache, hands them to the screen as the gallery's answer, taps a
 * speed and export, then checks the toast and reads the GIF left under Download with ImageIO. The
 * @Before step grants the media permissions and resets the static click counters and timestamps by
 * reflection, to what a fresh process would hold. export keeps a fixed order: open the screen, tap
 * select, deliver the files, tap a speed, then export, pausing between taps.
 */
package com.example.module_lzq_sheyinghome

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.common.utils.GlobalCountUtil
import com.example.module_lzq_sheyinghome.spmv.HpVideoImgToGifActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.torvato.home.MyApplication
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils
import com.torvato.home.waitUntil
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import javax.imageio.metadata.IIOMetadataNode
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifMakerTest {

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * The public Download folder of the emulated external storage; the GIF is expected directly in
     * it, and the failure test expects it to stay empty.
     */
    private val download get() = File(Environment.getExternalStorageDirectory(), "Download")

    @Before
    fun galleryGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // the gates and double-tap guards of a new process
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Set to -500 rather than 0, so the first tap, made near the start of the test clock, is
        // already at least 500 ms after the recorded last click.
        QuickClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500)
    }

    /** The time a finger takes between two taps. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** A photo of one colour, written as the camera would leave it. */
    private fun photo(name: String, width: Int, height: Int, colour: Int): String {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        // JPEG at quality 95 decodes close to, but not exactly, the solid colour, so the centre
        // check further down uses thresholds instead of equality.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    /** Opens the GIF screen, picks the files in the gallery, taps the speed and exports; returns the toast. */
    private fun export(files: List<String>, speed: Int): String {
        // setup() runs create, start and resume; visible() attaches the window so clicks and
        // RecyclerView layout take effect.
        val screen = Robolectric.buildActivity(HpVideoImgToGifActivity::class.java).setup().visible().get()
        pause()
        // The listener used on the next line is read from the gallery's config after this tap.
        screen.findViewById<View>(R.id.hp_video_select_bt).performClick()
        // the gallery's answer once the user confirms the files
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia().apply { realPath = it } }))
        val speeds = screen.findViewById<RecyclerView>(R.id.hp_video_ya_suo_rv)
        pause()
        // speed is an adapter position, and its ViewHolder exists only once the list has been laid
        // out, which the pause before this allows.
        speeds.findViewHolderForAdapterPosition(speed)!!.itemView.performClick()
        pause()
        screen.findViewById<View>(R.id.hp_video_export_bt).performClick()
        // The export finishes asynchronously, so this waits for a toast and fails the test if none
        // ever appears.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() != null })
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun threePhotosBecomeAGifOfThreeFramesOfTheChosenDelayUnderDownload() {
        // Three different aspect ratios, so each photo is scaled differently into the frame size
        // the GIF shares.
        val photos = listOf(photo("a.jpg", 120, 80, Color.RED), photo("b.jpg", 60, 90, Color.GREEN), photo("c.jpg", 100, 100, Color.BLUE))
        val toast = export(photos, 2) // 2张: two frames a second
        // single() fails if the export left no matching file or more than one.
        val gif = download.listFiles()!!.single { it.name.startsWith("GIF_") && it.name.endsWith(".gif") }
        assertEquals("制作成功，文件地址：" + gif.path, toast)

        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(gif)
        // getNumImages(true) scans the whole stream, so it counts the frames actually written.
        assertEquals(3, reader.getNumImages(true))
        for (frame in 0 until 3) {
            val tree = reader.getImageMetadata(frame).getAsTree("javax_imageio_gif_image_1.0") as IIOMetadataNode
            val control = tree.getElementsByTagName("GraphicControlExtension").item(0) as IIOMetadataNode
            // Speed 2 is two frames a second: 500 ms per frame, which is 50 hundredths.
            assertEquals("50", control.getAttribute("delayTime")) // hundredths of a second
        }
        // each photo scaled into the frame: the second one's centre is green
        val second = reader.read(1)
        val centre = second.getRGB(second.width / 2, second.height / 2)
        // shr 8 gives green and shr 16 gives red; JPEG loss and the GIF palette shift colours,
        // hence >200 and <60. The hex colour is the failure message.
        assertTrue(Integer.toHexString(centre), (centre shr 8 and 0xFF) > 200 && (centre shr 16 and 0xFF) < 60)
    }

    @Test
    fun aLargerPhotoBelowTheRowsOnScreenStillSetsTheGifSize() {
        // 25 photos with the 160x120 one last, so a size taken only from the rows shown on screen
        // would miss it.
        val photos = List(24) { photo("s$it.jpg", 40, 40, Color.RED) } + photo("large.jpg", 160, 120, Color.BLUE)
        export(photos, 5)
        val gif = download.listFiles()!!.single { it.name.endsWith(".gif") }
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(gif)
        // Frame 0 is a 40x40 photo, yet the frame still measures 160x120.
        assertEquals(160 to 120, reader.getWidth(0) to reader.getHeight(0))
    }

    @Test
    fun aFileThatIsNoPictureFailsTheExportAndLeavesNoGif() {
        // A .jpg name around text content, so only decoding can reject it.
        val notAPicture = File(app.cacheDir, "notes.jpg").apply { writeText("not a picture") }.path
        val toast = export(listOf(photo("a.jpg", 40, 40, Color.RED), notAPicture), 0)
        assertEquals("生成失败，检查图片格式是否正确", toast)
        // Compares names rather than a count, so a failure shows which files were left; orEmpty
        // covers a Download folder that was never created.
        assertEquals(emptyList<String>(), download.listFiles().orEmpty().map { it.name })
    }
}
