/*
 * Checks the home tab's navigation under Robolectric. Each tool, button, settings row and the
 * feedback copy action is tapped, and the next started intent is checked for its target and
 * extras. Routes whose screens are not built here are seen through AskedRoutes, a
 * PretreatmentService. newProcess writes it straight into ARouter's internal Warehouse maps, and
 * dropHook removes it again. Gallery picks are simulated by calling the picker libraries' result
 * listeners with a small cache PNG. The static lastClickTime and adClickCount fields are reset
 * through reflection around taps.
 */
package com.example.module_lzq_sheyinghome

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity
import com.dorvevo.common.utils.GlobalCountUtil
import com.example.module_hp_hms_video_edit.HpHmsVideoPickActivity
import com.example.module_hp_img_editor.HpImgEditorMainActivity
import com.example.module_lzq_settingsv5c.activity.Activity_yijianfankui
import com.example.module_lzq_sheyinghome.activity.Activity_settingss
import com.example.module_lzq_sheyinghome.activity.Activity_sucaimore
import com.example.module_lzq_sheyinghome.spmv.HpVideoImgToGifActivity
import com.google.android.material.tabs.TabLayout
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.module.pictureedit.ui.PhotoCartongActivity
import com.torvato.home.HomeTabActivity
import com.torvato.home.routeFromThisApplication
import com.torvato.home.waitUntil
import com.torvato.lib_base.activity.WebViewActivity
import com.torvato.lib_base.constant.AppConfig
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity
import com.torvato.module_hp_puzzle.fragment.HpPuzzleTypeFragment
import com.torvato.module_hp_puzzle.utils.Util
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import com.zaltabex.lib_pictureselect.interfaces.OnRatioResultListener
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.example.module_lzq_settingsv5c.R as SettingsR

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Every path the app asks ARouter for, seen by ARouter's pretreatment hook (found or not). */
    class AskedRoutes : PretreatmentService {
        override fun init(context: Context?) {}
        // Records each asked path with its "src_path" extra; returning true lets ARouter carry on
        // with the navigation.
        override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
            asked += postcard.path to postcard.extras.getString("src_path")
            return true
        }
        // Static, so records survive whichever hook instance ARouter creates; newProcess clears
        // them per test.
        companion object { val asked = mutableListOf<Pair<String, String?>>() }
    }

    /**
     * Reads one of Warehouse's static maps by field name; callers change the returned map in
     * place.
     */
    private fun warehouse(name: String): MutableMap<Any, Any> =
        @Suppress("UNCHECKED_CAST")
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<Any, Any>)

    /**
     * A PROVIDER route meta for AskedRoutes. newProcess files it under PretreatmentService's name
     * in providersIndex, so ARouter's lookup of that service returns it.
     */
    private val hook = RouteMeta.build(RouteType.PROVIDER, AskedRoutes::class.java, "/hometest/asked", "hometest", null, -1, Int.MIN_VALUE)

    @Before
    fun newProcess() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Puts the stored click time far in the past; half of Long.MIN_VALUE keeps the clock minus
        // this value (about 4.6e18 plus the clock) within Long range.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // The route table is set up first so the hook entries are added alongside it.
        routeFromThisApplication()
        warehouse("routes")[hook.path] = hook
        warehouse("providersIndex")[PretreatmentService::class.java.name] = hook
        AskedRoutes.asked.clear()
    }

    @After
    fun dropHook() {
        warehouse("routes").remove(hook.path)
        warehouse("providersIndex").remove(PretreatmentService::class.java.name)
        // Also drops any AskedRoutes instance left in the providers cache.
        warehouse("providers").remove(AskedRoutes::class.java)
    }

    private val photo by lazy {
        File(app.cacheDir, "pick.png").apply {
            // A 20x20 blank PNG, written once per test instance; only its path is passed on.
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
    }

    private fun home(): HomeTabActivity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()

    private fun click(list: RecyclerView, position: Int) {
        // Zeroed and a 700 span waited out before every tap, so each tap starts from the same
        // state.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        waitUntil(700) { false }
        // Only laid-out positions have view holders; !! fails the test if the item is off screen.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the intent from the application's queue, so successive calls return starts in order.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** What PictureSelector's gallery hands back once the photo is picked. */
    private fun pickInGallery() =
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo }))

    @Test
    fun theFirstTabIsHomeWithTheTenToolsAndACollageStripWhoseTemplateOpensTheEditor() {
        val home = home()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        assertEquals("首页", tabBar.getTabAt(tabBar.selectedTabPosition)!!.text)
        val tools = home.findViewById<RecyclerView>(R.id.rlcv_sheyinghome_tools)
        assertEquals(
            listOf("视频滤镜", "视频制作实况", "多图拼接", "图片编辑", "图片制作实况", "人像美化", "马赛克", "智能抠图", "照片修复", "消除笔"),
            (0 until tools.childCount).map { tools.getChildAt(it).findViewById<TextView>(R.id.tv_itemsheyinghome_name).text.toString() },
        )
        val strip = home.findViewById<RecyclerView>(R.id.typeList)
        // The strip lists every template of mImgDataList1; tapping the first passes that
        // template's type and position to the puzzle editor.
        assertEquals(Util.mImgDataList1.size, strip.adapter!!.itemCount)
        click(strip, 0)
        val editor = started()
        assertEquals(HpPuzzleEditActivity::class.java.name, editor.component!!.className)
        assertEquals(Util.mImgDataList1[0].type, editor.getIntExtra("puzzleType", -1))
        assertEquals(Util.mImgDataList1[0].typePosition, editor.getIntExtra("puzzleTypePosition", -1))
    }

    @Test
    fun eachToolOpensItsScreenWithThePickedPhoto() {
        val tools = home().findViewById<RecyclerView>(R.id.rlcv_sheyinghome_tools)
        // Each tap consumes exactly one started intent.
        fun open(position: Int): Intent { click(tools, position); return started() }

        // Tools 0 and 1 open the same video picker with different menu files.
        for ((position, menu) in listOf(0 to "edit_menu_config_1.json", 1 to "edit_menu_config_8.json")) {
            val pick = open(position)
            assertEquals(HpHmsVideoPickActivity::class.java.name, pick.component!!.className)
            assertEquals(menu, pick.getStringExtra("menuJson"))
        }
        open(2).let {
            assertEquals(HpPuzzleEditActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("isSelectFile", false))
        }
        assertEquals(HpImgEditorMainActivity::class.java.name, open(3).component!!.className)
        assertEquals(HpVideoImgToGifActivity::class.java.name, open(4).component!!.className)

        open(5) // the photo picker; it hands the pick with its ratio
        (PhotoConfig.getInstance().listener as OnRatioResultListener<List<SelectMediaEntity>>)
            .onRatioResult(0, listOf(SelectMediaEntity(photo, photo, "image/png")))
        // The photo editor gets the path as "uri" and the type "滤镜".
        started().let {
            assertEquals(PhotoEditActivity::class.java.name, it.component!!.className)
            assertEquals(photo, it.getStringExtra("uri"))
            assertEquals("滤镜", it.getStringExtra("type"))
        }

        open(6); pickInGallery()
        // The mosaic tool navigates by route; the hook's last record holds its path and the picked
        // photo as src_path.
        assertEquals("/module_fw_image_edit/router/MosaicActivity" to photo, AskedRoutes.asked.last())

        open(7); pickInGallery()
        started().let {
            assertEquals(com.jalreto.lib_koutu.activity.PhotoHandleActivity::class.java.name, it.component!!.className)
            assertEquals(photo, it.getStringExtra("path"))
        }
        // Tool 8 opens restoration in mode 2 with no gallery step.
        open(8).let {
            assertEquals(HpLaoZhaoPianEditActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra("start", 0))
        }
        // Tool 7 opens the PhotoHandleActivity from lib_koutu with "path"; tool 9 opens a
        // different PhotoHandleActivity reading "PHOTO_PATH".
        open(9); pickInGallery()
        started().let {
            assertEquals(com.zaltabex.module_photo_handle.activity.PhotoHandleActivity::class.java.name, it.component!!.className)
            assertEquals(photo, it.getStringExtra("PHOTO_PATH"))
        }
    }

    @Test
    fun theButtonsOpenSettingsMoreMaterialsImportAndCartoonFace() {
        val home = home()
        fun tap(id: Int): Intent {
            // The same pause as in click before each tap.
            waitUntil(700) { false }
            home.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return started()
        }
        assertEquals(Activity_settingss::class.java.name, tap(R.id.iv_sheyinghome_settings).component!!.className)
        // The materials intent is replayed into a real activity to check that it holds
        // HpPuzzleTypeFragment.
        val more = Robolectric.buildActivity(Activity_sucaimore::class.java, tap(R.id.iv_sheyinghome_sucaimore)).setup().get()
        assertTrue(more.supportFragmentManager.findFragmentById(R.id.fl_sucai) is HpPuzzleTypeFragment)
        // The import button carries the same menu file as tool 0.
        assertEquals("edit_menu_config_1.json", tap(R.id.iv_sheyinghome_daoru).getStringExtra("menuJson"))
        tap(R.id.iv_sheyinghome_manhualian)
        // Zeroed again between the cartoon-face tap and the delivered pick.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        pickInGallery()
        started().let {
            assertEquals(PhotoCartongActivity::class.java.name, it.component!!.className)
            assertEquals(photo, it.getStringExtra("path"))
        }
    }

    @Test
    fun theSettingsRowsShowAboutOpenFeedbackClearTheCacheAndOpenThePrivacyPage() {
        val settings = Robolectric.buildActivity(Activity_settingss::class.java).setup().visible().get()
        // Idles posted setup before any row is tapped; each tap also idles the looper so its
        // dialog or start is visible.
        shadowOf(Looper.getMainLooper()).idle()
        fun tap(id: Int) = settings.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

        tap(SettingsR.id.rl_settings_gy)
        // The about row shows an AlertDialog with the app name and version.
        val about = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("拍照修图", about.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("版本 1.0", about.findViewById<TextView>(android.R.id.message)!!.text.toString())
        about.dismiss()
        // Both rows lead to the feedback screen.
        for (row in listOf(SettingsR.id.rl_settings_lxkf, SettingsR.id.rl_settings_yj)) {
            tap(row)
            assertEquals(Activity_yijianfankui::class.java.name, started().component!!.className)
        }
        // A file in a cache subfolder, so clearing must remove nested files too.
        val cached = File(app.cacheDir, "old/left.png").apply { parentFile!!.mkdirs(); writeText("x") }
        tap(SettingsR.id.rl_settings_ql)
        assertFalse(cached.exists())
        tap(SettingsR.id.rl_settings_ss)
        started().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            // The privacy row opens the web view on AppConfig.PRIVACY_URL.
            assertEquals(AppConfig.PRIVACY_URL, it.getStringExtra("url"))
        }
    }

    @Test
    fun theFeedbackScreenCopiesTheAddressToTheClipboard() {
        val feedback = Robolectric.buildActivity(Activity_yijianfankui::class.java).setup().get()
        val address = feedback.findViewById<TextView>(SettingsR.id.tv_youxiang).text.toString()
        // Copying puts the shown address as the clipboard's first item and shows the success
        // toast.
        feedback.findViewById<View>(SettingsR.id.tv_youxiangfz).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
