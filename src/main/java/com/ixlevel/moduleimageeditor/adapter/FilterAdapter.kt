/*
 * Lists FilterData entries, each with a cover image loaded through ImageLoadManager and a name,
 * and marks one selected index with an indicator and accent text color. A tap on a different item
 * moves the selection, redraws every row and passes the position and filter to the listener. A tap
 * on the current choice is ignored.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemFilterLayoutBinding
import com.ixlevel.moduleimageeditor.entity.FilterData
import com.ixlevel.moduleimageeditor.utils.gone
import com.ixlevel.moduleimageeditor.utils.visible
import com.dorvevo.common.utils.ImageLoadManager

class FilterAdapter(
    var context: Context,
    data: MutableList<FilterData>
) :
    BaseSingleRVAdapter<FilterData, ImageEditorItemFilterLayoutBinding>(
        context,
        data
    ) {
    /**
     * Starts at -1, so no row is highlighted. It is a public var, so a caller that assigns it must
     * refresh the list before the change shows.
     */
    var selectPosition = -1
    val selectColor = Color.parseColor("#1CB9B9")
    val unSelectColor = Color.parseColor("#999999")
    override fun getViewBinding(
        viewType: Int,
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ImageEditorItemFilterLayoutBinding {
        return ImageEditorItemFilterLayoutBinding.inflate(inflater!!, parent, false)
    }

    override fun bindView(
        binding: ImageEditorItemFilterLayoutBinding,
        entity: FilterData,
        position: Int
    ) {
        ImageLoadManager.loadForImageView(binding.ivCover, entity.resId)
        binding.tvFilterName.text = entity.filterName
        if (selectPosition == position) {
            binding.vSelectStatus.visible()
            binding.tvFilterName.setTextColor(selectColor)
        } else {
            // Unlike CutAdapter, the marker is GONE rather than INVISIBLE here, so its space
            // collapses when the row is not selected.
            binding.vSelectStatus.gone()
            binding.tvFilterName.setTextColor(unSelectColor)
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
