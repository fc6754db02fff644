/*
 * Binds the action_filter_setting_layout resource and exposes its ConstraintLayout root, a
 * RecyclerView and a TextView as final fields. The inflate overloads create the tree and pass it
 * to bind. bind checks each required child in order and either builds the binding or throws,
 * naming the first absent ID. The RecyclerView field has the same name as the one in the
 * cut-setting binding because both are looked up through the same ID, R.id.rvCutDataView.
 */
package com.ixlevel.moduleimageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.moduleimageeditor.R;

public final class ActionFilterSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCutDataView;

  @NonNull
  public final TextView tvOriginImg;

  private ActionFilterSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCutDataView, @NonNull TextView tvOriginImg) {
    this.rootView = rootView;
    this.rvCutDataView = rvCutDataView;
    this.tvOriginImg = tvOriginImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout params. Attaching happens separately below, so
    // the view returned is the layout root.
    View root = inflater.inflate(R.layout.action_filter_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFilterSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, rvCutDataView then tvOriginImg. If both are absent, the
      // exception reports rvCutDataView because the block exits at the first null.
      id = R.id.rvCutDataView;
      RecyclerView rvCutDataView = ViewBindings.findChildViewById(rootView, id);
      if (rvCutDataView == null) {
        break missingId;
      }

      id = R.id.tvOriginImg;
      TextView tvOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginImg == null) {
        break missingId;
      }

      return new ActionFilterSettingLayoutBinding((ConstraintLayout) rootView, rvCutDataView,
          tvOriginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
