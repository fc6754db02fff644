/*
 * Resolves the seven data-bound layouts of the home module. getDataBinder turns a layout resource
 * id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, and constructs
 * the matching binding only when the root view's tag equals the string expected for that layout.
 * getLayoutId maps the same tag strings back to resource ids. BR names and dependencies go to a
 * fresh lib_base mapper. Adding a layout needs a new index, an entry in both lookup tables and a
 * new case, with the same tag string in each place.
 */
package com.example.module_lzq_sheyinghome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.databinding.ActivityHpVideoImgToGifBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.FragmentFaxingThirdpageBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.FragmentPingtuHomepageBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.FragmentSheyinghomeLayoutBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.ActivitySettingssLayoutBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.ActivitySucaimoreLayoutBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.ActiivtyDemoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the home module: the layouts of its screens in the build. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes run from 1 to 7, and each must be unique; 0 is left free because the
   * SparseIntArray lookup returns 0 for ids it does not hold.
   */
  private static final int LAYOUT_ACTIVITYHPVIDEOIMGTOGIF = 1;

  private static final int LAYOUT_FRAGMENTFAXINGTHIRDPAGE = 2;

  private static final int LAYOUT_FRAGMENTPINGTUHOMEPAGE = 3;

  private static final int LAYOUT_FRAGMENTSHEYINGHOMELAYOUT = 4;

  private static final int LAYOUT_ACTIVITYSETTINGSSLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYSUCAIMORELAYOUT = 6;

  private static final int LAYOUT_ACTIIVTYDEMOLAYOUT = 7;

  /**
   * Keys are the module's resource ids and values the local indexes above. Every entry must have a
   * case in the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_video_img_to_gif, LAYOUT_ACTIVITYHPVIDEOIMGTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faxing_thirdpage, LAYOUT_FRAGMENTFAXINGTHIRDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pingtu_homepage, LAYOUT_FRAGMENTPINGTUHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sheyinghome_layout, LAYOUT_FRAGMENTSHEYINGHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settingss_layout, LAYOUT_ACTIVITYSETTINGSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sucaimore_layout, LAYOUT_ACTIVITYSUCAIMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actiivty_demo_layout, LAYOUT_ACTIIVTYDEMOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_pingtu_homepage gives 3, which reaches the
    // FragmentPingtuHomepage case; an id from another module gives 0 and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be checked against any layout, so this throws rather than
        // falling back to null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPVIDEOIMGTOGIF: {
          // Only the exact tag string selects the binding; any other tag on this layout throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/activity_hp_video_img_to_gif_0".equals(tag)) {
            return new ActivityHpVideoImgToGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_video_img_to_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAXINGTHIRDPAGE: {
          if ("layout/fragment_faxing_thirdpage_0".equals(tag)) {
            return new FragmentFaxingThirdpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faxing_thirdpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINGTUHOMEPAGE: {
          if ("layout/fragment_pingtu_homepage_0".equals(tag)) {
            return new FragmentPingtuHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pingtu_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHEYINGHOMELAYOUT: {
          if ("layout/fragment_sheyinghome_layout_0".equals(tag)) {
            return new FragmentSheyinghomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sheyinghome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSSLAYOUT: {
          if ("layout/activity_settingss_layout_0".equals(tag)) {
            return new ActivitySettingssLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settingss_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCAIMORELAYOUT: {
          if ("layout/activity_sucaimore_layout_0".equals(tag)) {
            return new ActivitySucaimoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sucaimore_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIIVTYDEMOLAYOUT: {
          if ("layout/actiivty_demo_layout_0".equals(tag)) {
            return new ActiivtyDemoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actiivty_demo_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, leaving those layouts to other
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper binds no layout with several root views, so it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids are not kept here, so a new lib_base mapper converts each id.
    return new com.torvato.lib_base.DataBinderMapperImpl().convertBrIdToString(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The lib_base mapper is the only dependency, so its layouts are resolved alongside these.
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The nested holder fills this map on first use by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys are the same strings the switch in getDataBinder compares, so a tag that
      // getLayoutId resolves also passes the check there.
      sKeys.put("layout/activity_hp_video_img_to_gif_0", R.layout.activity_hp_video_img_to_gif);
      sKeys.put("layout/fragment_faxing_thirdpage_0", R.layout.fragment_faxing_thirdpage);
      sKeys.put("layout/fragment_pingtu_homepage_0", R.layout.fragment_pingtu_homepage);
      sKeys.put("layout/fragment_sheyinghome_layout_0", R.layout.fragment_sheyinghome_layout);
      sKeys.put("layout/activity_settingss_layout_0", R.layout.activity_settingss_layout);
      sKeys.put("layout/activity_sucaimore_layout_0", R.layout.activity_sucaimore_layout);
      sKeys.put("layout/actiivty_demo_layout_0", R.layout.actiivty_demo_layout);
    }
  }
}
