/*
 * Binds the pingtu homepage layout to typed view fields. The public constructor finds views
 * through the id table, and the private one casts each array slot into the parent class's fields.
 * The dirty-flag methods track whether a rebind is due. No variables or observable fields are
 * bound, so executeBindings only clears the flag. The constructor sets that flag and requests a
 * rebind, so hasPendingBindings reports true until the first executeBindings runs.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.R;
import com.dorvevo.common.mvvm.widget.ErrorTipsView;
import com.dorvevo.common.mvvm.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentPingtuHomepageBindingImpl extends FragmentPingtuHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_muban1, 1);
        sViewsWithIds.put(R.id.llgg, 2);
        sViewsWithIds.put(R.id.bannerContainer, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.magicIndicator, 5);
        sViewsWithIds.put(R.id.errorTipsContainerView, 6);
        sViewsWithIds.put(R.id.errorTipsView, 7);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentPingtuHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPingtuHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing. Arguments follow
        // the parent constructor's order, not slot order, so slot 3 comes first and slot 1 comes
        // fourth.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (NestedScrollView) bindings[6]
            , (ErrorTipsView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (MagicIndicator) bindings[5]
            , (NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the binding has no variables that could each need
                // their own flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so applying bindings only means clearing the flags that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
