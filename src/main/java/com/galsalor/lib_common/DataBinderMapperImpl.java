/*
 * Resolves the layout resource ids and view tags of six layouts to their binding classes for the
 * data binding runtime. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local code from 1 to
 * 6. getDataBinder then checks the root view's tag before building the matching binding.
 * getLayoutId runs the reverse lookup from tag to id, and convertBrIdToString names binding
 * variable ids. collectDependencies chains the base adapters mapper for ids this class does not
 * know.
 */
package com.galsalor.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.databinding.ActivityBuildIngBindingImpl;
import com.galsalor.lib_common.databinding.BaseTitleBindingImpl;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBindingImpl;
import com.galsalor.lib_common.databinding.ItemEmptyBindingImpl;
import com.galsalor.lib_common.databinding.ItemNoDataBindingImpl;
import com.galsalor.lib_common.databinding.ItemTitleTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get yields 0 for an unknown key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBUILDING = 1;

  private static final int LAYOUT_BASETITLE = 2;

  private static final int LAYOUT_ITEMDETAILSVIDEO = 3;

  private static final int LAYOUT_ITEMEMPTY = 4;

  private static final int LAYOUT_ITEMNODATA = 5;

  private static final int LAYOUT_ITEMTITLETYPE = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_build_ing, LAYOUT_ACTIVITYBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title, LAYOUT_BASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_video, LAYOUT_ITEMDETAILSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_type, LAYOUT_ITEMTITLETYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_empty maps to 4, and the view's tag must then equal
    // "layout/item_empty_0" to get an ItemEmptyBindingImpl. Any other id maps to 0 and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUILDING: {
          // The "_0" suffix must match exactly; a tag from another layout raises
          // IllegalArgumentException with no fallback.
          if ("layout/activity_build_ing_0".equals(tag)) {
            return new ActivityBuildIngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_build_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETITLE: {
          if ("layout/base_title_0".equals(tag)) {
            return new BaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSVIDEO: {
          if ("layout/item_details_video_0".equals(tag)) {
            return new ItemDetailsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATA: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLETYPE: {
          if ("layout/item_title_type_0".equals(tag)) {
            return new ItemTitleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input; for a known layout it first requires the first view to carry a
   * tag and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null or unknown tag yields 0, the same value this class uses for unknown layouts.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 map to "_all" and "testBean"; SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the runtime consult the base adapters mapper for layouts and ids not listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initialises nested holder classes on first use, so these tables load only when
   * convertBrIdToString or getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_build_ing_0", R.layout.activity_build_ing);
      sKeys.put("layout/base_title_0", R.layout.base_title);
      sKeys.put("layout/item_details_video_0", R.layout.item_details_video);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_no_data_0", R.layout.item_no_data);
      sKeys.put("layout/item_title_type_0", R.layout.item_title_type);
    }
  }
}
