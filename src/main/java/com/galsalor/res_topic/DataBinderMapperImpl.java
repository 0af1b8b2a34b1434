/*
 * Maps this module's layout resource ids to their generated binding classes. getDataBinder
 * translates a layout id to a small local constant, checks the root view's tag against that
 * layout's expected tag and constructs the matching Impl. getLayoutId and convertBrIdToString
 * answer reverse lookups from two inner tables, which are built on first access.
 * collectDependencies lists the mappers of the base-adapters library and lib_common so the library
 * can consult them too.
 */
package com.galsalor.res_topic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_topic.databinding.ActivityTopicBindingImpl;
import com.galsalor.res_topic.databinding.ActivityTopicDetailsBindingImpl;
import com.galsalor.res_topic.databinding.ItemTopicListBindingImpl;
import com.galsalor.res_topic.databinding.ItemTopicTypeFocusBindingImpl;
import com.galsalor.res_topic.databinding.ItemTopicTypeImageBindingImpl;
import com.galsalor.res_topic.databinding.ItemTopicTypeTitleBindingImpl;
import com.galsalor.res_topic.databinding.ItemTopicTypeTxtBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTOPIC = 1;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 2;

  private static final int LAYOUT_ITEMTOPICLIST = 3;

  private static final int LAYOUT_ITEMTOPICTYPEFOCUS = 4;

  private static final int LAYOUT_ITEMTOPICTYPEIMAGE = 5;

  private static final int LAYOUT_ITEMTOPICTYPETITLE = 6;

  private static final int LAYOUT_ITEMTOPICTYPETXT = 7;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_type_focus, LAYOUT_ITEMTOPICTYPEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_type_image, LAYOUT_ITEMTOPICTYPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_type_title, LAYOUT_ITEMTOPICTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_type_txt, LAYOUT_ITEMTOPICTYPETXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module has no entry, so get returns 0, the check below
    // fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root tag is what selects and validates the binding below, so without a tag no
        // binding can be chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOPIC: {
          // The tag must equal this exact string. Any other tag throws rather than building a
          // binding over views it does not describe.
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          // The message includes the received tag, showing which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if ("layout/activity_topic_details_0".equals(tag)) {
            return new ActivityTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICLIST: {
          if ("layout/item_topic_list_0".equals(tag)) {
            return new ItemTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICTYPEFOCUS: {
          if ("layout/item_topic_type_focus_0".equals(tag)) {
            return new ItemTopicTypeFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_type_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICTYPEIMAGE: {
          if ("layout/item_topic_type_image_0".equals(tag)) {
            return new ItemTopicTypeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_type_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICTYPETITLE: {
          if ("layout/item_topic_type_title_0".equals(tag)) {
            return new ItemTopicTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICTYPETXT: {
          if ("layout/item_topic_type_txt_0".equals(tag)) {
            return new ItemTopicTypeTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_type_txt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts with several roots; a null or empty array gives null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every recognized layout id still ends in null here once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value given for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 have no entry, and SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so it is built only when first read.
   */
  private static class InnerBrLookup {
    /**
     * The values mirror the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags checked in getDataBinder, so getLayoutId inverts that check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/item_topic_list_0", R.layout.item_topic_list);
      sKeys.put("layout/item_topic_type_focus_0", R.layout.item_topic_type_focus);
      sKeys.put("layout/item_topic_type_image_0", R.layout.item_topic_type_image);
      sKeys.put("layout/item_topic_type_title_0", R.layout.item_topic_type_title);
      sKeys.put("layout/item_topic_type_txt_0", R.layout.item_topic_type_txt);
    }
  }
}
