/*
 * Shows a centred dialog that previews one template's use count, name and cover. The dismiss icon
 * only closes it. The enter icon passes the same template to the listener and then closes it, so
 * the listener runs while the dialog is still showing.
 */
package com.sy.module_onekey_puzzle_hmy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.ixlevel.lib_aixiutudata.home.TemplateInfoEntity
import com.blankj.utilcode.util.SizeUtils
import com.dorvevo.common.utils.ImageLoadManager
import com.sy.module_onekey_puzzle_hmy.R
import com.sy.module_onekey_puzzle_hmy.databinding.DialogTemplateBinding

class TemplateDialog(
    context: Context,
    val templateInfoEntity: TemplateInfoEntity,
    val listener: (TemplateInfoEntity) -> Unit
) : Dialog(context,R.style.ResultDialog){
    private val binding by lazy {
        DialogTemplateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.apply {
            // The dp values are converted to pixels, so the dialog keeps the same physical size on
            // any screen density.
            width= SizeUtils.dp2px(300f)
            height= SizeUtils.dp2px(471f)
            gravity= Gravity.CENTER
        }
        initView()
    }

    private fun initView() {
        // use_num is printed as it is, followed by a w suffix, so 12 shows as 使用12w.
        binding.tvUseCount.text="使用${templateInfoEntity.use_num}w"
        binding.tvTitle.text=templateInfoEntity.material_name
        ImageLoadManager.loadForImageViewNoProxy(binding.rivCover,templateInfoEntity.cover)

        binding.ivDismiss.setOnClickListener {
            dismiss()
        }
        binding.ivEnter.setOnClickListener {
            listener.invoke(templateInfoEntity)
            dismiss()
        }
    }


}
