/*
 * Drives OnekeyPuzzleActivity end to end. editor() writes a three-layer template and two
 * two-colour PNGs into the cache, opens the activity through its ARouter route, builds it from the
 * started intent and waits for the layers to load. Tests then touch the canvas through its parent
 * so the selection frame's corner buttons get the touch. They also press tool buttons and build
 * the crop, input and share screens from the intents the editor starts. Layer rectangles, text and
 * pixel colours are checked across undo and redo, and newProcess resets static state before each
 * test.
 */
package com.sy.module_onekey_puzzle_hmy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.ixlevel.lib_photoedit.widget.PvsEditView
import com.sy.module_onekey_puzzle_hmy.operation.OperationUtils
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The one-key puzzle editor on a template folder made here (white 1080x1440 background, two photo
 * slots, a text) with photos made here. The editor's canvas is 720x1056 px (360dp-wide screen,
 * xhdpi, less the tool bars), so the background shows 720x960, 48 px down: scale 2/3.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnekeyPuzzleTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun newProcess() {
        // Points ARouter at this test's Application before any route is built.
        routeFromThisApplication()
        // lastClickTime is static and outlives a test; resetting it keeps a click from an earlier
        // test from making the first click here count as too quick.
        com.zaltabex.lib_pictureselect.utils.QuickClickUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, -10000)
        // The undo history is static too; clearing it keeps earlier tests' edits out of undo and
        // redo.
        OperationUtils.clear()
    }

    /**
     * Each edge may differ by under half a pixel; the failure message shows the actual rect.
     */
    private fun assertRect(expected: RectF, actual: RectF) =
        assertTrue("$actual", listOf(expected.left - actual.left, expected.top - actual.top, expected.right - actual.right, expected.bottom - actual.bottom).all { Math.abs(it) < 0.5f })

    /** A PNG: left half [left], right half [right]. */
    private fun photo(name: String, left: Int, right: Int = left): String {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // The second fill is clipped to x 0..100, so only the left half takes the left colour.
        Canvas(bitmap).apply { drawColor(right); clipRect(0, 0, 100, 100); drawColor(left) }
        val file = File(app.cacheDir, "$name.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file).toString()
    }

    private fun template(): String {
        val folder = File(app.cacheDir, "unzip/onekeypuzzle/T/").apply { mkdirs() }
        // Type 3 layers come back as PvsImageLayer and type 1 as PvsTextLayer, which the casts
        // below rely on.
        fun layer(type: Int, left: Int, top: Int, width: Int, height: Int, text: String = "") =
            """{"type":$type,"left":$left,"top":$top,"width":$width,"height":$height,"rotation":0,"fileName":"",
            "text":"$text","textAlign":"left","textAlpha":1,"textColor":"#000000","textFont":"","textHorizontalExtra":0,
            "textSize":30,"textStyle":"NORMAL","textVerticalExtra":1}"""
        // Two photo slots at (90, 90, 900x600) and (90, 720, 900x540) and a text at (90, 1320),
        // all in background pixels.
        File(folder, "config.json").writeText(
            """{"bgType":1,"bgColor":"#FFFFFF","bgName":"","width":1080,"height":1440,"layerList":[
            ${layer(3, 90, 90, 900, 600)}, ${layer(3, 90, 720, 900, 540)}, ${layer(1, 90, 1320, 0, 0, "旧文字")}]}"""
        )
        return folder.path + "/"
    }

    /** Opens the editor through its route and waits for its three layers. */
    private fun editor(): OnekeyPuzzleActivity {
        // The template entity carries only parentFolder, the folder written by template().
        val entity = GsonUtils.fromJson("""{"parentFolder":"${template()}"}""", TemplateInfoEntity::class.java)
        ARouter.getInstance().build("/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE")
            .withSerializable(OnekeyPuzzleActivity.TEMP_DATA, entity)
            .withSerializable(OnekeyPuzzleActivity.URI_LIST, arrayListOf(photo("a", Color.RED, Color.BLUE), photo("b", Color.YELLOW)))
            .navigation()
        // Robolectric only records the started activity, so the test builds the activity from that
        // intent itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnekeyPuzzleActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OnekeyPuzzleActivity::class.java, intent).setup().get().also { activity ->
            assertTrue(waitUntil { layers(activity).size == 3 })
        }
    }

    private fun canvasView(activity: OnekeyPuzzleActivity) = activity.findViewById<PvsEditView>(R.id.pvsEditView)
    private fun layers(activity: OnekeyPuzzleActivity) = canvasView(activity).pvsTimeLine.layerList

    /** The canvas's colour at a view point. */
    private fun colorAt(activity: OnekeyPuzzleActivity, x: Float, y: Float): Int {
        val view = canvasView(activity)
        val picture = view.saveToPhoto()!!
        // With a 720x960 picture in the 720x1056 view, the offsets are 0 and 48, so the point
        // (100, 300) reads pixel (100, 252).
        return picture.getPixel(x.toInt() - (view.width - picture.width) / 2, y.toInt() - (view.height - picture.height) / 2)
    }

    /** A finger on the canvas (through the screen, so the frame above the canvas sees it first). */
    private fun touch(activity: OnekeyPuzzleActivity, vararg points: Pair<Float, Float>) {
        val root = canvasView(activity).parent as View
        // Only y is shifted, by the canvas's top within its parent; x passes unchanged.
        val top = canvasView(activity).top
        val t = SystemClock.uptimeMillis()
        // The first point is DOWN, the last UP and any between MOVE, 20 ms apart; two equal points
        // make a tap.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y + top, 0))
        }
        // The condition never holds, so this runs the main looper for a full 400 ms to let the
        // touch's work settle.
        waitUntil(400) { false }
    }

    private fun tap(activity: OnekeyPuzzleActivity, x: Float, y: Float) = touch(activity, x to y, x to y)

    private fun select(activity: OnekeyPuzzleActivity, layer: PvsLayer) {
        // A tap at a layer's centre selects it, which the frame-button taps that follow need.
        tap(activity, layer.pos.centerX(), layer.pos.centerY())
    }

    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs the looper for 300 ms so the click's posted work finishes.
        waitUntil(300) { false }
    }

    /**
     * Checks the edited state, then undo must restore the earlier state and redo must bring the
     * edit back, each checked in turn.
     */
    private fun undoRedo(activity: OnekeyPuzzleActivity, after: () -> Unit, before: () -> Unit) {
        after()
        click(activity, R.id.btnUndo)
        before()
        click(activity, R.id.btnRedo)
        after()
    }

    @Test
    fun theRouteOpensTheTemplateWithBothPhotosAndTheTextScaledToTheShownBackground() {
        val editor = editor()
        val (a, b, text) = layers(editor)
        // images: (left, top, width, height) x 2/3, moved 48 px down by the letterbox
        assertRect(RectF(60f, 108f, 660f, 508f), (a as PvsImageLayer).pos)
        assertRect(RectF(60f, 528f, 660f, 888f), b.pos)
        // Photo a's left half is red and its right half blue, and yellow b fills the lower slot;
        // (700, 990) lies right of both slots and below b, on the white background.
        assertEquals(Color.RED, colorAt(editor, 100f, 300f))
        assertEquals(Color.BLUE, colorAt(editor, 600f, 300f))
        assertEquals(Color.YELLOW, colorAt(editor, 360f, 700f))
        assertEquals(Color.WHITE, colorAt(editor, 700f, 990f))
        // text: sp2px(30 x (720+960)/(1080+1440)) = 20sp = 40 px
        assertEquals(40f, (text as PvsTextLayer).textSize)
        // 90 × 2/3 = 60.
        assertEquals(60f, text.pos.left)
    }

    @Test
    fun aPickedPhotoIsCroppedToItsSlotsAspectAndReplacesTheSlotThenTheFramesCropDoesTheSame() {
        val editor = editor()
        val slot = layers(editor)[0] as PvsImageLayer
        select(editor, slot)
        click(editor, R.id.btnPickImg)
        assertEquals(PictureSelectActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // The picker screen is not driven; its result listener is called directly with a green
        // photo.
        PhotoConfig.getInstance().listener.onResult(listOf(SelectMediaEntity(photo("green", Color.GREEN), "", "image/png")))
        val cropIntent = shadowOf(app).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, cropIntent.component!!.className)
        crop(cropIntent)
        val replaced = layers(editor)[0] as PvsImageLayer
        // 600x400 is the slot's size on the canvas (900x600 × 2/3), so the crop keeps its 3:2
        // aspect.
        assertEquals(600 to 400, replaced.bitmap!!.width to replaced.bitmap!!.height)
        assertTrue(replaced.uri.contains("/tempcrop/"))
        // After the pick, the slot's left reads green; once undone, the old red photo returns.
        undoRedo(editor, { assertEquals(Color.GREEN, colorAt(editor, 100f, 300f)) }, { assertEquals(Color.RED, colorAt(editor, 100f, 300f)) })

        // the frame's crop button (bottom middle) crops the slot's own photo again
        touch(editor, replaced.pos.centerX() to replaced.pos.bottom, replaced.pos.centerX() to replaced.pos.bottom)
        val again = shadowOf(app).nextStartedActivity
        assertEquals(replaced.uri, again.getStringExtra("uri"))
        assertEquals(600 to 400, again.getIntExtra("width", 0) to again.getIntExtra("height", 0))
    }

    /** Confirms the crop screen and waits for it to hand the result back. */
    private fun crop(intent: Intent) {
        val screen = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // right_text_btn confirms the crop, after which the screen finishes.
        click(screen, R.id.right_text_btn)
        assertTrue(waitUntil { screen.isFinishing })
    }

    @Test
    fun textIsEditedAndAPhotoFlippedEachUndoneAndRedone() {
        val editor = editor()
        val text = layers(editor)[2] as PvsTextLayer
        select(editor, text)
        tap(editor, text.pos.left, text.pos.bottom) // the frame's edit button (bottom left)
        // The frame's edit button starts InputTextActivity with the layer's current text.
        val input = Robolectric.buildActivity(InputTextActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        assertEquals("旧文字", input.findViewById<EditText>(R.id.etInputView).text.toString())
        // Leading and trailing spaces are dropped on confirm, as the check below shows.
        input.findViewById<EditText>(R.id.etInputView).setText("  新的文字 ")
        click(input, R.id.ivConfirm)
        assertTrue(input.isFinishing)
        undoRedo(editor, { assertEquals("新的文字", (layers(editor)[2] as PvsTextLayer).text) },
            { assertEquals("旧文字", (layers(editor)[2] as PvsTextLayer).text) })

        select(editor, layers(editor)[0])
        // A horizontal flip puts a's blue half on the left, so (100, 300) turns blue.
        click(editor, R.id.btnHorizontal)
        undoRedo(editor, { assertEquals(Color.BLUE, colorAt(editor, 100f, 300f)) }, { assertEquals(Color.RED, colorAt(editor, 100f, 300f)) })
        click(editor, R.id.btnVertical)
        // After both flips, each mirror axis reads -1.
        assertEquals(-1f to -1f, (layers(editor)[0].mirrorPointF).let { it.x to it.y })
    }

    @Test
    fun aLayerIsMovedDeletedAndCopiedEachUndoneAndRedone() {
        val editor = editor()
        val photo = layers(editor)[1]
        select(editor, photo)
        // A drag from (360, 700) to (400, 720) moves b by (40, 20), so (60, 528, 660, 888) becomes
        // (100, 548, 700, 908).
        touch(editor, 360f to 700f, 380f to 705f, 400f to 720f, 400f to 720f)
        undoRedo(editor, {
            assertRect(RectF(100f, 548f, 700f, 908f), layers(editor)[1].pos)
            // (690, 900) falls inside b only after the move; before it, the point shows white
            // background.
            assertEquals(Color.YELLOW, colorAt(editor, 690f, 900f))
        }, {
            assertRect(RectF(60f, 528f, 660f, 888f), layers(editor)[1].pos)
            assertEquals(Color.WHITE, colorAt(editor, 690f, 900f))
        })

        val moved = layers(editor)[1]
        touch(editor, moved.pos.left to moved.pos.top, moved.pos.left to moved.pos.top) // delete (top left)
        // Deleting leaves two layers; once undone, the same object is back at index 1.
        undoRedo(editor, { assertEquals(2, layers(editor).size) }, { assertSame(moved, layers(editor)[1]) })
        // undoRedo ends with the delete redone, so this undo restores the layer for the copy step.
        click(editor, R.id.btnUndo)

        touch(editor, moved.pos.right to moved.pos.top, moved.pos.right to moved.pos.top) // copy (top right)
        undoRedo(editor, {
            assertEquals(4, layers(editor).size)
            // The copy is appended as a new object 40dp from the original, and at xhdpi that is 80
            // px on each axis.
            val copy = layers(editor)[3]
            assertNotSame(moved, copy)
            assertEquals(RectF(moved.pos).apply { offset(80f, 80f) }, copy.pos) // 40dp further
        }, { assertEquals(3, layers(editor).size) })
    }

    @Test
    fun theExportIsAPngTheShareScreenShowsAndSavesToDcim() {
        val editor = editor()
        click(editor, R.id.btnExport)
        // Waits until the export has started a screen.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)
        val path = intent.getStringExtra("path")!!
        val options = BitmapFactory.Options()
        val png = BitmapFactory.decodeFile(path, options)
        assertEquals("image/png", options.outMimeType)
        // The export is the background at its shown size, 720x960, without the 48 px bands.
        assertEquals(720 to 960, png.width to png.height)
        // Canvas point (360, 700) less the 48 px offset is (360, 652), which lies inside yellow b.
        assertEquals(Color.YELLOW, png.getPixel(360, 652))

        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { share.findViewById<ImageView>(R.id.ivPreviewImg).drawable != null })
        // Robolectric's MimeTypeMap starts empty, so png is mapped here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val resolver = shadowOf(share.contentResolver)
        val written = ByteArrayOutputStream()
        // The shadow resolver gives the first insert id 1, so bytes written to that row's URI land
        // in written.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
        click(share, R.id.tvSaveAlbum)
        val values = resolver.insertStatements.last().contentValues
        // The row takes the exported file's name, the PNG type and the DCIM folder, and it holds
        // the file's exact bytes.
        assertEquals(File(path).name, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(Environment.DIRECTORY_DCIM, values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertArrayEquals(File(path).readBytes(), written.toByteArray())
    }
}
