/*
 * Binds action_paint_setting_layout, giving typed access to six children of its ConstraintLayout
 * root: two ImageViews, a RecyclerView, a SeekBar and two TextViews. Callers either inflate a
 * fresh tree through an inflate overload or hand an existing one to bind. Both paths end in bind,
 * which resolves every child before constructing the object, so a returned binding never holds a
 * null field.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ActionPaintSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivPenSize;

  @NonNull
  public final RecyclerView rvColorListView;

  @NonNull
  public final SeekBar sbPenSize;

  @NonNull
  public final TextView tvPenColor;

  @NonNull
  public final TextView tvPenSize;

  private ActionPaintSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEraser, @NonNull ImageView ivPenSize,
      @NonNull RecyclerView rvColorListView, @NonNull SeekBar sbPenSize,
      @NonNull TextView tvPenColor, @NonNull TextView tvPenSize) {
    this.rootView = rootView;
    this.ivEraser = ivEraser;
    this.ivPenSize = ivPenSize;
    this.rvColorListView = rvColorListView;
    this.sbPenSize = sbPenSize;
    this.tvPenColor = tvPenColor;
    this.tvPenSize = tvPenSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params. The caller must supply
    // them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_paint_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPaintSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Each child is looked up once, and id is updated before each lookup so that after a break
      // it identifies the failing child. For example, a layout lacking sbPenSize passes the first
      // three checks and exits with id equal to R.id.sbPenSize.
      id = R.id.ivEraser;
      ImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.ivPenSize;
      ImageView ivPenSize = ViewBindings.findChildViewById(rootView, id);
      if (ivPenSize == null) {
        break missingId;
      }

      id = R.id.rvColorListView;
      RecyclerView rvColorListView = ViewBindings.findChildViewById(rootView, id);
      if (rvColorListView == null) {
        break missingId;
      }

      id = R.id.sbPenSize;
      SeekBar sbPenSize = ViewBindings.findChildViewById(rootView, id);
      if (sbPenSize == null) {
        break missingId;
      }

      id = R.id.tvPenColor;
      TextView tvPenColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPenColor == null) {
        break missingId;
      }

      id = R.id.tvPenSize;
      TextView tvPenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPenSize == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views. The argument order must match
      // the private constructor's parameter order.
      return new ActionPaintSettingLayoutBinding((ConstraintLayout) rootView, ivEraser, ivPenSize,
          rvColorListView, sbPenSize, tvPenColor, tvPenSize);
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
