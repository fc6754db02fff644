/*
 * Binds the module_picture_edit_activity_clear layout to fifteen typed view fields, among them the
 * back icon, title bar, image, progress bar, reselect button, save text and the photo-handle
 * views. Either inflate overload builds the tree and hands it to bind. bind resolves each field by
 * id in a fixed order and returns a binding only when all fifteen are present; otherwise it throws
 * NullPointerException naming the first absent id. The fields are final and set once in the
 * private constructor, so a binding never holds a partial set of views.
 */
package com.module.pictureedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.pictureedit.R;

public final class ModulePictureEditActivityClearBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view passed to bind, cast to ConstraintLayout, and is not one
   * of the fifteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final Button btnReselect;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPhotoHandle;

  @NonNull
  public final ImageView ivPhotoHandleBg;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Held as a ConstraintLayout, so the view found under rl_photo_handle must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlPhotoHandle;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvPhotoHandle;

  @NonNull
  public final TextView tvPhotoHandleEn;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ModulePictureEditActivityClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout bottomBar, @NonNull Button btnReselect,
      @NonNull View divider, @NonNull RelativeLayout editLayout, @NonNull ImageView image,
      @NonNull ImageView ivPhotoHandle, @NonNull ImageView ivPhotoHandleBg,
      @NonNull ProgressBar progressbar, @NonNull ConstraintLayout rlPhotoHandle,
      @NonNull TextView saveBtn, @NonNull TextView title, @NonNull RelativeLayout titlebar,
      @NonNull TextView tvPhotoHandle, @NonNull TextView tvPhotoHandleEn) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.btnReselect = btnReselect;
    this.divider = divider;
    this.editLayout = editLayout;
    this.image = image;
    this.ivPhotoHandle = ivPhotoHandle;
    this.ivPhotoHandleBg = ivPhotoHandleBg;
    this.progressbar = progressbar;
    this.rlPhotoHandle = rlPhotoHandle;
    this.saveBtn = saveBtn;
    this.title = title;
    this.titlebar = titlebar;
    this.tvPhotoHandle = tvPhotoHandle;
    this.tvPhotoHandleEn = tvPhotoHandleEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePictureEditActivityClearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureEditActivityClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and attachment is manual, so attachToParent true with a
    // null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.module_picture_edit_activity_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureEditActivityClearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order follows the field list; for example, with both image and save_btn absent, the
      // exception reports image because it is checked first.
      id = R.id.back;
      // The generic lookup's result is cast on assignment, so a view of another class here throws
      // ClassCastException rather than the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_reselect;
      Button btnReselect = ViewBindings.findChildViewById(rootView, id);
      if (btnReselect == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View qualifies, so only absence, never the type, can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_photo_handle;
      ImageView ivPhotoHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoHandle == null) {
        break missingId;
      }

      id = R.id.iv_photo_handle_bg;
      ImageView ivPhotoHandleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoHandleBg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_photo_handle;
      // Must be a ConstraintLayout, the same class the root is cast to.
      ConstraintLayout rlPhotoHandle = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoHandle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_photo_handle;
      TextView tvPhotoHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHandle == null) {
        break missingId;
      }

      id = R.id.tv_photo_handle_en;
      TextView tvPhotoHandleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHandleEn == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class is detected only after all fifteen
      // lookups succeed.
      return new ModulePictureEditActivityClearBinding((ConstraintLayout) rootView, back,
          bottomBar, btnReselect, divider, editLayout, image, ivPhotoHandle, ivPhotoHandleBg,
          progressbar, rlPhotoHandle, saveBtn, title, titlebar, tvPhotoHandle, tvPhotoHandleEn);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
