/*
 * Binds the activity_photo_edit layout, the largest of these bindings, with twelve required
 * children under a ConstraintLayout root: four ImageViews, a RelativeLayout, a RecyclerView and
 * six custom editor views (CutView, PhotoEditView, StickerView, TextStickerView, ScrawlBoardView
 * and ZoomView). Both inflate overloads end in bind, which resolves all twelve before the
 * constructor runs. A caller holding an instance can therefore use any field without null checks.
 * The fields are public and final, so the binding is read-only once built.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;
import com.ixlevel.moduleimageeditor.widget.PhotoEditView;
import com.ixlevel.moduleimageeditor.widget.cut.CutView;
import com.ixlevel.moduleimageeditor.widget.sticker.StickerView;
import com.ixlevel.moduleimageeditor.widget.text.TextStickerView;
import com.ixlevel.moduleimageeditor.widget.tuya.ScrawlBoardView;
import com.ixlevel.moduleimageeditor.zoom.ZoomView;

public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final PhotoEditView photoEditView;

  @NonNull
  public final RelativeLayout rlActionContainer;

  @NonNull
  public final RecyclerView rvActionListView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextStickerView textStickerView;

  /**
   * The declared type is ScrawlBoardView even though the field and ID are named tuYaBoardView, so
   * code using this field sees the ScrawlBoardView API.
   */
  @NonNull
  public final ScrawlBoardView tuYaBoardView;

  @NonNull
  public final ZoomView zoomView;

  /**
   * The constructor is private so instances come only from bind, which guarantees every argument
   * is a resolved, non-null view.
   */
  private ActivityPhotoEditBinding(@NonNull ConstraintLayout rootView, @NonNull CutView cutView,
      @NonNull ImageView ivBack, @NonNull ImageView ivExport, @NonNull ImageView ivRedo,
      @NonNull ImageView ivUndo, @NonNull PhotoEditView photoEditView,
      @NonNull RelativeLayout rlActionContainer, @NonNull RecyclerView rvActionListView,
      @NonNull StickerView stickerView, @NonNull TextStickerView textStickerView,
      @NonNull ScrawlBoardView tuYaBoardView, @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.photoEditView = photoEditView;
    this.rlActionContainer = rlActionContainer;
    this.rvActionListView = rvActionListView;
    this.stickerView = stickerView;
    this.textStickerView = textStickerView;
    this.tuYaBoardView = tuYaBoardView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root. Attaching to the
    // parent, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order. A layout missing both ivUndo and zoomView
      // reports ivUndo, because ivUndo is checked fifth and the block exits at the first null.
      id = R.id.cutView;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.photoEditView;
      // The result of the generic lookup is cast to PhotoEditView on assignment, so a view of
      // another type under this ID throws ClassCastException instead of breaking out.
      PhotoEditView photoEditView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditView == null) {
        break missingId;
      }

      id = R.id.rlActionContainer;
      RelativeLayout rlActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlActionContainer == null) {
        break missingId;
      }

      id = R.id.rvActionListView;
      RecyclerView rvActionListView = ViewBindings.findChildViewById(rootView, id);
      if (rvActionListView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.textStickerView;
      TextStickerView textStickerView = ViewBindings.findChildViewById(rootView, id);
      if (textStickerView == null) {
        break missingId;
      }

      id = R.id.tuYaBoardView;
      ScrawlBoardView tuYaBoardView = ViewBindings.findChildViewById(rootView, id);
      if (tuYaBoardView == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // All twelve arguments are passed in constructor order. Adding a view to the layout means
      // adding a field, a constructor parameter, a lookup step and an argument here together.
      return new ActivityPhotoEditBinding((ConstraintLayout) rootView, cutView, ivBack, ivExport,
          ivRedo, ivUndo, photoEditView, rlActionContainer, rvActionListView, stickerView,
          textStickerView, tuYaBoardView, zoomView);
    }
    // id is the last ID assigned before the break, so the name reported is the first required view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
