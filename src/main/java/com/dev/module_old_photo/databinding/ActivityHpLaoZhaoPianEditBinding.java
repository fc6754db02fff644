/*
 * Holds typed references to the seven views with ids in activity_hp_lao_zhao_pian_edit: a
 * FrameLayout, three TextViews, two ImageViews and a Toolbar. It also offers static inflate and
 * bind entry points. Every entry point goes through ViewDataBinding with DataBindingUtil's default
 * component, and the concrete subclass built for the layout id locates the views and passes them
 * to the protected constructor.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Data-binding base for activity_hp_lao_zhao_pian_edit: the views with ids; the layout declares no variables.
 */
public abstract class ActivityHpLaoZhaoPianEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ImageView detailImgOld;

  @NonNull
  public final TextView explainBt;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final TextView submitBt;

  /**
   * The views arrive in alphabetical field order, bannerContainer first and submitBt last. Each is
   * kept in a final field.
   */
  protected ActivityHpLaoZhaoPianEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, ImageView detailImg, ImageView detailImgOld, TextView explainBt, Toolbar returnTb, TextView submitBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.detailImg = detailImg;
    this.detailImgOld = detailImgOld;
    this.explainBt = explainBt;
    this.returnTb = returnTb;
    this.submitBt = submitBt;
  }

  @NonNull
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only takes parent's layout params for the
    // root.
    return ViewDataBinding.<ActivityHpLaoZhaoPianEditBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_edit, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpLaoZhaoPianEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityHpLaoZhaoPianEditBinding bind(@NonNull View view) {
    // The layout id passed here, not the view, decides which binding type is built.
    return (ActivityHpLaoZhaoPianEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hp_lao_zhao_pian_edit);
  }
}
