/*
 * Builds a holder of typed references to the views of one layout: a ConstraintLayout root holding
 * an action bar, two text views and a web view. inflate turns the layout resource into a view tree
 * and passes it to bind. bind finds each child by id and either builds the holder or throws for
 * the first child it cannot find. All fields are final and set once by the private constructor, so
 * a holder only comes from inflate or bind.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.widget.CustomerWebview;
import com.dorvevo.common.mvvm.widget.MyActionBar;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it is given to this type, so a root of any other class
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvServerDesc;

  @NonNull
  public final TextView tvServerQQ;

  @NonNull
  public final CustomerWebview webView;

  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyActionBar myActionBar, @NonNull TextView tvServerDesc,
      @NonNull TextView tvServerQQ, @NonNull CustomerWebview webView) {
    this.rootView = rootView;
    this.myActionBar = myActionBar;
    this.tvServerDesc = tvServerDesc;
    this.tvServerQQ = tvServerQQ;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand, so parent only supplies layout
   * parameters; attachToParent true needs a non-null parent or addView throws.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvServerDesc;
      TextView tvServerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerDesc == null) {
        break missingId;
      }

      id = R.id.tvServerQQ;
      TextView tvServerQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvServerQQ == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomerWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, myActionBar,
          tvServerDesc, tvServerQQ, webView);
    }
    // Turns the id left by the failed lookup into its resource name for the message; if
    // tvServerDesc and webView are both absent, the search stops at tvServerDesc, so only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
