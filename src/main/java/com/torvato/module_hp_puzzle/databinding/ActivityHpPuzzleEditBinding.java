/*
 * Declares the binding for the activity_hp_puzzle_edit layout: final fields for its views that
 * have ids, a bindable HpPuzzleEditViewModel slot, and static factories. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload casts the result
 * of ViewDataBinding.bind. setData is abstract, so a subclass decides how storing the model
 * triggers a refresh of the views.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar;
import com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel;
import com.xiaopo.flying.puzzle.PuzzleView;

public abstract class ActivityHpPuzzleEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RecyclerView puzzleTypeRv;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final ImageView returnTb;

  @NonNull
  public final ImageView saveBt;

  @NonNull
  public final TextView selectFileBt;

  /**
   * View model read by the layout's expressions. getData returns it as stored, which may be null
   * before setData is called.
   */
  @Bindable
  protected HpPuzzleEditViewModel mData;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected ActivityHpPuzzleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, DegreeSeekBar degreeSeekBar, GridLayout gridLayout,
      RecyclerView puzzleTypeRv, PuzzleView puzzleView, ImageView returnTb, ImageView saveBt,
      TextView selectFileBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.degreeSeekBar = degreeSeekBar;
    this.gridLayout = gridLayout;
    this.puzzleTypeRv = puzzleTypeRv;
    this.puzzleView = puzzleView;
    this.returnTb = returnTb;
    this.saveBt = saveBt;
    this.selectFileBt = selectFileBt;
  }

  /**
   * Implementations store the model and request a rebind, so the layout reflects the new model.
   */
  public abstract void setData(@Nullable HpPuzzleEditViewModel data);

  @Nullable
  public HpPuzzleEditViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHpPuzzleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpPuzzleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHpPuzzleEditBinding>inflateInternal(inflater, R.layout.activity_hp_puzzle_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHpPuzzleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpPuzzleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout params; the caller must
    // add it to a view tree.
    return ViewDataBinding.<ActivityHpPuzzleEditBinding>inflateInternal(inflater, R.layout.activity_hp_puzzle_edit, null, false, component);
  }

  public static ActivityHpPuzzleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpPuzzleEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_hp_puzzle_edit layout.
    return (ActivityHpPuzzleEditBinding)bind(component, view, R.layout.activity_hp_puzzle_edit);
  }
}
