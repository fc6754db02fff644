/*
 * Abstract data-binding handle for the fragment_hp_lao_zhao_pian_main layout, exposing the
 * layout's banner FrameLayout and an ImageView as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the two fields through the
 * protected constructor.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

public abstract class FragmentHpLaoZhaoPianMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView toAiHuiHua;

  /**
   * Subclasses pass in the views they have already located; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected FragmentHpLaoZhaoPianMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, ImageView toAiHuiHua) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.toAiHuiHua = toAiHuiHua;
  }

  @NonNull
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflated root is attached to parent only when attachToParent is true, and parent may be
    // null only when it is false.
    return ViewDataBinding.<FragmentHpLaoZhaoPianMainBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container, and
    // the caller must attach the view itself.
    return ViewDataBinding.<FragmentHpLaoZhaoPianMainBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_main, null, false, component);
  }

  public static FragmentHpLaoZhaoPianMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHpLaoZhaoPianMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic binding that bind returns; the view must be the root of this layout for
    // the cast to hold.
    return (FragmentHpLaoZhaoPianMainBinding) bind(component, view, R.layout.fragment_hp_lao_zhao_pian_main);
  }
}
