/*
 * Maps this module's layout resources to binding classes so the data-binding library can turn an
 * inflated view into the matching binding object. A static table translates each R.layout id into
 * a small local constant, and getDataBinder switches on that constant, checks the root view's tag
 * against the expected "layout/<name>_0" string, then constructs the matching Impl. getLayoutId
 * goes the other way, from a tag string to a layout id, through a nested holder class that is only
 * loaded on first use. convertBrIdToString turns BR ids back into names, and collectDependencies
 * returns the mappers of two other modules for the library to consult as well.
 */
package com.galsalor.res_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_search.databinding.ActivityNewSearchBindingImpl;
import com.galsalor.res_search.databinding.FragmentSearchAfterBindingImpl;
import com.galsalor.res_search.databinding.FragmentSearchBeforeBindingImpl;
import com.galsalor.res_search.databinding.FragmentSearchResultBindingImpl;
import com.galsalor.res_search.databinding.ItemNoDataBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchEmptyBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchHotBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchHotTitleBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchImageBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchInformationBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchMoreBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchRecordBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchResultTypeBindingImpl;
import com.galsalor.res_search.databinding.ItemSearchTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is static and read-only after class loading, so one instance holds no state of
 * its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "layout not in this module" in both getDataBinder overloads.
   */
  private static final int LAYOUT_ACTIVITYNEWSEARCH = 1;

  private static final int LAYOUT_FRAGMENTSEARCHAFTER = 2;

  private static final int LAYOUT_FRAGMENTSEARCHBEFORE = 3;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 4;

  private static final int LAYOUT_ITEMNODATA = 5;

  private static final int LAYOUT_ITEMSEARCHEMPTY = 6;

  private static final int LAYOUT_ITEMSEARCHHOT = 7;

  private static final int LAYOUT_ITEMSEARCHHOTTITLE = 8;

  private static final int LAYOUT_ITEMSEARCHIMAGE = 9;

  private static final int LAYOUT_ITEMSEARCHINFORMATION = 10;

  private static final int LAYOUT_ITEMSEARCHMORE = 11;

  private static final int LAYOUT_ITEMSEARCHRECORD = 12;

  private static final int LAYOUT_ITEMSEARCHRESULTTYPE = 13;

  private static final int LAYOUT_ITEMSEARCHTYPE = 14;

  /**
   * Keyed by R.layout id, valued by a LAYOUT_* constant; the capacity of 14 matches the fourteen
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // The static block runs once when the class loads, so the table is complete before any
    // getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_after, LAYOUT_FRAGMENTSEARCHAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_before, LAYOUT_FRAGMENTSEARCHBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_empty, LAYOUT_ITEMSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_title, LAYOUT_ITEMSEARCHHOTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_image, LAYOUT_ITEMSEARCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_information, LAYOUT_ITEMSEARCHINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_more, LAYOUT_ITEMSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, LAYOUT_ITEMSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_type, LAYOUT_ITEMSEARCHRESULTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_type, LAYOUT_ITEMSEARCHTYPE);
  }

  /**
   * Returns the binding for a layout of this module, or null when layoutId is not in the table;
   * for a known layout it either returns a binding or throws, e.g. R.layout.item_search_more maps
   * to 11 and a root tagged "layout/item_search_more_0" yields an ItemSearchMoreBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which fails the check below and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root is what ties the view to a layout variant, so a missing tag on a known
      // layout is a hard error rather than a quiet null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; any other tag, such as one from a
      // different layout, throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSEARCH: {
          // Calling equals on the literal works for a tag of any type: a non-String tag simply
          // compares false and reaches the throw.
          if ("layout/activity_new_search_0".equals(tag)) {
            return new ActivityNewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHAFTER: {
          if ("layout/fragment_search_after_0".equals(tag)) {
            return new FragmentSearchAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_after is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBEFORE: {
          if ("layout/fragment_search_before_0".equals(tag)) {
            return new FragmentSearchBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_before is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATA: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEMPTY: {
          if ("layout/item_search_empty_0".equals(tag)) {
            return new ItemSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTTITLE: {
          if ("layout/item_search_hot_title_0".equals(tag)) {
            return new ItemSearchHotTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHIMAGE: {
          if ("layout/item_search_image_0".equals(tag)) {
            return new ItemSearchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHINFORMATION: {
          if ("layout/item_search_information_0".equals(tag)) {
            return new ItemSearchInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMORE: {
          if ("layout/item_search_more_0".equals(tag)) {
            return new ItemSearchMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECORD: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTTYPE: {
          if ("layout/item_search_result_type_0".equals(tag)) {
            return new ItemSearchResultTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTYPE: {
          if ("layout/item_search_type_0".equals(tag)) {
            return new ItemSearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every one of the fourteen cases either
    // returns or throws.
    return null;
  }

  /**
   * Returns null for every input: a null or empty array returns before the lookup, and for a
   * layout in the table it first throws if the first view has no tag.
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

  /**
   * Reverse of the tag checks in getDataBinder: "layout/item_search_hot_0" gives
   * R.layout.item_search_hot, while a null tag or one not stored here, such as
   * "layout/item_search_hot_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first reference loads InnerLayoutIdLookup, so its map is built only once a tag lookup
    // is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable name for a BR id, e.g. 1 gives "testBean"; any id other than 0 or 1 gives
   * null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on each call: the library's base-adapters mapper
   * and the lib_common module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR; the keys and names here must match BR for convertBrIdToString to
   * report the right name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder: each "layout/<name>_0" string accepted
   * there is mapped here to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_new_search_0", com.galsalor.res_search.R.layout.activity_new_search);
      sKeys.put("layout/fragment_search_after_0", com.galsalor.res_search.R.layout.fragment_search_after);
      sKeys.put("layout/fragment_search_before_0", com.galsalor.res_search.R.layout.fragment_search_before);
      sKeys.put("layout/fragment_search_result_0", com.galsalor.res_search.R.layout.fragment_search_result);
      sKeys.put("layout/item_no_data_0", com.galsalor.res_search.R.layout.item_no_data);
      sKeys.put("layout/item_search_empty_0", com.galsalor.res_search.R.layout.item_search_empty);
      sKeys.put("layout/item_search_hot_0", com.galsalor.res_search.R.layout.item_search_hot);
      sKeys.put("layout/item_search_hot_title_0", com.galsalor.res_search.R.layout.item_search_hot_title);
      sKeys.put("layout/item_search_image_0", com.galsalor.res_search.R.layout.item_search_image);
      sKeys.put("layout/item_search_information_0", com.galsalor.res_search.R.layout.item_search_information);
      sKeys.put("layout/item_search_more_0", com.galsalor.res_search.R.layout.item_search_more);
      sKeys.put("layout/item_search_record_0", com.galsalor.res_search.R.layout.item_search_record);
      sKeys.put("layout/item_search_result_type_0", com.galsalor.res_search.R.layout.item_search_result_type);
      sKeys.put("layout/item_search_type_0", com.galsalor.res_search.R.layout.item_search_type);
    }
  }
}
