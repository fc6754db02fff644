/*
 * Wraps the action_cut_setting_layout resource so callers get its ConstraintLayout root and the
 * rvCutDataView RecyclerView as typed fields instead of looking views up by ID. Both inflate
 * overloads build the view tree and pass it to bind, which finds the child and constructs the
 * instance. bind can also be called on a tree inflated elsewhere. Fields are final, so a binding
 * does not change once built.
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

public final class ActionCutSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCutDataView;

  private ActionCutSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCutDataView) {
    this.rootView = rootView;
    this.rvCutDataView = rvCutDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCutSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCutSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the call returns the layout's own root
    // rather than the parent. Passing parent still lets the inflater give that root layout params
    // suited to it.
    View root = inflater.inflate(R.layout.action_cut_setting_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCutSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.rvCutDataView;
      RecyclerView rvCutDataView = ViewBindings.findChildViewById(rootView, id);
      if (rvCutDataView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActionCutSettingLayoutBinding((ConstraintLayout) rootView, rvCutDataView);
    }
    // id still holds the resource ID whose lookup failed, so the message names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
