/*
 * Concrete binding for fragment_picture_main. The static table assigns seven ids, a banner
 * container and six picture grid cells, to slots 1 to 7, and mapBindings fills an 8-slot array
 * from the root. The constructor casts the slots to a FrameLayout, two ImageViews and four
 * LinearLayouts, in that order. With no variables, the dirty flag only tracks whether a rebind was
 * requested.
 */
package com.cyredex.picture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyredex.picture.R;

/**
 * Binding of fragment_picture_main: the root takes index 0, the id'd views 1 to 7; with no variables, binding
 * only clears the pending state.
 */
public class FragmentPictureMainBindingImpl extends FragmentPictureMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix the cast types below. picture_itjs_grid1 and grid2 (slots 2 and 3)
        // are cast to ImageView, while grid3 to grid6 (slots 4 to 7) are cast to LinearLayout, so
        // the layout's view types must match.
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.picture_itjs_grid1, 2);
        sViewsWithIds.put(R.id.picture_itjs_grid2, 3);
        sViewsWithIds.put(R.id.picture_itjs_grid3, 4);
        sViewsWithIds.put(R.id.picture_itjs_grid4, 5);
        sViewsWithIds.put(R.id.picture_itjs_grid5, 6);
        sViewsWithIds.put(R.id.picture_itjs_grid6, 7);
    }

    public FragmentPictureMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPictureMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets DataBindingUtil return it for that view later.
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
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
