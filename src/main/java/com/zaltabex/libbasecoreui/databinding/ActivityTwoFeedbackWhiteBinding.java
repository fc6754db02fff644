/*
 * Gives typed access to the views of the activity_two_feedback_white layout. That includes several
 * text inputs, two RecyclerViews, and a set of plain View fields. The inflate overloads build the
 * tree and pass its root to bind. bind finds each required child by id, fails on the first one it
 * cannot find, and otherwise builds an instance through the private constructor. The instance
 * holds only final references into that one tree, so it shares nothing with other bindings and
 * needs no call order beyond creating it through inflate or bind.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.R;

public final class ActivityTwoFeedbackWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView imageChose;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final LinearLayout layoutDemand;

  @NonNull
  public final LinearLayout middlelayout;

  /**
   * This is the root view itself, not a child: bind fills it from the cast root, so it always
   * equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout onefeedbacklayout;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLxfs;

  /**
   * Declared as EditText, so bind rejects a tv_phone view of any other class with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvQq;

  @NonNull
  public final TextView tvQs1;

  @NonNull
  public final TextView tvQs2;

  @NonNull
  public final TextView tvQs3;

  @NonNull
  public final TextView tvQsDes;

  @NonNull
  public final TextView tvQsType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final EditText tvWt1;

  @NonNull
  public final EditText tvWt2;

  @NonNull
  public final EditText tvWt3;

  @NonNull
  public final EditText tvWx;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final RecyclerView xqList;

  private ActivityTwoFeedbackWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ImageView imageChose, @NonNull ImageView imageback,
      @NonNull LinearLayout layoutDemand, @NonNull LinearLayout middlelayout,
      @NonNull LinearLayout onefeedbacklayout, @NonNull RecyclerView picList,
      @NonNull ConstraintLayout top, @NonNull TextView tvCommit, @NonNull TextView tvLxfs,
      @NonNull EditText tvPhone, @NonNull EditText tvQq, @NonNull TextView tvQs1,
      @NonNull TextView tvQs2, @NonNull TextView tvQs3, @NonNull TextView tvQsDes,
      @NonNull TextView tvQsType, @NonNull TextView tvTitle, @NonNull TextView tvUpload,
      @NonNull EditText tvWt1, @NonNull EditText tvWt2, @NonNull EditText tvWt3,
      @NonNull EditText tvWx, @NonNull TextView tvXq, @NonNull View view0, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull RecyclerView xqList) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imageChose = imageChose;
    this.imageback = imageback;
    this.layoutDemand = layoutDemand;
    this.middlelayout = middlelayout;
    this.onefeedbacklayout = onefeedbacklayout;
    this.picList = picList;
    this.top = top;
    this.tvCommit = tvCommit;
    this.tvLxfs = tvLxfs;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvQs1 = tvQs1;
    this.tvQs2 = tvQs2;
    this.tvQs3 = tvQs3;
    this.tvQsDes = tvQsDes;
    this.tvQsType = tvQsType;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvWt1 = tvWt1;
    this.tvWt2 = tvWt2;
    this.tvWt3 = tvWt3;
    this.tvWx = tvWx;
    this.tvXq = tvXq;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.xqList = xqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object that is exposed as onefeedbacklayout.
    return rootView;
  }

  @NonNull
  public static ActivityTwoFeedbackWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no parent-derived layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFeedbackWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params fit that parent. Whether the
    // view is actually added is decided by the flag on the next line.
    View root = inflater.inflate(R.layout.activity_two_feedback_white, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so a missing-view exception from bind leaves the
    // half-built root inside parent.
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in a fixed order and leaves the labelled block on
   * the first null result. Each generic lookup result is cast to its local's declared type, so a
   * view of the wrong class under a known id throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public static ActivityTwoFeedbackWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the single error path after this block. Success leaves the
    // block only through the return at its end.
    missingId: {
      // Setting id before the lookup means the error path always has a value to report, and Java
      // accepts the read after the block because every break follows such an assignment.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.image_chose;
      ImageView imageChose = ViewBindings.findChildViewById(rootView, id);
      if (imageChose == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      id = R.id.layout_demand;
      LinearLayout layoutDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemand == null) {
        break missingId;
      }

      id = R.id.middlelayout;
      LinearLayout middlelayout = ViewBindings.findChildViewById(rootView, id);
      if (middlelayout == null) {
        break missingId;
      }

      // This step does no search and cannot break, so id still holds R.id.middlelayout. The cast
      // fails with ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout onefeedbacklayout = (LinearLayout) rootView;

      id = R.id.picList;
      RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_lxfs;
      TextView tvLxfs = ViewBindings.findChildViewById(rootView, id);
      if (tvLxfs == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      EditText tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qs_1;
      TextView tvQs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQs1 == null) {
        break missingId;
      }

      id = R.id.tv_qs_2;
      TextView tvQs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQs2 == null) {
        break missingId;
      }

      id = R.id.tv_qs_3;
      TextView tvQs3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQs3 == null) {
        break missingId;
      }

      id = R.id.tv_qs_des;
      TextView tvQsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQsDes == null) {
        break missingId;
      }

      id = R.id.tv_qs_type;
      TextView tvQsType = ViewBindings.findChildViewById(rootView, id);
      if (tvQsType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_wt_1;
      EditText tvWt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWt1 == null) {
        break missingId;
      }

      id = R.id.tv_wt_2;
      EditText tvWt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWt2 == null) {
        break missingId;
      }

      id = R.id.tv_wt_3;
      EditText tvWt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWt3 == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      EditText tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = ViewBindings.findChildViewById(rootView, id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This is the last lookup. If only xqList is missing, all 28 earlier searches succeed before
      // this one breaks with id set to R.id.xqList.
      id = R.id.xqList;
      RecyclerView xqList = ViewBindings.findChildViewById(rootView, id);
      if (xqList == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is cast a second time for
      // rootView, so rootView and onefeedbacklayout refer to the same object.
      return new ActivityTwoFeedbackWhiteBinding((LinearLayout) rootView, bottom, imageChose,
          imageback, layoutDemand, middlelayout, onefeedbacklayout, picList, top, tvCommit, tvLxfs,
          tvPhone, tvQq, tvQs1, tvQs2, tvQs3, tvQsDes, tvQsType, tvTitle, tvUpload, tvWt1, tvWt2,
          tvWt3, tvWx, tvXq, view0, view1, view2, view3, view4, xqList);
    }
    // Example: if view3 is the first view not found, id holds R.id.view3 and getResourceName gives
    // a name of the form package:id/view3. Views later in the order are never checked, so a second
    // missing view is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name makes the missing layout entry visible instead
    // of letting a null reach a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
