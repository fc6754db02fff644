/*
 * Binds the module_picture_edit_activity_koutu layout to the same fifteen typed view fields that
 * the clear binding uses, and it looks them up by the same ids in the same order. Either inflate
 * overload inflates this layout and passes the root to bind. bind returns a binding only once
 * every lookup has found a view; otherwise it throws NullPointerException naming the first absent
 * id. Because the fields are final and set only in the private constructor, callers can use any of
 * them without null checks.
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

public final class ModulePictureEditActivityKoutuBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view given to bind, cast to ConstraintLayout, distinct from
   * the fifteen child fields.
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
   * Declared as plain View, so any view class under the divider id is accepted.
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
   * Held as a ConstraintLayout; a view of another class under rl_photo_handle makes bind throw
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
   * Private, so the only way in is bind, which passes views already confirmed non-null.
   */
  private ModulePictureEditActivityKoutuBinding(@NonNull ConstraintLayout rootView,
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
  public static ModulePictureEditActivityKoutuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureEditActivityKoutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching happens by hand, so attachToParent
    // true with a null parent throws at addView before bind is reached.
    View root = inflater.inflate(R.layout.module_picture_edit_activity_koutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureEditActivityKoutuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow a fixed order; for example, if both progressbar and titlebar are missing,
      // the message names progressbar because it is checked earlier.
      id = R.id.back;
      // The lookup is generic and its result is cast on assignment, so a wrong view class here
      // throws ClassCastException instead of the missing-view error.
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
      // Any View subclass satisfies this step, so it fails only when the id is absent.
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
      // Must be a ConstraintLayout, the same class the root is cast to below.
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

      // The root cast runs last, so a root of another class is noticed only after all fifteen
      // children are found.
      return new ModulePictureEditActivityKoutuBinding((ConstraintLayout) rootView, back, bottomBar,
          btnReselect, divider, editLayout, image, ivPhotoHandle, ivPhotoHandleBg, progressbar,
          rlPhotoHandle, saveBtn, title, titlebar, tvPhotoHandle, tvPhotoHandleEn);
    }
    // Only a break reaches here, and id still holds the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
