/*
 * Builds a holder for a layout whose ConstraintLayout root contains a back image, a RecyclerView,
 * a nested ConstraintLayout and three text views. inflate creates the tree and hands it to bind.
 * bind looks up the six children in a fixed order and either builds the holder or throws on the
 * first one that is absent. Every public field is final and non-null once a holder exists, so
 * callers can use the fields without null checks.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.R;

public final class ActivityFeedbackPrevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final TextView textView;

  /**
   * A ConstraintLayout found by id like the other children; it is a separate object from rootView,
   * which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvLxkf;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackPrevBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageback, @NonNull RecyclerView rvFeedbackType,
      @NonNull TextView textView, @NonNull ConstraintLayout top, @NonNull TextView tvLxkf,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageback = imageback;
    this.rvFeedbackType = rvFeedbackType;
    this.textView = textView;
    this.top = top;
    this.tvLxkf = tvLxkf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackPrevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout parameters from a container and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackPrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackPrevBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      id = R.id.rvFeedbackType;
      RecyclerView rvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvLxkf;
      TextView tvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (tvLxkf == null) {
        break missingId;
      }

      // The field name tvTitle differs from the resource id tv_title, so renaming either side
      // means keeping this lookup in step.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is cast only at this point, so
      // a root that is not a ConstraintLayout raises ClassCastException rather than the
      // missing-view error.
      return new ActivityFeedbackPrevBinding((ConstraintLayout) rootView, imageback, rvFeedbackType,
          textView, top, tvLxkf, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
