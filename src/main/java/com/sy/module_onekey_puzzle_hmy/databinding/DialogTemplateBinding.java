/*
 * Holds typed references to the five required views of the dialog_template layout, under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up each
 * child by ID in a fixed order. It builds the binding only if every view is found; otherwise it
 * throws, naming the first ID it could not resolve. The fields are final and set once, so a
 * binding always points at the same views.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.RoundImageView;
import com.sy.module_onekey_puzzle_hmy.R;

/**
 * A view binding class for the root layout of {@code R.layout.dialog_template}.
 */
public final class DialogTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCount;

  private DialogTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivEnter, @NonNull RoundImageView rivCover, @NonNull TextView tvTitle,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivEnter = ivEnter;
    this.rivCover = rivCover;
    this.tvTitle = tvTitle;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false here, so the root joins the
    // parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_template, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves id holding the ID it was searching for, so the code after the
    // block reports exactly that view. The only return is at the end of the block, once all five
    // views are found.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogTemplateBinding((ConstraintLayout) rootView, ivDismiss, ivEnter, rivCover,
          tvTitle, tvUseCount);
    }
    // Converts the numeric ID to its full resource name, for example
    // com.sy.module_onekey_puzzle_hmy:id/iv_enter, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
