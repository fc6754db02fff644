/*
 * Holds typed references to the five views with ids in activity_hp_lao_zhao_pian_explain: an
 * ImageView, three LinearLayouts and a Toolbar. It also offers static inflate and bind entry
 * points. Each entry point goes through ViewDataBinding with DataBindingUtil's default component,
 * and the concrete subclass built for the layout id finds the views and hands them to the
 * protected constructor.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Data-binding base for activity_hp_lao_zhao_pian_explain: the views with ids; the layout declares no variables.
 */
public abstract class ActivityHpLaoZhaoPianExplainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView explainIv;

  @NonNull
  public final LinearLayout explainLl1;

  @NonNull
  public final LinearLayout explainLl2;

  @NonNull
  public final LinearLayout explainLl3;

  @NonNull
  public final Toolbar returnTb;

  /**
   * _localFieldCount counts observed fields, and the subclass passes 0. The five views are stored
   * once in final fields, in the order explainIv, explainLl1 to explainLl3, then returnTb.
   */
  protected ActivityHpLaoZhaoPianExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView explainIv, LinearLayout explainLl1, LinearLayout explainLl2, LinearLayout explainLl3, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainIv = explainIv;
    this.explainLl1 = explainLl1;
    this.explainLl2 = explainLl2;
    this.explainLl3 = explainLl3;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityHpLaoZhaoPianExplainBinding>inflateInternal(inflater, R.layout.activity_hp_lao_zhao_pian_explain, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpLaoZhaoPianExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityHpLaoZhaoPianExplainBinding bind(@NonNull View view) {
    // The layout id passed here picks the binding type, so pass the root view of this layout.
    return (ActivityHpLaoZhaoPianExplainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hp_lao_zhao_pian_explain);
  }
}
