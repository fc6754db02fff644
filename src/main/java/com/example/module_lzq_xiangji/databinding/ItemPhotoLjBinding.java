/*
 * Binds the item_photo_lj layout, a LinearLayout holding an ImageView and a TextView, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up btn_res and lj_name by id
 * and stores the root twice, once as rootView and once as container.
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_xiangji.R;

public final class ItemPhotoLjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRes;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ljName;

  /**
   * bind passes the same object for rootView and container.
   */
  private ItemPhotoLjBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRes,
      @NonNull LinearLayout container, @NonNull TextView ljName) {
    this.rootView = rootView;
    this.btnRes = btnRes;
    this.container = container;
    this.ljName = ljName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoLjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoLjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_photo_lj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoLjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_res;
      ImageView btnRes = ViewBindings.findChildViewById(rootView, id);
      if (btnRes == null) {
        break missingId;
      }

      // container is the root view itself, obtained by a cast rather than a lookup, so this step
      // sets no id. A root that is not a LinearLayout throws a ClassCastException here rather than
      // the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lj_name;
      TextView ljName = ViewBindings.findChildViewById(rootView, id);
      if (ljName == null) {
        break missingId;
      }

      return new ItemPhotoLjBinding((LinearLayout) rootView, btnRes, container, ljName);
    }
    // If lj_name is absent, id holds R.id.lj_name, because the container step left id unchanged
    // after btn_res.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
