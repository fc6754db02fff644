/*
 * Binds base_custom_slide_captcha_view, whose root element is itself a
 * CustomSlidePuzzleCaptchaView. Because of that, bind looks up no children and exposes the same
 * object as both getRoot() and customCaptchaView.
 */
package com.torvato.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvato.lib_base.R;
import com.torvato.lib_base.ui.CustomSlidePuzzleCaptchaView;

public final class BaseCustomSlideCaptchaViewBinding implements ViewBinding {
  @NonNull
  private final CustomSlidePuzzleCaptchaView rootView;

  @NonNull
  public final CustomSlidePuzzleCaptchaView customCaptchaView;

  private BaseCustomSlideCaptchaViewBinding(@NonNull CustomSlidePuzzleCaptchaView rootView,
      @NonNull CustomSlidePuzzleCaptchaView customCaptchaView) {
    this.rootView = rootView;
    this.customCaptchaView = customCaptchaView;
  }

  @Override
  @NonNull
  public CustomSlidePuzzleCaptchaView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCustomSlideCaptchaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCustomSlideCaptchaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_custom_slide_captcha_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustomSlideCaptchaViewBinding bind(@NonNull View rootView) {
    // An explicit check, since this bind does no id lookups that could raise the missing-view
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the captcha view, so both constructor arguments are the same instance; a root of
    // any other type fails here with ClassCastException.
    CustomSlidePuzzleCaptchaView customCaptchaView = (CustomSlidePuzzleCaptchaView) rootView;

    return new BaseCustomSlideCaptchaViewBinding((CustomSlidePuzzleCaptchaView) rootView,
        customCaptchaView);
  }
}
