package com.dorvevo.common.mvvm.viewModel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.dorvevo.common.mvvm.viewModel.data.LoadingData
import com.dorvevo.lib_jtkj_common.databinding.BaseLoadDialogBinding

/**
 * Activity with a view binding and a BaseViewModel2: fills the ARouter extras, sets the binding's
 * root as content, then follows the model's loading and finish data before initView() runs.
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, B : ViewBinding> : AppCompatActivity() {

    protected lateinit var model: VM

    protected lateinit var binding: B

    private val loadingDialog = lazy { LoadingDialog(this) }

    private val loading by loadingDialog

    protected abstract fun createViewModel(): VM?

    protected abstract fun createViewBinding(): B

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected first, so createViewBinding and createViewModel can use the routed fields.
        ARouter.getInstance().inject(this)
        binding = createViewBinding()
        setContentView(binding.root)
        // createViewModel must not return null here; !! throws a NullPointerException.
        model = createViewModel()!!
        // Passing loading reads the lazy value, so the dialog is built here in onCreate.
        observeBaseData(this, model, loading) { finish() }
        // Runs after setContentView and the observers, so the views are attached and loading data
        // is followed.
        initView()
    }

    fun showToast(content: String?) {
        ToastUtils.showShort(content)
    }

    fun showLoadingDialog() {
        loading.show(null)
    }

    fun hideLoadingDialog() {
        loading.dismiss()
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window.
        if (loadingDialog.isInitialized()) loading.dismiss()
        super.onDestroy()
    }
}

/** The loading dialog of the base screens, on the base_load_dialog layout. */
internal class LoadingDialog(context: Context) {
    private val binding = BaseLoadDialogBinding.inflate(android.view.LayoutInflater.from(context))
    private val dialog = Dialog(context).apply {
        setContentView(binding.root)
        // The back key cannot close it; only dismiss does.
        setCancelable(false)
    }

    /** Shows [tips], or the layout's own text when null. */
    fun show(tips: String?) {
        // A null tips leaves the text as last set, so it is the layout's own text only until some
        // tips has been shown.
        tips?.let { binding.tvMessage.text = it }
        // A second LOADING_START while showing does not open a second dialog.
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

/** Shows and hides [loading] as the model posts LoadingData, and calls [finish] on finishActivity. */
internal fun observeBaseData(owner: LifecycleOwner, model: BaseViewModel2, loading: LoadingDialog, finish: () -> Unit) {
    model.loadingViewData.observe(owner) {
        // Any status other than LOADING_START hides the dialog.
        if (it.status == LoadingData.LOADING_START) loading.show(it.loadingTips) else loading.dismiss()
    }
    // Any value posted, even null, finishes.
    model.finishActivityData.observe(owner) { finish() }
}
