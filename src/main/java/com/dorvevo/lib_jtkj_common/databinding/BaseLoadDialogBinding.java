/*
 * Gives typed access to the three required children of the base_load_dialog layout, whose root
 * must be a LinearLayout. The inflate overloads create the tree and delegate to bind. bind looks
 * each child up by id in field order and throws a NullPointerException naming the first one not
 * found. Only after all three are found does it cast the root and call the private constructor.
 */
package com.dorvevo.lib_jtkj_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.lib_jtkj_common.R;

public final class BaseLoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is never the root object itself, though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvMessage;

  private BaseLoadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressBar1 = progressBar1;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind always receives the layout's
    // own root, not the parent that inflating with attachment would return; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new BaseLoadDialogBinding((LinearLayout) rootView, linearLayout, progressBar1,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
