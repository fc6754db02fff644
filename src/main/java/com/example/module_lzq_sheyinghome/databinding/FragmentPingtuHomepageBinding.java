/*
 * Gives typed access to fragment_pingtu_homepage. Its named views are a banner FrameLayout, a
 * NestedScrollView holding an ErrorTipsView, an ImageView, a LinearLayout, a MagicIndicator and a
 * NoScrollViewPager. The static inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap an existing view. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.R;
import com.dorvevo.common.mvvm.widget.ErrorTipsView;
import com.dorvevo.common.mvvm.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPingtuHomepageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final ImageView ivMuban1;

  @NonNull
  public final LinearLayout llgg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The views are passed in alphabetical field order. A subclass must supply them in this
   * sequence, because several of them share supertypes and a swap might still compile.
   */
  protected FragmentPingtuHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, NestedScrollView errorTipsContainerView,
      ErrorTipsView errorTipsView, ImageView ivMuban1, LinearLayout llgg,
      MagicIndicator magicIndicator, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.ivMuban1 = ivMuban1;
    this.llgg = llgg;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPingtuHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload, so parented inflation always uses the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPingtuHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the result stays
    // detached.
    return ViewDataBinding.<FragmentPingtuHomepageBinding>inflateInternal(inflater, R.layout.fragment_pingtu_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPingtuHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards to the component-aware overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPingtuHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters come only from the layout file, and the caller
    // attaches the root.
    return ViewDataBinding.<FragmentPingtuHomepageBinding>inflateInternal(inflater, R.layout.fragment_pingtu_homepage, null, false, component);
  }

  public static FragmentPingtuHomepageBinding bind(@NonNull View view) {
    // This reuses the component-aware overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPingtuHomepageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_pingtu_homepage, because the layout id
    // selects the binding type that this cast expects.
    return (FragmentPingtuHomepageBinding)bind(component, view, R.layout.fragment_pingtu_homepage);
  }
}
