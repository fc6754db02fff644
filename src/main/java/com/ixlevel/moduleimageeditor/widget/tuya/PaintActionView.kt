/*
 * Builds the image editor's drawing bottom panel, which switches between pen and eraser, sets a
 * stroke size and picks a pen color. currentPaintType and currentSize are the shared state: the
 * icon clicks change the type, the seek bar changes the size, and both paths end in sizeCallBack.
 * sizeCallBack reports the size as a pen size or an eraser size, depending on the type.
 * changeSelectStatus keeps the views in step with the type and re-sends the mode and size to
 * paintConfigCallBack.
 */
package com.ixlevel.moduleimageeditor.widget.tuya

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.moduleimageeditor.R
import com.ixlevel.moduleimageeditor.adapter.ColorAdapter
import com.ixlevel.moduleimageeditor.constants.ColorData
import com.ixlevel.moduleimageeditor.databinding.ActionPaintSettingLayoutBinding
import com.ixlevel.moduleimageeditor.utils.gone
import com.ixlevel.moduleimageeditor.utils.visible
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.blankj.utilcode.util.ConvertUtils
import com.dorvevo.common.utils.CustomItemDecoration

/**
 * 画笔设置
 */
class PaintActionView(context: Context) : BaseActionView<ActionPaintSettingLayoutBinding>(context) {

    override fun createBottomBinding(): ActionPaintSettingLayoutBinding {
        return ActionPaintSettingLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun getActionTitle(): String {
        return "画笔"
    }

    /**
     * 1. 画笔
     * 2. 橡皮擦
     */
    var currentPaintType = 1

    /**
     * 当前数值
     */
    var currentSize = 5
    /**
     * Resets to pen mode at size 5 and applies that state at once. A listener that is already set
     * therefore gets onChangePaintMode(1) and then onChangePaintSize(5) before any user input.
     */
    override fun initBottomView() {
        currentPaintType = 1
        currentSize = 5

        changeSelectStatus()

        bottomBinding.apply {
            // The icon clicks only set the type; changeSelectStatus redraws and notifies, even
            // when the type has not changed.
            ivEraser.setOnClickListener {
                currentPaintType = 2
                changeSelectStatus()
            }

            ivPenSize.setOnClickListener {
                currentPaintType = 1
                changeSelectStatus()
            }

            sbPenSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags count, and the new progress becomes the size for whichever
                    // mode is active.
                    if (fromUser) {
                        currentSize = progress
                        sizeCallBack()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })


            val colorAdapter = ColorAdapter(context, ColorData.getDefaultColors())
            // Flag 0 opens the color picker; any other flag forwards the color, which the !!
            // requires to be non-null.
            colorAdapter.setOnListClickListener { flag, color ->
                if (flag == 0) {
                    showColorPicker()
                } else {
                    paintConfigCallBack?.onChangePaintColor(color!!)
                }
            }
            bottomBinding.apply {
                rvColorListView.addItemDecoration(
                    CustomItemDecoration(
                        context,
                        ConvertUtils.dp2px(12f).toFloat(),
                        ConvertUtils.dp2px(24f).toFloat()
                    )
                )
                rvColorListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rvColorListView.adapter = colorAdapter
            }
        }

    }

    /**
     * Swaps the icons, shows the color row and its label only in pen mode, and relabels the size
     * text. It then reports the mode before the size.
     */
    fun changeSelectStatus() {
        if (currentPaintType == 1) {
            bottomBinding.apply {
                ivPenSize.setImageResource(R.mipmap.image_editor_icon_pen_sel)
                ivEraser.setImageResource(R.mipmap.image_editor_icon_rubber_nor)
                rvColorListView.visible()
                tvPenColor.visible()

                tvPenSize.text = "画笔大小"
            }
        } else {
            bottomBinding.apply {
                ivPenSize.setImageResource(R.mipmap.image_editor_icon_pen_nor)
                ivEraser.setImageResource(R.mipmap.image_editor_icon_rubber_sel)

                rvColorListView.gone()
                tvPenColor.gone()

                tvPenSize.text = "橡皮粗细"
            }
        }
        // The size is re-sent because one currentSize serves both modes: switching to eraser at
        // size 5 yields onChangePaintMode(2) and then onChangeEraserSize(5).
        paintConfigCallBack?.onChangePaintMode(currentPaintType)
        sizeCallBack()
    }


    fun sizeCallBack() {
        // Any type other than 1 is routed to the eraser size.
        if (currentPaintType == 1) {
            paintConfigCallBack?.onChangePaintSize(currentSize)
        } else {
            paintConfigCallBack?.onChangeEraserSize(currentSize)
        }
    }

    /**
     * Every notification uses a safe call, so events that fire while it is null are skipped rather
     * than queued.
     */
    var paintConfigCallBack: PaintConfigCallBack? = null

    interface PaintConfigCallBack {
        fun onChangePaintMode(paintMode: Int)
        fun onChangeEraserSize(eraserSize: Int)
        fun onChangePaintSize(paintSize: Int)
        fun onChangePaintColor(color: Int)
    }

    /**
     * Adds nothing to the base confirm behavior.
     */
    override fun onConfirm() {
        super.onConfirm()

    }

    /**
     * Adds nothing to the base close behavior.
     */
    override fun onClose() {
        super.onClose()

    }
}
