/*
 * Concrete binding for fragment_all_layout. It has no variables or expressions, so it only maps
 * the layout's views into the parent's fields and tracks a pending rebind. mapBindings fills a
 * four-slot array: the root at 0 and the three id-registered views at 1 to 3, which the
 * constructor casts into place. mDirtyFlags is set to 1 by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package com.example.module_lzq_xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiangji.R;

public class FragmentAllLayoutBindingImpl extends FragmentAllLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array: fl_photoall to 1, tv_pallluxiang to 2
        // and tv_pallpaizhao to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_photoall, 1);
        sViewsWithIds.put(R.id.tv_pallluxiang, 2);
        sViewsWithIds.put(R.id.tv_pallpaizhao, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentAllLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one root slot plus the three entries of sViewsWithIds, matching the highest
        // index read below, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAllLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root is kept privately as a RelativeLayout; the cast throws if the layout's root is
        // another type.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there is nothing to bind beyond the initial
                // pass.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing bindings only clears the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
