/*
 * Builds the image editor's text-style bottom panel, which holds an alpha seek bar and a
 * horizontal color list. initBottomView wires both controls: user drags become an alpha fraction,
 * and a color tap either opens the picker or forwards the color. Both paths report through
 * textConfigCallBack, which is read each time an event fires.
 */
package com.ixlevel.moduleimageeditor.widget.text

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.moduleimageeditor.adapter.ColorAdapter
import com.ixlevel.moduleimageeditor.constants.ColorData
import com.ixlevel.moduleimageeditor.databinding.ActionTextSettingLayoutBinding
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.blankj.utilcode.util.ConvertUtils
import com.dorvevo.common.utils.CustomItemDecoration

class TextActionView(context: Context) : BaseActionView<ActionTextSettingLayoutBinding>(context) {

    override fun createBottomBinding(): ActionTextSettingLayoutBinding {
        return ActionTextSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "文字"
    }

    /**
     * 文字透明度
     */
    var currentAlpha = 0f
    /**
     * Resets currentAlpha to 0 and attaches the seek-bar and color-list listeners.
     */
    override fun initBottomView() {
        currentAlpha = 0f
        bottomBinding.sbAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags count, so changes made to the progress in code leave
                // currentAlpha and the callback untouched.
                if (fromUser) {
                    // Progress is divided by 100, so progress 45 gives alpha 0.45.
                    currentAlpha = progress.toFloat().div(100f)
                    textConfigCallBack?.onChangeTextAlpha(currentAlpha)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        val textColorAdapter = ColorAdapter(context, ColorData.getDefaultColors())
        // Flag 0 opens the color picker; any other flag forwards the tapped color, which the !!
        // requires to be non-null.
        textColorAdapter.setOnListClickListener { flag, color ->
            if (flag == 0) {
                showColorPicker()
            } else {
                textConfigCallBack?.onChangePaintColor(color!!)
            }
        }
        bottomBinding.apply {
            // Both spacing values are given in dp and converted to pixels before they reach the
            // decoration.
            rvColorListView.addItemDecoration(CustomItemDecoration(context, ConvertUtils.dp2px(12f).toFloat(), ConvertUtils.dp2px(24f).toFloat()))
            rvColorListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvColorListView.adapter = textColorAdapter
        }
    }

    /**
     * Nullable, and every use is a safe call, so events that fire while it is unset are dropped
     * rather than queued.
     */
    var textConfigCallBack: TextConfigCallBack? = null

    interface TextConfigCallBack {
        fun onChangeTextAlpha(alpha: Float)
        fun onChangePaintColor(color: Int)
    }

    /**
     * Adds nothing to the base confirm behavior.
     */
    override fun onConfirm() {
        super.onConfirm()

    }

    override fun onClose() {
        super.onClose()

    }
}
