/*
 * Concrete binding for fragment_hp_puzzle_main. The public constructor has mapBindings walk the
 * root into a six-slot array, with the root in slot 0 and each id'd view at its index from
 * sViewsWithIds. The views are then cast and passed to the base class. Pending work lives in
 * mDirtyFlags under the binding's lock. invalidateAll sets it and requests a rebind, while
 * executeBindings just clears it because no expression reads data.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_hp_puzzle.BR;
import com.torvato.module_hp_puzzle.R;

/**
 * Binding of fragment_hp_puzzle_main: the root takes index 0, the id'd views 1 to 5; the variable data has
 * no expression in the layout, so nothing is rebound when it changes.
 */
public class FragmentHpPuzzleMainBindingImpl extends FragmentHpPuzzleMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.puzzle_img_rv, 2);
        // The casts in the private constructor rely on these slots, for example slots 3 to 5 must
        // all be TextViews.
        sViewsWithIds.put(R.id.to_gif_bt, 3);
        sViewsWithIds.put(R.id.to_mv_bt, 4);
        sViewsWithIds.put(R.id.to_puzzle_list, 5);
    }

    public FragmentHpPuzzleMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus five id'd views. It has to track sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHpPuzzleMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending in hasPendingBindings until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted. Other ids return false, so a caller can tell that the variable
        // does not belong here.
        if (BR.data == variableId) {
            setData((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BaseViewModel Data) {
        // Only stores the model and requests no rebind, since the layout has no expression using
        // it.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
