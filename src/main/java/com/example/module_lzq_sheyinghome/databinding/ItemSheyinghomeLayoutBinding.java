/*
 * Binds a tool item made of an icon and a name label. inflate builds the tree and delegates to
 * bind. bind looks up both views by id in turn and stops at the first one that is absent. It then
 * throws a NullPointerException naming that view's id, and otherwise wraps the LinearLayout root
 * with both views.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_sheyinghome.R;

public final class ItemSheyinghomeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemsheyinghomeIcon;

    @NonNull
    public final TextView tvItemsheyinghomeName;

    private ItemSheyinghomeLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivItemsheyinghomeIcon, @NonNull TextView tvItemsheyinghomeName) {
        this.rootView = rootView;
        this.ivItemsheyinghomeIcon = ivItemsheyinghomeIcon;
        this.tvItemsheyinghomeName = tvItemsheyinghomeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the view, so the item root is bound rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_sheyinghome_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSheyinghomeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup jumps here, and id still holds the last id tried.
        missingId: {
            // Lookups run in order. If the icon is missing, the error names the icon even when the
            // name view is missing too, because the second lookup never runs.
            id = R.id.iv_itemsheyinghome_icon;
            ImageView ivItemsheyinghomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemsheyinghomeIcon == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps the error message tied to the view that
            // failed.
            id = R.id.tv_itemsheyinghome_name;
            TextView tvItemsheyinghomeName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemsheyinghomeName == null) {
                break missingId;
            }

            // Both views were found. The cast expects a LinearLayout root, or it throws
            // ClassCastException.
            return new ItemSheyinghomeLayoutBinding((LinearLayout) rootView, ivItemsheyinghomeIcon,
                    tvItemsheyinghomeName);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
