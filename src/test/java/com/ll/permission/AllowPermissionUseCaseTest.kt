/*
 * Checks AllowPermissionUseCase on a FragmentActivity. A gallery request asks for
 * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO while a dialog shows the title. A partly denied result
 * skips the action and shows the content text, and its confirm button opens the app's details
 * settings. A full grant runs the action once and closes the dialog, and later calls for
 * permissions already held run at once without a new request.
 */
package com.ll.permission

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {

    /**
     * Order matters, since this is compared as a list with the requested permissions.
     */
    private val gallery = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    private fun shownText(id: Int): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun aDeniedGalleryRequestDoesNotRunTheActionAndLeadsToTheSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        AllowPermissionUseCase.useGallery(activity, "媒体库", "请开启必要权限") { runs++ }

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(gallery.toList(), request.requestedPermissions.toList())
        assertEquals("媒体库", shownText(R.id.tvTitle))
        // One grant and one denial: a single denial is enough to keep the action from running.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))

        assertEquals(0, runs)
        assertEquals("请开启必要权限", shownText(R.id.tvContent))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aGrantedRequestRunsTheActionOnceAndAGrantedPermissionAsksNoMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        AllowPermissionUseCase.requestWithPreviewDialogMulti(activity, gallery.toList(), "组合", "请开启权限") { runs++ }
        val request = shadowOf(activity).lastRequestedPermission
        // The result callback alone grants nothing; the shadow application must hold the
        // permissions for the later call's check to pass.
        shadowOf(activity.application).grantPermissions(*gallery)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(1, runs)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        AllowPermissionUseCase.useGalleryImages(activity, "相册", "请开启权限") { runs++ }
        assertEquals(2, runs)
        // This is the same request object as before, so no new permission request was made.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }
}
