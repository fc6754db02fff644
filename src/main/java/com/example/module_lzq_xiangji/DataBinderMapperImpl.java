/*
 * Lets the data-binding library turn an inflated root view of one of three layouts into its
 * generated binding. getDataBinder maps the R.layout id to a local number, checks the root's tag
 * against the expected marker and builds the matching Impl; getLayoutId does the reverse lookup
 * from tag to layout id. An unlisted id gives null or 0, leaving it to the base library's mapper
 * that collectDependencies returns, and BR id names are also resolved through that mapper.
 */
package com.example.module_lzq_xiangji;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiangji.databinding.ActivityXiangjisLayoutBindingImpl;
import com.example.module_lzq_xiangji.databinding.FragmentAllLayoutBindingImpl;
import com.example.module_lzq_xiangji.databinding.FragmentLuzhiLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the camera module: the layouts of its data-bound screens. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYXIANGJISLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTALLLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTLUZHILAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xiangjis_layout, LAYOUT_ACTIVITYXIANGJISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_layout, LAYOUT_FRAGMENTALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_luzhi_layout, LAYOUT_FRAGMENTLUZHILAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from. For example,
      // fragment_all_layout maps to 2, and its tag must be exactly "layout/fragment_all_layout_0";
      // any other tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYXIANGJISLAYOUT: {
          if ("layout/activity_xiangjis_layout_0".equals(tag)) {
            return new ActivityXiangjisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangjis_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLLAYOUT: {
          if ("layout/fragment_all_layout_0".equals(tag)) {
            return new FragmentAllLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUZHILAYOUT: {
          if ("layout/fragment_luzhi_layout_0".equals(tag)) {
            return new FragmentLuzhiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_luzhi_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so every request that passes an array
    // returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids are shared with the base library, so its mapper supplies the names.
    return new com.torvato.lib_base.DataBinderMapperImpl().convertBrIdToString(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the tag map is built on the first getLayoutId call and not when the mapper
   * itself loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_xiangjis_layout_0", R.layout.activity_xiangjis_layout);
      sKeys.put("layout/fragment_all_layout_0", R.layout.fragment_all_layout);
      sKeys.put("layout/fragment_luzhi_layout_0", R.layout.fragment_luzhi_layout);
    }
  }
}
