/*
 * Holds the id'd views of fragment_hp_puzzle_main and its bindable data variable, and gives the
 * ways to get a binding for that layout. inflate uses ViewDataBinding.inflateInternal with the
 * default binding component. The one-argument form passes no parent and does not attach, so the
 * fragment adds the root itself. bind wraps a view that is already inflated. The concrete subclass
 * finds the five views, passes them to the constructor once and implements setData.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_hp_puzzle.R;

/**
 * Data-binding base for fragment_hp_puzzle_main: the id'd views and the variable BR.data.
 */
public abstract class FragmentHpPuzzleMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView puzzleImgRv;

  @NonNull
  public final TextView toGifBt;

  @NonNull
  public final TextView toMvBt;

  @NonNull
  public final TextView toPuzzleList;

  /**
   * Returned by getData. It stays null until setData, or setVariable with BR.data, stores a model.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed. The views arrive
   * already looked up by id.
   */
  protected FragmentHpPuzzleMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView puzzleImgRv, TextView toGifBt, TextView toMvBt, TextView toPuzzleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.puzzleImgRv = puzzleImgRv;
    this.toGifBt = toGifBt;
    this.toMvBt = toMvBt;
    this.toPuzzleList = toPuzzleList;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentHpPuzzleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentHpPuzzleMainBinding>inflateInternal(inflater, R.layout.fragment_hp_puzzle_main, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHpPuzzleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHpPuzzleMainBinding bind(@NonNull View view) {
    // Builds the binding from the mapping registered for this layout, so view must be the root of
    // fragment_hp_puzzle_main.
    return (FragmentHpPuzzleMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hp_puzzle_main);
  }
}
