package com.dev.module_old_photo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.entity.NewsItem;
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils;

/**
 * The example cards (item_hp_lao_zhao_pian_example): title, type, how many have seen it, and the
 * example image loaded from HpLaoZhaoPianUtils.NEWS_IMG_URL; the whole card (ll_tag) is the click target.
 */
public class HpLaoZhaoPianItem1Adapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {
    public HpLaoZhaoPianItem1Adapter() {
        // Every row uses this one layout, and convert only fills it in.
        super(R.layout.item_hp_lao_zhao_pian_example);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItem item) {
        // The seen count goes in front of a fixed label: 12 shows as "12人看过".
        holder.setText(R.id.item_chunk_title, item.getTitle())
                .setText(R.id.item_chunk_type, item.getType())
                .setText(R.id.item_chunk_child_title, item.getSeen() + "人看过");
        ImageView img = holder.getView(R.id.item_chunk_img);
        // The load is tied to the view's lifecycle. Loading into a recycled view replaces the
        // request that is still running for it.
        Glide.with(img).load(HpLaoZhaoPianUtils.NEWS_IMG_URL + item.getImg()).into(img);
    }
}
