/*
 * Every public entry point ends in the activity overload of requestWithPreviewDialogMulti, with
 * either the caller's list or a gallery list chosen by SDK level. That overload keeps only the
 * permissions not yet granted. If none are left, it runs the action and returns. Otherwise it
 * shows the top tip, registers a one-off launcher under a unique key and asks for the missing
 * permissions. The answer closes the tip, unregisters the launcher, and then either runs the
 * action or shows the settings dialog.
 */
package com.ll.permission

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ll.permission.databinding.DialogPermissionAfterBinding
import com.ll.permission.databinding.DialogPermissionRequestTipBinding
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions: while the system asks, a tip at the top says what they are for
 * (title, content); once all are granted the action runs (at once when they already are). A refusal
 * leaves the action unrun and shows a dialog that leads to the app's settings.
 */
object AllowPermissionUseCase {

    /**
     * Gives each registry key a distinct number, so overlapping requests do not share a key.
     */
    private val requests = AtomicInteger()

    /** Pictures and videos of the media library (storage on Android 12 and below). */
    private fun galleryPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /** Pictures only (storage on Android 12 and below). */
    private fun galleryImagePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    @JvmStatic
    fun useGallery(activity: FragmentActivity, title: String, content: String, action: () -> Unit) =
        requestWithPreviewDialogMulti(activity, galleryPermissions(), title, content, action)

    @JvmStatic
    fun useGallery(fragment: Fragment, title: String, content: String, action: () -> Unit) =
        requestWithPreviewDialogMulti(fragment.requireActivity(), galleryPermissions(), title, content, action)

    @JvmStatic
    fun useGalleryImages(activity: FragmentActivity, title: String, content: String, action: () -> Unit) =
        requestWithPreviewDialogMulti(activity, galleryImagePermissions(), title, content, action)

    @JvmStatic
    fun useGalleryImages(fragment: Fragment, title: String, content: String, action: () -> Unit) =
        requestWithPreviewDialogMulti(fragment.requireActivity(), galleryImagePermissions(), title, content, action)

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        fragment: Fragment, permissions: List<String>, title: String, content: String, action: () -> Unit
    ) = requestWithPreviewDialogMulti(fragment.requireActivity(), permissions, title, content, action)

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        activity: FragmentActivity, permissions: List<String>, title: String, content: String, action: () -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the action runs at once on the caller's thread
            // and no dialog appears.
            action()
            return
        }
        val tip = requestTipDialog(activity, title, content)
        // Registered without a lifecycle owner, so it may be asked at any time; it is unregistered
        // with the answer.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // launcher is declared before register so the callback can refer to it and unregister
        // itself.
        launcher = activity.activityResultRegistry.register(
            "AllowPermissionUseCase#" + requests.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (tip.isShowing) tip.dismiss()
            // Success needs every asked permission granted; one absent from the result map counts
            // as refused. For example, on API 33, granting images but not video is a refusal.
            if (missing.all { result[it] == true }) {
                action()
            } else if (!activity.isFinishing) {
                afterDialog(activity, content).show()
            }
        }
        tip.show()
        launcher.launch(missing.toTypedArray())
    }

    private fun requestTipDialog(activity: FragmentActivity, title: String, content: String): Dialog {
        val binding = DialogPermissionRequestTipBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        return Dialog(activity).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Top gravity, full width and no dimming make the tip a banner at the top without
            // darkening the screen.
            window?.setGravity(Gravity.TOP)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun afterDialog(activity: FragmentActivity, content: String): Dialog {
        val binding = DialogPermissionAfterBinding.inflate(activity.layoutInflater)
        binding.tvContent.text = content
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Opens this app's details page in system settings, where the permission can be
            // granted by hand.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
        return dialog
    }
}
