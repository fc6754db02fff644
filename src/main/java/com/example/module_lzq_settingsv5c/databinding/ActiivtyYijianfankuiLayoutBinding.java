/*
 * Holds typed references to the four views of the actiivty_yijianfankui_layout layout that
 * Activity_yijianfankui wires up, and offers static factories that either inflate that layout or
 * bind a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload. That overload forwards to
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the concrete instance comes
 * back from those helpers because the class is abstract.
 */
package com.example.module_lzq_settingsv5c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_settingsv5c.R;

public abstract class ActiivtyYijianfankuiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivYijianback;

  @NonNull
  public final LinearLayout llYouxiangfz;

  @NonNull
  public final TextView tvYouxiang;

  @NonNull
  public final TextView tvYouxiangfz;

  /**
   * Called by the concrete binding with views already found in the inflated tree; each is stored
   * unchanged in a final field.
   */
  protected ActiivtyYijianfankuiLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivYijianback, LinearLayout llYouxiangfz,
      TextView tvYouxiang, TextView tvYouxiangfz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivYijianback = ivYijianback;
    this.llYouxiangfz = llYouxiangfz;
    this.tvYouxiang = tvYouxiang;
    this.tvYouxiangfz = tvYouxiangfz;
  }

  @NonNull
  public static ActiivtyYijianfankuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here so callers never pass one; the four-argument overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiivtyYijianfankuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiivtyYijianfankuiLayoutBinding>inflateInternal(inflater, R.layout.actiivty_yijianfankui_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActiivtyYijianfankuiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, because the two-argument overload
    // below hardcodes those values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiivtyYijianfankuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiivtyYijianfankuiLayoutBinding>inflateInternal(inflater, R.layout.actiivty_yijianfankui_layout, null, false, component);
  }

  public static ActiivtyYijianfankuiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiivtyYijianfankuiLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for view, and the cast
    // holds because that id is this layout's.
    return (ActiivtyYijianfankuiLayoutBinding)bind(component, view, R.layout.actiivty_yijianfankui_layout);
  }
}
