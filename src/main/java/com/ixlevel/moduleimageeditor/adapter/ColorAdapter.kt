/*
 * Binds a list of color ints into swatch items, where position 0 is a palette entry and every
 * other position is a selectable color. One index in selectPosition marks the chosen swatch. Each
 * click updates that index, redraws the whole list and passes the position and color to the
 * listener.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.moduleimageeditor.databinding.ImageModuleItemColorLayoutBinding
import com.ixlevel.moduleimageeditor.utils.gone
import com.ixlevel.moduleimageeditor.utils.visible

class ColorAdapter(
    var context: Context,
    data: List<Int>
) :
    BaseSingleRVAdapter<Int, ImageModuleItemColorLayoutBinding>(context, data) {
    /**
     * Index of the highlighted swatch; -1 means none, which is also the state after the palette
     * item is tapped.
     */
    var selectPosition = -1
    override fun getViewBinding(
        viewType: Int,
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ImageModuleItemColorLayoutBinding {
        return ImageModuleItemColorLayoutBinding.inflate(inflater!!, parent, false)
    }

    override fun bindView(
        binding: ImageModuleItemColorLayoutBinding,
        entity: Int,
        position: Int
    ) {
        // The first item shows the color palette icon instead of a color swatch
        if (position == 0) {
            binding.cvColor.gone()
            binding.ivColorPan.visible()
        } else {
            binding.cvColor.visible()
            binding.ivColorPan.gone()
            binding.cvColor.setCardBackgroundColor(entity)
        }
        if (selectPosition == position) {
            binding.selectStatus.visible()
        } else {
            binding.selectStatus.gone()
        }
        // Tapping the palette item clears the highlight instead of marking itself: a tap at
        // position 0 sets -1, so no check mark shows.
        binding.root.setOnClickListener {
            if (position == 0) {
                selectPosition = -1
            } else {
                selectPosition = position
            }
            notifyDataSetChanged()
            onListClickListener?.itemClick(position, entity)
        }
    }
}
