/*
 * Abstract data-binding class for the fragment_picture_main layout, holding typed references to a
 * banner container and six grid views (two ImageViews and four LinearLayouts). The inflate
 * overloads build a new view hierarchy from that layout through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component, and a concrete subclass supplies the view instances
 * through the protected constructor.
 */
package com.cyredex.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyredex.picture.R;

public abstract class FragmentPictureMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView pictureItjsGrid1;

  @NonNull
  public final ImageView pictureItjsGrid2;

  @NonNull
  public final LinearLayout pictureItjsGrid3;

  @NonNull
  public final LinearLayout pictureItjsGrid4;

  @NonNull
  public final LinearLayout pictureItjsGrid5;

  @NonNull
  public final LinearLayout pictureItjsGrid6;

  protected FragmentPictureMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView pictureItjsGrid1, ImageView pictureItjsGrid2,
      LinearLayout pictureItjsGrid3, LinearLayout pictureItjsGrid4, LinearLayout pictureItjsGrid5,
      LinearLayout pictureItjsGrid6) {
    // The base class gets the binding component, the root view and the number of observable local
    // fields, which it uses for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.pictureItjsGrid1 = pictureItjsGrid1;
    this.pictureItjsGrid2 = pictureItjsGrid2;
    this.pictureItjsGrid3 = pictureItjsGrid3;
    this.pictureItjsGrid4 = pictureItjsGrid4;
    this.pictureItjsGrid5 = pictureItjsGrid5;
    this.pictureItjsGrid6 = pictureItjsGrid6;
  }

  @NonNull
  public static FragmentPictureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component, so both forms produce the
    // same binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent. A null parent gives a root
    // with no parent-derived layout params.
    return ViewDataBinding.<FragmentPictureMainBinding>inflateInternal(inflater, R.layout.fragment_picture_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPictureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentPictureMainBinding>inflateInternal(inflater, R.layout.fragment_picture_main, null, false, component);
  }

  public static FragmentPictureMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding looked up for this layout id, so it is cast to
    // this type.
    return (FragmentPictureMainBinding)bind(component, view, R.layout.fragment_picture_main);
  }
}
