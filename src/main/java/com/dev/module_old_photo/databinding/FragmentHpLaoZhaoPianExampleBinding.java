/*
 * Holds the two id'd views of the example-list fragment layout, a banner frame and a recycler
 * list, as final fields, and offers the static ways to get a binding. The inflate overloads go
 * through ViewDataBinding.inflateInternal with the default binding component, and bind wraps a
 * view already inflated from that layout. A concrete subclass fills the fields by passing the
 * views it finds to the protected constructor.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.R;

/**
 * Data-binding base for fragment_hp_lao_zhao_pian_example: the views with ids; the layout declares no variables.
 */
public abstract class FragmentHpLaoZhaoPianExampleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView exampleRv;

  protected FragmentHpLaoZhaoPianExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView exampleRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.exampleRv = exampleRv;
  }

  @NonNull
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentHpLaoZhaoPianExampleBinding>inflateInternal(inflater, R.layout.fragment_hp_lao_zhao_pian_example, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHpLaoZhaoPianExampleBinding bind(@NonNull View view) {
    return (FragmentHpLaoZhaoPianExampleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hp_lao_zhao_pian_example);
  }
}
