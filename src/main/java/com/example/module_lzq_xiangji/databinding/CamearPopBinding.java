/*
 * Gives typed access to the camear_pop layout. Its RelativeLayout root is exposed as btnRela, and
 * it has twelve children: four ImageViews, four LinearLayouts and four TextViews named for cpps,
 * dsps, fzx and sgd. bind is the only path to an instance. It finds the children by id in a fixed
 * order and either returns a binding with every field filled or throws for the first child it
 * cannot find, so callers never see a null field.
 */
package com.example.module_lzq_xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_xiangji.R;

public final class CamearPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRela;

  @NonNull
  public final ImageView imgCpps;

  @NonNull
  public final ImageView imgDsps;

  @NonNull
  public final ImageView imgFzx;

  @NonNull
  public final ImageView imgSgd;

  @NonNull
  public final LinearLayout linearCpps;

  @NonNull
  public final LinearLayout linearDsps;

  @NonNull
  public final LinearLayout linearFzx;

  @NonNull
  public final LinearLayout linearSgd;

  @NonNull
  public final TextView textCpps;

  @NonNull
  public final TextView textDsps;

  @NonNull
  public final TextView textFzx;

  @NonNull
  public final TextView textSgd;

  private CamearPopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnRela,
      @NonNull ImageView imgCpps, @NonNull ImageView imgDsps, @NonNull ImageView imgFzx,
      @NonNull ImageView imgSgd, @NonNull LinearLayout linearCpps, @NonNull LinearLayout linearDsps,
      @NonNull LinearLayout linearFzx, @NonNull LinearLayout linearSgd, @NonNull TextView textCpps,
      @NonNull TextView textDsps, @NonNull TextView textFzx, @NonNull TextView textSgd) {
    this.rootView = rootView;
    this.btnRela = btnRela;
    this.imgCpps = imgCpps;
    this.imgDsps = imgDsps;
    this.imgFzx = imgFzx;
    this.imgSgd = imgSgd;
    this.linearCpps = linearCpps;
    this.linearDsps = linearDsps;
    this.linearFzx = linearFzx;
    this.linearSgd = linearSgd;
    this.textCpps = textCpps;
    this.textDsps = textDsps;
    this.textFzx = textFzx;
    this.textSgd = textSgd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamearPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamearPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation, so the result is the layout root,
    // never the parent, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.camear_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamearPopBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout btnRela = (RelativeLayout) rootView;

      id = R.id.img_cpps;
      // Lookups run in a fixed order: images, then linear groups, then texts. When several views
      // are absent, the error names the earliest, for example img_dsps before text_sgd.
      ImageView imgCpps = ViewBindings.findChildViewById(rootView, id);
      if (imgCpps == null) {
        break missingId;
      }

      id = R.id.img_dsps;
      ImageView imgDsps = ViewBindings.findChildViewById(rootView, id);
      if (imgDsps == null) {
        break missingId;
      }

      id = R.id.img_fzx;
      ImageView imgFzx = ViewBindings.findChildViewById(rootView, id);
      if (imgFzx == null) {
        break missingId;
      }

      id = R.id.img_sgd;
      ImageView imgSgd = ViewBindings.findChildViewById(rootView, id);
      if (imgSgd == null) {
        break missingId;
      }

      id = R.id.linear_cpps;
      // findChildViewById searches the root's descendants, so the views need not be direct
      // children of the root.
      LinearLayout linearCpps = ViewBindings.findChildViewById(rootView, id);
      if (linearCpps == null) {
        break missingId;
      }

      id = R.id.linear_dsps;
      LinearLayout linearDsps = ViewBindings.findChildViewById(rootView, id);
      if (linearDsps == null) {
        break missingId;
      }

      id = R.id.linear_fzx;
      LinearLayout linearFzx = ViewBindings.findChildViewById(rootView, id);
      if (linearFzx == null) {
        break missingId;
      }

      id = R.id.linear_sgd;
      LinearLayout linearSgd = ViewBindings.findChildViewById(rootView, id);
      if (linearSgd == null) {
        break missingId;
      }

      id = R.id.text_cpps;
      TextView textCpps = ViewBindings.findChildViewById(rootView, id);
      if (textCpps == null) {
        break missingId;
      }

      id = R.id.text_dsps;
      TextView textDsps = ViewBindings.findChildViewById(rootView, id);
      if (textDsps == null) {
        break missingId;
      }

      id = R.id.text_fzx;
      TextView textFzx = ViewBindings.findChildViewById(rootView, id);
      if (textFzx == null) {
        break missingId;
      }

      id = R.id.text_sgd;
      TextView textSgd = ViewBindings.findChildViewById(rootView, id);
      if (textSgd == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is passed twice, as the root and as
      // btnRela.
      return new CamearPopBinding((RelativeLayout) rootView, btnRela, imgCpps, imgDsps, imgFzx,
          imgSgd, linearCpps, linearDsps, linearFzx, linearSgd, textCpps, textDsps, textFzx,
          textSgd);
    }
    // Reached only through break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as package:id/img_fzx, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
