/*
 * Maps this module's data-binding layouts and root-view tags to generated binding classes, and
 * lists other mappers to consult. getDataBinder turns a layout resource id into a small internal
 * code via INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then builds the matching
 * binding. getLayoutId goes the other way, from a tag string to a layout resource id via
 * InnerLayoutIdLookup. convertBrIdToString maps variable ids to names via InnerBrLookup. All three
 * tables are filled once in static initializers and are only read afterwards.
 */
package com.dev.module_old_photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianEditBindingImpl;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianExplainBindingImpl;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianExampleBindingImpl;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT = 1;

  private static final int LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN = 2;

  private static final int LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE = 3;

  private static final int LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN = 4;

  /**
   * Maps a resource id to an internal code; capacity 4 matches the four entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_lao_zhao_pian_edit, LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_lao_zhao_pian_explain, LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_lao_zhao_pian_example, LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hp_lao_zhao_pian_main, LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gets 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required; an untagged view throws rather than giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT: {
          // The tag must be the layout path plus the "_0" suffix, e.g.
          // "layout/activity_hp_lao_zhao_pian_edit_0" for the edit layout; any other tag means the
          // view and layout id disagree, so an IllegalArgumentException is thrown.
          if ("layout/activity_hp_lao_zhao_pian_edit_0".equals(tag)) {
            return new ActivityHpLaoZhaoPianEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_lao_zhao_pian_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN: {
          if ("layout/activity_hp_lao_zhao_pian_explain_0".equals(tag)) {
            return new ActivityHpLaoZhaoPianExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_lao_zhao_pian_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE: {
          if ("layout/fragment_hp_lao_zhao_pian_example_0".equals(tag)) {
            return new FragmentHpLaoZhaoPianExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_lao_zhao_pian_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN: {
          if ("layout/fragment_hp_lao_zhao_pian_main_0".equals(tag)) {
            return new FragmentHpLaoZhaoPianMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_lao_zhao_pian_main is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout passes the tag check and still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "not found" result for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from the table yield null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, matching the initial capacity.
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
   * Holder class, so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "onClick");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Same holder pattern; the keys are the tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_lao_zhao_pian_edit_0", R.layout.activity_hp_lao_zhao_pian_edit);
      sKeys.put("layout/activity_hp_lao_zhao_pian_explain_0", R.layout.activity_hp_lao_zhao_pian_explain);
      sKeys.put("layout/fragment_hp_lao_zhao_pian_example_0", R.layout.fragment_hp_lao_zhao_pian_example);
      sKeys.put("layout/fragment_hp_lao_zhao_pian_main_0", R.layout.fragment_hp_lao_zhao_pian_main);
    }
  }
}
