/*
 * Concrete binding of the example-list fragment. The static table maps each view id to a slot,
 * mapBindings fills a three-slot array from the root view, and the constructor hands slots 1 and 2
 * to the base fields. mDirtyFlags records pending work: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it, both under the instance lock. So hasPendingBindings
 * reports true only between those calls.
 */
package com.dev.module_old_photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Binding of fragment_hp_lao_zhao_pian_example: the root takes index 0, the id'd views 1 to 2; with no variables, binding
 * only clears the pending state.
 */
public class FragmentHpLaoZhaoPianExampleBindingImpl extends FragmentHpLaoZhaoPianExampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.example_rv, 2);
    }

    public FragmentHpLaoZhaoPianExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root slot plus the two id'd views, and it must grow if the table
        // gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHpLaoZhaoPianExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
     * Its initializer sets every bit, and the constructor's invalidateAll then narrows it to 1;
     * any non-zero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
