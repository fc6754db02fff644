/*
 * Gives typed access to the views of the activity_three_feedback_white layout so callers can reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called on a tree inflated elsewhere: it finds every
 * required child by id and passes the results to the private constructor. A bound instance keeps
 * no state beyond these final references, all into one tree. If any required child is absent, bind
 * throws instead of returning a partly filled object.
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

public final class ActivityThreeFeedbackWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView imageChose;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final LinearLayout llQuestionType;

  @NonNull
  public final LinearLayout middlelayout;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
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
  public final TextView tvQs1;

  @NonNull
  public final TextView tvQs2;

  @NonNull
  public final TextView tvQs3;

  @NonNull
  public final TextView tvQsType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View view0;

  /**
   * The constructor is private, so instances come only from bind, which passes only references it
   * has already checked for null.
   */
  private ActivityThreeFeedbackWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull EditText etContactWay,
      @NonNull EditText etFeedbackContent, @NonNull ImageView imageChose,
      @NonNull ImageView imageback, @NonNull LinearLayout llQuestionType,
      @NonNull LinearLayout middlelayout, @NonNull LinearLayout onefeedbacklayout,
      @NonNull RecyclerView picList, @NonNull ConstraintLayout top, @NonNull TextView tvCommit,
      @NonNull TextView tvQs1, @NonNull TextView tvQs2, @NonNull TextView tvQs3,
      @NonNull TextView tvQsType, @NonNull TextView tvTitle, @NonNull TextView tvUpload,
      @NonNull View view0) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etContactWay = etContactWay;
    this.etFeedbackContent = etFeedbackContent;
    this.imageChose = imageChose;
    this.imageback = imageback;
    this.llQuestionType = llQuestionType;
    this.middlelayout = middlelayout;
    this.onefeedbacklayout = onefeedbacklayout;
    this.picList = picList;
    this.top = top;
    this.tvCommit = tvCommit;
    this.tvQs1 = tvQs1;
    this.tvQs2 = tvQs2;
    this.tvQs3 = tvQs3;
    this.tvQsType = tvQsType;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeFeedbackWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeFeedbackWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit the parent without adding the view yet; the adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_three_feedback_white, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first lookup that
   * returns null. ViewBindings.findChildViewById is generic, so each result is cast to the
   * declared local type. A view of the wrong class under a known id therefore throws
   * ClassCastException instead of reaching the break.
   */
  @NonNull
  public static ActivityThreeFeedbackWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one exit: a break skips the constructor call
    // and falls through to the throw below, while full success returns from inside the block.
    missingId: {
      // Every break follows an assignment to id, which is also what lets Java accept reading id
      // after the block.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.etContactWay;
      EditText etContactWay = ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.etFeedbackContent;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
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

      id = R.id.llQuestionType;
      LinearLayout llQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionType == null) {
        break missingId;
      }

      id = R.id.middlelayout;
      LinearLayout middlelayout = ViewBindings.findChildViewById(rootView, id);
      if (middlelayout == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as onefeedbacklayout, so id keeps the
      // value R.id.middlelayout and no break can happen. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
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

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root is cast again for the rootView
      // parameter, so rootView and onefeedbacklayout refer to the same view.
      return new ActivityThreeFeedbackWhiteBinding((LinearLayout) rootView, bottom, etContactWay,
          etFeedbackContent, imageChose, imageback, llQuestionType, middlelayout,
          onefeedbacklayout, picList, top, tvCommit, tvQs1, tvQs2, tvQs3, tvQsType, tvTitle,
          tvUpload, view0);
    }
    // Example: if every view up to tv_qs_1 is found but tv_qs_2 is not, id holds R.id.tv_qs_2 and
    // getResourceName returns a name of the form package:id/tv_qs_2, which is appended to the
    // message. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
