/*
 * Lets the data binding runtime build binding classes for four of this module's layouts.
 * getDataBinder first turns the framework layout id into a small local constant, then checks the
 * root view's tag string before picking the matching generated binding. getLayoutId goes the other
 * way, from tag to layout id. Layouts from other modules are handled by the mappers returned by
 * collectDependencies.
 */
package com.torvato.module_hp_puzzle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleEditBindingImpl;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleTypeListBindingImpl;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleMainBindingImpl;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPPUZZLEEDIT = 1;

  private static final int LAYOUT_ACTIVITYHPPUZZLETYPELIST = 2;

  private static final int LAYOUT_FRAGMENTHPPUZZLEMAIN = 3;

  private static final int LAYOUT_FRAGMENTHPPUZZLETYPE = 4;

  /**
   * Sized for the four layouts; keys are R.layout ids, values are the local constants used by the
   * switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_puzzle_edit, LAYOUT_ACTIVITYHPPUZZLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_puzzle_type_list, LAYOUT_ACTIVITYHPPUZZLETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_puzzle_main, LAYOUT_FRAGMENTHPPUZZLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_puzzle_type, LAYOUT_FRAGMENTHPPUZZLETYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and every local constant is at least 1, so 0
    // means the layout is not one of this module's four.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the layout's root view, and a bindable root must carry one; a missing
      // tag throws before any type check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPPUZZLEEDIT: {
          // The tag must match exactly. A view inflated from a different layout but passed with
          // this layout id throws IllegalArgumentException, with the received tag in the message.
          if ("layout/activity_hp_puzzle_edit_0".equals(tag)) {
            return new ActivityHpPuzzleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_puzzle_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPPUZZLETYPELIST: {
          if ("layout/activity_hp_puzzle_type_list_0".equals(tag)) {
            return new ActivityHpPuzzleTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_puzzle_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPUZZLEMAIN: {
          if ("layout/fragment_hp_puzzle_main_0".equals(tag)) {
            return new FragmentHpPuzzleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_puzzle_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPPUZZLETYPE: {
          if ("layout/fragment_hp_puzzle_type_0".equals(tag)) {
            return new FragmentHpPuzzleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_puzzle_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // A missing tag on the first view still throws, but after this check every path returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup holder class is loaded only on first use, so its map is filled at that point.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency module contributes its own mapper, so bindings for their layouts are
    // resolved there rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zaltabex.lib_res.DataBinderMapperImpl());
    result.add(new com.zaltabex.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps local variable ids back to names for convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Keys are the root-view tags checked in getDataBinder, each paired with the layout id it
   * identifies.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_puzzle_edit_0", R.layout.activity_hp_puzzle_edit);
      sKeys.put("layout/activity_hp_puzzle_type_list_0", R.layout.activity_hp_puzzle_type_list);
      sKeys.put("layout/fragment_hp_puzzle_main_0", R.layout.fragment_hp_puzzle_main);
      sKeys.put("layout/fragment_hp_puzzle_type_0", R.layout.fragment_hp_puzzle_type);
    }
  }
}
