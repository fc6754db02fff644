/*
 * Binds picture_edit_activity: a FrameLayout root holding a PictureEditView canvas and a
 * ViewSwitcher. bind looks up the two children by id in order and throws naming the first one that
 * is missing. It passes the root twice, as the private rootView_ returned by getRoot() and as the
 * public rootView field, so both refer to the same FrameLayout.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hp_img_editor.R;
import com.vachel.editor.ui.PictureEditView;

public final class PictureEditActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the public rootView field below holds the same object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final PictureEditView imageCanvas;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewSwitcher vsOp;

  private PictureEditActivityBinding(@NonNull FrameLayout rootView_,
      @NonNull PictureEditView imageCanvas, @NonNull FrameLayout rootView,
      @NonNull ViewSwitcher vsOp) {
    this.rootView_ = rootView_;
    this.imageCanvas = imageCanvas;
    this.rootView = rootView;
    this.vsOp = vsOp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so the value bound is always the
    // inflated root; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.picture_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.image_canvas;
      PictureEditView imageCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imageCanvas == null) {
        break missingId;
      }

      // The root itself is not searched by findChildViewById, so it is cast instead; a root that
      // is not a FrameLayout throws ClassCastException after image_canvas has been found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.vs_op;
      ViewSwitcher vsOp = ViewBindings.findChildViewById(rootView, id);
      if (vsOp == null) {
        break missingId;
      }

      // rootView appears twice: as the getRoot() value and, through rootFrame, as the public
      // rootView field.
      return new PictureEditActivityBinding((FrameLayout) rootView, imageCanvas, rootFrame, vsOp);
    }
    // Reached only through a break; the message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
