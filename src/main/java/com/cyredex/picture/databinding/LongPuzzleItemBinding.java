/*
 * View binding for long_puzzle_item, whose root is a LinearLayout holding one ImageView with id
 * imgItem. inflate creates the row and then hands it to bind. bind looks up imgItem and throws a
 * NullPointerException naming the missing resource when it is absent, so a bad layout fails at
 * bind time rather than later.
 */
package com.cyredex.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyredex.picture.R;

public final class LongPuzzleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private LongPuzzleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongPuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongPuzzleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root by hand when asked. Because of
    // this, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.long_puzzle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongPuzzleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path below, while the found
    // case returns from inside the block.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new LongPuzzleItemBinding((LinearLayout) rootView, imgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
