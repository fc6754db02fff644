/*
 * Previews the image at cachePath and lets the user save it to the public gallery or share it to
 * WeChat or QQ. cachePath is filled from the "path" extra by ARouter injection and is empty
 * otherwise. Each button ignores clicks that QuickClickUtils reports as too fast.
 */
package com.sy.module_onekey_puzzle_hmy

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.ImageLoadManager
import com.dorvevo.common.utils.QuickClickUtils
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityShareLayoutBinding
import com.sy.module_onekey_puzzle_hmy.utils.CacheUtil
import com.sy.module_onekey_puzzle_hmy.utils.ExportModuleUtils
import java.io.File

class ShareActivity :
    BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityShareLayoutBinding>() {

    @Autowired(name = "path")
    @JvmField
    var cachePath: String = ""

    /**
     * Constructs the view model directly, not through ViewModelProvider as MaterialFragment does.
     */
    override fun createViewModel(): OnekeyPuzzleViewmodel? {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityShareLayoutBinding {
        return ModuleOnekeyPuzzleActivityShareLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImageLoadManager.loadForImageViewNoProxy(binding.ivPreviewImg, cachePath)

        binding.tvSaveAlbum.setOnClickListener {
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The save runs synchronously in the click handler, so the dialog is shown and hidden
            // in the same call, and the toast reports moveImageToPublic's boolean result.
            showLoadingDialog()
            if (CacheUtil.moveImageToPublic(this, cachePath)) {
                showToast("保存成功")
            } else {
                showToast("保存失败")
            }

            hideLoadingDialog()
        }

        binding.tvShareWx.setOnClickListener {
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }

            // WeChat sharing takes a File, while QQ sharing below takes the path string.
            ExportModuleUtils.instance.shareWechatFriend(
                this, File(cachePath)
            )
        }

        binding.tvShareQq.setOnClickListener {
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ExportModuleUtils.instance.shareToQQ(this, cachePath)
        }
    }
}
