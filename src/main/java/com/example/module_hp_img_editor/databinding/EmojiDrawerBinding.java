/*
 * Binds emoji_drawer: a LinearLayout root holding a backspace ImageButton, a ViewPager and a
 * PagerSlidingTabStrip from the com.astuetz library. bind looks up the three children by id and
 * takes the root itself as the container field. It either returns the binding or throws an
 * exception naming the first missing id. inflate reaches bind after optionally adding the root to
 * the parent.
 */
package com.example.module_hp_img_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.example.module_hp_img_editor.R;

public final class EmojiDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backspace;

  /**
   * Same view as getRoot(); bind assigns it by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager emojiPager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  /**
   * Private; only bind creates instances, after each child lookup has returned non-null.
   */
  private EmojiDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backspace,
      @NonNull LinearLayout container, @NonNull ViewPager emojiPager,
      @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.container = container;
    this.emojiPager = emojiPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when asked; parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.emoji_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break out of this block carries the failing id to the
    // error path.
    missingId: {
      id = R.id.backspace;
      ImageButton backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      // The cast runs between the backspace and emoji_pager checks, so a root that is not a
      // LinearLayout throws ClassCastException once backspace has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emoji_pager;
      ViewPager emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new EmojiDrawerBinding((LinearLayout) rootView, backspace, container, emojiPager,
          tabs);
    }
    // Reached only through a break; the message names the resource of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
