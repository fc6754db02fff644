/*
 * Displays the template categories as scrolling tabs linked to a pager of per-category pages,
 * opening on the fourth category. initData requests the data. Observers set up in initView either
 * build the tabs and pages and hide the error container, or show that container when the error
 * flag reports VISIBLE. The error view's retry action sends the request again.
 */
package com.example.module_lzq_sheyinghome.muban

import android.view.View

import com.ixlevel.lib_photoedit.utils.getDp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.example.module_lzq_sheyinghome.databinding.ModuleHomeTemplateCategoryLayout2Binding
import com.example.module_lzq_sheyinghome.muban.model.TemplateEditModel
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 模版分类碎片Fragment 2
 */
class TemplateCategoryFragment2 : BaseViewModelFragment2<TemplateEditModel, ModuleHomeTemplateCategoryLayout2Binding>() {
    override fun createViewModel(): TemplateEditModel {
        return TemplateEditModel()
    }

    override fun createViewBinding(): ModuleHomeTemplateCategoryLayout2Binding {
        return ModuleHomeTemplateCategoryLayout2Binding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Every non-null emission creates a fresh navigator and adapter, so a retry that succeeds
        // replaces the earlier tabs and pages.
        model.templateCategoryData.observe(this) {
            if (it != null) {
                binding.errorTipsContainerView.gone()
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = TemplateCategoryTabAdapter(
                    it,
                    binding.viewPager,
                    binding.magicIndicator
                )
                // Turning adjust mode off keeps each tab at its own width, so the strip scrolls
                // rather than dividing its width evenly.
                commonNavigator.isAdjustMode = false
                commonNavigator.leftPadding = getDp(15).toInt()
                commonNavigator.rightPadding = getDp(15).toInt()
                binding.magicIndicator.navigator = commonNavigator
                val adapter = TemplateFragmentAdapter(true, it, childFragmentManager)
                binding.viewPager.adapter = adapter
                // A limit equal to the category count keeps all category pages in memory, so
                // switching tabs does not recreate them.
                binding.viewPager.offscreenPageLimit = it.size
                //设置第4个位置
                binding.viewPager.currentItem = 3
            }
        }
        model.loadRequestError.observe(this) {
            // Only VISIBLE shows the container, and only new category data hides it again.
            if (it != null && it == View.VISIBLE) {
                binding.errorTipsContainerView.visible()
            }
        }
        binding.errorTipsView.setActionListener {
            model.getTemplateCategoryData(viewLifecycleOwner)
        }
    }

    override fun initData() {
        model.getTemplateCategoryData(viewLifecycleOwner)
    }
}
