/*
 * Declares the typed binding for the activity_hp_img_editor_main layout, with a title TextView, a
 * second TextView and a Toolbar as final public fields. Callers get an instance through the
 * inflate or bind factories. Each factory hands the layout id to ViewDataBinding, which builds the
 * concrete subclass for this layout, so the protected constructor is reached only from that
 * subclass. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * into the deprecated forms, so both paths behave the same.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_img_editor.R;

public abstract class ActivityHpImgEditorMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final Toolbar returnTb;

  /**
   * Receives the three views already resolved by the subclass; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ActivityHpImgEditorMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customsTbTitle, TextView hpVideoSelectBt, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customsTbTitle = customsTbTitle;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpImgEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpImgEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with this layout id, so the object returned is the
    // binding mapped for that layout, typed as this class.
    return ViewDataBinding.<ActivityHpImgEditorMainBinding>inflateInternal(inflater, R.layout.activity_hp_img_editor_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpImgEditorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpImgEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment, so the root's XML
    // layout params have no parent to be resolved against.
    return ViewDataBinding.<ActivityHpImgEditorMainBinding>inflateInternal(inflater, R.layout.activity_hp_img_editor_main, null, false, component);
  }

  public static ActivityHpImgEditorMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpImgEditorMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast assumes
    // the view was inflated from activity_hp_img_editor_main.
    return (ActivityHpImgEditorMainBinding)bind(component, view, R.layout.activity_hp_img_editor_main);
  }
}
