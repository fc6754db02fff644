/*
 * Binds the dialog_drafts_more_action_layout tree, whose three required children are LinearLayout
 * containers below a LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * checks llCopyContainer, llDeleteContainer and llRenameContainer in that order, breaks out at the
 * first one not found, and reports it by resource name in a NullPointerException. The constructor
 * is private and called only from bind, so every field is non-null.
 */
package com.dorvevo.lib_jtkj_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.lib_jtkj_common.R;

public final class DialogDraftsMoreActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id as a LinearLayout; a view with this id of another type would fail with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final LinearLayout llCopyContainer;

  @NonNull
  public final LinearLayout llDeleteContainer;

  @NonNull
  public final LinearLayout llRenameContainer;

  private DialogDraftsMoreActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyContainer, @NonNull LinearLayout llDeleteContainer,
      @NonNull LinearLayout llRenameContainer) {
    this.rootView = rootView;
    this.llCopyContainer = llCopyContainer;
    this.llDeleteContainer = llDeleteContainer;
    this.llRenameContainer = llRenameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDraftsMoreActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDraftsMoreActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflated layout root as the view
    // handed to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drafts_more_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDraftsMoreActionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.llCopyContainer;
      LinearLayout llCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCopyContainer == null) {
        break missingId;
      }

      id = R.id.llDeleteContainer;
      LinearLayout llDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteContainer == null) {
        break missingId;
      }

      id = R.id.llRenameContainer;
      LinearLayout llRenameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRenameContainer == null) {
        break missingId;
      }

      return new DialogDraftsMoreActionLayoutBinding((LinearLayout) rootView, llCopyContainer,
          llDeleteContainer, llRenameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
