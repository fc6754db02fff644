package com.example.module_lzq_sheyinghome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_sheyinghome.databinding.ActivityHpVideoImgToGifBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.FragmentFaxingThirdpageBindingImpl;
import com.example.module_lzq_sheyinghome.databinding.FragmentPingtuHomepageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Data-binding mapper of the home module: the layouts of its screens in the build. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPVIDEOIMGTOGIF = 1;

  private static final int LAYOUT_FRAGMENTFAXINGTHIRDPAGE = 2;

  private static final int LAYOUT_FRAGMENTPINGTUHOMEPAGE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_video_img_to_gif, LAYOUT_ACTIVITYHPVIDEOIMGTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faxing_thirdpage, LAYOUT_FRAGMENTFAXINGTHIRDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pingtu_homepage, LAYOUT_FRAGMENTPINGTUHOMEPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPVIDEOIMGTOGIF: {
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    return new com.torvato.lib_base.DataBinderMapperImpl().convertBrIdToString(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_hp_video_img_to_gif_0", R.layout.activity_hp_video_img_to_gif);
      sKeys.put("layout/fragment_faxing_thirdpage_0", R.layout.fragment_faxing_thirdpage);
      sKeys.put("layout/fragment_pingtu_homepage_0", R.layout.fragment_pingtu_homepage);
    }
  }
}
