/*
 * Declares the data-binding entry points for the fragment_luzhi_layout layout. Every inflate and
 * bind overload ends in a ViewDataBinding library call with that layout id, and the library builds
 * the concrete subclass. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiangji.R;

public abstract class FragmentLuzhiLayoutBinding extends ViewDataBinding {
  /**
   * Passes the component, the root view and the count of observed local fields up to
   * ViewDataBinding; subclasses such as FragmentLuzhiLayoutBindingImpl call it.
   */
  protected FragmentLuzhiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLuzhiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLuzhiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, so a true value returns a binding whose view is
    // already added to root.
    return ViewDataBinding.<FragmentLuzhiLayoutBinding>inflateInternal(inflater, R.layout.fragment_luzhi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLuzhiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLuzhiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is detached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentLuzhiLayoutBinding>inflateInternal(inflater, R.layout.fragment_luzhi_layout, null, false, component);
  }

  public static FragmentLuzhiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentLuzhiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id, so the view must come
    // from fragment_luzhi_layout.
    return (FragmentLuzhiLayoutBinding)bind(component, view, R.layout.fragment_luzhi_layout);
  }
}
