/*
 * Binds each HpPuzzleMainImgEntity to item_hp_puzzle_main_img by using getImgUrl as the background
 * resource of puzzle_tab_img.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;

public class HpPuzzleMainImgAdapter extends BaseQuickAdapter<HpPuzzleMainImgEntity, BaseViewHolder> {
    public HpPuzzleMainImgAdapter() {
        super(R.layout.item_hp_puzzle_main_img);
    }

    public int position = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HpPuzzleMainImgEntity item) {
        // setBackgroundResource takes an int resource id, so getImgUrl must return a valid
        // drawable or mipmap id, not a web address.
        holder.setBackgroundResource(R.id.puzzle_tab_img, item.getImgUrl());
    }
}
