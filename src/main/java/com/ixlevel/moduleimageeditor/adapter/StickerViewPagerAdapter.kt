/*
 * Builds one page per sticker group key, and each page shows a horizontal list of the stickers
 * stored under that key in CacheUtils.stickerMaps. Taps inside any page go to the one
 * onStickerClickLister on this adapter, so callers listen in one place rather than on each page.
 */
package com.ixlevel.moduleimageeditor.adapter

import com.dorvevo.common.adapter.BaseSingleRVAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevel.moduleimageeditor.databinding.ImageEditorItemStickerViewpagerLayoutBinding
import com.ixlevel.moduleimageeditor.entity.StickerData
import com.ixlevel.moduleimageeditor.utils.CacheUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.dorvevo.common.utils.CustomItemDecoration

class StickerViewPagerAdapter(context: Context, data: List<String>) :
    BaseSingleRVAdapter<String, ImageEditorItemStickerViewpagerLayoutBinding>(context, data) {

    /**
     * Read when a tap happens, not when the page is bound, so it can be set or replaced after
     * pages are already shown.
     */
    var onStickerClickLister: OnListClickListener<StickerData>? = null

    var context: Context = context

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ImageEditorItemStickerViewpagerLayoutBinding {
        return ImageEditorItemStickerViewpagerLayoutBinding.inflate(
            from,
            parent,
            false
        )
    }

    override fun bindView(
        binding: ImageEditorItemStickerViewpagerLayoutBinding,
        entity: String,
        position: Int
    ) {
        // If the key has no entry, nothing is set on the page: no adapter, no layout manager and
        // no spacing.
        val list = CacheUtils.stickerMaps[entity]
        if (list != null) {
            val adapter = StickerAdapter(
                context,
                list
            )

            adapter.setOnListClickListener { index, data ->
                onStickerClickLister?.itemClick(index, data)
            }

            binding.rvStickerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Bound views are recycled and bound again, so without this check each rebind would
            // add one more decoration and the spacing would keep growing.
            if (binding.rvStickerView.itemDecorationCount == 0) {
                binding.rvStickerView.addItemDecoration(
                    CustomItemDecoration(context, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(24f))
                )
            }

            binding.rvStickerView.adapter = adapter
        }
    }

}
