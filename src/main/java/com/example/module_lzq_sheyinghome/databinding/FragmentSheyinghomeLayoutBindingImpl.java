/*
 * Binds the sheyinghome fragment layout to typed view fields. The public constructor finds views
 * through the id table, and the private one casts each array slot into the parent class's fields.
 * The dirty-flag methods track whether a rebind is due. No variables or observable fields are
 * bound, so executeBindings only clears the flag. The constructor sets the flag and requests a
 * rebind, so pending bindings stay true until executeBindings runs.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_sheyinghome.R;

public class FragmentSheyinghomeLayoutBindingImpl extends FragmentSheyinghomeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its bindings slot. Slot 0 is the root ScrollView, so the eight ids
        // fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sheyinghome_settings, 1);
        sViewsWithIds.put(R.id.llgg, 2);
        sViewsWithIds.put(R.id.informationFlowContainer, 3);
        sViewsWithIds.put(R.id.iv_sheyinghome_manhualian, 4);
        sViewsWithIds.put(R.id.rlcv_sheyinghome_tools, 5);
        sViewsWithIds.put(R.id.iv_sheyinghome_daoru, 6);
        sViewsWithIds.put(R.id.iv_sheyinghome_sucaimore, 7);
        sViewsWithIds.put(R.id.typeList, 8);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentSheyinghomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSheyinghomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, slot 6
        // (iv_sheyinghome_daoru) is passed second and slot 1 (settings) fourth.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding, since it has no variables with flags of
                // their own.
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
            // Nothing is bound, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
