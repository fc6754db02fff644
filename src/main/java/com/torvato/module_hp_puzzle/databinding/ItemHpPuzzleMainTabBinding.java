/*
 * Binds the tab item layout to typed fields. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind, which finds the single TextView child and wraps it
 * together with the root LinearLayout; callers then read puzzleTabTv and getRoot.
 */
package com.torvato.module_hp_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.module_hp_puzzle.R;

public final class ItemHpPuzzleMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView puzzleTabTv;

  private ItemHpPuzzleMainTabBinding(@NonNull LinearLayout rootView, @NonNull TextView puzzleTabTv) {
    this.rootView = rootView;
    this.puzzleTabTv = puzzleTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added only when asked; when attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_hp_puzzle_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpPuzzleMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.puzzle_tab_tv;
      TextView puzzleTabTv = ViewBindings.findChildViewById(rootView, id);
      if (puzzleTabTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemHpPuzzleMainTabBinding((LinearLayout) rootView, puzzleTabTv);
    }
    // Reached only when the lookup returned null; the id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
