/*
 * Binds the base_captcha_cover_layout tree, a FrameLayout root holding two ImageViews, by the same
 * route as the other bindings. The inflate overloads build the view and pass it to bind. bind
 * resolves img_flash and then img_refresh, and returns a holder only when both exist.
 */
package com.torvato.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.lib_base.R;

public final class BaseCaptchaCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgRefresh;

  private BaseCaptchaCoverLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFlash,
      @NonNull ImageView imgRefresh) {
    this.rootView = rootView;
    this.imgFlash = imgFlash;
    this.imgRefresh = imgRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCaptchaCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCaptchaCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added manually when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.base_captcha_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCaptchaCoverLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in order, so when both ids are absent the error names img_flash, the first one
    // checked.
    missingId: {
      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type and is not checked beforehand.
      return new BaseCaptchaCoverLayoutBinding((FrameLayout) rootView, imgFlash, imgRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
