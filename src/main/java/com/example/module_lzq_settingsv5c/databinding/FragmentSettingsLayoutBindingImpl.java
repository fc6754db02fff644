/*
 * Maps the inflated settings layout into a binding. mapBindings fills six slots: slot 0 is the
 * root LinearLayout, and slots 1 to 5 are the five RelativeLayout rows keyed by id in
 * sViewsWithIds. The private constructor passes these to the base class in slot order. The only
 * state is mDirtyFlags, which invalidateAll sets and executeBindings resets.
 */
package com.example.module_lzq_settingsv5c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_lzq_settingsv5c.R;

/**
 * Concrete binding for fragment_settings_layout. The layout declares no variables, so binding does no work beyond
 * clearing dirty flags.
 */
public class FragmentSettingsLayoutBindingImpl extends FragmentSettingsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are paired with array slots; the 6 given to mapBindings covers slots 0 to 5, and the
        // base class receives slots 1 to 5 in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_settings_gy, 1);
        sViewsWithIds.put(R.id.rl_settings_lxkf, 2);
        sViewsWithIds.put(R.id.rl_settings_ql, 3);
        sViewsWithIds.put(R.id.rl_settings_ss, 4);
        sViewsWithIds.put(R.id.rl_settings_yj, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has none to track and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, used by the mapper to pick this class, is cleared, and setRootTag
        // then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x1, overwriting its all-ones start value, and requests a rebind.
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
            // Returns true until executeBindings clears the flags, and reads them under the same
            // lock that writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
