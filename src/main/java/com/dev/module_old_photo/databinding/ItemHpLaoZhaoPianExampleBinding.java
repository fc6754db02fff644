/*
 * View binding for the item_hp_lao_zhao_pian_example layout, holding its root LinearLayout, three
 * TextViews and two ImageViews. inflate always inflates without attaching, adds the root to parent
 * by hand when asked, and then calls bind. bind finds each child by id and throws with the
 * resource name of the first one it cannot find. The llTag field is the root view itself, not a
 * separate child.
 */
package com.dev.module_old_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_old_photo.R;

public final class ItemHpLaoZhaoPianExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChunkChildTitle;

  @NonNull
  public final ImageView itemChunkIcon;

  @NonNull
  public final ImageView itemChunkImg;

  @NonNull
  public final TextView itemChunkTitle;

  @NonNull
  public final TextView itemChunkType;

  @NonNull
  public final LinearLayout llTag;

  private ItemHpLaoZhaoPianExampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChunkChildTitle, @NonNull ImageView itemChunkIcon,
      @NonNull ImageView itemChunkImg, @NonNull TextView itemChunkTitle,
      @NonNull TextView itemChunkType, @NonNull LinearLayout llTag) {
    this.rootView = rootView;
    this.itemChunkChildTitle = itemChunkChildTitle;
    this.itemChunkIcon = itemChunkIcon;
    this.itemChunkImg = itemChunkImg;
    this.itemChunkTitle = itemChunkTitle;
    this.itemChunkType = itemChunkType;
    this.llTag = llTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpLaoZhaoPianExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so that the root itself is returned
    // and can be handed to bind. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_hp_lao_zhao_pian_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpLaoZhaoPianExampleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.item_chunk_child_title;
      TextView itemChunkChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChunkChildTitle == null) {
        break missingId;
      }

      id = R.id.item_chunk_icon;
      ImageView itemChunkIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemChunkIcon == null) {
        break missingId;
      }

      id = R.id.item_chunk_img;
      ImageView itemChunkImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChunkImg == null) {
        break missingId;
      }

      id = R.id.item_chunk_title;
      TextView itemChunkTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChunkTitle == null) {
        break missingId;
      }

      id = R.id.item_chunk_type;
      TextView itemChunkType = ViewBindings.findChildViewById(rootView, id);
      if (itemChunkType == null) {
        break missingId;
      }

      // llTag needs no lookup because the root serves as that LinearLayout; this cast, like the
      // one below, fails if the layout root is another type.
      LinearLayout llTag = (LinearLayout) rootView;

      // Reached only when all five lookups have succeeded.
      return new ItemHpLaoZhaoPianExampleBinding((LinearLayout) rootView, itemChunkChildTitle,
          itemChunkIcon, itemChunkImg, itemChunkTitle, itemChunkType, llTag);
    }
    // Here id holds the last id tried. For example, if item_chunk_img is absent, the child title
    // and icon were found first, and the message names item_chunk_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
