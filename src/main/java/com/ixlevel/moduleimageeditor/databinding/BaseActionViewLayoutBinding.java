/*
 * Binds base_action_view_layout: a ConstraintLayout root with a RelativeLayout container, two
 * ImageViews and a TextView, all exposed as final fields. Every instance is created through bind,
 * either called directly on an existing tree or reached via one of the inflate overloads. bind
 * refuses to build a binding unless all four children are present.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class BaseActionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a RelativeLayout; the binding only holds this reference and adds nothing to it.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvTitle;

  private BaseActionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_action_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Checks run in the order bottomContainer, ivClose, ivConfirm, tvTitle. A tree missing only
      // tvTitle passes three lookups and exits with id set to R.id.tvTitle.
      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes base_action_view_layout's root is a ConstraintLayout, as the return type
      // of getRoot promises.
      return new BaseActionViewLayoutBinding((ConstraintLayout) rootView, bottomContainer, ivClose,
          ivConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
