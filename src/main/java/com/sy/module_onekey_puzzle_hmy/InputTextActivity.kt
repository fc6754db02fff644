/*
 * Edits a single piece of text and reports it through
 * OneKeyPuzzleOperationUtils.tempOperationListener.onUpdateText. start passes the current text as
 * the "content" extra, and initView prefills the input with it. The close icon finishes without
 * reporting. The confirm icon reports the trimmed input and then finishes.
 */
package com.sy.module_onekey_puzzle_hmy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.sy.module_onekey_puzzle_hmy.databinding.ModuleOnekeyPuzzleActivityInputTextLayoutBinding
import com.sy.module_onekey_puzzle_hmy.operation.OneKeyPuzzleOperationUtils

class InputTextActivity : BaseViewModelActivity2<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityInputTextLayoutBinding>() {
    var currentText = ""
    override fun createViewModel(): OnekeyPuzzleViewmodel {
        return OnekeyPuzzleViewmodel()
    }

    override fun createViewBinding(): ModuleOnekeyPuzzleActivityInputTextLayoutBinding {
        return ModuleOnekeyPuzzleActivityInputTextLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        currentText = intent.getStringExtra("content") ?: ""
        if (!TextUtils.isEmpty(currentText)) {
            binding.etInputView.setText(currentText)
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivConfirm.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "   " becomes "" and only
            // shows the toast, keeping the screen open.
            val content = binding.etInputView.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                showToast("请输入内容！")
                return@setOnClickListener
            }
            val back = OneKeyPuzzleOperationUtils.tempOperationListener
            // With no listener set the text is dropped, yet the screen still finishes.
            back?.onUpdateText(content)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, content: String) {
            val intent = Intent(context, InputTextActivity::class.java)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }


}
