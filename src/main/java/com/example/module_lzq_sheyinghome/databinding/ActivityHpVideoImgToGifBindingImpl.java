/*
 * Concrete binding for activity_hp_video_img_to_gif, a layout that declares no variables. The
 * static table maps each view id to a slot in the array that mapBindings fills. The constructor
 * hands those slots to the parent's fields. The dirty-flag logic only tracks whether a rebind is
 * pending, because executeBindings has no expressions to evaluate.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_lzq_sheyinghome.R;

public class ActivityHpVideoImgToGifBindingImpl extends ActivityHpVideoImgToGifBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.hp_video_select_bt, 3);
        sViewsWithIds.put(R.id.hp_video_rv, 4);
        sViewsWithIds.put(R.id.hp_video_ya_suo_size, 5);
        sViewsWithIds.put(R.id.hp_video_ya_suo_rv, 6);
        sViewsWithIds.put(R.id.bannerContainer, 7);
        sViewsWithIds.put(R.id.hp_video_export_bt, 8);
        sViewsWithIds.put(R.id.hp_video_export_hint, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHpVideoImgToGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root slot plus the nine id'd views. A new id in the layout
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHpVideoImgToGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that the static table assigned. For example, bindings[1] is
        // return_tb, passed last as the Toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once its views are mapped. setRootTag then links this
        // binding to the root view, so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marking one bit dirty is enough for hasPendingBindings to report true until the
                // requested rebind runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no value is stored and the method returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the parent constructor, so all bits start set. The
     * constructor's invalidateAll then narrows this to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
