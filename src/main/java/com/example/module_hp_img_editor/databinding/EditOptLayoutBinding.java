/*
 * Binds the edit_opt_layout tree: a ConstraintLayout root whose descendants include a bottom
 * action bar, clip, text, undo and sticker ImageButtons, a Space, a CustomColorGroup palette, a
 * RadioButton inside a RadioGroup, cancel and done views and a ViewSwitcher. Callers reach it
 * through inflate, which inflates detached, optionally attaches to the parent and then binds, or
 * directly through bind. bind resolves thirteen ids one after another and builds the binding only
 * when all are present. The first missing id aborts with an exception naming it, so later ids are
 * not checked. The instance only exposes the views as final public fields.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hp_img_editor.R;
import com.vachel.editor.ui.CustomColorGroup;

public final class EditOptLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomActionBar;

  @NonNull
  public final ImageButton btnClip;

  @NonNull
  public final ImageButton btnText;

  @NonNull
  public final ImageButton btnUndo;

  /**
   * The field is typed as the CustomColorGroup view class; the generic lookup in bind is assigned
   * to that type, so a view of another class under cg_colors fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final CustomColorGroup cgColors;

  @NonNull
  public final ConstraintLayout layoutOpSub;

  @NonNull
  public final RadioButton rbDoodle;

  @NonNull
  public final RadioGroup rgModes;

  @NonNull
  public final ImageButton stickerImg;

  @NonNull
  public final Space stickerImgSpace;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ViewSwitcher vsOpSub;

  /**
   * Private and reached only from bind, after each of the thirteen lookups has returned non-null.
   */
  private EditOptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomActionBar, @NonNull ImageButton btnClip,
      @NonNull ImageButton btnText, @NonNull ImageButton btnUndo,
      @NonNull CustomColorGroup cgColors, @NonNull ConstraintLayout layoutOpSub,
      @NonNull RadioButton rbDoodle, @NonNull RadioGroup rgModes, @NonNull ImageButton stickerImg,
      @NonNull Space stickerImgSpace, @NonNull ImageView tvCancel, @NonNull TextView tvDone,
      @NonNull ViewSwitcher vsOpSub) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.btnClip = btnClip;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.layoutOpSub = layoutOpSub;
    this.rbDoodle = rbDoodle;
    this.rgModes = rgModes;
    this.stickerImg = stickerImg;
    this.stickerImgSpace = stickerImgSpace;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vsOpSub = vsOpSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root's XML layout params have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. This keeps the inflated root
    // as the value passed to bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_opt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned just before each lookup, it still holds the failing id when control leaves the
    // block.
    missingId: {
      id = R.id.bottom_action_bar;
      // findChildViewById looks through the descendants of rootView, so a matching id on rootView
      // itself would not be found.
      FrameLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btn_clip;
      ImageButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // The generic result is assigned to CustomColorGroup here, so a different view class under
      // this id throws ClassCastException rather than reaching the null check.
      CustomColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.layout_op_sub;
      ConstraintLayout layoutOpSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpSub == null) {
        break missingId;
      }

      id = R.id.rb_doodle;
      RadioButton rbDoodle = ViewBindings.findChildViewById(rootView, id);
      if (rbDoodle == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
      if (rgModes == null) {
        break missingId;
      }

      id = R.id.sticker_img;
      ImageButton stickerImg = ViewBindings.findChildViewById(rootView, id);
      if (stickerImg == null) {
        break missingId;
      }

      id = R.id.sticker_img_space;
      Space stickerImgSpace = ViewBindings.findChildViewById(rootView, id);
      if (stickerImgSpace == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.vs_op_sub;
      ViewSwitcher vsOpSub = ViewBindings.findChildViewById(rootView, id);
      if (vsOpSub == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point; the cast assumes the layout root is a
      // ConstraintLayout.
      return new EditOptLayoutBinding((ConstraintLayout) rootView, bottomActionBar, btnClip, btnText,
          btnUndo, cgColors, layoutOpSub, rbDoodle, rgModes, stickerImg, stickerImgSpace, tvCancel,
          tvDone, vsOpSub);
    }
    // Reached only through a break from the block above; the resource name of the failing id, in
    // package:type/name form, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
