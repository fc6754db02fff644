/*
 * Binds the module_template_no_content_tip_view_layout tree: an image, a title, a content text and
 * an action view, all under a LinearLayout root. The inflate overloads create the tree and call
 * bind. bind looks up btnAction, noDataImg, tvTipsContent and tvTipsTitle in that order and throws
 * a NullPointerException naming the first absent id. Only a fully resolved set reaches the private
 * constructor, so each field is non-null after binding.
 */
package com.dorvevo.lib_jtkj_common.databinding;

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

import com.dorvevo.lib_jtkj_common.R;

public final class ModuleTemplateNoContentTipViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with this id in the layout must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  private ModuleTemplateNoContentTipViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAction, @NonNull ImageView noDataImg,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.noDataImg = noDataImg;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTemplateNoContentTipViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateNoContentTipViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so bind gets the layout root; the one-argument
    // overload passes a null parent, so the root's layout attributes from the resource are not
    // turned into layout params.
    View root = inflater.inflate(R.layout.module_template_no_content_tip_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateNoContentTipViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new ModuleTemplateNoContentTipViewLayoutBinding((LinearLayout) rootView, btnAction,
          noDataImg, tvTipsContent, tvTipsTitle);
    }
    // Example: with btnAction present but noDataImg missing, id still holds R.id.noDataImg, so the
    // message ends with its resource name, of the form package:id/noDataImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
