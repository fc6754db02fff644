/*
 * Gives typed access to activity_sucaimore_layout, exposing its FrameLayout and its back
 * ImageView. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads wrap a view that was already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.R;

public abstract class ActivitySucaimoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSucai;

  @NonNull
  public final ImageView ivSucaimoreBack;

  /**
   * The FrameLayout comes before the ImageView in this parameter list. Swapping the arguments
   * would not compile, because the types differ.
   */
  protected ActivitySucaimoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSucai, ImageView ivSucaimoreBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSucai = flSucai;
    this.ivSucaimoreBack = ivSucaimoreBack;
  }

  @NonNull
  public static ActivitySucaimoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This routes through the four-argument overload, so the default component and the layout id
    // are applied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySucaimoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes the layout parameters, and the caller attaches
    // the returned views later.
    return ViewDataBinding.<ActivitySucaimoreLayoutBinding>inflateInternal(inflater, R.layout.activity_sucaimore_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySucaimoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySucaimoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent. The caller must add the returned root view to a container
    // before it is shown.
    return ViewDataBinding.<ActivitySucaimoreLayoutBinding>inflateInternal(inflater, R.layout.activity_sucaimore_layout, null, false, component);
  }

  public static ActivitySucaimoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySucaimoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from activity_sucaimore_layout, or the returned binding will
    // not match this type's fields.
    return (ActivitySucaimoreLayoutBinding)bind(component, view, R.layout.activity_sucaimore_layout);
  }
}
