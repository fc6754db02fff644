/*
 * Holds typed references to the eight views with ids in activity_video_edit: a back ImageView, six
 * LinearLayout grid cells and a FrameLayout container. It also offers static inflate and bind
 * entry points, all of which go through ViewDataBinding with DataBindingUtil's default component.
 * The concrete subclass built for the layout id locates the views and passes them, in parameter
 * order, to the protected constructor.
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
 * Data-binding base for activity_video_edit: the views with ids; the layout declares no variables.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout videoItjsGrid1;

  @NonNull
  public final LinearLayout videoItjsGrid2;

  @NonNull
  public final LinearLayout videoItjsGrid3;

  @NonNull
  public final LinearLayout videoItjsGrid4;

  @NonNull
  public final LinearLayout videoItjsGrid5;

  @NonNull
  public final LinearLayout videoItjsGrid6;

  @NonNull
  public final FrameLayout informationFlowContainer;

  /**
   * The views are passed by position, so the argument order must match the subclass's slot order:
   * back, grid cells 1 to 6, then the container. Each view is stored once in a final field.
   */
  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout videoItjsGrid1, LinearLayout videoItjsGrid2, LinearLayout videoItjsGrid3, LinearLayout videoItjsGrid4, LinearLayout videoItjsGrid5, LinearLayout videoItjsGrid6, FrameLayout informationFlowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.videoItjsGrid1 = videoItjsGrid1;
    this.videoItjsGrid2 = videoItjsGrid2;
    this.videoItjsGrid3 = videoItjsGrid3;
    this.videoItjsGrid4 = videoItjsGrid4;
    this.videoItjsGrid5 = videoItjsGrid5;
    this.videoItjsGrid6 = videoItjsGrid6;
    this.informationFlowContainer = informationFlowContainer;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoEditBinding bind(@NonNull View view) {
    // The layout id passed here, not the view, picks the binding type, so pass the root view of
    // activity_video_edit.
    return (ActivityVideoEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_edit);
  }
}
