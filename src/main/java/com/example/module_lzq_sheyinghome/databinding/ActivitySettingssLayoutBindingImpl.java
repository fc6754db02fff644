/*
 * Wraps an inflated layout whose root is a RelativeLayout holding a FrameLayout and an ImageView
 * found by id. The constructor gathers the tree into an array by binding index, passes both views
 * to the generated base and marks the binding dirty so a rebind is scheduled. The only state is
 * the dirty-flag word: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under this object's monitor.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_lzq_sheyinghome.R;

/**
 * Concrete binding for activity_settingss_layout. The layout declares no variables, so binding does no work beyond
 * clearing dirty flags.
 */
public class ActivitySettingssLayoutBindingImpl extends ActivitySettingssLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor, where bindings[1] is a
        // FrameLayout and bindings[2] an ImageView; a mismatch makes the cast throw.
        sViewsWithIds.put(R.id.fl_settingss, 1);
        sViewsWithIds.put(R.id.iv_settingss_back, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingssLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingssLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts any variable id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * flag this binding uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
