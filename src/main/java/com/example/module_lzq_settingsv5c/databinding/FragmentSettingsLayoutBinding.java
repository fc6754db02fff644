/*
 * Holds typed references to five RelativeLayout rows of fragment_settings_layout and creates the
 * binding through ViewDataBinding rather than by manual lookup. The non-deprecated inflate and
 * bind overloads fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads that take an explicit component. Those overloads call inflateInternal or bind with
 * this layout's id. Because the class is abstract, the returned object is a concrete subclass
 * created by that machinery.
 */
package com.example.module_lzq_settingsv5c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_settingsv5c.R;

public abstract class FragmentSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSettingsGy;

  @NonNull
  public final RelativeLayout rlSettingsLxkf;

  @NonNull
  public final RelativeLayout rlSettingsQl;

  @NonNull
  public final RelativeLayout rlSettingsSs;

  @NonNull
  public final RelativeLayout rlSettingsYj;

  /**
   * The subclass passes in the five rows already found in the inflated tree; they are stored
   * unchanged and never reassigned.
   */
  protected FragmentSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSettingsGy, RelativeLayout rlSettingsLxkf,
      RelativeLayout rlSettingsQl, RelativeLayout rlSettingsSs, RelativeLayout rlSettingsYj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSettingsGy = rlSettingsGy;
    this.rlSettingsLxkf = rlSettingsLxkf;
    this.rlSettingsQl = rlSettingsQl;
    this.rlSettingsSs = rlSettingsSs;
    this.rlSettingsYj = rlSettingsYj;
  }

  @NonNull
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root there is
    // nothing to attach it to.
    return ViewDataBinding.<FragmentSettingsLayoutBinding>inflateInternal(inflater, R.layout.fragment_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, producing a detached view that the caller must
    // place.
    return ViewDataBinding.<FragmentSettingsLayoutBinding>inflateInternal(inflater, R.layout.fragment_settings_layout, null, false, component);
  }

  public static FragmentSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingsLayoutBinding)bind(component, view, R.layout.fragment_settings_layout);
  }
}
