/*
 * View binding for activity_main, whose root ConstraintLayout is also its only named view. The
 * inflate overloads inflate without attaching, then optionally add the root to the parent, and
 * finally pass it to bind.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_lzq_sheyinghome.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches the root here. Passing attachToParent as true therefore requires a
    // non-null parent, which receives the view through addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // This fails early with the parameter's name if a null view reaches bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view named main, so both fields refer to the same ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;
    return new ActivityMainBinding((ConstraintLayout) rootView, main);
  }
}
