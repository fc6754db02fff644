/*
 * Binds a bottom bar layout whose only required child is a RecyclerView. inflate passes the new
 * root to bind. bind returns the binding when bottom_recycler_view is found and otherwise throws a
 * NullPointerException naming it.
 */
package com.wu.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wu.media.R;

public final class MediaPreviewBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  private MediaPreviewBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottomRecyclerView) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the attachToParent check adds the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.media_preview_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBottomBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // With a single lookup, a failure can only ever report bottom_recycler_view.
      id = R.id.bottom_recycler_view;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MediaPreviewBottomBarBinding((RelativeLayout) rootView, bottomRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
