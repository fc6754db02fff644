/*
 * Declares the data-binding handle for activity_xiangjis_layout, exposing its FrameLayout
 * flXiangjis. Each inflate and bind overload passes the layout id to ViewDataBinding, which builds
 * the concrete binding, so instances come only from these factories. The overloads that take a
 * component use it as given; the others supply DataBindingUtil's default.
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiangji.R;

public abstract class ActivityXiangjisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flXiangjis;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityXiangjisLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flXiangjis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flXiangjis = flXiangjis;
  }

  @NonNull
  public static ActivityXiangjisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangjisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight into inflation, so a true value
    // attaches the layout under root during inflation.
    return ViewDataBinding.<ActivityXiangjisLayoutBinding>inflateInternal(inflater, R.layout.activity_xiangjis_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXiangjisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangjisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityXiangjisLayoutBinding>inflateInternal(inflater, R.layout.activity_xiangjis_layout, null, false, component);
  }

  @NonNull
  public static ActivityXiangjisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangjisLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view and layout id is of this type.
    return (ActivityXiangjisLayoutBinding)bind(component, view, R.layout.activity_xiangjis_layout);
  }
}
