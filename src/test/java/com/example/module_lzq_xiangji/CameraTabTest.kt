/*
 * Exercises the home screen's 相机 tab together with the CameraInstance singleton. The tests cover
 * shooting with a confirmed filter and with a closed one, the ratio and option popups, the retouch
 * path through the picture picker, and a refused camera permission. newProcess resets the camera
 * and two static fields because they outlive a single test. grantCamera must run before cameraTab
 * for the preview to open. Taps go through tap(), and popup entries are pressed in the latest
 * popup window the shadow application recorded.
 */
package com.example.module_lzq_xiangji

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.common.utils.GlobalCountUtil
import com.google.android.material.tabs.TabLayout
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.ixlevel.moduleimageeditor.widget.filter.FilterActionView
import com.torvato.home.HomeTabActivity
import com.torvato.home.waitUntil
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils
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
import org.robolectric.util.ReflectionHelpers
import org.wysaid.camera.CameraInstance
import java.time.Duration
import com.ixlevel.moduleimageeditor.R as EditorR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each read returns the shared singleton, so state set by one test is visible to the next
     * unless it is reset.
     */
    private val camera get() = CameraInstance.getInstance()

    /** A new process: the camera closed, the gate's count and the double-tap guard at rest. */
    @Before
    fun newProcess() {
        // The singleton may still hold a camera opened by an earlier test, so it is stopped first.
        camera.stopCamera()
        // These static fields keep their values across tests in one JVM, so they are reset here
        // with ReflectionHelpers.
        ReflectionHelpers.setStaticField(GlobalCountUtil::class.java, "adClickCount", 0)
        ReflectionHelpers.setStaticField(QuickClickUtils::class.java, "lastClickTime", -500L)
    }

    /**
     * Grants only CAMERA; tests that skip this call see the refused-camera behaviour.
     */
    private fun grantCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    /** The home screen on its 相机 tab. */
    private fun cameraTab(): HomeTabActivity {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()
        val tabBar = home.findViewById<TabLayout>(com.torvato.home.R.id.home_tabs)
        (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!! }.first { it.text == "相机" }.select()
        // The tab counts as ready once the shutter view startCamera is shown.
        assertTrue(waitUntil { home.findViewById<View>(R.id.startCamera)?.isShown == true })
        return home
    }

    /**
     * The 600 ms idle before the click spaces it from any earlier tap, and the idle after it runs
     * whatever the click posted.
     */
    private fun tap(home: HomeTabActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        home.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps an entry of the popup the last tap opened. */
    private fun tapInPopup(id: Int): TextView {
        // latestPopupWindow is the most recent popup shown in the app, so it must be the one the
        // preceding tap opened.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(id).performClick()
        // Maps each entry's row id to its label id and returns that label, so callers can check
        // its colour. An id outside the four throws through !!.
        return popup.contentView.findViewById(mapOf(R.id.linear_fzx to R.id.text_fzx, R.id.linear_dsps to R.id.text_dsps,
            R.id.linear_sgd to R.id.text_sgd, R.id.linear_cpps to R.id.text_cpps)[id]!!)
    }

    /** Picks 黑白 in the filter panel, then presses the panel's confirm or close button. */
    private fun pickBlackAndWhite(home: HomeTabActivity, button: Int) {
        tap(home, R.id.fengge)
        // The filter panel is taken to be the last child of rlActionContainer once fengge has been
        // tapped.
        val panel = home.findViewById<ViewGroup>(R.id.rlActionContainer).let { it.getChildAt(it.childCount - 1) as FilterActionView }
        val list = panel.findViewById<RecyclerView>(EditorR.id.rvCutDataView)
        // Position 6 may be off screen, so the list scrolls to it and waits until a holder is
        // bound there before clicking.
        list.scrollToPosition(6)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(6) != null })
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick() // 黑白
        // The button is ivConfirm to keep the filter or ivClose to leave it.
        panel.findViewById<View>(button).performClick()
    }

    /** Presses the shutter and returns the screen it starts. */
    private fun shoot(home: HomeTabActivity): android.content.Intent {
        tap(home, R.id.startCamera)
        var editor: android.content.Intent? = null
        // The editor starts asynchronously after the shutter, so the next started intent is polled
        // for and captured.
        assertTrue(waitUntil { shadowOf(home).nextStartedActivity?.also { editor = it } != null })
        return editor!!
    }

    @Test
    fun aShotWithTheChosenFilterOpensTheEditorOnTheSavedPhoto() {
        grantCamera()
        val home = cameraTab()
        // With permission granted, the camera is already open once the tab shows.
        assertTrue(camera.isCameraOpened)

        pickBlackAndWhite(home, EditorR.id.ivConfirm)
        // After the panel is confirmed, the bottom bar ll_bottom must be visible.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_bottom).visibility)

        val editor = shoot(home)
        assertEquals(PhotoEditActivity::class.java.name, editor.component!!.className)
        // The editor receives the photo as a URI string in the "uri" extra, and its path is
        // decoded as a file.
        val photo = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("uri")).path)
        // The preview defaults to 480x710, so the photo's width over height must be about 480/710
        // ≈ 0.676, within 0.01.
        assertEquals(480f / 710f, photo.width.toFloat() / photo.height, 0.01f) // the full-screen ratio
        // The top-left, centre and bottom-left pixels must each have red, green and blue within 4
        // of one another, which is grey.
        for (p in listOf(photo.getPixel(10, 10), photo.getPixel(photo.width / 2, photo.height / 2), photo.getPixel(10, photo.height - 10))) {
            assertTrue("grey", Math.abs(Color.red(p) - Color.green(p)) <= 4 && Math.abs(Color.green(p) - Color.blue(p)) <= 4)
        }
        // The editor must open on that intent without finishing at once.
        val opened = Robolectric.buildActivity(PhotoEditActivity::class.java, editor).setup().get()
        assertFalse(opened.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's pixels are drawn
    fun aFilterLeftByClosingThePanelIsNotAppliedToTheShot() {
        grantCamera()
        val home = cameraTab()
        pickBlackAndWhite(home, EditorR.id.ivClose)

        val editor = shoot(home)
        val photo = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("uri")).path)
        // With the panel closed, the centre pixel must differ by more than 4 between red and green
        // or between green and blue, so it is not grey.
        val p = photo.getPixel(photo.width / 2, photo.height / 2)
        assertTrue("in colour", Math.abs(Color.red(p) - Color.green(p)) > 4 || Math.abs(Color.green(p) - Color.blue(p)) > 4)
    }

    @Test
    fun aRatioChangesThePreviewSize() {
        grantCamera()
        val home = cameraTab()
        // 480x710 is the preview size before any ratio is chosen.
        assertEquals(480 to 710, camera.previewWidth() to camera.previewHeight())

        tap(home, R.id.iconcc)
        // Tapping dsps turns its label #D86BFF and switches the preview to 360x640.
        assertEquals(Color.parseColor("#D86BFF"), tapInPopup(R.id.linear_dsps).currentTextColor)
        assertEquals(360 to 640, camera.previewWidth() to camera.previewHeight())
        // Picking cpps gives a square 360x360 preview. tapInPopup asserts isShowing, so the popup
        // must still be open after the first pick.
        tapInPopup(R.id.linear_cpps)
        assertEquals(360 to 360, camera.previewWidth() to camera.previewHeight())
    }

    @Test
    fun theOptionsToggleTheGridAndTheTorch() {
        grantCamera()
        val home = cameraTab()
        val grid = home.findViewById<View>(R.id.image_fzx)
        // The grid overlay starts hidden.
        assertEquals(View.GONE, grid.visibility)

        tap(home, R.id.ivxx)
        tapInPopup(R.id.linear_fzx)
        assertEquals(View.VISIBLE, grid.visibility)
        // The torch entry is pressed in the same popup; its label turns #D86BFF and flashMode
        // becomes "torch".
        assertEquals(Color.parseColor("#D86BFF"), tapInPopup(R.id.linear_sgd).currentTextColor)
        assertEquals("torch", camera.flashMode)

        // Pressing both entries a second time turns each back off: the grid is GONE and flashMode
        // is "off".
        tapInPopup(R.id.linear_fzx)
        tapInPopup(R.id.linear_sgd)
        assertEquals(View.GONE, grid.visibility)
        assertEquals("off", camera.flashMode)
    }

    @Test
    fun retouchPicksAPhotoAndOpensTheEditorOnIt() {
        // No camera grant is needed for this path.
        val home = cameraTab()
        tap(home, R.id.xiutu)
        assertEquals(PictureSelectActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val picked = "file:///sdcard/DCIM/p1.jpg"
        // Calls the picker's result listener directly with one image, as if the user had picked
        // it.
        PhotoConfig.getInstance().listener.onResult(listOf(SelectMediaEntity(picked, "/sdcard/DCIM/p1.jpg", "image/jpeg")))

        val editor = shadowOf(home).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, editor.component!!.className)
        // The editor receives the picked URI string unchanged.
        assertEquals(picked, editor.getStringExtra("uri"))
    }

    @Test
    fun withTheCameraRefusedThereIsNoPreviewAndTheShutterShootsNothing() {
        // Without grantCamera the preview stays closed and the ivxx option button stays GONE.
        val home = cameraTab()
        assertFalse(camera.isCameraOpened)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivxx).visibility)

        // The shutter tap requests CAMERA. The test answers through onRequestPermissionsResult
        // with DENIED for every permission requested.
        tap(home, R.id.startCamera)
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The condition is never true, so this call only lets time pass for any delayed work to
        // run.
        waitUntil(1000) { false }

        assertFalse(camera.isCameraOpened)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivxx).visibility)
        // Reads every queued started intent into a list of class names, so the check covers all
        // launches and not just the first.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(PhotoEditActivity::class.java.name in started)
    }
}
