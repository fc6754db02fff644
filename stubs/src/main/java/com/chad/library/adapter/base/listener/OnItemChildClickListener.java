// Stand-in for BaseRecyclerViewAdapterHelper 3.x (JitPack only): a click on a child view registered with addChildClickViewIds, with the item's adapter position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
