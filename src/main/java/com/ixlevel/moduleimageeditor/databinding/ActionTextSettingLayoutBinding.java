/*
 * Binds action_text_setting_layout, exposing its ConstraintLayout root, a RecyclerView, a SeekBar
 * and a TextView. The views come either from an inflate call or from an existing tree passed to
 * bind. bind resolves the three children in declaration order and stops at the first one it cannot
 * find.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ActionTextSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColorListView;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvAlpha;

  private ActionTextSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColorListView, @NonNull SeekBar sbAlpha, @NonNull TextView tvAlpha) {
    this.rootView = rootView;
    this.rvColorListView = rvColorListView;
    this.sbAlpha = sbAlpha;
    this.tvAlpha = tvAlpha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTextSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTextSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Returning the inflated view rather than the parent
    // is what lets bind receive the layout root.
    View root = inflater.inflate(R.layout.action_text_setting_layout, parent, false);
    if (attachToParent) {
      // addView needs parent to be non-null, so callers passing true must also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTextSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // If the layout holds sbAlpha and tvAlpha but not rvColorListView, the block exits at this
      // first check and the message names rvColorListView.
      id = R.id.rvColorListView;
      RecyclerView rvColorListView = ViewBindings.findChildViewById(rootView, id);
      if (rvColorListView == null) {
        break missingId;
      }

      id = R.id.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      // The rootView cast relies on the layout's top element being a ConstraintLayout.
      return new ActionTextSettingLayoutBinding((ConstraintLayout) rootView, rvColorListView,
          sbAlpha, tvAlpha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
