/*
 * Binds the module_onekey_puzzle_template_item_layout views to typed fields: a ShapeableImageView,
 * an ImageView and two TextViews under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind, which resolves each child by id and builds the object only when all
 * four exist. The root stays private behind getRoot, while the children are public final fields
 * for callers to fill in.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.sy.module_onekey_puzzle_hmy.R;

public final class ModuleOnekeyPuzzleTemplateItemLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its type must match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivNameBg;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUseCount;

  private ModuleOnekeyPuzzleTemplateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivNameBg,
      @NonNull TextView tvTemplateName, @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNameBg = ivNameBg;
    this.tvTemplateName = tvTemplateName;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_template_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The first missing view ends the search with id set to it. For example, if ivCover and
    // ivNameBg are found but tvTemplateName is not, the exception names tvTemplateName and
    // tvUseCount is skipped.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivNameBg;
      ImageView ivNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNameBg == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws if the root is not a
      // ConstraintLayout.
      return new ModuleOnekeyPuzzleTemplateItemLayoutBinding((ConstraintLayout) rootView, ivCover,
          ivNameBg, tvTemplateName, tvUseCount);
    }
    // The numeric id becomes a package:type/entry name, so the error names the absent view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
