/*
 * Gives subclasses a binding and a view model before initView runs. The binding's lifecycle
 * follows the fragment's view rather than the fragment itself. Two helpers start activities from
 * the fragment's context.
 */
package com.torvato.lib_base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.viewModelClassOf

/**
 * Fragment over a data-binding layout: inflates initLayout(), creates the view model named by the
 * second type argument, binds it to the initBR() variable, then calls initView(view, state).
 */
abstract class BaseMvvmFragment<B : ViewDataBinding, VM : ViewModel?> : Fragment() {

    /**
     * Reassigned in every onCreateView, so after the view is recreated it refers to the new
     * layout.
     */
    protected lateinit var binding: B

    @JvmField
    protected var viewModel: VM? = null

    @JvmField
    protected var mContext: Context? = null

    /** The activity this fragment is attached to, or null once detached. */
    val lifecycleActivity: Activity? get() = activity

    protected abstract fun initLayout(): Int

    protected abstract fun initBR(): Int

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach and never cleared here, so it still holds the last context after detach.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        // Uses viewLifecycleOwner, so bound observers stop when the view is destroyed, even while
        // the fragment itself lives on, for example in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the fragment, so each recreated view gets the same view model instance. When
        // no concrete ViewModel class is found, null is bound.
        @Suppress("UNCHECKED_CAST")
        viewModel = viewModelClassOf(javaClass, BaseMvvmFragment::class.java)
            ?.let { ViewModelProvider(this)[it] as VM }
        binding.setVariable(initBR(), viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    fun navigateTo(cls: Class<*>) {
        // requireContext throws when the fragment is not attached.
        startActivity(Intent(requireContext(), cls))
    }

    fun navigateToWithBundle(cls: Class<*>, bundle: Bundle?) {
        startActivity(Intent(requireContext(), cls).apply { bundle?.let { putExtras(it) } })
    }
}
