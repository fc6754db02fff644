/*
 * Sets per-item offsets for a RecyclerView grid so that columns keep equal width and neighbouring
 * items are `spacing` apart. `getItemOffsets` derives each item's row and column from its adapter
 * position and the span count. It then applies one of three layouts: inner gaps only, inner gaps
 * plus outer edges, or a special mode where only the last row gets a bottom margin.
 */
package com.sy.module_onekey_puzzle_hmy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private boolean isSpecMode = false; // 特殊模式：最后一行使用bottomMargin作为底部间距
    private int bottomMargin;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 特殊模式：最后一行底部间距为bottomMargin，其余行为0
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, int bottomMargin, boolean isSpecMode) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isSpecMode = isSpecMode;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        int row = position / spanCount;
        if(isSpecMode){
            // 最后一行的行号
            int lastPosition = parent.getAdapter().getItemCount()-1;
            // With 7 items and spanCount 3, lastPosition 6 gives lastRow 2, so only position 6
            // gets bottomMargin.
            int lastRow = lastPosition / spanCount;
            // In both branches without edges, each column's left plus right is
            // spacing*(spanCount-1)/spanCount. For spanCount 3 and spacing 30 the columns get
            // (0,20), (10,10) and (20,0), so every gap between neighbours is 30 and both outer
            // edges are 0.
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // 非第一行
            if (position >= spanCount) {
                outRect.top = spacing;
            }
            if (row == lastRow) {
                // 最后一行
                outRect.bottom = this.bottomMargin;
            }else{
                outRect.bottom = 0;
            }
        }else{
            if (includeEdge) {
                // With edges, the same example gives columns (30,10), (20,20) and (10,30), so the
                // gaps stay 30 and both outer edges are also 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = spacing * column / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
