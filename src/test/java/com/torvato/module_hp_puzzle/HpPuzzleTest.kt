/*
 * Exercises the puzzle module. The editor is opened from the home tab and from the routed template
 * list. Photos arrive through the picture selector's result callback, after which the test
 * switches layouts, turns and flips the selected piece, changes padding and corner radius, and
 * saves the puzzle as a JPEG. A last test checks every built-in layout's geometry. Native graphics
 * and a fixed 360 by 640 dp xhdpi screen let drawn pixels be checked, private PuzzleView fields
 * are read by reflection, and static counters are reset before each test.
 */
package com.torvato.module_hp_puzzle

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.dorvevo.common.utils.GlobalCountUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.torvato.home.HomeTabActivity
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity
import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils
import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.NumberSlantLayout
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NumberStraightLayout
import com.torvato.module_hp_puzzle.utils.BaseCommonDialog
import com.torvato.module_hp_puzzle.utils.Util
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzleView
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HpPuzzleTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A new process: gallery access granted, the gate's count and the picker's click guard at rest. */
    @Before
    fun newProcess() {
        // Media read permissions are granted up front, so the editor's photo selection is not held
        // back by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The gate's static click count is reset by reflection, as statics can carry over from an
        // earlier test.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        // Long.MIN_VALUE / 2 makes the first click look long past. now minus MIN_VALUE would
        // overflow to a negative number, while now minus MIN_VALUE/2 stays near 4.6e18, still
        // within Long's range.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /** A photo file: its left half red, its right half blue. */
    private fun photo(name: String): LocalMedia {
        // 200 by 100 pixels: filled blue, then clipped to the left 100 by 100 and filled red. JPEG
        // at quality 95 keeps the colours inside the isRed and isBlue thresholds used below.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.BLUE); clipRect(0, 0, 100, 100); drawColor(Color.RED) }
        val file = File(app.cacheDir, "$name.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        // Only realPath is set; that is all the editor is expected to read from each picked photo.
        return LocalMedia().apply { realPath = file.path }
    }

    /** What the picker the editor opened hands back. */
    private fun pick(vararg names: String) =
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(names.map(::photo)))

    /** 选择图片, then the picker's answer. */
    private fun choose(editor: HpPuzzleEditActivity, vararg names: String) {
        // Its condition is never true, so this only lets 700 ms pass, keeping this click apart
        // from the previous one for the click guard reset in newProcess.
        waitUntil(700) { false }
        editor.findViewById<View>(R.id.select_file_bt).performClick()
        // The selector's result callback is called directly, as if the user had picked these
        // files.
        pick(*names)
    }

    /**
     * The editor is returned only once its puzzle view has a width, since layouts and pieces are
     * placed by size.
     */
    private fun editor(extras: Intent): HpPuzzleEditActivity =
        Robolectric.buildActivity(HpPuzzleEditActivity::class.java, extras).setup().get().also { activity ->
            assertTrue(waitUntil { puzzle(activity).width > 0 })
        }

    private fun puzzle(activity: android.app.Activity) = activity.findViewById<PuzzleView>(R.id.puzzle_view)

    /**
     * The unchecked cast means a wrong T only fails where the value is used.
     */
    private fun <T> PuzzleView.state(name: String): T =
        PuzzleView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun PuzzleView.layout(): PuzzleLayout = state("puzzleLayout")

    private fun PuzzleView.pieceCount() = state<List<*>>("pieces").size

    /**
     * A layout that is neither slant nor straight fails the cast to NumberStraightLayout.
     */
    private fun themeOf(layout: PuzzleLayout) =
        (layout as? NumberSlantLayout)?.getTheme() ?: (layout as NumberStraightLayout).getTheme()

    private fun clickItem(list: RecyclerView, position: Int) {
        // Waits until the list has bound a holder at that position, clicks its item, then pauses
        // 300 ms for the click's effects.
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil(300) { false }
    }

    private fun View.drag(fromX: Float, toX: Float) {
        // DOWN at fromX, then MOVE and UP at toX, all at half the view's height and with one event
        // time.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, height / 2f, 0))
        }
    }

    @Test
    fun fromTheTabATemplateOpensTheEditorWhosePhotosAndLayoutAreSavedAsAJpeg() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "拼图" }.select()
        // Waits for the puzzle tab's list to be inflated after the tab is selected; the result is
        // not asserted here.
        waitUntil { home.findViewById<View>(R.id.puzzle_img_rv) != null }
        clickItem(home.findViewById(R.id.puzzle_img_rv), 3) // a_pt_6tu_5: six photos, layout 11
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HpPuzzleEditActivity::class.java.name, started.component!!.className)
        val editor = editor(started)
        val view = puzzle(editor)
        assertEquals(11, themeOf(view.layout()))
        assertEquals(6, view.pieceCount())

        choose(editor, "a", "b", "c", "d", "e", "f")
        // Picking the first layout for six photos switches to theme 0 and keeps all six pieces.
        clickItem(editor.findViewById(R.id.puzzle_type_rv), 0)
        assertEquals(0, themeOf(view.layout()))
        assertEquals(6, view.pieceCount())

        val download = File(Environment.getExternalStorageDirectory(), "Download")
        // Emptying Download lets single() find just this save; listFiles is null if the folder
        // does not exist.
        download.listFiles()?.forEach { it.delete() }
        editor.findViewById<View>(R.id.save_bt).performClick()
        // The save must finish within performClick, since the folder is read at once.
        val saved = download.listFiles()!!.single()
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // inJustDecodeBounds reads only the header, giving mime type and size without decoding
        // pixels.
        BitmapFactory.decodeFile(saved.path, options)
        assertEquals("image/jpeg", options.outMimeType)
        // The saved image must be as wide as the puzzle view.
        assertEquals(view.width, options.outWidth)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BaseCommonDialog && dialog.isShowing)
    }

    @Test
    fun theRoutedTemplateListOpensTheEditorOnTheChosenTabsTemplate() {
        routeFromThisApplication()
        ARouter.getInstance().build("/hpPuzzle/route/HpPuzzleTypeListActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HpPuzzleTypeListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(HpPuzzleTypeListActivity::class.java, intent).setup().get()
        clickItem(list.findViewById(R.id.puzzle_tab_rv), 3) // 模板四: five photos
        clickItem(list.findViewById(R.id.puzzle_img_rv), 0) // a_pt_5tu_1: layout 9
        val started = shadowOf(list).nextStartedActivity
        // The chosen tab passes its photo count to the editor as puzzleType.
        assertEquals(5, started.getIntExtra("puzzleType", 0))
        val view = puzzle(editor(started))
        assertEquals(9, themeOf(view.layout()))
        assertEquals(5, view.pieceCount())
    }

    @Test
    fun freeSelectionNeedsTwoPhotosAndThenTakesTheLayoutsOfTheirCount() {
        val editor = editor(Intent().putExtra("isSelectFile", true))
        // One photo is refused with a toast, and the editor keeps its starting two pieces.
        pick("a")
        assertEquals("最少选择2个文件", ShadowToast.getTextOfLatestToast())
        assertEquals(2, puzzle(editor).pieceCount())

        choose(editor, "a", "b", "c")
        val view = puzzle(editor)
        assertEquals(3, view.layout().areaCount)
        assertEquals(3, view.pieceCount())
        // The layout list offers exactly the layouts for three photos.
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).size, editor.findViewById<RecyclerView>(R.id.puzzle_type_rv).adapter!!.itemCount)
    }

    @Test
    fun theHandledPieceTurnsAndFlipsAndThePaddingAndCornersFollowTheBar() {
        // two photos, one above the other
        val editor = editor(Intent().putExtra("puzzleType", 2).putExtra("puzzleTypePosition", 2))
        // Type 2 at position 2 stacks two pieces vertically, so h below is the upper piece's
        // height.
        choose(editor, "a", "b")
        val view = puzzle(editor)
        val w = view.width
        val h = view.height / 2 // the upper piece
        // The whole view is drawn afresh on each call, so the pixel always reflects the latest
        // change.
        fun pixel(x: Int, y: Int): Int {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(x, y)
        }
        fun isRed(c: Int) = Color.red(c) > 200 && Color.blue(c) < 60
        fun isBlue(c: Int) = Color.blue(c) > 200 && Color.red(c) < 60
        fun isPhoto(c: Int) = isRed(c) || isBlue(c)
        // rotate, flip horizontally, flip vertically, padding, line, corners
        fun option(n: Int) = editor.findViewById<android.view.ViewGroup>(R.id.gridLayout).getChildAt(n)
        val t = SystemClock.uptimeMillis()
        // A tap at the centre of the upper piece selects it, and the options below act on that
        // piece.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w / 2f, h / 2f, 0))
        // Untouched, the left edge of the upper piece shows the photo's red half.
        assertTrue(isRed(pixel(w / 10, h / 2)))
        option(1).performClick() // flip horizontally
        assertTrue(isBlue(pixel(w / 10, h / 2)))
        option(0).performClick() // rotate 90° after the flip: the blue half, now on the left, turns to the top
        assertTrue(isBlue(pixel(w / 10, h / 5)) && isRed(pixel(w / 10, h * 4 / 5)))
        option(2).performClick() // flip vertically
        assertTrue(isRed(pixel(w / 10, h / 5)))

        val bar = editor.findViewById<View>(R.id.degree_seek_bar)
        option(3).performClick() // padding
        assertEquals(View.VISIBLE, bar.visibility)
        // Dragging from the bar's right end to near its left end gives a padding of 30. Pixel (20,
        // 20) lies inside that gap and (36, 36) just past it.
        bar.drag(bar.width - 1f, 1f)
        assertEquals(30f, view.piecePadding)
        assertTrue(!isPhoto(pixel(20, 20)) && isPhoto(pixel(36, 36)))
        option(5).performClick() // corners
        bar.drag(bar.width - 1f, 1f)
        // A radius over 40 cuts away the corner, so (36, 36) is no longer photo while (36, h/5),
        // lower on the left edge, still is.
        assertTrue(view.pieceRadian > 40)
        assertTrue(!isPhoto(pixel(36, 36)) && isPhoto(pixel(36, h / 5)))
    }

    @Test
    fun everyTemplateIndexHasALayoutAndEachLayoutTilesTheSquareWithOneAreaAPhoto() {
        val lists = listOf(Util.mImgDataList0, Util.mImgDataList1, Util.mImgDataList2, Util.mImgDataList3, Util.mImgDataList4,
            Util.mImgDataList5, Util.mImgDataList6, Util.mImgDataList7, Util.mImgDataList8)
        for (entity in lists.flatten()) {
            // Every template's typePosition must index an existing layout for its photo count.
            assertTrue("${entity.type}/${entity.typePosition}", entity.typePosition < PuzzleUtils.getPuzzleLayouts(entity.type).size)
        }
        // Layout counts for 2 through 9 photos.
        assertEquals(listOf(8, 9, 7, 17, 12, 5, 11, 8), (2..9).map { PuzzleUtils.getPuzzleLayouts(it).size })
        for (count in 2..9) {
            for (layout in PuzzleUtils.getPuzzleLayouts(count)) {
                assertEquals(count, layout.areaCount)
                val sizes = (0 until count).map { i ->
                    val p = layout.getArea(i).points
                    // Shoelace formula; points seem to be in a unit square. For (0,0), (1,0),
                    // (1,1), (0,1) the terms are 0, 1, 1, 0, summing to 2, which halved is 1. The
                    // abs on the next line makes the point order irrelevant.
                    p.indices.sumOf { j -> (p[j].x * p[(j + 1) % p.size].y - p[(j + 1) % p.size].x * p[j].y).toDouble() } / 2
                }.map(Math::abs)
                // Every area must exceed 2% of the square and all areas must sum to 1 within 1e-4.
                assertTrue("$count/${themeOf(layout)}: $sizes", sizes.all { it > 0.02 } && Math.abs(sizes.sum() - 1) < 1e-4)
                // Rebuilding from the type flag (0 for slant, 1 otherwise), the count and the
                // theme must give the same layout class.
                val again = PuzzleUtils.getPuzzleLayout(if (layout is NumberSlantLayout) 0 else 1, count, themeOf(layout))
                assertEquals(layout.javaClass, again.javaClass)
            }
            // Each layout becomes a set of areas, each area being its corners rounded to three
            // decimals and sorted, so the same cut listed in another order or under another theme
            // compares equal.
            val cuts = PuzzleUtils.getPuzzleLayouts(count).map { layout ->
                (0 until count).map { i -> layout.getArea(i).points.map { "%.3f %.3f".format(it.x, it.y) }.sorted() }.toSet()
            }
            // A duplicate layout shrinks the set, so the sizes differ.
            assertEquals("$count photos: two layouts cut the square alike", cuts.size, cuts.toSet().size)
        }
    }
}
