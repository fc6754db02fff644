/*
 * Shows each selected image path in a grid cell. As each image finishes loading at original size,
 * it raises a public running maximum of width and height, which the GIF screen reads when
 * exporting.
 */
package com.example.module_lzq_sheyinghome.spmv;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_sheyinghome.R;

public class HpVideoImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Largest intrinsic width among loaded images. It starts at 0, only grows, and covers only
     * images whose cells have been bound and have finished loading.
     */
    public int imgMaxWidth=0;
    public int imgMaxHeight=0;
    public HpVideoImgListAdapter() {
        super(R.layout.item_hp_video_img_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final ImageView view = helper.getView(R.id.item_chunk_img);
        // Loaded at full size, as the largest size found here sets the GIF's size.
        Glide.with(view.getContext()).load(item).override(Target.SIZE_ORIGINAL).into(new DrawableImageViewTarget(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int intrinsicHeight = resource.getIntrinsicHeight();
                int intrinsicWidth = resource.getIntrinsicWidth();
                if (intrinsicHeight>imgMaxHeight)imgMaxHeight=intrinsicHeight;
                if (intrinsicWidth>imgMaxWidth)imgMaxWidth=intrinsicWidth;
                // Calling super after recording the sizes still places the drawable in the
                // ImageView, as the stock target does.
                super.onResourceReady(resource, transition);
            }
        });
    }
}
