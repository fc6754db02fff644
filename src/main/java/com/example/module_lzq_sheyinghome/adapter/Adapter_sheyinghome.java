/*
 * Binds each Syhome_bean in the adapter's list to one row inflated from item_sheyinghome_layout.
 * The row shows the item's name as text and its icon, loaded by Glide through a
 * GlideRoundTransform.
 */
package com.example.module_lzq_sheyinghome.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.bean.Syhome_bean;
import com.example.module_lzq_sheyinghome.utils.GlideRoundTransform;

public class Adapter_sheyinghome extends BaseQuickAdapter<Syhome_bean, BaseViewHolder> {

    public Adapter_sheyinghome() {
        super(R.layout.item_sheyinghome_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, Syhome_bean item) {
        // The base adapter calls this for every row it binds, so a recycled row has both its text
        // and its image request replaced.
        holder.setText(R.id.tv_itemsheyinghome_name, item.getName());
        Glide.with(getContext())
                .load(item.getIcon())
                .transform(new GlideRoundTransform(getContext(),10))
                .into(((ImageView) holder.getView(R.id.iv_itemsheyinghome_icon)));
    }
}
