/*
 * Builds a template home screen. It loads a banner ad and shows or hides its container by
 * distribution channel. It then asks TemplateEditModel for template categories. When a non-null
 * list arrives, it builds a tab indicator and a ViewPager over the same list in reversed order. A
 * load error shows a tips view whose action repeats the request, and the banner is destroyed in
 * onDestroy.
 */
package com.example.module_lzq_sheyinghome.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ixlevel.lib_photoedit.utils.getDp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.example.module_lzq_sheyinghome.R
import com.example.module_lzq_sheyinghome.databinding.FragmentPingtuHomepageBinding
import com.example.module_lzq_sheyinghome.muban.model.TemplateEditModel
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PingTuHomePageFragment : BaseMvvmFragment<FragmentPingtuHomepageBinding, BaseViewModel>() {

    /**
     * Created once on first use, so a retry calls the same model whose observable fields are
     * already being observed.
     */
    private val model by lazy { TemplateEditModel() }

    override fun initLayout() = R.layout.fragment_pingtu_homepage
    override fun initBR() = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //加载广告
        requireActivity().let {
            AdUtils.loadBannerAd(it, binding.bannerContainer)
            // The banner is loaded for every channel, but its container is hidden when the channel
            // is "WDJ" or "BD".
            if (AppConfig.APP_UMENG_CHANNEL != "WDJ" && AppConfig.APP_UMENG_CHANNEL != "BD") {
                binding.bannerContainer.visibility = View.VISIBLE
            }else{
                binding.bannerContainer.visibility = View.GONE
            }
        }

        // The request starts before the observers below are attached.
        model.getTemplateCategoryData(viewLifecycleOwner)
        binding.viewPager.setScrollable(false)
        lifecycleScope.launch {
            model.templateCategoryData.observe(viewLifecycleOwner) {
                // A null list leaves the error view as it is. A non-null list hides it and builds
                // a new navigator and adapter, so a repeated load replaces the previous tabs.
                if (it != null) {
                    binding.errorTipsContainerView.gone()

                    val commonNavigator = CommonNavigator(context)
                    // The tab adapter and the page adapter both get it.reversed(), so tab i and
                    // page i show the same category. Reversing only one of them would misalign
                    // tabs and pages.
                    commonNavigator.adapter = TemplateCategoryTabAdapter(
                        it.reversed(), binding.viewPager, binding.magicIndicator
                    )
                    commonNavigator.isAdjustMode = false
                    commonNavigator.leftPadding = 15.getDp().toInt()
                    commonNavigator.rightPadding = 15.getDp().toInt()
                    binding.magicIndicator.setNavigator(commonNavigator)
                    binding.viewPager.adapter =
                        TemplateFragmentAdapter(true, it.reversed(), childFragmentManager)
                    // The limit equals the category count, so with 5 categories up to 5 pages on
                    // each side stay alive and switching tabs does not rebuild them.
                    binding.viewPager.offscreenPageLimit = it.size
                }
            }
            model.loadRequestError.observe(viewLifecycleOwner) {
                // Only the value 0 shows the error view. Other values leave it unchanged.
                if (it == 0) {
                    binding.errorTipsContainerView.visible()
                }
            }
            // Retry reissues the same request. On success, the templateCategoryData observer above
            // hides the error view again.
            binding.errorTipsView.setActionListener {
                model.getTemplateCategoryData(viewLifecycleOwner)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
