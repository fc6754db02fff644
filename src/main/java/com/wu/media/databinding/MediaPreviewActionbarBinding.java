/*
 * Binds a preview action bar: a title, a back image, a check image inside a check LinearLayout, a
 * done Button and a selection text, all under a RelativeLayout root. Both inflate overloads funnel
 * into bind, which resolves the six children in declaration order. It returns the binding only
 * when every one is found. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first missing id.
 */
package com.wu.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wu.media.R;

public final class MediaPreviewActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView selectText;

  private MediaPreviewActionbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView btnBack, @NonNull ImageView checkImage, @NonNull LinearLayout checkLayout,
      @NonNull Button done, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnBack = btnBack;
    this.checkImage = checkImage;
    this.checkLayout = checkLayout;
    this.done = done;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, so callers attaching must supply
    // the container.
    View root = inflater.inflate(R.layout.media_preview_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewActionbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: if both check_image and done are absent, id still holds
      // R.id.check_image when the first break fires, so only check_image is named.
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.check_layout;
      // The found view must really be a LinearLayout; a different widget type under this id fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The cast on the root throws ClassCastException if bind is given a view other than a
      // RelativeLayout.
      return new MediaPreviewActionbarBinding((RelativeLayout) rootView, barTitle, btnBack,
          checkImage, checkLayout, done, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
