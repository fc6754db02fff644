/*
 * Shows template categories as a horizontally scrolling tab strip tied to a pager that holds one
 * page per category. initData starts the category request. The observers registered in initView
 * react to its outcome: data builds the tabs and pages and hides the error container, while an
 * error flag shows that container. The retry action on the error view repeats the same request.
 */
package com.example.module_lzq_sheyinghome.muban

import android.view.View

import com.ixlevel.lib_photoedit.utils.getDp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.example.module_lzq_sheyinghome.databinding.ModuleHomeTemplateCategoryLayoutBinding
import com.example.module_lzq_sheyinghome.muban.model.TemplateEditModel
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 模版分类碎片Fragment
 */
class TemplateCategoryFragment :
    BaseViewModelFragment2<TemplateEditModel, ModuleHomeTemplateCategoryLayoutBinding>() {

    override fun createViewModel(): TemplateEditModel {
        return TemplateEditModel()
    }

    override fun createViewBinding(): ModuleHomeTemplateCategoryLayoutBinding {
        return ModuleHomeTemplateCategoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Each non-null emission builds a new navigator and pager adapter, so a successful retry
        // replaces whatever was set up before.
        model.templateCategoryData.observe(this) {
            if (it != null) {
                binding.errorTipsContainerView.gone()
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = TemplateCategoryTabAdapter(
                    it,
                    binding.viewPager,
                    binding.magicIndicator
                )
                // With adjust mode off, tabs keep their own widths and the strip scrolls instead
                // of splitting its width evenly among them.
                commonNavigator.isAdjustMode = false
                commonNavigator.leftPadding = getDp(15).toInt()
                commonNavigator.rightPadding = getDp(15).toInt()
                binding.magicIndicator.navigator = commonNavigator
                val adapter = TemplateFragmentAdapter(true, it, childFragmentManager)
                binding.viewPager.adapter = adapter
                // Matching the limit to the category count, for example 6 for 6 categories, keeps
                // every category page alive while tabs are switched, at the cost of memory.
                binding.viewPager.offscreenPageLimit = it.size
            }
        }
        model.loadRequestError.observe(this) {
            // Only VISIBLE shows the container; any other value leaves it as it is, and only
            // arriving data hides it again.
            if (it != null && it == View.VISIBLE) {
                binding.errorTipsContainerView.visible()
            }
        }
        binding.errorTipsView.setActionListener {
            // The retry issues the same request as initData, and a success then hides the error
            // container through the data observer.
            model.getTemplateCategoryData(viewLifecycleOwner)
        }
    }

    override fun initData() {
        model.getTemplateCategoryData(viewLifecycleOwner)
    }
}
