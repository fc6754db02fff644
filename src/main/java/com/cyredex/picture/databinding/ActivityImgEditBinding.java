/*
 * Holds typed references to the six views with ids in activity_img_edit and offers the static
 * entry points that create or attach a binding for that layout. The inflate overloads and bind all
 * go through ViewDataBinding with DataBindingUtil's default component. The concrete binding is the
 * one the data-binding mapper builds for this layout id; it locates the views and passes them to
 * the protected constructor, which stores them in the final fields.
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

/**
 * Data-binding base for activity_img_edit: the views with ids; the layout declares no variables.
 */
public abstract class ActivityImgEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout editJsGrid1;

  @NonNull
  public final LinearLayout editJsGrid2;

  @NonNull
  public final LinearLayout editJsGrid3;

  @NonNull
  public final LinearLayout editJsGrid4;

  @NonNull
  public final FrameLayout informationFlowContainer;

  /**
   * Only subclasses call this, once they have located the views. _localFieldCount is the number of
   * observed fields, and the subclass passes 0. Each view is stored once in a final field, so the
   * binding never points at a different view.
   */
  protected ActivityImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout editJsGrid1, LinearLayout editJsGrid2, LinearLayout editJsGrid3, LinearLayout editJsGrid4, FrameLayout informationFlowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editJsGrid1 = editJsGrid1;
    this.editJsGrid2 = editJsGrid2;
    this.editJsGrid3 = editJsGrid3;
    this.editJsGrid4 = editJsGrid4;
    this.informationFlowContainer = informationFlowContainer;
  }

  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params for the root.
    return ViewDataBinding.<ActivityImgEditBinding>inflateInternal(inflater, R.layout.activity_img_edit, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityImgEditBinding bind(@NonNull View view) {
    // The layout id passed here, not the view, picks the binding type, so the view should be the
    // root of activity_img_edit.
    return (ActivityImgEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_img_edit);
  }
}
