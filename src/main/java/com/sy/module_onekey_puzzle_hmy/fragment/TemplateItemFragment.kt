/*
 * Shows a two-column staggered grid of puzzle templates for one second-level folder, loaded page
 * by page through OnekeyPuzzleViewmodel. Tapping a template passes a fast-click guard and
 * GlobalCountUtil.incrementAndJump, then asks for gallery permission (after a TemplateDialog when
 * isTypeTemplate is true, directly otherwise). It then stores the entity in currentTemplateEntity
 * and asks the view model to download its material. When downloadMaterialSuccess fires, a photo
 * picker opens, and the chosen URIs are routed with the template to the puzzle activity. Error
 * codes from loadRequestError swap the list for an error view whose action button reloads.
 */
package com.sy.module_onekey_puzzle_hmy.fragment

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixlevel.lib_aixiutudata.home.SecondFolder
import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.ixlevel.lib_photoedit.utils.gone
import com.ixlevel.lib_photoedit.utils.visible
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.dorvevo.common.utils.GlobalCountUtil
import com.dorvevo.common.utils.QuickClickUtils
import com.ll.permission.AllowPermissionUseCase
import com.sy.module_onekey_puzzle_hmy.OnekeyPuzzleViewmodel
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateListAdapter
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleFragmentItemTemplateBinding
import com.sy.module_onekey_puzzle_hmy.dialog.TemplateDialog
import com.sy.module_onekey_puzzle_hmy.utils.GridSpacingItemDecoration

class TemplateItemFragment(val isTypeTemplate:Boolean) :
    BaseViewModelFragment2<OnekeyPuzzleViewmodel,ModuleOnekeyPuzzleFragmentItemTemplateBinding>(){

    /**
     * Stays null if the fragment has no context when initView runs, and every later use goes
     * through a safe call.
     */
    var templateListAdapter:TemplateListAdapter?=null
    /**
     * Supplies the _id for every list request; while it is null, the initial load, load-more and
     * retry all do nothing, so it must be set before initData runs.
     */
    var childrenFolder: SecondFolder? = null

    override fun initView(containerView: View) {
        templateListAdapter = context?.let { TemplateListAdapter(it, arrayListOf()) }
        templateListAdapter?.setOnListClickListener { i, entity ->
            if (QuickClickUtils.isFastClick()){
                return@setOnListClickListener
            }
            GlobalCountUtil.incrementAndJump(requireActivity(),"激励视频","插屏") {
                if (isTypeTemplate){
                    TemplateDialog(requireContext(), entity) {
                        AllowPermissionUseCase.useGalleryImages(
                            this,
                            "333",
                            "请开启权限",
                        ) {
                            // Stored before the download so the downloadMaterialSuccess observer
                            // knows which template the material belongs to.
                            currentTemplateEntity = entity
                            model.downloadMaterial(entity)
                        }
                    }.show()
                }else{
                    val permissions = ArrayList<String>()
                    // API 33 and later use the media-specific read permissions; older versions ask
                    // for external storage read and write instead.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.add("android.permission.READ_MEDIA_IMAGES")
                        permissions.add("android.permission.READ_MEDIA_VIDEO")
                    } else {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                    }
                    AllowPermissionUseCase.requestWithPreviewDialogMulti(
                        this@TemplateItemFragment,
                        permissions,
                        "组合",
                        "请开启权限",
                    ) {
                        // Same hand-off as the dialog branch: the stored entity is read later by
                        // the download observer.
                        currentTemplateEntity = entity
                        model.downloadMaterial(entity)
                    }

                }
            }


        }

        binding.rvTemplateView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTemplateView.addItemDecoration(GridSpacingItemDecoration(2, 15, true))
        binding.rvTemplateView.adapter = templateListAdapter

        // 1: load failed, 5: no data
        model.loadRequestError.observe(viewLifecycleOwner) {
            binding.smartRefreshLayout.finishLoadMore()
            // Codes other than 1 and 5 only stop the load-more spinner and leave the list and
            // error views unchanged.
            when(it){
                1->{
                    binding.smartRefreshLayout.gone()
                    binding.errorTipsContainerView.visible()
                    binding.errorTipsView.setTvTipsTitle("数据加载失败！")
                }
                5->{
                    binding.smartRefreshLayout.gone()
                    binding.errorTipsContainerView.visible()
                    binding.errorTipsView.setTvTipsTitle("暂无数据哦！")
                }
            }
        }
        //防止自动加载
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            childrenFolder?.let {
                // Load-more passes 4 where the first load and retry pass 3; the view model decides
                // what each value means.
                model.getTemplateListByCategoryId(viewLifecycleOwner,4,it._id)
            }
        }
        binding.errorTipsView.setActionListener {
            childrenFolder?.let {
                model.getTemplateListByCategoryId(viewLifecycleOwner,3,it._id)
            }
        }
        model.templateListData.observe(viewLifecycleOwner){ templateList->
            binding.smartRefreshLayout.finishLoadMore()
            // A null or empty result only stops the spinner, so an error view already on screen
            // stays visible.
            if (!templateList.isNullOrEmpty()){
                binding.smartRefreshLayout.visible()
                binding.errorTipsContainerView.gone()
                templateListAdapter?.refreshData(templateList)
            }
        }
        model.downloadMaterialSuccess.observe(this) {
            // If the current template has no json_data or serverData, no picker opens.
            currentTemplateEntity?.json_data?.serverData?.let {
               PhotoSelectorBuilder.builder(requireActivity())
                   .mode(PhotoConfig.Mode.PHOTO)
                   .maxCount(it.imageCount)
                   .minCount(it.imageCount)
                   .listener {
                       // Navigation happens only when at least one photo came back; the URIs are
                       // passed as strings under URI_LIST.
                       if (!it.isNullOrEmpty()){
                           ARouter.getInstance().build("/onekeypuzzle/route/ACTIVITY_ONEKEY_PUZZLE")
                               .withSerializable("TEMP_DATA",currentTemplateEntity)
                               .withStringArrayList("URI_LIST", ArrayList(it.map {
                                   it.uri
                               })).navigation()

                       }
                   }
            }
        }
    }

    /**
     * Shared between the click handler and the download observer; the most recently tapped
     * template wins.
     */
    var currentTemplateEntity:TemplateInfoEntity?=null

    /**
     * 获取的是模板二级的id
     */
    override fun initData() {
        childrenFolder?.let {
            model.getTemplateListByCategoryId(viewLifecycleOwner,3,it._id)
        }

    }
    override fun createViewModel(): OnekeyPuzzleViewmodel? {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleFragmentItemTemplateBinding {
        return ModuleOnekeyPuzzleFragmentItemTemplateBinding.inflate(layoutInflater)
    }

}
