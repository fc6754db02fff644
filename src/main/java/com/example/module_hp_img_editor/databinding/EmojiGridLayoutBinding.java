/*
 * Binds emoji_grid_layout, a FrameLayout root with one GridView child under the emoji id; bind
 * returns the binding, or throws when that view is absent.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hp_img_editor.R;

public final class EmojiGridLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView emoji;

  private EmojiGridLayoutBinding(@NonNull FrameLayout rootView, @NonNull GridView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.emoji_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiGridLayoutBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the lookup, null check and throw are
    // written inline.
    int id = R.id.emoji;
      GridView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
          // The exception message names the missing id through its resource name.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new EmojiGridLayoutBinding((FrameLayout) rootView, emoji);
  }
}
