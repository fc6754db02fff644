/*
 * Drives the old-photo restoration screens under Robolectric against the shared test server, whose
 * request log, quota and key endpoint the tests set and read. setUp points the app's base URL at
 * that server and resets the key, quota and click count. open builds the edit screen for a mode.
 * pick feeds the synthetic photo through the picker listener. restore waits for the key, picks,
 * submits and returns the bitmap shown afterwards. actions reduces the server log to the /volc/
 * action names, and the quota tests read the counters the screen keeps in MMKV.
 */
package com.dev.module_old_photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity
import com.dev.module_old_photo.activity.HpLaoZhaoPianExplainActivity
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils
import com.dorvevo.common.utils.BaseUtils
import com.dorvevo.common.utils.GlobalCountUtil
import com.google.android.material.tabs.TabLayout
import com.module.pictureedit.ui.PhotoCartongActivity
import com.torvato.home.HomeTabActivity
import com.torvato.home.server
import com.torvato.home.waitUntil
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.MmkvUtils
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldPhotoTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A faded photo the user made: two greys close together, left and right. */
    private val photo by lazy {
        // On an 80-wide result, columns 20 (width / 4) and 60 (width * 3 / 4) fall in the grey-100
        // and grey-150 halves that eachMode checks.
        val bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(100, 100, 100))
            drawRect(40f, 0f, 80f, 80f, Paint().apply { color = Color.rgb(150, 150, 150) })
        }
        // The photo is written losslessly to the cache dir once per test instance, on first use;
        // picker results carry only this path.
        File(app.cacheDir, "old.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    @Before
    fun setUp() {
        // AppConfig starts with the Application, before this test's server: point it there
        AppConfig.HTTP_URL = server.url().removeSuffix("/")
        server.restoreQuota = 10
        // Cleared so that restore's wait for a value starting with "AK" passes only after the
        // screen has fetched the key in this test.
        HpLaoZhaoPianUtils.apikey = ""
        // Granted up front so tapping the photo frame goes straight to the picker instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // adClickCount is static (set with a null receiver) and reached by reflection; zeroing it
        // gives every test the same starting count.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
    }

    private fun open(start: Int): HpLaoZhaoPianEditActivity =
        Robolectric.buildActivity(HpLaoZhaoPianEditActivity::class.java, Intent(app, HpLaoZhaoPianEditActivity::class.java).putExtra("start", start))
            .setup().visible().get()

    /** Taps the photo frame, which opens the picker, and picks the photo there. */
    private fun pick(screen: Activity) {
        screen.findViewById<View>(R.id.detail_img).performClick()
        // nextStartedActivity also takes the intent off the queue, so later checks see only newer
        // starts.
        assertEquals(PictureSelectActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Rather than driving the picker screen, the result goes straight to the listener it would
        // call, with the photo path as both paths.
        PhotoConfig.getInstance().listener.onResult(listOf(SelectMediaEntity(photo, photo, "image/png")))
    }

    /** Picks the photo, taps 确认修复 and answers the picture then shown. */
    private fun restore(screen: Activity): Bitmap {
        assertTrue("key", waitUntil { HpLaoZhaoPianUtils.apikey.startsWith("AK") })
        pick(screen)
        val image = screen.findViewById<ImageView>(R.id.detail_img)
        // The photo loads asynchronously; keeping this drawable lets the next wait tell the result
        // apart from it by identity.
        assertTrue("photo shown", waitUntil { image.drawable is BitmapDrawable })
        val picked = image.drawable
        screen.findViewById<View>(R.id.submit_bt).performClick()
        // Both a new drawable and the button's new label are required, so a half-finished update
        // is not taken for the result.
        assertTrue("result shown", waitUntil {
            image.drawable !== picked && image.drawable is BitmapDrawable && screen.findViewById<TextView>(R.id.submit_bt).text == "下载图片"
        })
        return (image.drawable as BitmapDrawable).bitmap
    }

    /**
     * Keeps only POSTs under /volc/ and cuts each to its Action value, in request order: a line
     * containing "Action=ConvertPhotoV2&..." becomes "ConvertPhotoV2".
     */
    private fun actions() = server.requests.filter { it.startsWith("POST /volc/") }.map { it.substringAfter("Action=").substringBefore("&") }

    @Test
    fun eachModeReturnsAndShowsTheRestoredPhoto() {
        for (start in 1..6) {
            server.requests.clear()
            val result = restore(open(start))
            // Two nearly equal greys must come back far apart: red below 40 in the left half and
            // above 215 in the right.
            assertTrue(Color.red(result.getPixel(result.width / 4, result.height / 2)) < 40)
            assertTrue(Color.red(result.getPixel(result.width * 3 / 4, result.height / 2)) > 215)
            // List equality also checks order: convert first, then enhance, for every mode except
            // 1 and 4.
            val expected = if (start == 1 || start == 4) listOf("ConvertPhotoV2") else listOf("ConvertPhotoV2", "EnhancePhotoV2")
            assertEquals("mode $start", expected, actions())
        }
    }

    @Test
    fun theQuotaCountsDownAndStopsTheTaskAtZero() {
        server.restoreQuota = 2
        open(1)
        // MmkvUtils.get yields 10 when the key is unset, so this waits until the server's quota of
        // 2 has been stored under HSAPIKEY.
        assertTrue(waitUntil { MmkvUtils.get("HSAPIKEY", 10) == 2 })
        val screen = open(1)
        for (used in 1..2) {
            restore(screen)
            // numCurrentHs counts today's restorations: 1 after the first, 2 after the second.
            assertEquals(used, MmkvUtils.get("numCurrentHs", 0))
        }
        pick(screen)
        // Cleared after the two restorations so only calls made by the refused third tap could
        // show up.
        server.requests.clear()
        screen.findViewById<View>(R.id.submit_bt).performClick()
        assertTrue(waitUntil { ShadowToast.showedToast("今日任务配额已用完，请明天再来吧。") })
        // The condition never holds, so this only lets 300 pass, giving a stray request time to
        // reach the server before the empty check.
        waitUntil(300) { false }
        assertEquals(emptyList<String>(), actions())
    }

    @Test
    fun aNewDayStartsTheCountAgain() {
        val today = BaseUtils.formatTime(System.currentTimeMillis() / 1000, "D").toInt()
        MmkvUtils.save("HSAPIKEY", 1)
        MmkvUtils.save("numCurrentHs", 1)
        // Any day but today; when today is 1, 2 is used rather than 0. With quota 1 and one use
        // recorded, the restore below succeeds only if the new day resets the count.
        MmkvUtils.save("hpCurrentDayHs", if (today == 1) 2 else today - 1)
        restore(open(1))
        assertEquals(1, MmkvUtils.get("numCurrentHs", 0))
        assertEquals(today, MmkvUtils.get("hpCurrentDayHs", 0))
    }

    @Test
    fun withoutTheKeyTheServiceRefusesAndNothingIsCharged() {
        // server.url() ends in "/" (setUp strips it), so the screen's requests go under an extra
        // "offline" segment; the test expects the refusal toast and no charge.
        AppConfig.HTTP_URL = server.url() + "offline"
        val screen = open(1)
        pick(screen)
        screen.findViewById<View>(R.id.submit_bt).performClick()
        assertTrue(waitUntil { ShadowToast.showedToast("访问人数多，请稍后再试~") })
        assertEquals(0, MmkvUtils.get("numCurrentHs", 0))
        assertEquals("确认修复", screen.findViewById<TextView>(R.id.submit_bt).text)
    }

    @Test
    fun saveWritesTheRestoredPhotoAsJpegUnderDownload() {
        val screen = open(4)
        restore(screen)
        val download = File(Environment.getExternalStorageDirectory(), "Download")
        // Snapshot taken before saving so the new file is the set difference; single() fails on
        // zero or several new files.
        val before = download.listFiles().orEmpty().toSet()
        // After a restoration the same button saves, its label being "下载图片".
        screen.findViewById<View>(R.id.submit_bt).performClick()
        val saved = (download.listFiles().orEmpty().toSet() - before).single()
        assertTrue(saved.name.endsWith(".jpg"))
        // FF D8 is the JPEG start-of-image marker, so the content is JPEG whatever the file name.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), saved.readBytes().take(2))
        assertEquals(80, BitmapFactory.decodeFile(saved.path).width)
    }

    @Test
    fun theExplanationShowsThePanelOfTheMode() {
        open(5).findViewById<View>(R.id.explain_bt).performClick()
        val intent = shadowOf(app).nextStartedActivity
        val explain = Robolectric.buildActivity(HpLaoZhaoPianExplainActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, explain.findViewById<View>(R.id.explain_ll2).visibility)
        assertEquals(View.GONE, explain.findViewById<View>(R.id.explain_ll1).visibility)
    }

    @Test
    fun theExamplesTabListsTheExamplesAndOpensRestoration() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "老照片" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.findViewById<RecyclerView>(R.id.example_rv)
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
        val cards = (0 until 3).map {
            // Only laid-out positions have view holders, so each card is scrolled into view and
            // the looper idled first.
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }
        // Compared as a set, so adapter order is not fixed; cards[2] is whichever example sits at
        // position 2.
        assertEquals(setOf("褪色的全家福", "黑白的毕业照", "划痕的结婚照"), cards.map { it.findViewById<TextView>(R.id.item_chunk_title).text.toString() }.toSet())
        cards[2].performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HpLaoZhaoPianEditActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(HpLaoZhaoPianEditActivity::class.java, intent).setup().get()
        assertEquals("老照片修复", screen.findViewById<TextView>(R.id.customs_tb_title).text)
    }

    @Test
    fun theMainScreenTakesTheKeyAndItsCartoonTileHandsThePickToTheCartoonScreen() {
        val screen = Robolectric.buildActivity(HpLaoZhaoPianMainActivity::class.java).setup().visible().get()
        assertTrue(waitUntil { HpLaoZhaoPianUtils.apikey.startsWith("AK") })
        assertTrue(HpLaoZhaoPianUtils.apisecret.startsWith("SK"))
        screen.findViewById<View>(R.id.to_ai_hui_hua).performClick()
        assertEquals(PictureSelectActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Same shortcut as pick; the main screen forwards the path unchanged to the cartoon
        // screen.
        PhotoConfig.getInstance().listener.onResult(listOf(SelectMediaEntity(photo, photo, "image/png")))
        val cartoon = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoCartongActivity::class.java.name, cartoon.component!!.className)
        assertEquals(photo, cartoon.getStringExtra("path"))
    }
}
