/*
 * Binds each LocalMedia in the list into a long_puzzle_item row; convert loads the item's realPath
 * into imgItem with Glide. The adapter starts with no data.
 */
package com.cyredex.picture.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyredex.picture.R
import com.luck.picture.lib.entity.LocalMedia

class LongPuzzleAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.long_puzzle_item, null) {
    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val itemView = helper.getView<ImageView>(R.id.imgItem)
        Glide.with(context).load(item.realPath).into(itemView)
    }
}
