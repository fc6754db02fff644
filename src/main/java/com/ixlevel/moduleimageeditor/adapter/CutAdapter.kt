/*
 * Shows crop-ratio options from CutType entries, each with its icon and name, and tracks one
 * selected index that drives a marker and the label color. A click on a new item updates the
 * index, rebinds the list and notifies the listener. Clicking the current item does nothing.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.moduleimageeditor.constants.CutType
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemCutLayoutBinding
import com.ixlevel.moduleimageeditor.utils.invisible
import com.ixlevel.moduleimageeditor.utils.visible

class CutAdapter(
    var context: Context,
    data: List<CutType>
) :
    BaseSingleRVAdapter<CutType, ImageEditorItemCutLayoutBinding>(
        context, data
    ) {
    /**
     * Starts at -1, so no option is highlighted before the first tap.
     */
    var selectPosition = -1
    val selectColor = Color.parseColor("#1CB9B9")
    val unSelectColor = Color.parseColor("#999999")
    override fun getViewBinding(
        viewType: Int,
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ImageEditorItemCutLayoutBinding {
        return ImageEditorItemCutLayoutBinding.inflate(inflater!!, parent, false)
    }

    override fun bindView(binding: ImageEditorItemCutLayoutBinding, entity: CutType, position: Int) {
        binding.ivCutCover.setImageResource(entity.resId)
        binding.tvName.text = entity.cutName
        // Only the 16:9 entry turns its icon by 90 degrees; the else branch resets the rotation so
        // a reused view does not keep an old one.
        if (entity === CutType.CUT_16_9) {
            binding.ivCutCover.rotation = 90f
        } else {
            binding.ivCutCover.rotation = 0f
        }
        if (selectPosition == position) {
            binding.vSelectStatus.visible()
            binding.tvName.setTextColor(selectColor)
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the item does not shift when
            // the selection moves.
            binding.vSelectStatus.invisible()
            binding.tvName.setTextColor(unSelectColor)
        }
        binding.root.setOnClickListener {
            if (selectPosition == position) {
                return@setOnClickListener
            }
            selectPosition = position
            notifyDataSetChanged()
            onListClickListener?.itemClick(position, entity)
        }
    }
}
