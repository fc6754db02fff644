/*
 * Gives subclasses a ready binding and view model before initView runs. It also offers two helpers
 * that start another activity, with or without extras.
 */
package com.torvato.lib_base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.viewModelClassOf

/**
 * Activity over a data-binding layout: sets initLayout() as content, creates the view model named by
 * the second type argument, binds it to the initBR() variable, then calls initView().
 */
abstract class BaseMvvmActivity<B : ViewDataBinding, VM : ViewModel?> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    protected lateinit var binding: B

    @JvmField
    protected var viewModel: VM? = null

    @JvmField
    protected var mContext: Context? = null

    protected abstract fun initLayout(): Int

    protected abstract fun initBR(): Int

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = DataBindingUtil.setContentView(this, initLayout())
        binding.lifecycleOwner = this
        // ViewModelProvider(this) scopes the view model to the activity, so it survives
        // configuration changes. When viewModelClassOf finds no concrete ViewModel class,
        // viewModel stays null and null is bound.
        @Suppress("UNCHECKED_CAST")
        viewModel = viewModelClassOf(javaClass, BaseMvvmActivity::class.java)
            ?.let { ViewModelProvider(this)[it] as VM }
        // Must come after the view model is created. If the layout has no variable with the id
        // initBR() returns, setVariable returns false and nothing is bound.
        binding.setVariable(initBR(), viewModel)
        initView()
    }

    fun navigateTo(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun navigateToWithBundle(cls: Class<*>, bundle: Bundle?) {
        // A null bundle starts the activity without extras.
        startActivity(Intent(this, cls).apply { bundle?.let { putExtras(it) } })
    }
}
