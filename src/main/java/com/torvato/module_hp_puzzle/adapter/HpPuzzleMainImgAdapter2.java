/*
 * Binds each HpPuzzleMainImgEntity to item_hp_puzzle_main_img2 by using getImgUrl as the
 * background resource of puzzle_tab_img2.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;

public class HpPuzzleMainImgAdapter2 extends BaseQuickAdapter<HpPuzzleMainImgEntity, BaseViewHolder> {
    public HpPuzzleMainImgAdapter2() {
        super(R.layout.item_hp_puzzle_main_img2);
    }

    public int position = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HpPuzzleMainImgEntity item) {
        // setBackgroundResource takes an int resource id, so getImgUrl must return a valid
        // drawable or mipmap id for this item.
        holder.setBackgroundResource(R.id.puzzle_tab_img2, item.getImgUrl());
    }
}
