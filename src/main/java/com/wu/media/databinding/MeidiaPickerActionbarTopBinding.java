/*
 * Binds a top action bar for the picker that has the same six-child shape as
 * MediaPreviewActionbarBinding, but its check views use the ids check_image_top and
 * check_layout_top. inflate creates the layout and hands the root to bind. bind resolves the
 * children in order and either returns the binding or throws a NullPointerException naming the
 * first absent id. Ids such as done and select_text also appear in other bindings, but each bind
 * searches only beneath the root it is given, so the same ids in different layouts do not clash.
 */
package com.wu.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wu.media.R;

public final class MeidiaPickerActionbarTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView checkImageTop;

  @NonNull
  public final LinearLayout checkLayoutTop;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView selectText;

  private MeidiaPickerActionbarTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barTitle, @NonNull ImageView btnBack, @NonNull ImageView checkImageTop,
      @NonNull LinearLayout checkLayoutTop, @NonNull Button done, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnBack = btnBack;
    this.checkImageTop = checkImageTop;
    this.checkLayoutTop = checkLayoutTop;
    this.done = done;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeidiaPickerActionbarTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeidiaPickerActionbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching; attaching is done by the addView call below, and only
    // when parent is non-null.
    View root = inflater.inflate(R.layout.meidia_picker_actionbar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeidiaPickerActionbarTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // For example, a layout that has bar_title and btn_back but no check_image_top breaks out with
    // id equal to R.id.check_image_top. The message then names that id, and the remaining three
    // lookups never run.
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_image_top;
      ImageView checkImageTop = ViewBindings.findChildViewById(rootView, id);
      if (checkImageTop == null) {
        break missingId;
      }

      id = R.id.check_layout_top;
      // The view under check_layout_top must be a LinearLayout; another widget type fails here
      // with ClassCastException, not with the missing-view error.
      LinearLayout checkLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (checkLayoutTop == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives something other than a
      // RelativeLayout.
      return new MeidiaPickerActionbarTopBinding((RelativeLayout) rootView, barTitle, btnBack,
          checkImageTop, checkLayoutTop, done, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
