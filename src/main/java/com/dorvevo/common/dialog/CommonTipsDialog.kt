/*
 * Builds the dialog's view from its binding once, in the constructor, then sets the message text
 * and wires both buttons. The confirm listener is kept in a field and read only when the button is
 * clicked, so it may be set after construction; if none is set, confirm just closes the dialog.
 */
package com.dorvevo.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.dorvevo.lib_jtkj_common.databinding.DialogCommonTipsLayoutBinding

/** Asks [content]; 确定 runs the confirm listener, both buttons close the dialog. */
class CommonTipsDialog(context: Context, content: String) : Dialog(context) {

    private val binding = DialogCommonTipsLayoutBinding.inflate(LayoutInflater.from(context))

    private var confirmListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvContent.text = content
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            confirmListener?.invoke()
        }
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
