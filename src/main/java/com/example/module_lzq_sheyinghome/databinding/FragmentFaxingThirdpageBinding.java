/*
 * Gives typed access to fragment_faxing_thirdpage: a ConstraintLayout Flow helper, six tab
 * ImageViews and a title TextView. The static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view already
 * inflated from it. The overloads that omit the component pass DataBindingUtil's default component
 * through.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.R;

public abstract class FragmentFaxingThirdpageBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowTag;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final ImageView ivTab6;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order of the arguments fixes which view lands in which field. ivTab1 to ivTab6 must arrive
   * in numeric order between flowTag and tvTitle.
   */
  protected FragmentFaxingThirdpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow flowTag, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3,
      ImageView ivTab4, ImageView ivTab5, ImageView ivTab6, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTag = flowTag;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentFaxingThirdpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload, so the default component is filled in at a
    // single point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaxingThirdpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added under root. When it is false, root
    // only contributes layout parameters.
    return ViewDataBinding.<FragmentFaxingThirdpageBinding>inflateInternal(inflater, R.layout.fragment_faxing_thirdpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaxingThirdpageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form forwards with the default component, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaxingThirdpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container before it
    // appears on screen.
    return ViewDataBinding.<FragmentFaxingThirdpageBinding>inflateInternal(inflater, R.layout.fragment_faxing_thirdpage, null, false, component);
  }

  public static FragmentFaxingThirdpageBinding bind(@NonNull View view) {
    // This reuses the component-aware overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaxingThirdpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having come from fragment_faxing_thirdpage, because the layout
    // id decides the binding type produced.
    return (FragmentFaxingThirdpageBinding)bind(component, view, R.layout.fragment_faxing_thirdpage);
  }
}
