package com.example.module_lzq_sheyinghome.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that does not scroll itself: the page around it scrolls, so the list lays out
 * every row (not only those that fit the screen) and takes their height.
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        extraLayoutSpace[0] = 0;
        // Index 1 is the space after the end. A very large value makes layout place every row, so
        // the list takes the height of all of them.
        extraLayoutSpace[1] = Integer.MAX_VALUE / 4;
    }
}
