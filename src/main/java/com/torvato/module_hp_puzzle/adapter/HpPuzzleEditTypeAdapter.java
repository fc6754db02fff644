/*
 * Draws each PuzzleLayout as a SquarePuzzleView preview with inner and outer lines and touch
 * disabled. The item frame gets one border drawable when its layout position equals the public
 * position field, and the other border otherwise.
 */
package com.torvato.module_hp_puzzle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_hp_puzzle.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class HpPuzzleEditTypeAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {
    public HpPuzzleEditTypeAdapter() {
        super(R.layout.item_hp_puzzle_edit_type);
    }

    /**
     * Index of the highlighted layout, starting at the first item. After changing it, the caller
     * must refresh the items for the borders to update.
     */
    public int position = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PuzzleLayout item) {
        SquarePuzzleView item_puzzle = holder.getView(R.id.puzzle);
        item_puzzle.setNeedDrawLine(true);
        item_puzzle.setNeedDrawOuterLine(true);
        // Touch is off, so the preview cannot be dragged or edited.
        item_puzzle.setTouchEnable(false);
        item_puzzle.setPuzzleLayout(item);

        if (holder.getLayoutPosition() == position) {
            holder.setBackgroundResource(R.id.item_puzzle_fl, R.drawable.hp_puzzle_biankuan2_shape);
        } else {
            holder.setBackgroundResource(R.id.item_puzzle_fl, R.drawable.hp_puzzle_biankuan1_shape);
        }
    }
}
