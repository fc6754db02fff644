/*
 * Wires six image tabs to screen navigation. Tab 2 calls GlobalCountUtil.incrementAndJump and
 * passes a callback that opens the photo-movie route. The other five tabs call JustVideoFun with a
 * number. JustVideoFun asks for gallery permission first, then calls the same incrementAndJump
 * with a callback that opens the video picker and passes a menu config file chosen by that number.
 */
package com.example.module_lzq_sheyinghome.fragment

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_lzq_sheyinghome.R
import com.example.module_lzq_sheyinghome.databinding.FragmentFaxingThirdpageBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.JtXXPermissions
import com.dorvevo.common.utils.GlobalCountUtil

class FaXingThirdPageFragment :
    BaseMvvmFragment<FragmentFaxingThirdpageBinding, BaseViewModel>() {

    override fun initLayout() = R.layout.fragment_faxing_thirdpage
    override fun initBR() = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.ivTab1.setOnClickListener {
            // Tabs 1 and 3 both pass 1, so they open the picker with the same menu file.
            JustVideoFun(1)
        }
        binding.ivTab2.setOnClickListener {
            // Unlike the other tabs, this one skips the gallery permission request and goes
            // straight to incrementAndJump.
            GlobalCountUtil.incrementAndJump(
                requireActivity(),
                "激励视频",
                "插屏"
            ) {
                ARouter.getInstance()
                    .build("/hpPhotoMovie/route/HpPhotoMovieMainActivity")
                    .navigation()
            }
        }
        binding.ivTab3.setOnClickListener {
            JustVideoFun(1)
        }
        binding.ivTab4.setOnClickListener {
            JustVideoFun(6)
        }
        binding.ivTab5.setOnClickListener {
            JustVideoFun(8)
        }
        binding.ivTab6.setOnClickListener {
            JustVideoFun(2)
        }
    }

    /**
     * num is placed in the menu file name, so 6 gives menuJson "edit_menu_config_6.json".
     * Navigation sits inside the requestGallery callback, so it runs only when that callback is
     * invoked.
     */
    private fun JustVideoFun(num :Int){
        JtXXPermissions.requestGallery(requireContext()) {
            GlobalCountUtil.incrementAndJump(
                requireActivity(),
                "激励视频",
                "插屏"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_$num.json")
                    .navigation()
            }
        }
    }
}
