/*
 * Binds the views of the fragment_camears layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands it to bind. bind looks
 * up each of the twenty-one child views by id in a fixed order, and only then calls the private
 * constructor that stores them. If any lookup fails, bind throws before an object exists, so every
 * binding a caller holds has all fields set. The top view must be a RelativeLayout, which getRoot
 * returns with that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_xiangji.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

public final class FragmentCamearsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTag1;

  @NonNull
  public final ConstraintLayout clZhiShi;

  @NonNull
  public final ImageView fengge;

  @NonNull
  public final ImageView iconcc;

  @NonNull
  public final ImageView imageFzx;

  @NonNull
  public final ImageView imageZhishi;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivQuXiao;

  /**
   * Held as a LinearLayout, so ImageView methods are not available on it.
   */
  @NonNull
  public final LinearLayout ivSwitch;

  @NonNull
  public final ImageView ivXuanZhong;

  @NonNull
  public final ImageView ivZhiShi;

  @NonNull
  public final ImageView ivxx;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The only field whose type comes from the org.wysaid library rather than the Android framework.
   */
  @NonNull
  public final CameraRecordGLSurfaceView myGLSurfaceView;

  @NonNull
  public final RelativeLayout rlActionContainer;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RecyclerView rvZhiShiList;

  @NonNull
  public final ImageView startCamera;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView tvBa;

  @NonNull
  public final LinearLayout xiutu;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores each
   * argument as given.
   */
  private FragmentCamearsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clTag1,
      @NonNull ConstraintLayout clZhiShi, @NonNull ImageView fengge, @NonNull ImageView iconcc,
      @NonNull ImageView imageFzx, @NonNull ImageView imageZhishi, @NonNull ImageView ivClearAll,
      @NonNull ImageView ivQuXiao, @NonNull LinearLayout ivSwitch, @NonNull ImageView ivXuanZhong,
      @NonNull ImageView ivZhiShi, @NonNull ImageView ivxx, @NonNull LinearLayout llBottom,
      @NonNull CameraRecordGLSurfaceView myGLSurfaceView, @NonNull RelativeLayout rlActionContainer,
      @NonNull RelativeLayout rlTag, @NonNull RecyclerView rvZhiShiList,
      @NonNull ImageView startCamera, @NonNull TextView textTimer, @NonNull TextView tvBa,
      @NonNull LinearLayout xiutu) {
    this.rootView = rootView;
    this.clTag1 = clTag1;
    this.clZhiShi = clZhiShi;
    this.fengge = fengge;
    this.iconcc = iconcc;
    this.imageFzx = imageFzx;
    this.imageZhishi = imageZhishi;
    this.ivClearAll = ivClearAll;
    this.ivQuXiao = ivQuXiao;
    this.ivSwitch = ivSwitch;
    this.ivXuanZhong = ivXuanZhong;
    this.ivZhiShi = ivZhiShi;
    this.ivxx = ivxx;
    this.llBottom = llBottom;
    this.myGLSurfaceView = myGLSurfaceView;
    this.rlActionContainer = rlActionContainer;
    this.rlTag = rlTag;
    this.rvZhiShiList = rvZhiShiList;
    this.startCamera = startCamera;
    this.textTimer = textTimer;
    this.tvBa = tvBa;
    this.xiutu = xiutu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself, so root stays the
    // layout's own top view rather than the parent. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_camears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamearsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id still holds
    // the view that was not found. For example, if clTag1 and clZhiShi are found but fengge is
    // not, id is R.id.fengge and the message names that resource.
    missingId: {
      id = R.id.clTag1;
      ConstraintLayout clTag1 = ViewBindings.findChildViewById(rootView, id);
      if (clTag1 == null) {
        break missingId;
      }

      id = R.id.clZhiShi;
      ConstraintLayout clZhiShi = ViewBindings.findChildViewById(rootView, id);
      if (clZhiShi == null) {
        break missingId;
      }

      id = R.id.fengge;
      ImageView fengge = ViewBindings.findChildViewById(rootView, id);
      if (fengge == null) {
        break missingId;
      }

      id = R.id.iconcc;
      ImageView iconcc = ViewBindings.findChildViewById(rootView, id);
      if (iconcc == null) {
        break missingId;
      }

      id = R.id.image_fzx;
      ImageView imageFzx = ViewBindings.findChildViewById(rootView, id);
      if (imageFzx == null) {
        break missingId;
      }

      id = R.id.image_zhishi;
      ImageView imageZhishi = ViewBindings.findChildViewById(rootView, id);
      if (imageZhishi == null) {
        break missingId;
      }

      id = R.id.ivClearAll;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.ivQuXiao;
      ImageView ivQuXiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuXiao == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      LinearLayout ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivXuanZhong;
      ImageView ivXuanZhong = ViewBindings.findChildViewById(rootView, id);
      if (ivXuanZhong == null) {
        break missingId;
      }

      id = R.id.ivZhiShi;
      ImageView ivZhiShi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhiShi == null) {
        break missingId;
      }

      id = R.id.ivxx;
      ImageView ivxx = ViewBindings.findChildViewById(rootView, id);
      if (ivxx == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.myGLSurfaceView;
      // findChildViewById returns its generic type unchecked, so a view of another class under an
      // id fails with a ClassCastException rather than the missing-view exception.
      CameraRecordGLSurfaceView myGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (myGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.rlActionContainer;
      RelativeLayout rlActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlActionContainer == null) {
        break missingId;
      }

      id = R.id.rlTag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rvZhiShiList;
      RecyclerView rvZhiShiList = ViewBindings.findChildViewById(rootView, id);
      if (rvZhiShiList == null) {
        break missingId;
      }

      id = R.id.startCamera;
      ImageView startCamera = ViewBindings.findChildViewById(rootView, id);
      if (startCamera == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.tv_ba;
      TextView tvBa = ViewBindings.findChildViewById(rootView, id);
      if (tvBa == null) {
        break missingId;
      }

      id = R.id.xiutu;
      LinearLayout xiutu = ViewBindings.findChildViewById(rootView, id);
      if (xiutu == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws a ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new FragmentCamearsBinding((RelativeLayout) rootView, clTag1, clZhiShi, fengge, iconcc,
          imageFzx, imageZhishi, ivClearAll, ivQuXiao, ivSwitch, ivXuanZhong, ivZhiShi, ivxx,
          llBottom, myGLSurfaceView, rlActionContainer, rlTag, rvZhiShiList, startCamera, textTimer,
          tvBa, xiutu);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
