/*
 * Resolves data-binding objects for this module's two list layouts. getDataBinder turns a layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching binding class. getLayoutId does the reverse lookup, from a tag string to a
 * layout id, and convertBrIdToString names bindable variable ids. collectDependencies returns the
 * mappers of three other modules, so lookups can also reach their layouts.
 */
package com.galsalor.lib_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_news.databinding.ActivityNewsDefListBindingImpl;
import com.galsalor.lib_news.databinding.ActivityNewsEsgListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNEWSDEFLIST = 1;

  private static final int LAYOUT_ACTIVITYNEWSESGLIST = 2;

  /**
   * Maps the two R.layout ids to the local codes 1 and 2. SparseIntArray.get yields 0 for any
   * other id, and the > 0 checks below read that 0 as "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_def_list, LAYOUT_ACTIVITYNEWSDEFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_esg_list, LAYOUT_ACTIVITYNEWSESGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId missing from the table the lookup gives 0, so the whole block is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSDEFLIST: {
          // The tag must match this exact string. A view inflated from activity_news_def_list that
          // carries any other tag ends in the exception rather than a binding.
          if ("layout/activity_news_def_list_0".equals(tag)) {
            return new ActivityNewsDefListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_def_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSESGLIST: {
          if ("layout/activity_news_esg_list_0".equals(tag)) {
            return new ActivityNewsEsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_esg_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked here, and a known layout with a tag still reaches the
    // final return null, so this overload yields null whenever it does not throw.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag is absent from the map and gives null, which becomes 0, the same result as a
    // null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    result.add(new com.galsalor.res_news.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's static block runs only when the class is first touched, so the table is filled
   * on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Also a lazily loaded holder, filled on the first getLayoutId call with a non-null tag. Its
   * keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_news_def_list_0", com.galsalor.lib_news.R.layout.activity_news_def_list);
      sKeys.put("layout/activity_news_esg_list_0", com.galsalor.lib_news.R.layout.activity_news_esg_list);
    }
  }
}
