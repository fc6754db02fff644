/*
 * Concrete binding for activity_hp_lao_zhao_pian_edit. The static table gives seven ids the slots
 * 1 to 7, mapBindings fills an 8-slot array from the inflated root, and the private constructor
 * casts the slots to the base class's view types. With no variables or observed fields, binding
 * writes nothing. A single dirty bit, guarded by this object's lock, records a pending rebind.
 */
package com.dev.module_old_photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Binding of activity_hp_lao_zhao_pian_edit: the root takes index 0, the id'd views 1 to 7; with no variables, binding
 * only clears the pending state.
 */
public class ActivityHpLaoZhaoPianEditBindingImpl extends ActivityHpLaoZhaoPianEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.detail_img, 3);
        sViewsWithIds.put(R.id.detail_img_old, 4);
        sViewsWithIds.put(R.id.explain_bt, 5);
        // return_tb at slot 6 is cast to the AppCompat Toolbar below, so in the layout that id
        // must be on that widget type.
        sViewsWithIds.put(R.id.return_tb, 6);
        sViewsWithIds.put(R.id.submit_bt, 7);
    }

    public ActivityHpLaoZhaoPianEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root at slot 0 plus the seven id slots, one more than the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHpLaoZhaoPianEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value dropped, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Bit 0 is the only bit ever set. The all-ones start value is overwritten by invalidateAll in
     * the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
