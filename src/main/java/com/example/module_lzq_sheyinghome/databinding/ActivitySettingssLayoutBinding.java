/*
 * Gives typed access to activity_settingss_layout, exposing its FrameLayout and its back
 * ImageView. The inflate overloads go through ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads attach to an existing view. Overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class ActivitySettingssLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSettingss;

  @NonNull
  public final ImageView ivSettingssBack;

  /**
   * The two views must be passed in this order, FrameLayout then ImageView, to match the fields.
   * Each field is set only here.
   */
  protected ActivitySettingssLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSettingss, ImageView ivSettingssBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSettingss = flSettingss;
    this.ivSettingssBack = ivSettingssBack;
  }

  @NonNull
  public static ActivitySettingssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload so that all parented inflation goes through one
    // call with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added under root. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySettingssLayoutBinding>inflateInternal(inflater, R.layout.activity_settingss_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and its layout parameters come only from the
    // layout file.
    return ViewDataBinding.<ActivitySettingssLayoutBinding>inflateInternal(inflater, R.layout.activity_settingss_layout, null, false, component);
  }

  public static ActivitySettingssLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingssLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_settingss_layout, because
    // that id selects the binding type returned.
    return (ActivitySettingssLayoutBinding)bind(component, view, R.layout.activity_settingss_layout);
  }
}
