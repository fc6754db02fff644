/*
 * Lists puzzle material templates as category tabs over a ViewPager of template pages, with data
 * from OnekeyPuzzleViewmodel. initView registers both observers, then requests the categories.
 * Each delivered list hides the error view and rebuilds the tab navigator and page adapter from
 * the same list, so tab i matches page i. A loadRequestError of 0 shows the error view, whose
 * action repeats the request.
 */
package com.sy.module_onekey_puzzle_hmy

import androidx.lifecycle.ViewModelProvider
import com.ixlevel.lib_photoedit.utils.dp
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.sy.module_onekey_puzzle_hmy.adapter.JigsawCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityMaterialBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 素材列表页面
 */
class MaterialActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityMaterialBinding>() {

    override fun createViewModel(): OnekeyPuzzleViewmodel {
        // Unlike a direct constructor call, ViewModelProvider returns the instance scoped to this
        // activity, keeping it across configuration changes.
        return ViewModelProvider(this, defaultViewModelProviderFactory)[OnekeyPuzzleViewmodel::class.java]
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityMaterialBinding {
        return ModuleOnekeyPuzzleActivityMaterialBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        model.templateCategoryData.observe(this) {
            binding.errorTipsContainerView.gone()
            //绑定顶部导航栏
            val commonNavigator = CommonNavigator(this)
            val commonNavigatorAdapter = JigsawCategoryTabAdapter(it, binding.viewPager, binding.magicIndicator)
            commonNavigator.adapter = commonNavigatorAdapter
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = 15.dp.toInt()
            commonNavigator.rightPadding = 15.dp.toInt()
            binding.magicIndicator.navigator = commonNavigator
            //绑定模板列表内容
            val adapter = TemplateFragmentAdapter(false, it, supportFragmentManager)
            binding.viewPager.adapter = adapter
            // Keeps every category page alive, so with 6 categories swiping never destroys and
            // reloads a page.
            binding.viewPager.offscreenPageLimit = it.size
        }
        model.loadRequestError.observe(this){
            if (it != null){
                // Only 0 shows the error view; null or any other value leaves the screen as is.
                if (it == 0){
                    binding.errorTipsContainerView.visible()
                }
            }
        }
        binding.errorTipsView.setActionListener {
            model.getTemplateCategoryData(this)
        }
        model.getTemplateCategoryData(this)
    }


}
