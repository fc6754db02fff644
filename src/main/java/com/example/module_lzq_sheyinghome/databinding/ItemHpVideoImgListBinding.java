/*
 * Gives typed access to the single image view of the video image list item. inflate builds the
 * view tree and hands it to bind. bind looks the image up by id and throws a NullPointerException
 * naming the id if it is absent. getRoot returns the RelativeLayout root.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_sheyinghome.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHpVideoImgListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView itemChunkImg;

    private ItemHpVideoImgListBinding(@NonNull RelativeLayout rootView,
        @NonNull ShapeableImageView itemChunkImg) {
        this.rootView = rootView;
        this.itemChunkImg = itemChunkImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHpVideoImgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHpVideoImgListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so the parent still supplies
        // layout parameters while the item root, not the parent, is bound. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_hp_video_img_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHpVideoImgListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets a failed lookup jump to one shared error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.item_chunk_img;
            // Searches the views under rootView for the image id.
            ShapeableImageView itemChunkImg = ViewBindings.findChildViewById(rootView, id);
            if (itemChunkImg == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root. Any other root type throws
            // ClassCastException.
            return new ItemHpVideoImgListBinding((RelativeLayout) rootView, itemChunkImg);
        }
        // Turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
