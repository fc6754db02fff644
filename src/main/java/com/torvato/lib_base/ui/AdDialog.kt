/*
 * Wraps an AlertDialog. The setter stores the action, and the action is read only when the
 * positive button is pressed.
 */
package com.torvato.lib_base.ui

import android.app.AlertDialog
import android.content.Context

/**
 * 看广告得次数弹窗
 * “看广告”执行 setOnWatchAdClickListener 设置的回调，“取消”关闭弹窗
 */
class AdDialog(private val context: Context) {

    /**
     * Stays null until the setter runs, and then the positive button only dismisses the dialog.
     */
    private var onWatchAdClick: (() -> Unit)? = null

    fun setOnWatchAdClickListener(listener: () -> Unit) {
        onWatchAdClick = listener
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("免费次数已用完，观看一段广告即可获得更多使用次数")
            .setPositiveButton("看广告") { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the callback starts with the dialog already closing.
                onWatchAdClick?.invoke()
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
