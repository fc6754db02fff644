/*
 * Holds the two lists of fragment_hp_puzzle_type and its bindable data variable, and gives the
 * ways to get a binding for that layout. inflate uses ViewDataBinding.inflateInternal with the
 * default binding component. The one-argument form neither takes a parent nor attaches. bind wraps
 * an already inflated root. The concrete subclass finds typeList and typeTabList, hands them to
 * the constructor and implements setData.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_hp_puzzle.R;

/**
 * Data-binding base for fragment_hp_puzzle_type: the id'd views and the variable BR.data.
 */
public abstract class FragmentHpPuzzleTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RecyclerView typeTabList;

  /**
   * Returned by getData. It is null until setData, or setVariable with BR.data, stores a model.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The subclass passes 0 for _localFieldCount, since no field is observed.
   */
  protected FragmentHpPuzzleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView typeList, RecyclerView typeTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeList = typeList;
    this.typeTabList = typeTabList;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentHpPuzzleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentHpPuzzleTypeBinding>inflateInternal(inflater, R.layout.fragment_hp_puzzle_type, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHpPuzzleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHpPuzzleTypeBinding bind(@NonNull View view) {
    // Uses the mapping registered for fragment_hp_puzzle_type, so view must be that layout's root.
    return (FragmentHpPuzzleTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hp_puzzle_type);
  }
}
