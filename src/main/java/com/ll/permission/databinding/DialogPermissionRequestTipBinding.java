/*
 * Wraps the dialog_permission_request_tip layout, exposing its inner dialog container, icon, title
 * and content text as typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id and returns a complete binding, or throws naming the first
 * missing view. Unlike the after-dialog binding, the root here is a FrameLayout, and dialogRoot is
 * a separate child found inside it.
 */
package com.ll.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.permission.R;

public final class DialogPermissionRequestTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the FrameLayout root, so it is a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionRequestTipBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dialogRoot, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated tree detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and attachment happens below, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_permission_request_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run dialogRoot, ivIcon, tvContent, tvTitle; for example, with ivIcon and tvTitle
      // both missing, the exception names ivIcon.
      id = R.id.dialogRoot;
      // The generic lookup's result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException instead of the missing-view error.
      RelativeLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-FrameLayout root
      // surfaces as ClassCastException here, not earlier.
      return new DialogPermissionRequestTipBinding((FrameLayout) rootView, dialogRoot, ivIcon,
          tvContent, tvTitle);
    }
    // Only a break reaches this point, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
