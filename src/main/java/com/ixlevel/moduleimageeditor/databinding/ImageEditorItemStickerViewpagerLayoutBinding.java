/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView with id
 * rvStickerView. Inflation goes through the overloads to bind, which checks that the child exists
 * before creating the instance. Callers therefore get either a complete binding or an exception.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ImageEditorItemStickerViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStickerView;

  private ImageEditorItemStickerViewpagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStickerView) {
    this.rootView = rootView;
    this.rvStickerView = rvStickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here and attaching is handled separately. If the inflater
    // attached the view itself, it would return parent instead of the inflated root, and bind
    // would run on the wrong view.
    View root = inflater.inflate(R.layout.image_editor_item_sticker_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditorItemStickerViewpagerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvStickerView;
      // The lookup searches below rootView. A null result means the layout lacks this id, which
      // sends control to the error path after the block.
      RecyclerView rvStickerView = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerView == null) {
        break missingId;
      }

      return new ImageEditorItemStickerViewpagerLayoutBinding((ConstraintLayout) rootView,
          rvStickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
