/*
 * Shows one icon for each EditType and reports every tap, with its position and type, to the list
 * listener. It keeps no selection state, so repeated taps on the same item are all reported.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.moduleimageeditor.constants.EditType
import com.ixlevel.moduleimageeditor.databinding.ItemActionTypeLayoutBinding

class EditActionAdapter(
    var context: Context,
    data: List<EditType>
) :
    BaseSingleRVAdapter<EditType, ItemActionTypeLayoutBinding>(context, data) {
    override fun getViewBinding(
        viewType: Int,
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ItemActionTypeLayoutBinding {
        return ItemActionTypeLayoutBinding.inflate(inflater!!, parent, false)
    }

    override fun bindView(binding: ItemActionTypeLayoutBinding, entity: EditType, position: Int) {
        binding.ivIcon.setImageResource(entity.resId)
        // The listener is optional; with none set, a tap does nothing.
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}
