/*
 * Binds the module_onekey_puzzle_fragment_item_template layout to typed fields. The children are a
 * NestedScrollView, an ErrorTipsView, a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate produces the root and passes it to bind, which resolves the four
 * children by id in a fixed order and builds the object only if none is missing. Callers then use
 * getRoot for the root and the public fields for the children.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.module_onekey_puzzle_hmy.R;
import com.sy.module_onekey_puzzle_hmy.widget.ErrorTipsView;

public final class ModuleOnekeyPuzzleFragmentItemTemplateBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, typed to match the cast done in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final RecyclerView rvTemplateView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ModuleOnekeyPuzzleFragmentItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView errorTipsContainerView, @NonNull ErrorTipsView errorTipsView,
      @NonNull RecyclerView rvTemplateView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.rvTemplateView = rvTemplateView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params without
    // attaching it, so the view handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_fragment_item_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // A break exits with id still set to the view just searched. For example, if
    // errorTipsContainerView and errorTipsView are found but rvTemplateView is missing, the
    // exception names rvTemplateView and smartRefreshLayout is never looked up.
    missingId: {
      id = R.id.errorTipsContainerView;
      NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsContainerView == null) {
        break missingId;
      }

      id = R.id.errorTipsView;
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      id = R.id.rvTemplateView;
      RecyclerView rvTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ModuleOnekeyPuzzleFragmentItemTemplateBinding((ConstraintLayout) rootView,
          errorTipsContainerView, errorTipsView, rvTemplateView, smartRefreshLayout);
    }
    // getResourceName turns the id into a package:type/entry string so that the message points at
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
