/*
 * Binds the three child views of the fragment_photo_lj_dialog layout, whose top view is a
 * LinearLayout, to typed fields. inflate builds the tree and passes it to bind. bind finds cancel,
 * iv_yt_res and recyclerView in that order and constructs the binding only when all three exist;
 * otherwise it throws an exception naming the first missing id.
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_xiangji.R;

public final class FragmentPhotoLjDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ivYtRes;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPhotoLjDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView ivYtRes, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivYtRes = ivYtRes;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoLjDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoLjDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout's LinearLayout
    // and not parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_photo_lj_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoLjDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each search. If only recyclerView is missing, the break leaves id
    // equal to R.id.recyclerView and the message names it.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_yt_res;
      ImageView ivYtRes = ViewBindings.findChildViewById(rootView, id);
      if (ivYtRes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout fails this cast with a ClassCastException instead of
      // the missing-view exception.
      return new FragmentPhotoLjDialogBinding((LinearLayout) rootView, cancel, ivYtRes,
          recyclerView);
    }
    // The id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
