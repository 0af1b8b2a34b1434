/*
 * Resolves this module's layout ids and tags to binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a small local constant, checks the root view's tag
 * and then constructs the matching Impl. getLayoutId and convertBrIdToString reverse those lookups
 * through two lazily loaded holder classes. collectDependencies names the other mappers, from base
 * adapters and a common library, that handle layouts outside this module.
 */
package com.liyj.res_news_flash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.liyj.res_news_flash.databinding.ActivityNewsFlashBindingImpl;
import com.liyj.res_news_flash.databinding.ItemNewsFlashDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNEWSFLASH = 1;

  private static final int LAYOUT_ITEMNEWSFLASHDETAILS = 2;

  /**
   * Maps each layout resource id to a local constant. A missing key reads as 0, so any nonzero
   * value means the layout belongs to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_news_flash.R.layout.activity_news_flash, LAYOUT_ACTIVITYNEWSFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_news_flash.R.layout.item_news_flash_details, LAYOUT_ITEMNEWSFLASHDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the item_news_flash_details resource id yields 2, while a layout from another
    // module yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so it fails here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSFLASH: {
          // The tag must match exactly. A view from activity_news_flash with any other tag raises
          // IllegalArgumentException.
          if ("layout/activity_news_flash_0".equals(tag)) {
            return new ActivityNewsFlashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFLASHDETAILS: {
          if ("layout/item_news_flash_details_0".equals(tag)) {
            return new ItemNewsFlashDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_flash_details is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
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
    // With no cases listed in the switch, a tagged view array for a known layout also ends here
    // with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_news_flash_0" yields the activity_news_flash resource id. Any
    // other string is missing from the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not registered in the lookup, such as 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors the BR constants: id 0 is "_all" and id 1 is "testBean".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags checked in getDataBinder, each paired with its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_news_flash_0", com.liyj.res_news_flash.R.layout.activity_news_flash);
      sKeys.put("layout/item_news_flash_details_0", com.liyj.res_news_flash.R.layout.item_news_flash_details);
    }
  }
}
