/*
 * Binds module_onekey_puzzle_activity_crop_image, a ConstraintLayout holding a UCropView and a
 * MyActionBar, and both views are required. The inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and then defer to bind. bind looks up
 * cropView first and then myActionBar. It returns a new binding only when both exist; otherwise it
 * throws NullPointerException naming the ID that failed.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsalio.cropiwa.view.UCropView;
import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_onekey_puzzle_hmy.R;

/**
 * A view binding class for the root layout of {@code R.layout.module_onekey_puzzle_activity_crop_image}.
 */
public final class ModuleOnekeyPuzzleActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final MyActionBar myActionBar;

  private ModuleOnekeyPuzzleActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCropView cropView, @NonNull MyActionBar myActionBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.myActionBar = myActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for placing getRoot() in a window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the branch below, so
    // bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Falling out of this block means a lookup failed, and id then holds the failing ID; for
    // example, if only myActionBar is absent, the error names myActionBar.
    missingId: {
      id = R.id.cropView;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element has to be a
      // ConstraintLayout.
      return new ModuleOnekeyPuzzleActivityCropImageBinding((ConstraintLayout) rootView, cropView,
          myActionBar);
    }
    // Resolving the name needs the root's Resources, so this also fails if the ID is not a defined
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
