/*
 * Holds typed references to the three views with ids in activity_long_puzzle (a RecyclerView, an
 * ImageView and a TextView) and offers static inflate and bind entry points. Each entry point goes
 * through ViewDataBinding with DataBindingUtil's default component. The concrete subclass built
 * for the layout id passes the located views to the protected constructor.
 */
package com.cyredex.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyredex.picture.R;

/**
 * Data-binding base for activity_long_puzzle: the views with ids; the layout declares no variables.
 */
public abstract class ActivityLongPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imgWarp;

  @NonNull
  public final ImageView returnTb;

  @NonNull
  public final TextView saveBtn;

  /**
   * Only subclasses call this. The three views are stored once in final fields, so the binding
   * never points at a different view.
   */
  protected ActivityLongPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imgWarp, ImageView returnTb, TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWarp = imgWarp;
    this.returnTb = returnTb;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static ActivityLongPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityLongPuzzleBinding>inflateInternal(inflater, R.layout.activity_long_puzzle, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLongPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityLongPuzzleBinding bind(@NonNull View view) {
    return (ActivityLongPuzzleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_long_puzzle);
  }
}
