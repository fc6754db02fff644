/*
 * Exercises the image editor on a fixed 360x640dp xhdpi screen. A blue 400x240 PNG is opened,
 * touches are given in photo coordinates and mapped onto the canvas by onScreen, and done reads
 * back the JPEG the editor saved so colours can be checked with a tolerance. The first test
 * instead goes from the ARouter route through the permission request and the PictureSelector
 * gallery to the editor intent. MediaLibrary backs that gallery by serving the same cache file.
 * Each test builds its own editor from a freshly written photo.
 */
package com.example.module_hp_img_editor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.vachel.editor.PictureEditor
import com.vachel.editor.ui.PictureEditView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.math.abs
import kotlin.math.min

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HpImgEditorTest {

    private val blue = Color.rgb(32, 64, 192)
    /**
     * Colour ints also serve as view tags in the palettes; pickColour finds the swatch whose tag
     * equals the value.
     */
    private val red = 0xFFFF3B30.toInt()
    private val yellow = 0xFFFFCC00.toInt()

    /** A 400x240 photo, all blue, as the camera would leave it. */
    private fun photo(): File = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "photo.png").apply {
        // Rewritten on each call; MediaLibrary reports this same cache path with width 400 and
        // height 240.
        outputStream().use { Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun editor(file: File): HpImgEditorActivity =
        Robolectric.buildActivity(HpImgEditorActivity::class.java, Intent().putExtra("image_uri", Uri.fromFile(file)))
            .setup().visible().get().also { waitUntil(100) { false } }

    private fun canvas(editor: Activity) = editor.findViewById<PictureEditView>(R.id.image_canvas)

    /** Where a point of the whole photo is on screen (no clip applied yet). */
    private fun onScreen(view: View, x: Float, y: Float, clipping: Boolean = false): Pair<Float, Float> {
        // In clipping mode the photo sits inside margins: the normal margin left, right and top,
        // and a separate bottom margin.
        val side = if (clipping) PictureEditor.getInstance().clipRectMarginNormal.toFloat() else 0f
        val bottom = if (clipping) PictureEditor.getInstance().clipRectMarginBottom.toFloat() else 0f
        val w = view.width - 2 * side
        val h = view.height - side - bottom
        // The photo is scaled to fit the free area and centred. For a 720x1000 px view without
        // clipping, s = min(1.8, 4.17) = 1.8, the photo fills 720x432 offset 284 down, so photo
        // (100, 90) lands at (180, 446).
        val s = min(w / 400, h / 240)
        return side + (w - 400 * s) / 2 + x * s to side + (h - 240 * s) / 2 + y * s
    }

    /** A finger down on the first point, through the others, up on the last (photo coordinates). */
    private fun drag(view: View, vararg points: Pair<Float, Float>, clipping: Boolean = false) {
        // All events share one down time, and each later event is 1 ms after the one before.
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val (vx, vy) = onScreen(view, x, y, clipping)
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, vx, vy, 0))
        }
    }

    private fun pickColour(group: RadioGroup, colour: Int) = group.findViewWithTag<View>(colour).performClick()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Presses done and reads back the picture the editor saved. */
    private fun done(editor: HpImgEditorActivity): Bitmap {
        click(editor, R.id.tv_done)
        // The editor finishes itself on done; its result intent carries the save path.
        assertTrue(editor.isFinishing)
        val path = shadowOf(editor).resultIntent.getStringExtra(HpImgEditorActivity.RESULT_IMAGE_SAVE_PATH)!!
        // The path must lie under Pictures in the editor's configured relative folder.
        assertTrue(path, path.contains("/Pictures/${PictureEditor.getInstance().relativeSavePath}/"))
        return File(path).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    /** Whether the saved (JPEG) picture has about that colour there. */
    private fun near(expected: Int, picture: Bitmap, x: Int, y: Int): Boolean =
        picture.getPixel(x, y).let { actual -> listOf(Color::red, Color::green, Color::blue).all { abs(it(actual) - it(expected)) < 40 } }

    private fun assertColour(expected: Int, picture: Bitmap, x: Int, y: Int) =
        assertTrue("at $x,$y: ${Integer.toHexString(picture.getPixel(x, y))} for ${Integer.toHexString(expected)}", near(expected, picture, x, y))

    /** The device's media library holding the photo (the picker pages through it). */
    class MediaLibrary : ContentProvider() {
        override fun onCreate() = true
        // The picker pages with an SQL limit argument. A limit ending in " offset 0" returns the
        // photo row, and a later page gets an empty cursor, so the grid shows one photo. With no
        // limit the ?. chain yields null, null == false is false, and the row is returned.
        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor =
            if (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.endsWith(" offset 0") == false) MatrixCursor(projection)
            else query(uri, projection, null, null, null)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val file = File(context!!.cacheDir, "photo.png")
            val row = mapOf(MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to file.path,
                MediaStore.MediaColumns.MIME_TYPE to "image/png", MediaStore.MediaColumns.SIZE to file.length(),
                MediaStore.MediaColumns.WIDTH to 400, MediaStore.MediaColumns.HEIGHT to 240, MediaStore.MediaColumns.DISPLAY_NAME to file.name,
                MediaStore.MediaColumns.BUCKET_ID to 7L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera")
            // Columns are filled in the order requested, and any column missing from the map gets
            // null; projection must not be null here.
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the picker checks each photo with BitmapFactory.decodeFile, which fails under native graphics on this JDK
    fun theToolAsksForTheGalleryAndOpensThePickedPhotoInTheEditor() {
        val file = photo()
        // Registered under the MediaStore authority so the picker's queries reach MediaLibrary.
        Robolectric.setupContentProvider(MediaLibrary::class.java, MediaStore.AUTHORITY)
        routeFromThisApplication()
        // A bare activity is the starting point, so its next started intent is the one ARouter
        // produced.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/hpImgEditor/route/HpImgEditorMainActivity").navigation(home)
        val main = Robolectric.buildActivity(HpImgEditorMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // Opening the main screen must request exactly the two media permissions.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        // The user reads the request for a moment (the picker ignores a second call within 600 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Delivered by hand, as the system would after the user granted both.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // One child means the MediaLibrary row was listed.
        assertTrue(waitUntil { grid.childCount == 1 })
        grid.getChildAt(0).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        click(picker, com.luck.picture.lib.R.id.ps_complete_select)

        assertTrue(waitUntil { main.isFinishing })
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(HpImgEditorActivity::class.java.name, opened.component!!.className)
        // The editor receives the file URI of the same photo the library served.
        assertEquals(Uri.fromFile(file), opened.getParcelableExtra<Uri>("image_uri"))
    }

    @Test
    fun aStrokeATextAnEmojiAClipAndOneUndoLeaveTheClippedPhotoWithTextAndEmoji() {
        val editor = editor(photo())
        val canvas = canvas(editor)
        click(editor, R.id.rb_doodle)
        pickColour(editor.findViewById(R.id.cg_colors), red)
        // A red stroke across the photo along y = 90.
        drag(canvas, 100f to 90f, 200f to 90f, 300f to 90f)

        // Tapping doodle again leaves doodle mode before the text tool is used.
        click(editor, R.id.rb_doodle)
        click(editor, R.id.btn_text)
        val text = ShadowDialog.getLatestDialog()
        text.findViewById<EditText>(R.id.et_text).setText("Hi")
        pickColour(text.findViewById(R.id.cg_colors), yellow)
        text.findViewById<View>(R.id.enable_bg_btn).performClick()
        text.findViewById<View>(R.id.tv_done).performClick()
        drag(canvas, 200f to 120f, 160f to 140f, 120f to 160f)

        click(editor, R.id.sticker_img)
        // The condition never holds, so this only gives the emoji dialog time to appear; its
        // grid's first item is then picked.
        waitUntil(100) { false }
        val emojis = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.emoji)
        emojis.performItemClick(emojis.getChildAt(0), 0, 0)

        click(editor, R.id.btn_clip)
        // Clipping changes the mapping, hence clipping = true; 320 − 80 = 240 and 200 − 60 = 140
        // match the saved size asserted below.
        drag(canvas, 80f to 60f, 320f to 200f, clipping = true)
        click(editor, R.id.ib_clip_done)
        // One undo; the assertions show it removed the red stroke while the clip, text and emoji
        // stay.
        click(editor, R.id.btn_undo)

        val saved = done(editor)
        // With the kept region at photo (80,60)–(320,200), saved (120,30) is photo (200,90) on the
        // undone stroke, so it must be blue; saved (120,60) is photo (200,120), where the emoji
        // must cover the blue.
        assertEquals(240 to 140, saved.width to saved.height)
        assertColour(blue, saved, 120, 30)
        assertColour(yellow, saved, 40, 82)
        assertFalse("the emoji", near(blue, saved, 120, 60))
        // The corner is photo too, so no border was added around the clip.
        assertColour(blue, saved, 4, 4)
    }

    @Test
    fun undoTakesBackOnlyTheLastStrokeAndEachStrokeKeepsItsColour() {
        val editor = editor(photo())
        val canvas = canvas(editor)
        click(editor, R.id.rb_doodle)
        pickColour(editor.findViewById(R.id.cg_colors), red)
        // A red stroke along y = 60 and a yellow one along y = 180, both from x 40 to 360.
        drag(canvas, 40f to 60f, 360f to 60f)
        pickColour(editor.findViewById(R.id.cg_colors), yellow)
        drag(canvas, 40f to 180f, 360f to 180f)
        // Only the newest, yellow stroke is taken back; the red one keeps its colour although
        // yellow was picked after it.
        click(editor, R.id.btn_undo)

        val saved = done(editor)
        assertColour(red, saved, 200, 60)
        assertColour(blue, saved, 200, 180)
    }

    @Test
    fun aCancelledClipKeepsThePhotoWholeAndATurnSwapsItsSides() {
        val editor = editor(photo())
        val canvas = canvas(editor)
        click(editor, R.id.btn_clip)
        // This drag would shrink the clip, but cancel drops it.
        drag(canvas, 0f to 0f, 100f to 100f, clipping = true)
        click(editor, R.id.ib_clip_cancel)
        click(editor, R.id.btn_clip)
        // One turn during the second clip, which done applies.
        click(editor, R.id.ib_clip_rotate)
        click(editor, R.id.ib_clip_done)

        val saved = done(editor)
        // 400x240 turned gives 240x400; any smaller size would mean the cancelled drag had been
        // kept.
        assertEquals(240 to 400, saved.width to saved.height)
    }
}
