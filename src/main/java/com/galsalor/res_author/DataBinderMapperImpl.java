/*
 * Resolves bindings for the ten layouts of this module. A layout resource id is first turned into
 * a local number from 1 to 10, and the view's tag is then checked against the tag expected for
 * that layout before the matching BindingImpl is built. getLayoutId and convertBrIdToString run
 * the reverse lookups, from tag to layout id and from variable id to name. collectDependencies
 * names the mappers of other modules, so ids this mapper does not know can be resolved elsewhere.
 */
package com.galsalor.res_author;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_author.databinding.ActivityAuthorDetailsBindingImpl;
import com.galsalor.res_author.databinding.ActivityAuthorSearchResultBindingImpl;
import com.galsalor.res_author.databinding.AuthorWorksItemLiveBindingImpl;
import com.galsalor.res_author.databinding.FragmentAuthorBindingImpl;
import com.galsalor.res_author.databinding.FragmentAuthorListBindingImpl;
import com.galsalor.res_author.databinding.FragmentChildWorksListBindingImpl;
import com.galsalor.res_author.databinding.ItemArticleBindingImpl;
import com.galsalor.res_author.databinding.ItemAuthorBindingImpl;
import com.galsalor.res_author.databinding.ItemRecommendBindingImpl;
import com.galsalor.res_author.databinding.ItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAUTHORDETAILS = 1;

  private static final int LAYOUT_ACTIVITYAUTHORSEARCHRESULT = 2;

  private static final int LAYOUT_AUTHORWORKSITEMLIVE = 3;

  private static final int LAYOUT_FRAGMENTAUTHOR = 4;

  private static final int LAYOUT_FRAGMENTAUTHORLIST = 5;

  private static final int LAYOUT_FRAGMENTCHILDWORKSLIST = 6;

  private static final int LAYOUT_ITEMARTICLE = 7;

  private static final int LAYOUT_ITEMAUTHOR = 8;

  private static final int LAYOUT_ITEMRECOMMEND = 9;

  private static final int LAYOUT_ITEMVIDEO = 10;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1: 0
   * can then mean a layout from another module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_details, LAYOUT_ACTIVITYAUTHORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_search_result, LAYOUT_ACTIVITYAUTHORSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_works_item_live, LAYOUT_AUTHORWORKSITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author, LAYOUT_FRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_list, LAYOUT_FRAGMENTAUTHORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_works_list, LAYOUT_FRAGMENTCHILDWORKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_video maps to 10, while a layout id from another module maps to
    // 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated from one of these layouts carries a tag, so a missing tag means the view
      // did not come from the expected layout and fails loudly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORDETAILS: {
          // The layout id matched, so the tag must too; a view whose tag names a different layout
          // throws below instead of getting the wrong binding.
          if ("layout/activity_author_details_0".equals(tag)) {
            return new ActivityAuthorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORSEARCHRESULT: {
          if ("layout/activity_author_search_result_0".equals(tag)) {
            return new ActivityAuthorSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORWORKSITEMLIVE: {
          if ("layout/author_works_item_live_0".equals(tag)) {
            return new AuthorWorksItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_works_item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHOR: {
          if ("layout/fragment_author_0".equals(tag)) {
            return new FragmentAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORLIST: {
          if ("layout/fragment_author_list_0".equals(tag)) {
            return new FragmentAuthorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDWORKSLIST: {
          if ("layout/fragment_child_works_list_0".equals(tag)) {
            return new FragmentChildWorksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_works_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOR: {
          if ("layout/item_author_0".equals(tag)) {
            return new ItemAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup; a non-empty array needs a tag on its
    // first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at the
      // final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_author_0" gives R.layout.item_author; a null or unknown tag gives
    // 0, the same value as "not found" above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that was never registered; id 1 gives "testBean".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers cover the base adapters library and the common module, whose bindings,
    // such as BaseTitleBinding, this module's layouts use.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Its keys 0 and 1 match the values in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key here is the tag that getDataBinder checks for the same layout, so the two tables
     * have to agree for a lookup in both directions to succeed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_author_details_0", R.layout.activity_author_details);
      sKeys.put("layout/activity_author_search_result_0", R.layout.activity_author_search_result);
      sKeys.put("layout/author_works_item_live_0", R.layout.author_works_item_live);
      sKeys.put("layout/fragment_author_0", R.layout.fragment_author);
      sKeys.put("layout/fragment_author_list_0", R.layout.fragment_author_list);
      sKeys.put("layout/fragment_child_works_list_0", R.layout.fragment_child_works_list);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_author_0", R.layout.item_author);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_video_0", R.layout.item_video);
    }
  }
}
