/*
 * Maps Android layout resource IDs and view tags to data-binding objects for this module's
 * twenty-five layouts, so the data binding library can build the right binding class for an
 * inflated view. A static table turns each R.layout ID into a small local code. getDataBinder
 * switches on that code, checks that the root view's tag names the same layout, and constructs the
 * matching binding implementation. getLayoutId goes the other way, from a tag string back to the
 * R.layout ID, through a separate hash map. convertBrIdToString names binding variable IDs, and
 * collectDependencies supplies the mappers of the libraries this module depends on.
 */
package com.galsalor.res_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.databinding.ActivityNewsBindingImpl;
import com.galsalor.res_news.databinding.ActivityNewsChannelBindingImpl;
import com.galsalor.res_news.databinding.FragmentChannelBindingImpl;
import com.galsalor.res_news.databinding.FragmentEsgBindingImpl;
import com.galsalor.res_news.databinding.FragmentNewsBindingImpl;
import com.galsalor.res_news.databinding.ItemBannerBindingImpl;
import com.galsalor.res_news.databinding.ItemChannelChildBindingImpl;
import com.galsalor.res_news.databinding.ItemChannelListBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgCoverBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgDataBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgIndexBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgLogoBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgSdgsBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgTableBindingImpl;
import com.galsalor.res_news.databinding.ItemEsgWebBindingImpl;
import com.galsalor.res_news.databinding.ItemIndex2BindingImpl;
import com.galsalor.res_news.databinding.ItemIndexLayoutBindingImpl;
import com.galsalor.res_news.databinding.ItemNewsBindingImpl;
import com.galsalor.res_news.databinding.ItemNewsFlashTextBindingImpl;
import com.galsalor.res_news.databinding.ItemNewsInformationBindingImpl;
import com.galsalor.res_news.databinding.ItemTitleBindingImpl;
import com.galsalor.res_news.databinding.NewsItemAdvertisementBindingImpl;
import com.galsalor.res_news.databinding.NewsItemAdvertisementImageBindingImpl;
import com.galsalor.res_news.databinding.NewsItemAdvertisementMultipleBindingImpl;
import com.galsalor.res_news.databinding.NewsItemObservationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup data lives in static tables that are filled once and only read afterwards; the class
 * has no instance fields, so every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 25 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as "not
   * one of this module's layouts". Each code must match exactly one case label below and one put
   * call in the static block.
   */
  private static final int LAYOUT_ACTIVITYNEWS = 1;

  private static final int LAYOUT_ACTIVITYNEWSCHANNEL = 2;

  private static final int LAYOUT_FRAGMENTCHANNEL = 3;

  private static final int LAYOUT_FRAGMENTESG = 4;

  private static final int LAYOUT_FRAGMENTNEWS = 5;

  private static final int LAYOUT_ITEMBANNER = 6;

  private static final int LAYOUT_ITEMCHANNELCHILD = 7;

  private static final int LAYOUT_ITEMCHANNELLIST = 8;

  private static final int LAYOUT_ITEMESGCOVER = 9;

  private static final int LAYOUT_ITEMESGDATA = 10;

  private static final int LAYOUT_ITEMESGINDEX = 11;

  private static final int LAYOUT_ITEMESGLOGO = 12;

  private static final int LAYOUT_ITEMESGSDGS = 13;

  private static final int LAYOUT_ITEMESGTABLE = 14;

  private static final int LAYOUT_ITEMESGWEB = 15;

  private static final int LAYOUT_ITEMINDEX2 = 16;

  private static final int LAYOUT_ITEMINDEXLAYOUT = 17;

  private static final int LAYOUT_ITEMNEWS = 18;

  private static final int LAYOUT_ITEMNEWSFLASHTEXT = 19;

  private static final int LAYOUT_ITEMNEWSINFORMATION = 20;

  private static final int LAYOUT_ITEMTITLE = 21;

  private static final int LAYOUT_NEWSITEMADVERTISEMENT = 22;

  private static final int LAYOUT_NEWSITEMADVERTISEMENTIMAGE = 23;

  private static final int LAYOUT_NEWSITEMADVERTISEMENTMULTIPLE = 24;

  private static final int LAYOUT_NEWSITEMOBSERVATION = 25;

  /**
   * Keys are R.layout resource IDs and values are the local codes above; the initial capacity of
   * 25 matches the number of entries put into it, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each line pairs a layout resource with its code. Adding a layout needs four things: a new
    // constant, an entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    // Without all of them the layout will not bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_channel, LAYOUT_ACTIVITYNEWSCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_esg, LAYOUT_FRAGMENTESG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_child, LAYOUT_ITEMCHANNELCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_list, LAYOUT_ITEMCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_cover, LAYOUT_ITEMESGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_data, LAYOUT_ITEMESGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_index, LAYOUT_ITEMESGINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_logo, LAYOUT_ITEMESGLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_sdgs, LAYOUT_ITEMESGSDGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_table, LAYOUT_ITEMESGTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esg_web, LAYOUT_ITEMESGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index2, LAYOUT_ITEMINDEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_layout, LAYOUT_ITEMINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_flash_text, LAYOUT_ITEMNEWSFLASHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_information, LAYOUT_ITEMNEWSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_advertisement, LAYOUT_NEWSITEMADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_advertisement_image, LAYOUT_NEWSITEMADVERTISEMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_advertisement_multiple, LAYOUT_NEWSITEMADVERTISEMENTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_observation, LAYOUT_NEWSITEMOBSERVATION);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.item_news looks up
   * code 18, the tag must then equal "layout/item_news_0", and an ItemNewsBindingImpl is returned
   * for the view. A layout ID that is not in the table yields code 0, and the method returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID that is not in the table comes back as 0 here, since that is SparseIntArray's
    // default for absent keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code means the layout belongs to this module; checking the code before the
    // tag keeps unknown layouts from reaching the null-tag exception.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and a suffix. A view without a tag cannot be
      // matched, so for a known layout the method fails with a RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string, including the _0 suffix. A tag naming a
      // different layout, or the same layout with another suffix, reaches the throw in that case
      // instead of falling through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, separates a known layout whose view carries
          // an unexpected tag from a layout this mapper does not know at all.
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCHANNEL: {
          if ("layout/activity_news_channel_0".equals(tag)) {
            return new ActivityNewsChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNEL: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new FragmentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESG: {
          if ("layout/fragment_esg_0".equals(tag)) {
            return new FragmentEsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_esg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELCHILD: {
          if ("layout/item_channel_child_0".equals(tag)) {
            return new ItemChannelChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELLIST: {
          if ("layout/item_channel_list_0".equals(tag)) {
            return new ItemChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGCOVER: {
          if ("layout/item_esg_cover_0".equals(tag)) {
            return new ItemEsgCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGDATA: {
          if ("layout/item_esg_data_0".equals(tag)) {
            return new ItemEsgDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGINDEX: {
          if ("layout/item_esg_index_0".equals(tag)) {
            return new ItemEsgIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGLOGO: {
          if ("layout/item_esg_logo_0".equals(tag)) {
            return new ItemEsgLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGSDGS: {
          if ("layout/item_esg_sdgs_0".equals(tag)) {
            return new ItemEsgSdgsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_sdgs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGTABLE: {
          if ("layout/item_esg_table_0".equals(tag)) {
            return new ItemEsgTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESGWEB: {
          if ("layout/item_esg_web_0".equals(tag)) {
            return new ItemEsgWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_esg_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEX2: {
          if ("layout/item_index2_0".equals(tag)) {
            return new ItemIndex2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXLAYOUT: {
          if ("layout/item_index_layout_0".equals(tag)) {
            return new ItemIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFLASHTEXT: {
          if ("layout/item_news_flash_text_0".equals(tag)) {
            return new ItemNewsFlashTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_flash_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSINFORMATION: {
          if ("layout/item_news_information_0".equals(tag)) {
            return new ItemNewsInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMADVERTISEMENT: {
          if ("layout/news_item_advertisement_0".equals(tag)) {
            return new NewsItemAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMADVERTISEMENTIMAGE: {
          if ("layout/news_item_advertisement_image_0".equals(tag)) {
            return new NewsItemAdvertisementImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_advertisement_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMADVERTISEMENTMULTIPLE: {
          if ("layout/news_item_advertisement_multiple_0".equals(tag)) {
            return new NewsItemAdvertisementMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_advertisement_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMOBSERVATION: {
          if ("layout/news_item_observation_0".equals(tag)) {
            return new NewsItemObservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_observation is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout ID with no local code, including 0; every case above either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant that receives an array of root views instead of a single view; only the first view's
   * tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource ID to local code as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every code it does nothing and the method returns
      // null once the tag check has passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its layout resource ID; for instance, "layout/fragment_esg_0" gives
   * R.layout.fragment_esg. A null tag, or one that is not in the map, gives 0, the same "unknown"
   * value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so it is built the first time a tag is looked up
    // rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name registered for a binding variable ID, or null when the ID is not in the
    // table, because SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module builds on, so that their layouts and variables
   * can be resolved too. Each call builds a new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the common library module that this module depends on.
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of binding variable IDs and names read by convertBrIdToString; like the
   * layout holder, it is initialized on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // IDs 0 and 1 are the only entries, so convertBrIdToString returns null for every other ID.
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Holder for the map read by getLayoutId. Each key is the exact tag string that the matching
   * case of getDataBinder accepts, and each value is that layout's R.layout ID, so getLayoutId and
   * getDataBinder agree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 25 gives one slot per layout. Keys must be unique, since a repeated put would
     * replace the earlier layout ID without any error.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Tag strings follow the pattern layout/ plus the resource name plus _0. Keep them identical
      // to the string literals in getDataBinder, because a mismatch in either place breaks binding
      // for that layout.
      sKeys.put("layout/activity_news_0", com.galsalor.res_news.R.layout.activity_news);
      sKeys.put("layout/activity_news_channel_0", com.galsalor.res_news.R.layout.activity_news_channel);
      sKeys.put("layout/fragment_channel_0", com.galsalor.res_news.R.layout.fragment_channel);
      sKeys.put("layout/fragment_esg_0", com.galsalor.res_news.R.layout.fragment_esg);
      sKeys.put("layout/fragment_news_0", com.galsalor.res_news.R.layout.fragment_news);
      sKeys.put("layout/item_banner_0", com.galsalor.res_news.R.layout.item_banner);
      sKeys.put("layout/item_channel_child_0", com.galsalor.res_news.R.layout.item_channel_child);
      sKeys.put("layout/item_channel_list_0", com.galsalor.res_news.R.layout.item_channel_list);
      sKeys.put("layout/item_esg_cover_0", com.galsalor.res_news.R.layout.item_esg_cover);
      sKeys.put("layout/item_esg_data_0", com.galsalor.res_news.R.layout.item_esg_data);
      sKeys.put("layout/item_esg_index_0", com.galsalor.res_news.R.layout.item_esg_index);
      sKeys.put("layout/item_esg_logo_0", com.galsalor.res_news.R.layout.item_esg_logo);
      sKeys.put("layout/item_esg_sdgs_0", com.galsalor.res_news.R.layout.item_esg_sdgs);
      sKeys.put("layout/item_esg_table_0", com.galsalor.res_news.R.layout.item_esg_table);
      sKeys.put("layout/item_esg_web_0", com.galsalor.res_news.R.layout.item_esg_web);
      sKeys.put("layout/item_index2_0", com.galsalor.res_news.R.layout.item_index2);
      sKeys.put("layout/item_index_layout_0", com.galsalor.res_news.R.layout.item_index_layout);
      sKeys.put("layout/item_news_0", com.galsalor.res_news.R.layout.item_news);
      sKeys.put("layout/item_news_flash_text_0", com.galsalor.res_news.R.layout.item_news_flash_text);
      sKeys.put("layout/item_news_information_0", com.galsalor.res_news.R.layout.item_news_information);
      sKeys.put("layout/item_title_0", com.galsalor.res_news.R.layout.item_title);
      sKeys.put("layout/news_item_advertisement_0", com.galsalor.res_news.R.layout.news_item_advertisement);
      sKeys.put("layout/news_item_advertisement_image_0", com.galsalor.res_news.R.layout.news_item_advertisement_image);
      sKeys.put("layout/news_item_advertisement_multiple_0", com.galsalor.res_news.R.layout.news_item_advertisement_multiple);
      sKeys.put("layout/news_item_observation_0", com.galsalor.res_news.R.layout.news_item_observation);
    }
  }
}
