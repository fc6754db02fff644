/*
 * Binds image_editor_item_cut_layout, whose ConstraintLayout root holds an ImageView, a TextView
 * and a plain View, exposed as ivCutCover, tvName and vSelectStatus. A binding is made either by
 * inflating the layout through an inflate overload or by calling bind on a tree already inflated.
 * Either way, bind requires all three children before it returns.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageEditorItemCutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCutCover;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only generic View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View vSelectStatus;

  private ImageEditorItemCutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCutCover, @NonNull TextView tvName, @NonNull View vSelectStatus) {
    this.rootView = rootView;
    this.ivCutCover = ivCutCover;
    this.tvName = tvName;
    this.vSelectStatus = vSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorItemCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorItemCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout params to the
    // root while still returning the root itself.
    View root = inflater.inflate(R.layout.image_editor_item_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorItemCutLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivCutCover;
      ImageView ivCutCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCutCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSelectStatus;
      // vSelectStatus is looked up as a plain View, so a view of any type with this ID passes the
      // check.
      View vSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStatus == null) {
        break missingId;
      }

      return new ImageEditorItemCutLayoutBinding((ConstraintLayout) rootView, ivCutCover, tvName,
          vSelectStatus);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
