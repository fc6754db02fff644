/*
 * Exercises the photo editor under Robolectric at a fixed 360x640dp xhdpi configuration. Tests
 * open the editor on a 400x300 blue PNG, either by intent or through an ARouter path. They drive
 * the tools by tapping list items and dragging on views, then check the bitmap the PhotoEditView
 * holds. picture() is the shared probe: open, confirm and press each wait until that bitmap
 * appears, changes identity, or reaches a size, because edits land asynchronously. @Before clears
 * the process-wide session, the undo history and the click guard, so every test starts with
 * nothing to undo.
 */
package com.ixlevel.moduleimageeditor

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.ixlevel.moduleimageeditor.model.PhotoEditModel
import com.ixlevel.moduleimageeditor.operation.OperationUtils
import com.ixlevel.moduleimageeditor.utils.CacheUtils
import com.ixlevel.moduleimageeditor.utils.EditImageBuildUtils
import com.ixlevel.moduleimageeditor.utils.RoomUtil
import com.ixlevel.moduleimageeditor.widget.PhotoEditView
import com.ixlevel.moduleimageeditor.widget.cut.CutView
import com.ixlevel.moduleimageeditor.widget.sticker.StickerView
import com.ixlevel.moduleimageeditor.widget.text.TextStickerView
import com.ixlevel.moduleimageeditor.widget.tuya.ScrawlBoardView
import com.ixlevel.moduleimageeditor.zoom.ZoomView
import com.torvato.home.routeFromThisApplication
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils
import com.torvato.home.waitUntil
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotoEditTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * An odd, non-primary blue, so painted red or a sticker stands out, and untouched pixels can
     * be compared exactly.
     */
    private val blue = Color.rgb(32, 64, 192)

    @Before
    fun aNewProcess() {
        // the editing session, the history and the double-tap guard are process-wide; a new process starts them empty
        OperationUtils.clear()
        EditImageBuildUtils.clear()
        // -500 puts the last recorded click at least 500 ms before the test clock's start.
        ReflectionHelpers.setStaticField(QuickClickUtils::class.java, "lastClickTime", -500L)
        // Without this, toast() could match a toast left by an earlier test.
        ShadowToast.reset()
    }

    /** The toast's text (utilcode's toasts carry it in their own view). */
    private fun toast(text: String) = assertTrue(waitUntil {
        // Walks the latest toast's custom view tree looking for a TextView with exactly that text;
        // a missing toast or view gives an empty list, so waiting goes on.
        ShadowToast.getLatestToast()?.view?.let { views(it) }.orEmpty().filterIsInstance<TextView>().any { it.text.toString() == text }
    })

    /** A 400x300 photo, all blue, as the camera would leave it. */
    private fun photo(): Uri = Uri.fromFile(File(app.cacheDir, "photo.png").apply {
        // PNG is lossless, so pixels the editor leaves alone read back exactly as blue.
        outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** The editor as the route of that path opens it on the photo. */
    private fun route(path: String, type: String? = null): PhotoEditActivity {
        routeFromThisApplication()
        // A plain activity to navigate from. Robolectric records the intent ARouter starts instead
        // of launching it.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build(path).withString("uri", photo().toString()).apply { type?.let { withString("type", it) } }.navigation(home)
        // The recorded intent carries the uri and any type extra; open builds the editor from it.
        return open(shadowOf(home).nextStartedActivity)
    }

    private fun open(intent: Intent = Intent(app, PhotoEditActivity::class.java).putExtra("uri", photo().toString())): PhotoEditActivity =
        Robolectric.buildActivity(PhotoEditActivity::class.java, intent).setup().visible().get().also { assertTrue(waitUntil { picture(it) != null }) }

    private fun picture(editor: Activity): Bitmap? = editor.findViewById<PhotoEditView>(R.id.photoEditView).sourceBitmap

    /** Taps item i of a list once it is laid out. */
    private fun tap(editor: Activity, list: Int, i: Int) {
        // getChildAt uses the on-screen child index, which equals the adapter position only while
        // the list sits at its start.
        assertTrue(waitUntil { (editor.findViewById<RecyclerView>(list)?.childCount ?: 0) > i })
        editor.findViewById<RecyclerView>(list).getChildAt(i).performClick()
    }

    private fun tool(editor: Activity, i: Int) = tap(editor, R.id.rvActionListView, i) // 滤镜, 画笔, 文本, 裁剪

    /** Confirms the open panel and waits for the edited picture. */
    private fun confirm(editor: Activity): Bitmap {
        val before = picture(editor)
        editor.findViewById<View>(R.id.ivConfirm).performClick()
        // Compares identity, so any new bitmap object counts as the edited picture, even if its
        // pixels are unchanged.
        assertTrue(waitUntil { picture(editor) !== before })
        return picture(editor)!!
    }

    private fun crop(editor: Activity, ratio: Int): Bitmap {
        tool(editor, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the ratio list takes no second tap within half a second
        // Ratio index 2 is 1:1 and 3 is 1:2.
        tap(editor, R.id.rvCutDataView, ratio) // 原始, 自由, 1:1, 1:2, ...
        return confirm(editor)
    }

    private fun press(editor: Activity, id: Int, size: Pair<Int, Int>) {
        editor.findViewById<View>(id).performClick()
        // Waits until the bitmap reaches the given size; for example, undoing a square crop brings
        // back 400x300.
        assertTrue(waitUntil { picture(editor)!!.let { it.width to it.height } == size })
    }

    /** A finger down on the first point, through the others, up on the last (view coordinates). */
    private fun drag(view: View, vararg points: Pair<Float, Float>) {
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Events sit 1 ms apart and share one down time, so the view sees a single gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, x, y, 0))
        }
    }

    /**
     * Depth-first list of the root and all its descendants.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theFilterRouteOpensTheFilterPanelAndAFilterBrightensThePicture() {
        val editor = route("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA", "滤镜")
        // The first filter item; it should put the view into filter preview before confirming.
        tap(editor, R.id.rvCutDataView, 0) // 人像: 白皙
        assertTrue(editor.findViewById<PhotoEditView>(R.id.photoEditView).isFilterPreview)
        val filtered = confirm(editor).getPixel(200, 150)
        // Each channel must rise above blue's 32, 64 and 192, so the filter brightened all three.
        assertTrue(Integer.toHexString(filtered), Color.red(filtered) > 32 && Color.green(filtered) > 64 && Color.blue(filtered) > 192)
    }

    @Test
    fun theStickerRouteOpensTheStickerGroupsAndAStickerLandsInTheMiddle() {
        // The sticker groups load asynchronously; the five awaited here are the five tabs the
        // indicator must show.
        assertTrue(waitUntil { CacheUtils.stickerMaps.size == 5 })
        val editor = route("/imageeditor/route/ACTIVITY_IMAGE_EDITORS", "贴纸")
        assertEquals(5, editor.findViewById<MagicIndicator>(R.id.magicIndicator).navigator.adapter.count)
        tap(editor, R.id.rvStickerView, 0)
        assertTrue(waitUntil { editor.findViewById<StickerView>(R.id.stickerView).currentItem != null })
        val edited = confirm(editor)
        assertTrue(edited.getPixel(200, 150) != blue)
        // The centre (200,150) changed while the corner stayed blue, so the sticker landed in the
        // middle and covers only part of the picture.
        assertEquals(blue, edited.getPixel(10, 10))
    }

    @Test
    fun aRedStrokeAcrossTheMiddleIsMergedIntoThePictureAndUndoWhilePaintingTakesBackOnlyAStroke() {
        val editor = open()
        tool(editor, 1)
        tap(editor, R.id.rvColorListView, 3) // red
        val board = editor.findViewById<ScrawlBoardView>(R.id.tuYaBoardView)
        // Waits until the board matches the height of the shown picture's rectangle, so drag
        // coordinates map onto the picture.
        assertTrue(waitUntil { board.height == EditImageBuildUtils.showRectF.height().toInt() })
        val y = board.height / 2f
        drag(board, 20f to y, board.width / 2f to y, board.width - 40f to y, board.width - 20f to y)
        // A second stroke at a quarter of the height; the undo that follows should remove only
        // this one.
        drag(board, 20f to y / 2, board.width / 2f to y / 2, board.width - 40f to y / 2, board.width - 20f to y / 2)
        editor.findViewById<View>(R.id.ivUndo).performClick()
        val edited = confirm(editor)
        assertEquals(Color.RED, edited.getPixel(200, 150))
        // Rows 150 and 75 of the 300-pixel-high picture lie under the first and second strokes.
        assertEquals(blue, edited.getPixel(200, 75))
        // After confirming, undo takes back the whole painting step, not just one stroke.
        editor.findViewById<View>(R.id.ivUndo).performClick()
        assertTrue(waitUntil { picture(editor) !== edited })
        assertEquals(blue, picture(editor)!!.getPixel(200, 150))
    }

    @Test
    fun typedTextInRedAtHalfAlphaIsMergedIntoThePicture() {
        val editor = open()
        tool(editor, 2)
        val text = editor.findViewById<TextStickerView>(R.id.textStickerView)
        assertTrue(waitUntil { text.width > 0 })
        // A tap (down and up on one point) in the middle opens the text entry dialog.
        drag(text, text.width / 2f to text.height / 2f, text.width / 2f to text.height / 2f)
        // Only lets time pass for the dialog to show; the result is ignored.
        waitUntil(100) { false }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("HHHH")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("HHHH", text.text)
        tap(editor, R.id.rvColorListView, 3) // red
        val alpha = editor.findViewById<SeekBar>(R.id.sbAlpha)
        // Calls the listener directly with progress 50 as if from the user.
        shadowOf(alpha).onSeekBarChangeListener.onProgressChanged(alpha, 50, true)

        val edited = confirm(editor)
        val reds = (100 until 300).flatMap { x -> (120 until 180).map { y -> Color.red(edited.getPixel(x, y)) } }
        // Half red over blue gives red of about 0.5 × 255 + 0.5 × 32 ≈ 143; the maximum over the
        // text area must fall in 130..160.
        assertTrue("half red over blue: ${reds.max()}", reds.max() in 130..160)
        assertEquals(blue, edited.getPixel(10, 10))
    }

    @Test
    fun fingersHeldApartAfterAPinchKeepTheZoomTheyReached() {
        // The ZoomView gets a parent but no window, enough to dispatch touches to.
        val zoom = ZoomView(app).also { FrameLayout(app).addView(it) }
        val start = SystemClock.uptimeMillis()
        // Two pointers on a line: pointer 0 at x 0 and pointer 1 at x apart.
        fun fingers(action: Int, apart: Float) = MotionEvent.obtain(start, start, action, 2,
            Array(2) { i -> MotionEvent.PointerProperties().apply { id = i } },
            Array(2) { i -> MotionEvent.PointerCoords().apply { x = i * apart } }, 0, 0, 1f, 1f, 0, 0, 0, 0)
        zoom.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        zoom.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f))
        // The fingers go from 100 to 200 apart and are held there through three moves; the doubled
        // distance should leave the scale at exactly 2.
        repeat(3) { zoom.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 200f)) }
        assertEquals(2f, zoom.scaleX, 0.001f)
    }

    @Test
    fun aSquareCropKeepsTheMiddleSquare() {
        val editor = open()
        val cropped = crop(editor, 2)
        // A 1:1 crop of 400x300 keeps the full height, giving 300x300.
        assertEquals(300 to 300, cropped.width to cropped.height)
    }

    @Test
    fun undoAndRedoStepThroughTheEditsAndANewEditDropsTheRedoStep() {
        val editor = open()
        editor.findViewById<View>(R.id.ivUndo).performClick()
        // With nothing done yet, undo only shows a toast.
        toast("没有更多操作了")
        crop(editor, 2)
        press(editor, R.id.ivUndo, 400 to 300)
        press(editor, R.id.ivRedo, 300 to 300)
        press(editor, R.id.ivUndo, 400 to 300)
        // A new 1:2 crop after undoing: height 300, width 150. It should drop the redo step left
        // by the earlier undo.
        val half = crop(editor, 3) // 1:2
        assertEquals(150 to 300, half.width to half.height)
        ShadowToast.reset()
        editor.findViewById<View>(R.id.ivRedo).performClick()
        toast("没有更多操作了")
        // Undo still returns to the original 400x300.
        press(editor, R.id.ivUndo, 400 to 300)
    }

    @Test
    fun aCropReachingPastThePictureIsRefusedAndLeavesNoStep() {
        val editor = open()
        val model = PhotoEditModel()
        val past = object : CutView(editor) {
            // A crop rectangle reaching 20 px past the right edge of the given width.
            override fun getTransformPos(width: Int, height: Int) = Rect(100, 100, width + 20, height)
        }
        val source = picture(editor)!!
        model.onCutHandler(source, past, 720, 540, 720, 540)
        toast("当前裁剪区域超出原图范围")
        // A refused crop must leave no undo step and post no edited image.
        assertFalse(OperationUtils.hasUndoOperation())
        assertEquals(null, model.editImageData.value)
    }

    /** The device's media library: a picture put into it lands in the DCIM folder of this test. */
    class MediaLibrary : ContentProvider() {
        private val names = mutableListOf<String>()
        override fun onCreate() = true
        /**
         * Records the display name and returns an id equal to the name count, so ids start at 1;
         * openFile turns the id back into a list position.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            names += values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            return ContentUris.withAppendedId(uri, names.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dcim(), names[ContentUris.parseId(uri).toInt() - 1]),
                ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE)
        /**
         * Only insert and openFile are backed; the other operations return nothing.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Export files are recognised by the OUT_ prefix and .png extension.
     */
    private fun exported(): List<File> = dcim().listFiles()!!.filter { it.name.startsWith("OUT_") && it.name.endsWith(".png") }

    /** The thumbnails of the editor's export database (none while it is not made yet). */
    private fun thumbnails(): List<String> = try {
        // Reads the editor's Room database read-only by its file path; a database that does not
        // exist yet raises SQLiteException, which gives an empty list.
        SQLiteDatabase.openDatabase(app.getDatabasePath(RoomUtil.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select image from ${RoomUtil.TABLE_ITEM}", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
    } catch (e: SQLiteException) {
        emptyList()
    }

    @Test
    fun exportWritesThePngThroughTheMediaLibraryFromQAndStraightToDcimBelowQWithAThumbnailRowEach() {
        // Registering under MediaStore.AUTHORITY routes the editor's media inserts to
        // MediaLibrary.
        Robolectric.setupContentProvider(MediaLibrary::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val editor = open()
        crop(editor, 2)
        editor.findViewById<View>(R.id.ivExport).performClick()
        // The first export runs at the test's default SDK level.
        assertTrue(waitUntil { exported().size == 1 && thumbnails().size == 1 })
        val sdk = Build.VERSION.SDK_INT
        try {
            // Forces SDK_INT to P so the second export takes the below-Q path; the finally block
            // restores it for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
            editor.findViewById<View>(R.id.ivExport).performClick()
            assertTrue(waitUntil { exported().size == 2 && thumbnails().size == 2 })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        exported().forEach { file ->
            val png = BitmapFactory.decodeFile(file.path)
            // Both exports come from the square crop, so both must be 300x300.
            assertEquals(300 to 300, png.width to png.height)
        }
        // The thumbnail column holds Base64 image data, decoded here and expected to be 300 wide.
        val thumbnail = Base64.decode(thumbnails().first(), Base64.DEFAULT)
        assertEquals(300, BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.size).width)
    }

    companion object {
        /**
         * mkdirs makes sure the folder exists for openFile and listFiles.
         */
        fun dcim(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
    }
}
