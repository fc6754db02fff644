/*
 * Declares the data-binding handle for fragment_all_layout, exposing a FrameLayout flPhotoall and
 * two TextViews, tvPallluxiang and tvPallpaizhao. Construction is left to ViewDataBinding: each
 * inflate and bind overload passes the layout id and a binding component, DataBindingUtil's
 * default unless one is given. Callers receive the concrete subclass typed as this class.
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiangji.R;

public abstract class FragmentAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPhotoall;

  @NonNull
  public final TextView tvPallluxiang;

  @NonNull
  public final TextView tvPallpaizhao;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected FragmentAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPhotoall, TextView tvPallluxiang, TextView tvPallpaizhao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPhotoall = flPhotoall;
    this.tvPallluxiang = tvPallluxiang;
    this.tvPallpaizhao = tvPallpaizhao;
  }

  @NonNull
  public static FragmentAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight into inflation, so a true value attaches the view under root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentAllLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_layout, null, false, component);
  }

  @NonNull
  public static FragmentAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout. The cast assumes the binding built for that
    // view and layout id is of this type.
    return (FragmentAllLayoutBinding)bind(component, view, R.layout.fragment_all_layout);
  }
}
