/*
 * Turns Android layout resource ids into the matching data binding objects for this module's
 * eighteen layouts. It also answers the reverse lookups, from a view tag to a layout id and from a
 * property id to a name. A resource id is first mapped through a static table to a small local
 * number from 1 to 18, which picks a switch branch. That branch then checks that the root view's
 * tag names the same layout before it builds the binding. The tag and property-name tables sit in
 * nested holder classes, so they are filled only when first used, and two further mappers are
 * reported as dependencies.
 */
package com.galsalor.res_details;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.databinding.ActivityDetailsMainBindingImpl;
import com.galsalor.res_details.databinding.DetailsChildCommentActivityBindingImpl;
import com.galsalor.res_details.databinding.DialogFontSizeBindingImpl;
import com.galsalor.res_details.databinding.ItemCommentsMoreBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsAdvertisementBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsArticleBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsAuthorBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentEmptyBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentReferBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCommentTitleBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsCopyrightBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsHeadBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBindingImpl;
import com.galsalor.res_details.databinding.ItemDetailsRecommendedBindingImpl;
import com.galsalor.res_details.databinding.ItemNewCommentTitleBindingImpl;
import com.galsalor.res_details.databinding.ItemReferCommentsMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 with no gaps, and none is 0, because 0 is what the lookup table
   * returns for a resource id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYDETAILSMAIN = 1;

  private static final int LAYOUT_DETAILSCHILDCOMMENTACTIVITY = 2;

  private static final int LAYOUT_DIALOGFONTSIZE = 3;

  private static final int LAYOUT_ITEMCOMMENTSMORE = 4;

  private static final int LAYOUT_ITEMDETAILSADVERTISEMENT = 5;

  private static final int LAYOUT_ITEMDETAILSARTICLE = 6;

  private static final int LAYOUT_ITEMDETAILSAUTHOR = 7;

  private static final int LAYOUT_ITEMDETAILSCOMMENT = 8;

  private static final int LAYOUT_ITEMDETAILSCOMMENTEMPTY = 9;

  private static final int LAYOUT_ITEMDETAILSCOMMENTREFER = 10;

  private static final int LAYOUT_ITEMDETAILSCOMMENTTITLE = 11;

  private static final int LAYOUT_ITEMDETAILSCOPYRIGHT = 12;

  private static final int LAYOUT_ITEMDETAILSGOODRECOMMENDED = 13;

  private static final int LAYOUT_ITEMDETAILSHEAD = 14;

  private static final int LAYOUT_ITEMDETAILSNOTSUBSCRIBED = 15;

  private static final int LAYOUT_ITEMDETAILSRECOMMENDED = 16;

  private static final int LAYOUT_ITEMNEWCOMMENTTITLE = 17;

  private static final int LAYOUT_ITEMREFERCOMMENTSMORE = 18;

  /**
   * Maps each R.layout id to its local number; the capacity matches the 18 entries put into it
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout is listed here, in the switch of getDataBinder and in InnerLayoutIdLookup;
    // getDataBinder reaches a layout's branch only when the layout is present in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_main, LAYOUT_ACTIVITYDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_child_comment_activity, LAYOUT_DETAILSCHILDCOMMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_size, LAYOUT_DIALOGFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments_more, LAYOUT_ITEMCOMMENTSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_advertisement, LAYOUT_ITEMDETAILSADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_article, LAYOUT_ITEMDETAILSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_author, LAYOUT_ITEMDETAILSAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment, LAYOUT_ITEMDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_empty, LAYOUT_ITEMDETAILSCOMMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_refer, LAYOUT_ITEMDETAILSCOMMENTREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_comment_title, LAYOUT_ITEMDETAILSCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_copyright, LAYOUT_ITEMDETAILSCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_good_recommended, LAYOUT_ITEMDETAILSGOODRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_head, LAYOUT_ITEMDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_not_subscribed, LAYOUT_ITEMDETAILSNOTSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_recommended, LAYOUT_ITEMDETAILSRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_comment_title, LAYOUT_ITEMNEWCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refer_comments_more, LAYOUT_ITEMREFERCOMMENTSMORE);
  }

  /**
   * Builds the binding for a single root view. For example, an R.layout.item_details_head id gives
   * local number 14, and the view must then carry the tag layout/item_details_head_0 or an
   * IllegalArgumentException quoting the received tag is thrown. A resource id outside the 18
   * listed yields null rather than an error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout id becomes 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag fails with its own message
      // before any branch compares strings.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a new binding or throws, so control would reach the final
      // return only for a number with no case, which the table above never produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILSMAIN: {
          // The expected tag is the layout name written as layout/<name>_0, and equals is called
          // on the literal, so a tag that is not a String simply fails the match.
          if ("layout/activity_details_main_0".equals(tag)) {
            return new ActivityDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSCHILDCOMMENTACTIVITY: {
          if ("layout/details_child_comment_activity_0".equals(tag)) {
            return new DetailsChildCommentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_child_comment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFONTSIZE: {
          if ("layout/dialog_font_size_0".equals(tag)) {
            return new DialogFontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSMORE: {
          if ("layout/item_comments_more_0".equals(tag)) {
            return new ItemCommentsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSADVERTISEMENT: {
          if ("layout/item_details_advertisement_0".equals(tag)) {
            return new ItemDetailsAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSARTICLE: {
          if ("layout/item_details_article_0".equals(tag)) {
            return new ItemDetailsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSAUTHOR: {
          if ("layout/item_details_author_0".equals(tag)) {
            return new ItemDetailsAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_author is invalid. Received: " + tag);
        }
        // Tags must match exactly: a view tagged layout/item_details_comment_empty_0 reaching this
        // branch is rejected, even though the two names share a prefix.
        case  LAYOUT_ITEMDETAILSCOMMENT: {
          if ("layout/item_details_comment_0".equals(tag)) {
            return new ItemDetailsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTEMPTY: {
          if ("layout/item_details_comment_empty_0".equals(tag)) {
            return new ItemDetailsCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTREFER: {
          if ("layout/item_details_comment_refer_0".equals(tag)) {
            return new ItemDetailsCommentReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOMMENTTITLE: {
          if ("layout/item_details_comment_title_0".equals(tag)) {
            return new ItemDetailsCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCOPYRIGHT: {
          if ("layout/item_details_copyright_0".equals(tag)) {
            return new ItemDetailsCopyrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_copyright is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSGOODRECOMMENDED: {
          if ("layout/item_details_good_recommended_0".equals(tag)) {
            return new ItemDetailsGoodRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_good_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSHEAD: {
          if ("layout/item_details_head_0".equals(tag)) {
            return new ItemDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSNOTSUBSCRIBED: {
          if ("layout/item_details_not_subscribed_0".equals(tag)) {
            return new ItemDetailsNotSubscribedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_not_subscribed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSRECOMMENDED: {
          if ("layout/item_details_recommended_0".equals(tag)) {
            return new ItemDetailsRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCOMMENTTITLE: {
          if ("layout/item_new_comment_title_0".equals(tag)) {
            return new ItemNewCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERCOMMENTSMORE: {
          if ("layout/item_refer_comments_more_0".equals(tag)) {
            return new ItemReferCommentsMoreBindingImpl(component, view);
          }
          // The last branch ends in a return or a throw like all the others, so nothing falls out
          // of the switch for a known layout.
          throw new IllegalArgumentException("The tag for item_refer_comments_more is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes an array of root views; a null or empty array returns null at once, and
   * only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout whose first view has no tag throws a RuntimeException; in every other case
    // the method returns null.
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
   * Reverse of the tag check: maps a tag string such as layout/dialog_font_size_0 back to
   * R.layout.dialog_font_size.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched, the same value used for a tag that is not
    // found.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here is what first loads that class and fills its map; the
    // Integer is unboxed only after the null check, since unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so 0 gives _all, 1 gives testBean and 2
    // gives null, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list of fresh mapper instances on each call, with the base adapters mapper
    // first and the lib_common one second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids and names mirror the constants in BR; a property added to BR needs a matching entry
   * here, or its name resolves to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Holder class whose map is built on its first use in getLayoutId; its keys are the exact tag
   * strings checked in getDataBinder, and its values are the R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must stay identical to the literals in getDataBinder's branches, or a tag accepted
      // there would map to 0 here.
      sKeys.put("layout/activity_details_main_0", R.layout.activity_details_main);
      sKeys.put("layout/details_child_comment_activity_0", R.layout.details_child_comment_activity);
      sKeys.put("layout/dialog_font_size_0", R.layout.dialog_font_size);
      sKeys.put("layout/item_comments_more_0", R.layout.item_comments_more);
      sKeys.put("layout/item_details_advertisement_0", R.layout.item_details_advertisement);
      sKeys.put("layout/item_details_article_0", R.layout.item_details_article);
      sKeys.put("layout/item_details_author_0", R.layout.item_details_author);
      sKeys.put("layout/item_details_comment_0", R.layout.item_details_comment);
      sKeys.put("layout/item_details_comment_empty_0", R.layout.item_details_comment_empty);
      sKeys.put("layout/item_details_comment_refer_0", R.layout.item_details_comment_refer);
      sKeys.put("layout/item_details_comment_title_0", R.layout.item_details_comment_title);
      sKeys.put("layout/item_details_copyright_0", R.layout.item_details_copyright);
      sKeys.put("layout/item_details_good_recommended_0", R.layout.item_details_good_recommended);
      sKeys.put("layout/item_details_head_0", R.layout.item_details_head);
      sKeys.put("layout/item_details_not_subscribed_0", R.layout.item_details_not_subscribed);
      sKeys.put("layout/item_details_recommended_0", R.layout.item_details_recommended);
      sKeys.put("layout/item_new_comment_title_0", R.layout.item_new_comment_title);
      sKeys.put("layout/item_refer_comments_more_0", R.layout.item_refer_comments_more);
    }
  }
}
