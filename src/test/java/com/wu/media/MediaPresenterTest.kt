/*
 * Checks MediaPresenter.checkPermissions against Robolectric's permission shadows in three rounds:
 * a missing permission is requested from the system, one whose rationale should be shown is handed
 * to the view instead, and once everything is granted the call returns true.
 */
package com.wu.media

import android.Manifest
import android.app.Activity
import com.wu.media.presenter.MediaPresenter
import com.wu.media.view.MediaView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPresenterTest {

    @Test
    fun missingPermissionsAreAskedForOrExplainedByTheViewWhenTheyWereRefusedBefore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var explained: Array<String>? = null
        val presenter = MediaPresenter().apply {
            attachView(object : MediaView {
                override fun showPermission(permissions: Array<String>, permissionCode: Int, message: String, showTips: Boolean) {
                    explained = permissions
                }
            })
        }
        // The blank entry and the already granted storage permission are expected to drop out,
        // leaving only CAMERA to request.
        val asked = arrayOf(Manifest.permission.CAMERA, "", Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        assertFalse(presenter.checkPermissions(activity, asked, 7, "", true))
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertNull(explained)

        // With the rationale flag set, the presenter routes CAMERA to the view's showPermission
        // rather than requesting it again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        assertFalse(presenter.checkPermissions(activity, asked, 7, "", true))
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), explained)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(presenter.checkPermissions(activity, asked, 7, "", true))
        // The request code recorded by the shadow is the 7 passed in.
        assertEquals(7, shadowOf(activity).lastRequestedPermission.requestCode)
    }
}
