/*
 * Concrete binding for activity_hp_img_editor_main. The constructor resolves the root LinearLayout
 * and three id'd views into an array in one pass, hands them to the abstract parent, and marks the
 * binding dirty. The layout declares no variables or observed fields, so a rebind only clears
 * mDirtyFlags. hasPendingBindings therefore reports true from construction until executeBindings
 * runs.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.module_hp_img_editor.R;

public class ActivityHpImgEditorMainBindingImpl extends ActivityHpImgEditorMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // makes the 4 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.hp_video_select_bt, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending; every read and write of it is done under the
     * instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHpImgEditorMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHpImgEditorMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds: 2 is the title, 3 the select button and 1 the toolbar,
        // matching the parent's parameter order. The 0 passed as field count means no fields are
        // observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; with the flag set to 1, hasPendingBindings returns true until
        // that run clears it.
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
            // There are no expressions to evaluate, so clearing the flags is the whole rebind;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
