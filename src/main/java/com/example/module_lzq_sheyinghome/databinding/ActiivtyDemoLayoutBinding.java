/*
 * Gives typed access to the actiivty_demo_layout layout, whose only named view is the FrameLayout
 * held in container. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads attach to a view that was already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.R;

public abstract class ActiivtyDemoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The component, root view and observed-field count go to ViewDataBinding unchanged, and the
   * container view is stored once.
   */
  protected ActiivtyDemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActiivtyDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiivtyDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false, root only supplies layout parameters and
    // the returned root is not added to it.
    return ViewDataBinding.<ActiivtyDemoLayoutBinding>inflateInternal(inflater, R.layout.actiivty_demo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActiivtyDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiivtyDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActiivtyDemoLayoutBinding>inflateInternal(inflater, R.layout.actiivty_demo_layout, null, false, component);
  }

  public static ActiivtyDemoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiivtyDemoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from actiivty_demo_layout, because that layout id picks the
    // binding class that this cast relies on.
    return (ActiivtyDemoLayoutBinding)bind(component, view, R.layout.actiivty_demo_layout);
  }
}
