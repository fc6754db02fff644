/*
 * Gives typed access to a ConstraintLayout item and its three required children: a CardView, an
 * ImageView and a plain View. The inflate overloads and bind all funnel into the private
 * constructor. bind is the only place that checks the children, so a binding returned from any
 * entry point has all four references non-null.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageModuleItemColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvColor;

  @NonNull
  public final ImageView ivColorPan;

  @NonNull
  public final View selectStatus;

  private ImageModuleItemColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvColor, @NonNull ImageView ivColorPan, @NonNull View selectStatus) {
    this.rootView = rootView;
    this.cvColor = cvColor;
    this.ivColorPan = ivColorPan;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_module_item_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageModuleItemColorLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in the order cvColor, ivColorPan, selectStatus. If both ivColorPan and
    // selectStatus are absent, id still holds ivColorPan at the break, so only that name appears
    // in the exception.
    missingId: {
      id = R.id.cvColor;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.ivColorPan;
      ImageView ivColorPan = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPan == null) {
        break missingId;
      }

      id = R.id.selectStatus;
      View selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a half-filled binding is never
      // built.
      return new ImageModuleItemColorLayoutBinding((ConstraintLayout) rootView, cvColor, ivColorPan,
          selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
