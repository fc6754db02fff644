/*
 * Inflates the activity_photo_handle2 layout, or wraps a view tree that already exists, and
 * exposes each required child view as a typed final field, with the root held as a
 * ConstraintLayout. Both inflate overloads lead into bind, which looks up every child by resource
 * ID in a fixed order and calls the private constructor only after all lookups succeed. If a child
 * is absent, construction stops with a NullPointerException naming the first missing ID, so
 * callers get either a fully populated object or nothing. No field changes after construction.
 */
package com.zaltabex.module_photo_handle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_photo_handle.R;
import com.zaltabex.module_photo_handle.other.DrawingView;

public final class ActivityPhotoHandle2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast there to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  /**
   * The declared type must match the element carrying R.id.drawingview in the layout, because the
   * generic lookup in bind casts its result to DrawingView on assignment.
   */
  @NonNull
  public final DrawingView drawingview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteObject;

  @NonNull
  public final ImageView ivEliminateFlaw;

  @NonNull
  public final ImageView ivEliminatePen;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llDeleteObject;

  @NonNull
  public final LinearLayout llEliminateFlaw;

  @NonNull
  public final LinearLayout llEliminatePen;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvDeleteObject;

  @NonNull
  public final TextView tvEliminateFlaw;

  @NonNull
  public final TextView tvEliminatePen;

  @NonNull
  public final TextView tvHandlePhoto;

  @NonNull
  public final TextView tvSave;

  private ActivityPhotoHandle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull DrawingView drawingview,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteObject, @NonNull ImageView ivEliminateFlaw,
      @NonNull ImageView ivEliminatePen, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LinearLayout llDeleteObject, @NonNull LinearLayout llEliminateFlaw,
      @NonNull LinearLayout llEliminatePen, @NonNull ProgressBar progressbar,
      @NonNull TextView tvDeleteObject, @NonNull TextView tvEliminateFlaw,
      @NonNull TextView tvEliminatePen, @NonNull TextView tvHandlePhoto, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.drawingview = drawingview;
    this.ivBack = ivBack;
    this.ivDeleteObject = ivDeleteObject;
    this.ivEliminateFlaw = ivEliminateFlaw;
    this.ivEliminatePen = ivEliminatePen;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llDeleteObject = llDeleteObject;
    this.llEliminateFlaw = llEliminateFlaw;
    this.llEliminatePen = llEliminatePen;
    this.progressbar = progressbar;
    this.tvDeleteObject = tvDeleteObject;
    this.tvEliminateFlaw = tvEliminateFlaw;
    this.tvEliminatePen = tvEliminatePen;
    this.tvHandlePhoto = tvHandlePhoto;
    this.tvSave = tvSave;
  }

  /**
   * Satisfies ViewBinding, so code that only knows the interface can still reach the inflated
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoHandle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root element's layout_* attributes against
    // a container, so the caller sets layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoHandle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_photo_handle2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoHandle2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. For example, if the first two views are found but iv_back is not, id equals
    // R.id.iv_back at the break, and the message names iv_back.
    missingId: {
      id = R.id.cl_bottom_bar;
      // Searches the subtree under rootView; a null result means the inflated layout has no view
      // with this ID.
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.drawingview;
      DrawingView drawingview = ViewBindings.findChildViewById(rootView, id);
      if (drawingview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_object;
      ImageView ivDeleteObject = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteObject == null) {
        break missingId;
      }

      id = R.id.iv_eliminate_flaw;
      ImageView ivEliminateFlaw = ViewBindings.findChildViewById(rootView, id);
      if (ivEliminateFlaw == null) {
        break missingId;
      }

      id = R.id.iv_eliminate_pen;
      ImageView ivEliminatePen = ViewBindings.findChildViewById(rootView, id);
      if (ivEliminatePen == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_delete_object;
      LinearLayout llDeleteObject = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteObject == null) {
        break missingId;
      }

      id = R.id.ll_eliminate_flaw;
      LinearLayout llEliminateFlaw = ViewBindings.findChildViewById(rootView, id);
      if (llEliminateFlaw == null) {
        break missingId;
      }

      id = R.id.ll_eliminate_pen;
      LinearLayout llEliminatePen = ViewBindings.findChildViewById(rootView, id);
      if (llEliminatePen == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_delete_object;
      TextView tvDeleteObject = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteObject == null) {
        break missingId;
      }

      id = R.id.tv_eliminate_flaw;
      TextView tvEliminateFlaw = ViewBindings.findChildViewById(rootView, id);
      if (tvEliminateFlaw == null) {
        break missingId;
      }

      id = R.id.tv_eliminate_pen;
      TextView tvEliminatePen = ViewBindings.findChildViewById(rootView, id);
      if (tvEliminatePen == null) {
        break missingId;
      }

      id = R.id.tv_handle_photo;
      TextView tvHandlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlePhoto == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed.
      return new ActivityPhotoHandle2Binding((ConstraintLayout) rootView, clBottomBar, drawingview,
          ivBack, ivDeleteObject, ivEliminateFlaw, ivEliminatePen, ivRedo, ivUndo, llDeleteObject,
          llEliminateFlaw, llEliminatePen, progressbar, tvDeleteObject, tvEliminateFlaw,
          tvEliminatePen, tvHandlePhoto, tvSave);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that lacks any
    // required ID fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
