/*
 * Binds edit_text_dialog. Its ConstraintLayout root contains a LinearLayout bottom bar, a
 * CustomColorGroup palette, an ImageView, an EditText, a FrameLayout title bar and cancel and done
 * TextViews. bind checks seven child ids in a fixed order and stops at the first one that is
 * missing. It also exposes the root a second time as rootDialog, so that field and getRoot()
 * return the same view. Both inflate overloads end in bind.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hp_img_editor.R;
import com.vachel.editor.ui.CustomColorGroup;

public final class EditTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CustomColorGroup cgColors;

  @NonNull
  public final ImageView enableBgBtn;

  @NonNull
  public final EditText etText;

  /**
   * Same object as rootView; it is taken from the root by cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootDialog;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Private; bind supplies every argument, with rootView passed both as the root and as
   * rootDialog.
   */
  private EditTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull CustomColorGroup cgColors,
      @NonNull ImageView enableBgBtn, @NonNull EditText etText,
      @NonNull ConstraintLayout rootDialog, @NonNull FrameLayout titleBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cgColors = cgColors;
    this.enableBgBtn = enableBgBtn;
    this.etText = etText;
    this.rootDialog = rootDialog;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, adds the view to parent only on request, and then binds the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view for
    // the message below.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      CustomColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.enable_bg_btn;
      ImageView enableBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBgBtn == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so the root is cast directly. A root
      // that is not a ConstraintLayout throws ClassCastException here, after et_text has been
      // found and before title_bar is checked.
      ConstraintLayout rootDialog = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rootDialog.
      return new EditTextDialogBinding((ConstraintLayout) rootView, bottomBar, cgColors,
          enableBgBtn, etText, rootDialog, titleBar, tvCancel, tvDone);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
