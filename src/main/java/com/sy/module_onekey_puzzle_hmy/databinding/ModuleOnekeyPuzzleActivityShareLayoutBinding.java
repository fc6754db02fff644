/*
 * Binds the module_onekey_puzzle_activity_share_layout views to typed fields: a PhotoView, a
 * MyActionBar and five TextViews under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind, also callable on an existing root, resolves every child by id and
 * only then constructs the object, so none of the public fields can be null. Callers reach the
 * root through getRoot and read the children straight from the fields.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_onekey_puzzle_hmy.R;

public final class ModuleOnekeyPuzzleActivityShareLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view a screen or container actually adds
   * to its hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPreviewImg;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvMyFriend;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWx;

  private ModuleOnekeyPuzzleActivityShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPreviewImg, @NonNull MyActionBar myActionBar,
      @NonNull TextView tvMyFriend, @NonNull TextView tvSaveAlbum,
      @NonNull TextView tvShareFriends, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.ivPreviewImg = ivPreviewImg;
    this.myActionBar = myActionBar;
    this.tvMyFriend = tvMyFriend;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvShareFriends = tvShareFriends;
    this.tvShareQq = tvShareQq;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout params come from parent but the returned view is still
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_share_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each missing view breaks out of this block with id set to that view. If ivPreviewImg and
    // myActionBar are found but tvMyFriend is absent, the message names tvMyFriend and the
    // remaining four TextViews are not looked up.
    missingId: {
      id = R.id.ivPreviewImg;
      PhotoView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvMyFriend;
      TextView tvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriend == null) {
        break missingId;
      }

      id = R.id.tvSaveAlbum;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tvShareFriends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tvShareQq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // Only reached after all seven views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ModuleOnekeyPuzzleActivityShareLayoutBinding((ConstraintLayout) rootView,
          ivPreviewImg, myActionBar, tvMyFriend, tvSaveAlbum, tvShareFriends, tvShareQq, tvShareWx);
    }
    // Converts the numeric id into its resource name so that the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
