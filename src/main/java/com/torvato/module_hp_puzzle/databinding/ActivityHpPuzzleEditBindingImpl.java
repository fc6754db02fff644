/*
 * Implements the edit-screen binding: it maps the layout's views into an array, watches the view
 * model's currentType LiveData, and tracks pending work in a bit set of dirty flags. setData,
 * invalidateAll and LiveData changes each set a flag and request a rebind. executeBindings
 * snapshots and clears the flags, re-registers the LiveData observer and applies the results. When
 * currentType is 0, null or has no model, mboundView1 gets the img3 background and mboundView2 is
 * shown; otherwise it gets img4 and mboundView2 is hidden. Seven click listeners, attached only on
 * the full pass, reach _internalCallbackOnClick by source id.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_hp_puzzle.BR;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.generated.callback.OnClickListener;

public class ActivityHpPuzzleEditBindingImpl extends ActivityHpPuzzleEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Views with ids take slots 9 to 16;
     * slots 0 to 8 hold the views bound below as mboundView0 to mboundView8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the PuzzleView with id puzzle_view lands in bindings[9], which the
        // constructor passes on as the puzzleView field.
        sViewsWithIds.put(R.id.puzzle_view, 9);
        sViewsWithIds.put(R.id.puzzle_type_rv, 10);
        sViewsWithIds.put(R.id.gridLayout, 11);
        sViewsWithIds.put(R.id.degree_seek_bar, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
        sViewsWithIds.put(R.id.return_tb, 14);
        sViewsWithIds.put(R.id.select_file_bt, 15);
        sViewsWithIds.put(R.id.save_bt, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHpPuzzleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: one slot for each index from 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHpPuzzleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; currentType is the only one, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar) bindings[12]
            , (androidx.gridlayout.widget.GridLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.xiaopo.flying.puzzle.PuzzleView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag left on the view once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Each listener carries a source id that _internalCallbackOnClick switches on.
        // executeBindings sets each id on one view; for example, id 2 goes on mboundView3.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x4. As a result, the first executeBindings attaches the listeners and computes the
        // currentType values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both the listener pass and the currentType pass, because 0x4
                // falls inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data is the only variable recognised; any other id leaves the state untouched and
        // returns false.
        if (BR.data == variableId) {
            setData((com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass reads currentType from the new model
            // and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
        // Local field 0 is the currentType LiveData registered in executeBindings; changes from
        // any other id are ignored.
        return onChangeDataCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataCurrentType, int fieldId) {
        // A LiveData change arrives with BR._all. The method sets 0x1 and returns true to ask for
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so flags set by setData or a LiveData
        // change during this pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataCurrentTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;
        boolean dataCurrentTypeGetValueInt0 = false;
        int dataCurrentTypeGetValueInt0ViewVISIBLEViewGONE = 0;
        int dataCurrentTypeGetValueInt0Case1Resmipmapmodule_hp_puzzle_img3 = 0;
        int dataCurrentTypeGetValueInt0Case0Resmipmapmodule_hp_puzzle_img4 = 0;
        int dataCurrentTypeGetValueInt0Case0Res = 0;
        com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;

        // 0x7 covers currentType (0x1), data (0x2) and the full pass (0x4); any one of them
        // recomputes every value derived from currentType.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read Data.currentType
                    dataCurrentType = data.getCurrentType();
                }
                // Runs even when dataCurrentType is null. This drops the observer on the old
                // LiveData, and with a new model it moves the observer to the new LiveData.
                updateLiveDataRegistration(0, dataCurrentType);

                if (dataCurrentType != null) {
                    // read Data.currentType.getValue()
                    dataCurrentTypeGetValue = dataCurrentType.getValue();
                }

                // read Data.currentType.getValue() == 0
                dataCurrentTypeGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue) == 0;
            // safeUnbox turned a null value into 0, so no model or an unset LiveData counts as
            // type 0. The flags set here only decide which resource read runs below: type 0 sets
            // 0x10 and 0x40, and any other type sets 0x8 and 0x20.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValueInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read Data.currentType.getValue() == 0 ? View.VISIBLE : View.GONE
                dataCurrentTypeGetValueInt0ViewVISIBLEViewGONE = dataCurrentTypeGetValueInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                // read R.mipmap.module_hp_puzzle_img3
                dataCurrentTypeGetValueInt0Case1Resmipmapmodule_hp_puzzle_img3 = R.mipmap.module_hp_puzzle_img3;
        }

        // Only one of the 0x40 and 0x20 reads runs, so only the chosen resource id is loaded and
        // the other stays 0.
        if ((dirtyFlags & 0x20L) != 0) {

                // read R.mipmap.module_hp_puzzle_img4
                dataCurrentTypeGetValueInt0Case0Resmipmapmodule_hp_puzzle_img4 = R.mipmap.module_hp_puzzle_img4;
        }

        // For example, currentType 1 sets 0x20, so img4 is read and chosen here; currentType 0
        // sets 0x40 and picks img3.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Data.currentType.getValue() == 0 ? R.mipmap.module_hp_puzzle_img3 : R.mipmap.module_hp_puzzle_img4
                dataCurrentTypeGetValueInt0Case0Res = ((dataCurrentTypeGetValueInt0) ? (dataCurrentTypeGetValueInt0Case1Resmipmapmodule_hp_puzzle_img3) : (dataCurrentTypeGetValueInt0Case0Resmipmapmodule_hp_puzzle_img4));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on the 0x4 pass started by invalidateAll; setData and
            // LiveData changes do not attach them again. mCallback1 goes on mboundView1, and
            // mCallback2 to mCallback7 go on mboundView3 to mboundView8.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setBackgroundResource(dataCurrentTypeGetValueInt0Case0Res);
            // mboundView2 is VISIBLE for type 0 and GONE for any other type.
            this.mboundView2.setVisibility(dataCurrentTypeGetValueInt0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mData is read once into a local in each case, so a case works with a single model even
        // if setData runs meanwhile.
        switch(sourceId) {
            // Source 1 is mboundView1. Any value other than 0, such as 3, is set back to 0.
            case 1: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // currentType
                androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;

                if (data != null) {

                    dataCurrentType = data.getCurrentType();

                    // With no model or no LiveData, the click does nothing.
                    if (dataCurrentType != null) {
                        // toggles the current type between 0 and 1
                        if (dataCurrentType.getValue().intValue() == 0) {
                            data.setCurrentType(1);
                        }
                        else {
                            data.setCurrentType(0);
                        }
                    }
                }
                break;
            }
            // Sources 2 to 7 come from mboundView3 to mboundView8 and pass states 1, 2, 3, 6, 4
            // and 5 in that order.
            case 2: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                // A click made before any model is set is ignored.
                if (dataJavaLangObjectNull) {




                    data.setCurrentState(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.setCurrentState(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.setCurrentState(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // Source 5 (mboundView6) sends state 6, not 4.
                    data.setCurrentState(6);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // Source 6 (mboundView7) sends state 4.
                    data.setCurrentState(4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // data
                com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    // Source 7 (mboundView8) sends state 5.
                    data.setCurrentState(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.currentType
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.currentType.getValue() == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.currentType.getValue() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.currentType.getValue() == 0 ? R.mipmap.module_hp_puzzle_img3 : R.mipmap.module_hp_puzzle_img4
        flag 6 (0x40L): data.currentType.getValue() == 0 ? R.mipmap.module_hp_puzzle_img3 : R.mipmap.module_hp_puzzle_img4
    flag mapping end*/
}
