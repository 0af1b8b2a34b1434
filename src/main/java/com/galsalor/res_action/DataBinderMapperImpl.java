/*
 * Resolves data bindings for this module's layouts. A layout resource id is first turned into a
 * local number from 1 to 21; the root view's tag is then checked, and only then is the matching
 * binding class built. Lookups that miss return null, or 0 for layout ids, instead of throwing;
 * this leaves room for the mappers listed by collectDependencies to handle the layout. Two nested
 * tables work in the reverse direction: one maps a tag string to a layout id, the other maps a
 * variable id to its name. The constant list, INTERNAL_LAYOUT_ID_LOOKUP, the switch and
 * InnerLayoutIdLookup all name the same 21 layouts.
 */
package com.galsalor.res_action;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.databinding.ActionActivityBindingImpl;
import com.galsalor.res_action.databinding.ActionItemHomeBindingImpl;
import com.galsalor.res_action.databinding.ActivityActionDetailsBindingImpl;
import com.galsalor.res_action.databinding.ActivityActionListBindingImpl;
import com.galsalor.res_action.databinding.FragmentActionDetailsListMeetingBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDeatilsGuestBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDeatilsTitleBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsArticleBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsChildMeetingBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsImageBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsIntroductionBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsIpcBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingTitleBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsMoreBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganize1BindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeIconBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsQrBindingImpl;
import com.galsalor.res_action.databinding.ItemActionDetailsReviewBindingImpl;
import com.galsalor.res_action.databinding.ItemListActionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state; every lookup reads the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean that the layout is not from this module.
   */
  private static final int LAYOUT_ACTIONACTIVITY = 1;

  private static final int LAYOUT_ACTIONITEMHOME = 2;

  private static final int LAYOUT_ACTIVITYACTIONDETAILS = 3;

  private static final int LAYOUT_ACTIVITYACTIONLIST = 4;

  private static final int LAYOUT_FRAGMENTACTIONDETAILSLISTMEETING = 5;

  private static final int LAYOUT_ITEMACTIONDEATILSGUEST = 6;

  private static final int LAYOUT_ITEMACTIONDEATILSTITLE = 7;

  private static final int LAYOUT_ITEMACTIONDETAILSARTICLE = 8;

  private static final int LAYOUT_ITEMACTIONDETAILSCHILDMEETING = 9;

  private static final int LAYOUT_ITEMACTIONDETAILSIMAGE = 10;

  private static final int LAYOUT_ITEMACTIONDETAILSINTRODUCTION = 11;

  private static final int LAYOUT_ITEMACTIONDETAILSIPC = 12;

  private static final int LAYOUT_ITEMACTIONDETAILSMEETING = 13;

  private static final int LAYOUT_ITEMACTIONDETAILSMEETINGTITLE = 14;

  private static final int LAYOUT_ITEMACTIONDETAILSMORE = 15;

  private static final int LAYOUT_ITEMACTIONDETAILSORGANIZE = 16;

  private static final int LAYOUT_ITEMACTIONDETAILSORGANIZE1 = 17;

  private static final int LAYOUT_ITEMACTIONDETAILSORGANIZEICON = 18;

  private static final int LAYOUT_ITEMACTIONDETAILSQR = 19;

  private static final int LAYOUT_ITEMACTIONDETAILSREVIEW = 20;

  private static final int LAYOUT_ITEMLISTACTION = 21;

  /**
   * Sized for exactly the 21 layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id is paired with its own local constant. A layout that is missing here is
    // treated as foreign by both getDataBinder overloads, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_activity, LAYOUT_ACTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item_home, LAYOUT_ACTIONITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_details, LAYOUT_ACTIVITYACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_list, LAYOUT_ACTIVITYACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_details_list_meeting, LAYOUT_FRAGMENTACTIONDETAILSLISTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_deatils_guest, LAYOUT_ITEMACTIONDEATILSGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_deatils_title, LAYOUT_ITEMACTIONDEATILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_article, LAYOUT_ITEMACTIONDETAILSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_child_meeting, LAYOUT_ITEMACTIONDETAILSCHILDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_image, LAYOUT_ITEMACTIONDETAILSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_introduction, LAYOUT_ITEMACTIONDETAILSINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_ipc, LAYOUT_ITEMACTIONDETAILSIPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_meeting, LAYOUT_ITEMACTIONDETAILSMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_meeting_title, LAYOUT_ITEMACTIONDETAILSMEETINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_more, LAYOUT_ITEMACTIONDETAILSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_organize, LAYOUT_ITEMACTIONDETAILSORGANIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_organize1, LAYOUT_ITEMACTIONDETAILSORGANIZE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_organize_icon, LAYOUT_ITEMACTIONDETAILSORGANIZEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_qr, LAYOUT_ITEMACTIONDETAILSQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_details_review, LAYOUT_ITEMACTIONDETAILSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_action, LAYOUT_ITEMLISTACTION);
  }

  /**
   * Builds the binding for a single root view. Unknown layouts return null. For a known layout, a
   * null tag throws RuntimeException and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the large resource id into 1..21, so the switch can use the compile-time constants
    // above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not listed here, and the method skips straight to
    // returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other modules are never required to
      // carry one.
      final Object tag = view.getTag();
      // A bound root is expected to carry its layout tag; without one, the view cannot be matched
      // to its layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same form: equality against "layout/<name>_0", then either a new
      // binding or an exception. For example, R.layout.item_list_action maps to 21 and needs the
      // tag "layout/item_list_action_0" to produce ItemListActionBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONACTIVITY: {
          // The constant is placed on the left of equals, so a tag that is not a String simply
          // fails the test rather than throwing.
          if ("layout/action_activity_0".equals(tag)) {
            return new ActionActivityBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for action_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONITEMHOME: {
          if ("layout/action_item_home_0".equals(tag)) {
            return new ActionItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONDETAILS: {
          if ("layout/activity_action_details_0".equals(tag)) {
            return new ActivityActionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONLIST: {
          if ("layout/activity_action_list_0".equals(tag)) {
            return new ActivityActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONDETAILSLISTMEETING: {
          if ("layout/fragment_action_details_list_meeting_0".equals(tag)) {
            return new FragmentActionDetailsListMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_details_list_meeting is invalid. Received: " + tag);
        }
        // item_action_deatils_guest is matched by exactly this spelling, here, in the lookup table
        // and in InnerLayoutIdLookup.
        case  LAYOUT_ITEMACTIONDEATILSGUEST: {
          if ("layout/item_action_deatils_guest_0".equals(tag)) {
            return new ItemActionDeatilsGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_deatils_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDEATILSTITLE: {
          if ("layout/item_action_deatils_title_0".equals(tag)) {
            return new ItemActionDeatilsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_deatils_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSARTICLE: {
          if ("layout/item_action_details_article_0".equals(tag)) {
            return new ItemActionDetailsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSCHILDMEETING: {
          if ("layout/item_action_details_child_meeting_0".equals(tag)) {
            return new ItemActionDetailsChildMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_child_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSIMAGE: {
          if ("layout/item_action_details_image_0".equals(tag)) {
            return new ItemActionDetailsImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSINTRODUCTION: {
          if ("layout/item_action_details_introduction_0".equals(tag)) {
            return new ItemActionDetailsIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSIPC: {
          if ("layout/item_action_details_ipc_0".equals(tag)) {
            return new ItemActionDetailsIpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSMEETING: {
          if ("layout/item_action_details_meeting_0".equals(tag)) {
            return new ItemActionDetailsMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSMEETINGTITLE: {
          if ("layout/item_action_details_meeting_title_0".equals(tag)) {
            return new ItemActionDetailsMeetingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_meeting_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSMORE: {
          if ("layout/item_action_details_more_0".equals(tag)) {
            return new ItemActionDetailsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSORGANIZE: {
          if ("layout/item_action_details_organize_0".equals(tag)) {
            return new ItemActionDetailsOrganizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_organize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSORGANIZE1: {
          if ("layout/item_action_details_organize1_0".equals(tag)) {
            return new ItemActionDetailsOrganize1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_organize1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSORGANIZEICON: {
          if ("layout/item_action_details_organize_icon_0".equals(tag)) {
            return new ItemActionDetailsOrganizeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_organize_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSQR: {
          if ("layout/item_action_details_qr_0".equals(tag)) {
            return new ItemActionDetailsQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONDETAILSREVIEW: {
          if ("layout/item_action_details_review_0".equals(tag)) {
            return new ItemActionDetailsReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_details_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTACTION: {
          if ("layout/item_list_action_0".equals(tag)) {
            return new ItemListActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_action is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP; a null lets the caller try
    // other mappers.
    return null;
  }

  /**
   * Version for several root views. Only the first view's tag is checked, and the method returns
   * null in every case where it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array cannot be indexed, so it is answered with null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local lookup as in the single-view overload, where 0 again means the layout belongs
    // elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view stands for the whole set; tags on views after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, just as it does for a single root.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding here, so a known layout with a tag still ends with null.
    return null;
  }

  /**
   * Converts a root view's tag string back into its layout resource id, returning 0 when the id
   * cannot be resolved.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, because a null tag would otherwise be used as a HashMap key.
    if (tag == null) {
      return 0;
    }
    // An unknown string gives null from the map, and that null becomes 0 rather than being
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a variable id, for example 1 becomes "testBean"; ids that are not listed
   * give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for missing keys, and the null is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that can also resolve bindings; the surrounding library consults them for
   * layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Handles the base adapter bindings, and next the bindings of the lib_common module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is built on the first call to convertBrIdToString rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names must match the constants in BR: 0 is "_all" and 1 is "testBean".
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  /**
   * Holder class, so the 21-entry tag map is built on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key is the "layout/<name>_0" string that getDataBinder compares against, so the two
      // directions stay consistent.
      sKeys.put("layout/action_activity_0", R.layout.action_activity);
      sKeys.put("layout/action_item_home_0", R.layout.action_item_home);
      sKeys.put("layout/activity_action_details_0", R.layout.activity_action_details);
      sKeys.put("layout/activity_action_list_0", R.layout.activity_action_list);
      sKeys.put("layout/fragment_action_details_list_meeting_0", R.layout.fragment_action_details_list_meeting);
      sKeys.put("layout/item_action_deatils_guest_0", R.layout.item_action_deatils_guest);
      sKeys.put("layout/item_action_deatils_title_0", R.layout.item_action_deatils_title);
      sKeys.put("layout/item_action_details_article_0", R.layout.item_action_details_article);
      sKeys.put("layout/item_action_details_child_meeting_0", R.layout.item_action_details_child_meeting);
      sKeys.put("layout/item_action_details_image_0", R.layout.item_action_details_image);
      sKeys.put("layout/item_action_details_introduction_0", R.layout.item_action_details_introduction);
      sKeys.put("layout/item_action_details_ipc_0", R.layout.item_action_details_ipc);
      sKeys.put("layout/item_action_details_meeting_0", R.layout.item_action_details_meeting);
      sKeys.put("layout/item_action_details_meeting_title_0", R.layout.item_action_details_meeting_title);
      sKeys.put("layout/item_action_details_more_0", R.layout.item_action_details_more);
      sKeys.put("layout/item_action_details_organize_0", R.layout.item_action_details_organize);
      sKeys.put("layout/item_action_details_organize1_0", R.layout.item_action_details_organize1);
      sKeys.put("layout/item_action_details_organize_icon_0", R.layout.item_action_details_organize_icon);
      sKeys.put("layout/item_action_details_qr_0", R.layout.item_action_details_qr);
      sKeys.put("layout/item_action_details_review_0", R.layout.item_action_details_review);
      sKeys.put("layout/item_list_action_0", R.layout.item_list_action);
    }
  }
}
