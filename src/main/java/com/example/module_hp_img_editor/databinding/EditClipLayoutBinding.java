/*
 * Binds the edit_clip_layout view tree: a LinearLayout root holding an action container, cancel
 * and done TextViews, a rotate ImageButton and a reset ImageView. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then call bind. bind looks up each
 * child by id in a fixed order. Either all five views are found and a binding is returned, or
 * construction stops at the first absent id with an exception naming it.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hp_img_editor.R;

public final class EditClipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final TextView ibClipCancel;

  @NonNull
  public final TextView ibClipDone;

  @NonNull
  public final ImageButton ibClipRotate;

  @NonNull
  public final ImageView tvClipReset;

  /**
   * Private, so every instance comes from bind, and every argument has already been checked for
   * null.
   */
  private EditClipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull TextView ibClipCancel,
      @NonNull TextView ibClipDone, @NonNull ImageButton ibClipRotate,
      @NonNull ImageView tvClipReset) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.ibClipCancel = ibClipCancel;
    this.ibClipDone = ibClipDone;
    this.ibClipRotate = ibClipRotate;
    this.tvClipReset = tvClipReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply layout params
    // while the inflated view stays the returned root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditClipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // view that was not found, and the message below reports that id.
    missingId: {
      id = R.id.action_container;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.ib_clip_cancel;
      TextView ibClipCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibClipCancel == null) {
        break missingId;
      }

      id = R.id.ib_clip_done;
      TextView ibClipDone = ViewBindings.findChildViewById(rootView, id);
      if (ibClipDone == null) {
        break missingId;
      }

      id = R.id.ib_clip_rotate;
      ImageButton ibClipRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibClipRotate == null) {
        break missingId;
      }

      id = R.id.tv_clip_reset;
      ImageView tvClipReset = ViewBindings.findChildViewById(rootView, id);
      if (tvClipReset == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-id error.
      return new EditClipLayoutBinding((LinearLayout) rootView, actionContainer, ibClipCancel,
          ibClipDone, ibClipRotate, tvClipReset);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
