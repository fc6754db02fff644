/*
 * Concrete binding for activity_hp_lao_zhao_pian_explain. Five ids get slots 1 to 5 in the static
 * table, mapBindings collects the views into a 6-slot array from the root, and the private
 * constructor casts them to the base fields. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag under this
 * object's lock.
 */
package com.dev.module_old_photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Binding of activity_hp_lao_zhao_pian_explain: the root takes index 0, the id'd views 1 to 5; with no variables, binding
 * only clears the pending state.
 */
public class ActivityHpLaoZhaoPianExplainBindingImpl extends ActivityHpLaoZhaoPianExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explain_iv, 1);
        sViewsWithIds.put(R.id.explain_ll1, 2);
        sViewsWithIds.put(R.id.explain_ll2, 3);
        sViewsWithIds.put(R.id.explain_ll3, 4);
        sViewsWithIds.put(R.id.return_tb, 5);
    }

    public ActivityHpLaoZhaoPianExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root at slot 0 plus the five id slots. explain_ll3, for example, goes
        // to bindings[4] and is cast to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHpLaoZhaoPianExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // The root view's tag now holds this binding for DataBindingUtil lookups, and
        // invalidateAll then schedules the first pass.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (there are zero local fields), so no field change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view gets a value.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
