/*
 * Wraps an inflated base_ad_custom_layout tree in a holder whose final fields point at its
 * FrameLayout root and four child views. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the holder or throws naming the first id it could not find. After
 * construction the holder does no further lookups, so callers read the fields directly.
 */
package com.torvato.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.lib_base.R;

public final class BaseAdCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adWarp;

  @NonNull
  public final FrameLayout spview;

  @NonNull
  public final TextView tvAdIds;

  @NonNull
  public final TextView tvNowTime;

  private BaseAdCustomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adWarp, @NonNull FrameLayout spview, @NonNull TextView tvAdIds,
      @NonNull TextView tvNowTime) {
    this.rootView = rootView;
    this.adWarp = adWarp;
    this.spview = spview;
    this.tvAdIds = tvAdIds;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAdCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.base_ad_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAdCustomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // skipping the constructor and reaching the throw. For example, if adWarp is found but spview
    // is not, id equals R.id.spview and the message names that resource.
    missingId: {
      id = R.id.adWarp;
      LinearLayout adWarp = ViewBindings.findChildViewById(rootView, id);
      if (adWarp == null) {
        break missingId;
      }

      id = R.id.spview;
      FrameLayout spview = ViewBindings.findChildViewById(rootView, id);
      if (spview == null) {
        break missingId;
      }

      id = R.id.tvAdIds;
      TextView tvAdIds = ViewBindings.findChildViewById(rootView, id);
      if (tvAdIds == null) {
        break missingId;
      }

      id = R.id.tvNowTime;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new BaseAdCustomLayoutBinding((FrameLayout) rootView, adWarp, spview, tvAdIds,
          tvNowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
