/*
 * Gives typed access to the twelve required views of module_onekey_puzzle_activity: two containers
 * (bottomContainer and toolbar), eight image buttons, a DragRectView and a PvsEditView, all under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and hand the result to bind,
 * which is also the entry point when the view hierarchy already exists. bind resolves the views
 * one at a time in declaration order. It constructs the binding only when every lookup succeeds;
 * otherwise it throws with the resource name of the first absent ID. The private constructor sets
 * every final field once, so a binding never changes the views it points to.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_photoedit.widget.DragRectView;
import com.ixlevel.lib_photoedit.widget.PvsEditView;
import com.sy.module_onekey_puzzle_hmy.R;

/**
 * A view binding class for the root layout of {@code R.layout.module_onekey_puzzle_activity}.
 */
public final class ModuleOnekeyPuzzleActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final ImageView btnHorizontal;

  @NonNull
  public final ImageView btnPickImg;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView btnVertical;

  @NonNull
  public final DragRectView dragRectView;

  @NonNull
  public final PvsEditView pvsEditView;

  @NonNull
  public final ConstraintLayout toolbar;

  private ModuleOnekeyPuzzleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView btnBack,
      @NonNull ImageView btnExport, @NonNull ImageView btnHorizontal, @NonNull ImageView btnPickImg,
      @NonNull ImageView btnRedo, @NonNull ImageView btnReset, @NonNull ImageView btnUndo,
      @NonNull ImageView btnVertical, @NonNull DragRectView dragRectView,
      @NonNull PvsEditView pvsEditView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnHorizontal = btnHorizontal;
    this.btnPickImg = btnPickImg;
    this.btnRedo = btnRedo;
    this.btnReset = btnReset;
    this.btnUndo = btnUndo;
    this.btnVertical = btnVertical;
    this.dragRectView = dragRectView;
    this.pvsEditView = pvsEditView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself, typically via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned View is the layout root itself, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, because the parent is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order below sets which ID is reported. For example, if both btnBack and toolbar
    // are missing, id still holds R.id.btnBack when the block exits, so only btnBack appears in
    // the message.
    missingId: {
      // Each view is looked up among the root's children; a null result means the layout lacks a
      // view with this ID.
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExport;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnHorizontal;
      ImageView btnHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnHorizontal == null) {
        break missingId;
      }

      id = R.id.btnPickImg;
      ImageView btnPickImg = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImg == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnVertical;
      ImageView btnVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnVertical == null) {
        break missingId;
      }

      id = R.id.dragRectView;
      DragRectView dragRectView = ViewBindings.findChildViewById(rootView, id);
      if (dragRectView == null) {
        break missingId;
      }

      id = R.id.pvsEditView;
      PvsEditView pvsEditView = ViewBindings.findChildViewById(rootView, id);
      if (pvsEditView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null, so every @NonNull field receives a
      // real view.
      return new ModuleOnekeyPuzzleActivityBinding((ConstraintLayout) rootView, bottomContainer,
          btnBack, btnExport, btnHorizontal, btnPickImg, btnRedo, btnReset, btnUndo, btnVertical,
          dragRectView, pvsEditView, toolbar);
    }
    // id holds the last ID assigned before the break, which is the ID of the missing view;
    // getResourceName turns it into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
