/*
 * Shows a banner ad and a tabbed pager of template categories loaded through the shared view
 * model. When category data arrives, a horizontal tab strip and a fragment pager are built from
 * the same list, so tab positions and page positions line up. A load error code of 0 reveals an
 * error panel, and its action asks for the data again. The first request is made at the end of
 * initView, after the observers are registered, so its result is not missed. The banner is
 * released in onDestroy.
 */
package com.sy.module_onekey_puzzle_hmy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixlevel.lib_photoedit.utils.dp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.BaseUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.JigsawCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityMaterialBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MaterialFragment :
    BaseViewModelFragment2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityMaterialBinding>() {

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(OnekeyPuzzleViewmodel::class.java)
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityMaterialBinding {
        return ModuleOnekeyPuzzleActivityMaterialBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        AdUtils.loadBannerAd(requireActivity(), binding.bannerContainer)
        BaseUtils.setStatusBarLucency(requireActivity())

        // Each new list rebuilds both the navigator and the pager adapter, and hides the error
        // panel because data has arrived.
        model.templateCategoryData.observe(this) {
            binding.errorTipsContainerView.gone()
            val commonNavigator = CommonNavigator(requireContext())
            val jigsawCategoryTabAdapter =
                JigsawCategoryTabAdapter(it, binding.viewPager, binding.magicIndicator)
            commonNavigator.adapter = jigsawCategoryTabAdapter
            // With adjust mode off, tabs keep their own width and scroll instead of being
            // stretched to share the strip equally.
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = 15.dp.toInt()
            commonNavigator.rightPadding = 15.dp.toInt()
            binding.magicIndicator.navigator = commonNavigator

            val templateFragmentFactory = TemplateFragmentAdapter(
                false,
                it,
                childFragmentManager
            )
            binding.viewPager.adapter = templateFragmentFactory
            // The limit equals the category count, so every page stays loaded once created; with 6
            // categories, all 6 fragments are kept.
            binding.viewPager.offscreenPageLimit = it.size
        }

        model.loadRequestError.observe(this) {
            it?.let {
                // Only code 0 shows the panel; null and other codes leave it as it is.
                if (it == 0) {
                    binding.errorTipsContainerView.visible()
                }
            }
        }

        binding.errorTipsView.setActionListener {
            model.getTemplateCategoryData(this)
        }

        model.getTemplateCategoryData(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }

    override fun initData() {

    }
}
