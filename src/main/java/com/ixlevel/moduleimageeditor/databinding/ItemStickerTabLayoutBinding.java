/*
 * Provides typed fields for a ConstraintLayout item with two required children, an ImageView
 * ivSelectStatus and a TextView tvTabName. inflate builds the view tree and passes its root to
 * bind. bind looks up the two ids in turn, then calls the private constructor, which stores all
 * three references.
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

public final class ItemStickerTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvTabName;

  private ItemStickerTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectStatus, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_tab_layout, parent, false);
    if (attachToParent) {
      // The view is added here after inflation rather than attached by the inflater. That keeps
      // root as the inflated item, so bind and getRoot refer to it and not to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerTabLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that failed.
      // With ivSelectStatus present but tvTabName missing, the message names tvTabName.
      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemStickerTabLayoutBinding((ConstraintLayout) rootView, ivSelectStatus,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
