/*
 * Binds the views of the module_onekey_puzzle_activity_material layout to typed fields. Both
 * inflate methods end in bind, and callers that already hold the root view can call bind directly.
 * bind finds all seven child views by id before it builds the object, so every instance holds
 * non-null views. The root is kept private and reached through getRoot, while the child views are
 * public final fields that callers read directly.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.dorvevo.common.mvvm.widget.NoScrollViewPager;
import com.sy.module_onekey_puzzle_hmy.R;
import com.sy.module_onekey_puzzle_hmy.widget.ErrorTipsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleOnekeyPuzzleActivityMaterialBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout because bind casts the given root to that class; a layout
   * with another root class passes every id lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ModuleOnekeyPuzzleActivityMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull NestedScrollView errorTipsContainerView,
      @NonNull ErrorTipsView errorTipsView, @NonNull MagicIndicator magicIndicator,
      @NonNull MyActionBar myActionBar, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.magicIndicator = magicIndicator;
    this.myActionBar = myActionBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is done by hand below, so bind always gets the layout's own root; inflate would
    // return the parent instead if it attached.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_material, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, and id still holds that view's id
    // when break leaves the block. For example, if bannerContainer is found but
    // errorTipsContainerView is not, the message names errorTipsContainerView and the five later
    // views are never checked.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.errorTipsContainerView;
      NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsContainerView == null) {
        break missingId;
      }

      id = R.id.errorTipsView;
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ModuleOnekeyPuzzleActivityMaterialBinding((ConstraintLayout) rootView,
          bannerContainer, errorTipsContainerView, errorTipsView, magicIndicator, myActionBar,
          tvTitle, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the exception names the exact
    // view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
