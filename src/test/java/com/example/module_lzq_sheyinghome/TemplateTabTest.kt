/*
 * Drives the home screen's 模板 tab under Robolectric against the shared `server`. Category titles
 * and template names are read by walking the window's view tree. The first test checks that a
 * scripted upward drag requests a second page. The second follows a tapped cover through a dialog
 * and the picture picker into OnekeyPuzzleActivity. The third shows that a failing server brings
 * up an error panel whose button reloads. Every test starts with newProcess, which points the HTTP
 * client at the server, clears the failure flag and resets static state, and waitUntil polls for
 * results that arrive asynchronously.
 */
package com.example.module_lzq_sheyinghome

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.dorvevo.common.utils.GlobalCountUtil
import com.google.android.material.tabs.TabLayout
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_http_material.RequestUtils
import com.ixlevel.lib_photoedit.widget.PvsEditView
import com.sy.module_onekey_puzzle_hmy.OnekeyPuzzleActivity
import com.torvato.home.HomeTabActivity
import com.torvato.home.MyApplication
import com.torvato.home.routeFromThisApplication
import com.torvato.home.server
import com.torvato.home.waitUntil
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import com.sy.module_onekey_puzzle_hmy.R as PuzzleR

/** The 模板 tab against the material server stand-in: categories, template pages, a template to the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TemplateTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /**
     * Resets the state every test depends on. The base URL must be set before any screen issues
     * requests. adClickCount and lastClickTime are static fields, so they keep their values across
     * tests in one JVM and are written here by reflection.
     */
    @Before
    fun newProcess() {
        RequestUtils.initRetrofit(server.url() + "material/api/v1/")
        server.failMaterial = false
        routeFromThisApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        com.zaltabex.lib_pictureselect.utils.QuickClickUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, -10000)
        // Drops Glide's singleton, so each test starts with a fresh image loader rather than one
        // tied to an earlier test's application.
        Glide.tearDown()
    }

    /**
     * Flattens a view tree depth-first in pre-order: the root comes first, then each child's
     * subtree in child order. A view that is not a ViewGroup yields only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Builds, starts and shows HomeTabActivity, then selects the tab whose text is 模板; first()
     * throws if no tab matches. Idling the main looper runs the work the tab switch posted before
     * the caller looks at views.
     */
    private fun templateTab(): HomeTabActivity {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "模板" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * Only views that are shown count, and titles come out in the pre-order of the view walk.
     */
    private fun tabTitles(home: HomeTabActivity) =
        views(home.window.decorView).filter { it.id == PuzzleR.id.tvTabName && it.isShown }.map { (it as TextView).text.toString() }

    /** The template list on screen (the selected category's page). */
    private fun shownList(home: HomeTabActivity) =
        views(home.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == PuzzleR.id.rvTemplateView && it.isShown }

    /**
     * Lists template names in view order, so only rows currently bound as child views of the list
     * appear.
     */
    private fun names(list: RecyclerView) = views(list).filter { it.id == PuzzleR.id.tvTemplateName }.map { (it as TextView).text.toString() }

    @Test
    fun theCategoriesShowAsTabsAndACategoryListsItsTemplatesWithCoversAndLoadsTheNextPageOnScroll() {
        val home = templateTab()
        // Categories arrive asynchronously, so the test polls until exactly these two titles are
        // shown, in this order.
        assertTrue(waitUntil { tabTitles(home) == listOf("拼图", "海报") })
        assertTrue(waitUntil { shownList(home)?.let(::names) == listOf("collage_01", "collage_02") })
        val list = shownList(home)!!
        // Covers load after the rows appear, so the test polls until every cover ImageView has a
        // drawable.
        assertTrue(waitUntil { views(list).filter { it.id == PuzzleR.id.ivCover }.all { (it as ImageView).drawable != null } })
        // Checks that the cover image was fetched from the server: a request for collage_02's
        // cover.png must appear in the log.
        assertTrue(server.requests.any { it.startsWith("GET /material/zip/collage_02/cover.png") })

        // a finger pulls the list up past its end
        val x = list.width / 2f
        val t = SystemClock.uptimeMillis()
        // The gesture goes to the list's parent view, the container wrapping the list, rather than
        // to the RecyclerView.
        val refresh = list.parent as View
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 800f, 0))
        // Ten moves 20 ms apart each raise the finger 60 px, from y=800 down to 800 - 10*60 = 200.
        // The looper advances in step so the drag unfolds over time.
        for (i in 1..10) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, x, 800f - i * 60f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The release lands at t+220 and y=200, matching the last move's time and position.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 200f, 0))
        // The next-page request is recognised by the id string in the GetFiles query together with
        // page=2.
        assertTrue(waitUntil {
            server.requests.any { it.startsWith("GET /material/api/v1/GetFiles?") && "656e93bf56172400522298e2" in it && "page=2&" in it }
        })
    }

    @Test
    fun tappingATemplateUnzipsItAsksForItsPhotoCountAndOpensTheEditorOnThosePhotos() {
        val home = templateTab()
        assertTrue(waitUntil { shownList(home)?.let(::names) == listOf("collage_01", "collage_02") })
        // the template's zip as the stand-in serves it, where the download puts it (FileDownloader's
        // own leg is MaterialServerTest's: its static service binding does not outlive a test class here)
        java.net.URL(server.url() + "material/zip/collage_02.zip").openStream().use { input ->
            File(app.cacheDir, "zip/collage_02.zip").apply { parentFile!!.mkdirs() }.outputStream().use { input.copyTo(it) }
        }
        // Clicks the second cover in view order, which is collage_02. Idling lets the resulting
        // dialog appear before ShadowDialog reads it.
        views(shownList(home)!!).filter { it.id == PuzzleR.id.ivCover }[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Pressing iv_enter in the latest dialog leads to the picker checked below.
        dialog.findViewById<View>(PuzzleR.id.iv_enter).performClick()

        // unzipped, then the picker asks for exactly the template's three photos
        var picker: Intent? = null
        // nextStartedActivity removes each started intent as it is read, so also() keeps the first
        // non-null one instead of losing it between polls.
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { picker = it } != null })
        assertEquals(PictureSelectActivity::class.java.name, picker!!.component!!.className)
        // The picker's max and min counts are both 3, so exactly three photos are required.
        assertEquals(3, PhotoConfig.getInstance().maxCount)
        assertEquals(3, PhotoConfig.getInstance().minCount)
        // The template is unpacked into a folder nested under a folder of the same name, and
        // config.json there shows the files were extracted.
        val folder = File(app.cacheDir, "unzip/onekeypuzzle/collage_02/collage_02/")
        assertTrue(File(folder, "config.json").isFile)

        val photos = (1..3).map { n ->
            val file = File(app.cacheDir, "pick$n.png")
            file.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file).toString()
        }
        // Calls the picker's result listener directly with the three files, as if the user had
        // confirmed them in the picker.
        PhotoConfig.getInstance().listener.onResult(photos.map { SelectMediaEntity(it, "", "image/png") })
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(OnekeyPuzzleActivity::class.java.name, editor.component!!.className)
        // The editor receives the URIs in the order they were picked.
        assertEquals(photos, editor.getStringArrayListExtra(OnekeyPuzzleActivity.URI_LIST))
        // parentFolder ends with a slash, so it is compared against folder.path plus "/".
        assertEquals(folder.path + "/", (editor.getSerializableExtra(OnekeyPuzzleActivity.TEMP_DATA) as TemplateInfoEntity).parentFolder)
        // Launches the editor from the intent it was sent. Three layers on the canvas timeline
        // show that it loaded the template with the three photos.
        val screen = Robolectric.buildActivity(OnekeyPuzzleActivity::class.java, editor).setup().get()
        val canvas = screen.findViewById<PvsEditView>(PuzzleR.id.pvsEditView)
        assertTrue(waitUntil { canvas.pvsTimeLine.layerList.size == 3 })
    }

    @Test
    fun aServerErrorShowsTheErrorTipsAndItsRetryLoadsAgain() {
        // The flag is set before the tab opens, so the first category request fails.
        server.failMaterial = true
        val home = templateTab()
        // The error panel is looked up once and reused, and its visibility is polled because the
        // failure arrives asynchronously.
        val tips = views(home.window.decorView).first { it.id == R.id.errorTipsContainerView }
        assertTrue(waitUntil { tips.isShown })
        // No category titles are shown while the error panel is up.
        assertTrue(tabTitles(home).isEmpty())

        // The flag is cleared before the retry, so the reload succeeds.
        server.failMaterial = false
        views(tips).first { it.id == com.dorvevo.lib_jtkj_common.R.id.btnAction }.performClick()
        assertTrue(waitUntil { tabTitles(home) == listOf("拼图", "海报") })
        // After a successful reload the error panel is hidden again.
        assertFalse(tips.isShown)
        assertTrue(waitUntil { shownList(home)?.let(::names) == listOf("collage_01", "collage_02") })
    }
}
