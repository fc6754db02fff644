/*
 * Binds the video type selector item. Its root LinearLayout also serves as the itemChunkLl field,
 * and inside it sits a title TextView. inflate builds the tree and delegates to bind. bind finds
 * the title by id and throws a NullPointerException naming the id if it is missing.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_sheyinghome.R;

public final class ItemHpVideoSelectTypeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemChunkLl;

    @NonNull
    public final TextView itemChunkTitle;

    private ItemHpVideoSelectTypeListBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout itemChunkLl, @NonNull TextView itemChunkTitle) {
        this.rootView = rootView;
        this.itemChunkLl = itemChunkLl;
        this.itemChunkTitle = itemChunkTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHpVideoSelectTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHpVideoSelectTypeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the view, so the item root is what gets bound. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_hp_video_select_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHpVideoSelectTypeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout rootView2 = (LinearLayout) rootView;
        int id;
        // A failed lookup breaks out to the shared error path, with id set to the missing view's
        // id.
        missingId: {
            id = R.id.item_chunk_title;
            // Searches only the views under the root. The root itself is used directly as
            // itemChunkLl.
            TextView itemChunkTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemChunkTitle == null) {
                break missingId;
            }

            // rootView2 and the cast rootView are the same object, so getRoot() and itemChunkLl
            // return the same view. The root must be a LinearLayout, or the cast throws.
            return new ItemHpVideoSelectTypeListBinding(rootView2, (LinearLayout) rootView,
                    itemChunkTitle);
        }
        // Builds the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
