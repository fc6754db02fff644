/*
 * Holds the id'd views of activity_hp_puzzle_type_list and its bindable data variable, and gives
 * the ways to get a binding for that layout. inflate goes through ViewDataBinding.inflateInternal
 * with the default binding component. The one-argument form passes no parent and does not attach,
 * so the caller places the root itself. bind wraps a view that was already inflated. The concrete
 * subclass looks up the views, passes them to the constructor once and implements setData.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_hp_puzzle.R;

/**
 * Data-binding base for activity_hp_puzzle_type_list: the id'd views and the variable BR.data.
 */
public abstract class ActivityHpPuzzleTypeListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView puzzleImgRv;

  @NonNull
  public final RecyclerView puzzleTabRv;

  @NonNull
  public final Toolbar returnTb;

  /**
   * Returned by getData. It stays null until setData, or setVariable with BR.data, stores a model.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no fields. The views arrive
   * already found by their ids.
   */
  protected ActivityHpPuzzleTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView puzzleImgRv, RecyclerView puzzleTabRv, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.puzzleImgRv = puzzleImgRv;
    this.puzzleTabRv = puzzleTabRv;
    this.returnTb = returnTb;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHpPuzzleTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ActivityHpPuzzleTypeListBinding>inflateInternal(inflater, R.layout.activity_hp_puzzle_type_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpPuzzleTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHpPuzzleTypeListBinding bind(@NonNull View view) {
    // Builds the binding for view from the mapping registered for this layout, so view must be the
    // root of activity_hp_puzzle_type_list.
    return (ActivityHpPuzzleTypeListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hp_puzzle_type_list);
  }
}
