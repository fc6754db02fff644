package com.cyredex.picture.activity

import androidx.appcompat.app.AppCompatActivity
import com.dorvevo.common.mvvm.viewModel.LoadingDialog
import com.hjq.toast.Toaster

/** Base of the picture-edit screens that set their own content: the loading dialog and short messages. */
open class TupianbianjiBaseActivity : AppCompatActivity() {
    /**
     * Built on first use, so a screen that never shows loading never creates the dialog.
     */
    private val loading by lazy { LoadingDialog(this) }

    fun showLoading() = loading.show(null)

    fun cancelLoading() = loading.dismiss()

    fun showMessage(message: String) = Toaster.show(message)
}
