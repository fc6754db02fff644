/*
 * Binds module_onekey_puzzle_activity_input_text_layout: a ConstraintLayout containing an EditText
 * and two image buttons, all required. Either inflate overload inflates the layout detached,
 * optionally adds it to the given parent, and passes the root to bind. bind can also be called
 * directly on an existing view. It resolves etInputView, ivClose and ivConfirm in that order. Only
 * when all three are present does it construct the binding; a missing view causes a
 * NullPointerException whose message carries that view's resource name.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_onekey_puzzle_hmy.R;

/**
 * A view binding class for the root layout of {@code R.layout.module_onekey_puzzle_activity_input_text_layout}.
 */
public final class ModuleOnekeyPuzzleActivityInputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  private ModuleOnekeyPuzzleActivityInputTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputView, @NonNull ImageView ivClose, @NonNull ImageView ivConfirm) {
    this.rootView = rootView;
    this.etInputView = etInputView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: XML layout params on the root are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflater returns the layout root, not the parent,
    // before bind casts it.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_input_text_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the value assigned just before the failed lookup. If ivClose and
    // ivConfirm are both missing, the search stops at ivClose and never checks ivConfirm.
    missingId: {
      id = R.id.etInputView;
      EditText etInputView = ViewBindings.findChildViewById(rootView, id);
      if (etInputView == null) {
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

      // All three lookups succeeded here; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ModuleOnekeyPuzzleActivityInputTextLayoutBinding((ConstraintLayout) rootView,
          etInputView, ivClose, ivConfirm);
    }
    // Turns the integer ID into a name such as com.sy.module_onekey_puzzle_hmy:id/ivClose for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
