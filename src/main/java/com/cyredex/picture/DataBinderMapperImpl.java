/*
 * Maps five layout resources to their binding classes and back. getDataBinder turns a layout
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the exact tag string expected for that layout and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id.
 * collectDependencies supplies the mappers of other modules, so that layouts outside this one can
 * also be resolved. All lookup tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.cyredex.picture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyredex.picture.databinding.ActivityImgEditBindingImpl;
import com.cyredex.picture.databinding.ActivityLongPuzzleBindingImpl;
import com.cyredex.picture.databinding.ActivityVideoBindingImpl;
import com.cyredex.picture.databinding.ActivityVideoEditBindingImpl;
import com.cyredex.picture.databinding.FragmentPictureMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYIMGEDIT = 1;

  private static final int LAYOUT_ACTIVITYLONGPUZZLE = 2;

  private static final int LAYOUT_ACTIVITYVIDEO = 3;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 4;

  private static final int LAYOUT_FRAGMENTPICTUREMAIN = 5;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 5
   * matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyredex.picture.R.layout.activity_img_edit, LAYOUT_ACTIVITYIMGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyredex.picture.R.layout.activity_long_puzzle, LAYOUT_ACTIVITYLONGPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyredex.picture.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyredex.picture.R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyredex.picture.R.layout.fragment_picture_main, LAYOUT_FRAGMENTPICTUREMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_video yields 3, while any layout id not in the table yields 0
    // and skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the inflated layout variant; without it the layout cannot be
      // verified, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMGEDIT: {
          // The tag must equal this exact string. A view whose tag names another layout or variant
          // raises IllegalArgumentException rather than being bound to the wrong views.
          if ("layout/activity_img_edit_0".equals(tag)) {
            return new ActivityImgEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGPUZZLE: {
          if ("layout/activity_long_puzzle_0".equals(tag)) {
            return new ActivityLongPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTUREMAIN: {
          if ("layout/fragment_picture_main_0".equals(tag)) {
            return new FragmentPictureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_main is invalid. Received: " + tag);
        }
      }
    }
    // Null for any layout id that is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_video_0" gives R.layout.activity_video; the null check on the
    // next line guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id absent from InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below.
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
   * This nested holder is initialized by the JVM only on first use, so the table is built lazily.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys must stay identical to the tag literals checked in getDataBinder, and the values must
   * match the keys of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_img_edit_0", com.cyredex.picture.R.layout.activity_img_edit);
      sKeys.put("layout/activity_long_puzzle_0", com.cyredex.picture.R.layout.activity_long_puzzle);
      sKeys.put("layout/activity_video_0", com.cyredex.picture.R.layout.activity_video);
      sKeys.put("layout/activity_video_edit_0", com.cyredex.picture.R.layout.activity_video_edit);
      sKeys.put("layout/fragment_picture_main_0", com.cyredex.picture.R.layout.fragment_picture_main);
    }
  }
}
