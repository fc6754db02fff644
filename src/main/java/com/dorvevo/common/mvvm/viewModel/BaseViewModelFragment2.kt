/*
 * Splits setup across the fragment lifecycle. onCreate fills the ARouter-injected fields, and
 * onCreateView builds the binding and the model and returns the root. onViewCreated then connects
 * the model's loading and finish data to the view's lifecycle before calling initView and then
 * initData. The loading dialog is created lazily from the context the first time it is used.
 */
package com.dorvevo.common.mvvm.viewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fragment with a view binding and a BaseViewModel2: fills the ARouter arguments, shows the
 * binding's root, follows the model's loading and finish data, then runs initView and initData.
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, B : ViewBinding> : Fragment() {

    protected lateinit var model: VM

    protected lateinit var binding: B

    private val loadingDialog = lazy { LoadingDialog(requireContext()) }

    private val loading by loadingDialog

    protected abstract fun createViewModel(): VM?

    protected abstract fun createViewBinding(): B

    protected abstract fun initView(containerView: View)

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        model = createViewModel()!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the view's lifecycle owner, so the observers stop when the view is
        // destroyed; a finish request closes the hosting activity, if there is one.
        observeBaseData(viewLifecycleOwner, model, loading) { activity?.finish() }
        initView(view)
        initData()
    }

    override fun onDestroyView() {
        if (loadingDialog.isInitialized()) loading.dismiss()
        super.onDestroyView()
    }
}
