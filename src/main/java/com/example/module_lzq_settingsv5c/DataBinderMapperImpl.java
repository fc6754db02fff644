/*
 * Resolves the module's two data-bound layouts. getDataBinder turns the layout resource id into a
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to match that
 * layout before it constructs the binding. getLayoutId goes the other way, from tag to resource
 * id, through a separate lazily loaded map. BR names and dependencies are handed to a fresh
 * lib_base mapper.
 */
package com.example.module_lzq_settingsv5c;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_settingsv5c.databinding.ActiivtyYijianfankuiLayoutBindingImpl;
import com.example.module_lzq_settingsv5c.databinding.FragmentSettingsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the settings module: its feedback screen and settings rows. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * test below reads 0 as a layout of another module.
   */
  private static final int LAYOUT_ACTIIVTYYIJIANFANKUILAYOUT = 1;

  private static final int LAYOUT_FRAGMENTSETTINGSLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actiivty_yijianfankui_layout, LAYOUT_ACTIIVTYYIJIANFANKUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_layout, LAYOUT_FRAGMENTSETTINGSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module returns null; a missing or mismatched tag on one of these layouts
    // throws instead.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIIVTYYIJIANFANKUILAYOUT: {
          if ("layout/actiivty_yijianfankui_layout_0".equals(tag)) {
            return new ActiivtyYijianfankuiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actiivty_yijianfankui_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSLAYOUT: {
          if ("layout/fragment_settings_layout_0".equals(tag)) {
            return new FragmentSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views with several roots are not handled here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, like a null one, maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return new com.torvato.lib_base.DataBinderMapperImpl().convertBrIdToString(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The lib_base mapper is listed as a dependency so its layouts and BR ids are resolved as
    // well.
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The nested holder loads this map the first time getLayoutId is called with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/actiivty_yijianfankui_layout_0", R.layout.actiivty_yijianfankui_layout);
      sKeys.put("layout/fragment_settings_layout_0", R.layout.fragment_settings_layout);
    }
  }
}
