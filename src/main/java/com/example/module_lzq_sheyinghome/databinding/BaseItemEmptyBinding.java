/*
 * View binding for base_item_empty, a RelativeLayout root holding an image and a text view. The
 * inflate overloads inflate without attaching, optionally add the result to the parent, and then
 * call bind. bind locates both children by id and builds the binding only when both are found.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_sheyinghome.R;

public final class BaseItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemEmptyImg;

  @NonNull
  public final TextView itemEmptyText;

  private BaseItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemEmptyImg,
      @NonNull TextView itemEmptyText) {
    this.rootView = rootView;
    this.itemEmptyImg = itemEmptyImg;
    this.itemEmptyText = itemEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing attachToParent as true therefore needs a non-null
    // parent, which receives the view through addView.
    View root = inflater.inflate(R.layout.base_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemEmptyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left, it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.item_empty_img;
      ImageView itemEmptyImg = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips the later lookups and goes straight to the error path.
      if (itemEmptyImg == null) {
        break missingId;
      }

      id = R.id.item_empty_text;
      TextView itemEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyText == null) {
        break missingId;
      }

      return new BaseItemEmptyBinding((RelativeLayout) rootView, itemEmptyImg, itemEmptyText);
    }
    // For example, if item_empty_text is absent, id holds that resource, and the exception message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
