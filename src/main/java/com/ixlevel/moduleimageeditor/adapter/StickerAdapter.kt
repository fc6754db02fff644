/*
 * Shows sticker thumbnails loaded from each StickerData path and reports every tap, with its
 * position and sticker, to the listener. No selection is stored, so the same sticker can be picked
 * again.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemStickerLayoutBinding
import com.ixlevel.moduleimageeditor.entity.StickerData
import com.dorvevo.common.utils.ImageLoadManager

class StickerAdapter(
    var context: Context,
    data: List<StickerData>
) :
    BaseSingleRVAdapter<StickerData, ImageEditorItemStickerLayoutBinding>(
        context, data
    ) {
    override fun getViewBinding(
        viewType: Int,
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): ImageEditorItemStickerLayoutBinding {
        return ImageEditorItemStickerLayoutBinding.inflate(inflater!!, parent, false)
    }

    override fun bindView(
        binding: ImageEditorItemStickerLayoutBinding,
        entity: StickerData,
        position: Int
    ) {
        // The image is loaded by file path through loadForImageViewNoProxy, unlike FilterAdapter,
        // which passes a resource id.
        ImageLoadManager.loadForImageViewNoProxy(binding.ivCover, entity.path)
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}
