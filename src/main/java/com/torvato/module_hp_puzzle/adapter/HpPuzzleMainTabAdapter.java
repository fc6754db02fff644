/*
 * Shows each tab label as text. The tab whose layout position equals the public position field
 * gets the highlight color and every other tab gets the plain color; the owning screen changes
 * position and refreshes the adapter on taps.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;

public class HpPuzzleMainTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HpPuzzleMainTabAdapter() {
        super(R.layout.item_hp_puzzle_main_tab);
    }

    /**
     * Selected tab index; 0 highlights the first tab before any tap.
     */
    public int position = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.puzzle_tab_tv, item);

        // Every bind sets one of the two opaque ARGB colors, so a recycled row never keeps a stale
        // highlight.
        if (holder.getLayoutPosition() == position) {
            holder.setTextColor(R.id.puzzle_tab_tv, 0xFFFF9B9D);
        } else {
            holder.setTextColor(R.id.puzzle_tab_tv, 0xFF333333);
        }
    }
}
