/*
 * Routes layout resource ids to this module's concrete binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into a private constant from 1 to 7, and getDataBinder switches on that
 * constant. It checks the root view's tag and then constructs the matching Impl. The reverse
 * lookups, from tag string to layout id and from BR id to name, live in two nested holder classes.
 * Java initialises each of these only on its first use. collectDependencies names the mappers of
 * other modules, which resolve the layouts this one does not know.
 */
package com.liyj.res_character;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.liyj.res_character.databinding.CharacterActivityBindingImpl;
import com.liyj.res_character.databinding.CharacterDetailsActivityBindingImpl;
import com.liyj.res_character.databinding.ItemCharacterBindingImpl;
import com.liyj.res_character.databinding.ItemCharacterDetailsRecommendedBindingImpl;
import com.liyj.res_character.databinding.ItemCharacterDetailsTitleBindingImpl;
import com.liyj.res_character.databinding.ItemCharacterHeaderBindingImpl;
import com.liyj.res_character.databinding.ItemCharacterTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CHARACTERACTIVITY = 1;

  private static final int LAYOUT_CHARACTERDETAILSACTIVITY = 2;

  private static final int LAYOUT_ITEMCHARACTERHEADER = 3;

  private static final int LAYOUT_ITEMCHARACTER = 4;

  private static final int LAYOUT_ITEMCHARACTERTITLE = 5;

  private static final int LAYOUT_ITEMCHARACTERDETAILSTITLE = 6;

  private static final int LAYOUT_ITEMCHARACTERDETAILSRECOMMENDED = 7;

  /**
   * Capacity 7 matches the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.character_activity, LAYOUT_CHARACTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.character_details_activity, LAYOUT_CHARACTERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.item_character_header, LAYOUT_ITEMCHARACTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.item_character, LAYOUT_ITEMCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.item_character_title, LAYOUT_ITEMCHARACTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.item_character_details_title, LAYOUT_ITEMCHARACTERDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.liyj.res_character.R.layout.item_character_details_recommended, LAYOUT_ITEMCHARACTERDETAILSRECOMMENDED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and every constant starts at 1. A layout
    // from another module therefore fails the check below and ends in null, which leaves it to a
    // dependency mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout is expected to carry a layout tag. Without one, the correct
      // binding cannot be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHARACTERACTIVITY: {
          // The tag is compared as a string. A view from character_activity carries
          // "layout/character_activity_0". Any other value, such as the tag of a different
          // layout's root, reaches the throw below.
          if ("layout/character_activity_0".equals(tag)) {
            return new CharacterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for character_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARACTERDETAILSACTIVITY: {
          if ("layout/character_details_activity_0".equals(tag)) {
            return new CharacterDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for character_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERHEADER: {
          if ("layout/item_character_header_0".equals(tag)) {
            return new ItemCharacterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTER: {
          if ("layout/item_character_0".equals(tag)) {
            return new ItemCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERTITLE: {
          if ("layout/item_character_title_0".equals(tag)) {
            return new ItemCharacterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERDETAILSTITLE: {
          if ("layout/item_character_details_title_0".equals(tag)) {
            return new ItemCharacterDetailsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_details_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERDETAILSRECOMMENDED: {
          if ("layout/item_character_details_recommended_0".equals(tag)) {
            return new ItemCharacterDetailsRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_details_recommended is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not one of the seven registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before any lookup.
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
      // No case is registered here, so a known layout with a tagged first view still falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, as does an unknown tag below, so callers see 0 as "not a layout of this
    // module".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, which avoids a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper supplies the base_title binding that character_details_activity includes.
    result.add(new com.galsalor.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys mirror the constants in BR, so a change there must be repeated here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so a renamed layout needs
     * updating in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/character_activity_0", com.liyj.res_character.R.layout.character_activity);
      sKeys.put("layout/character_details_activity_0", com.liyj.res_character.R.layout.character_details_activity);
      sKeys.put("layout/item_character_header_0", com.liyj.res_character.R.layout.item_character_header);
      sKeys.put("layout/item_character_0", com.liyj.res_character.R.layout.item_character);
      sKeys.put("layout/item_character_title_0", com.liyj.res_character.R.layout.item_character_title);
      sKeys.put("layout/item_character_details_title_0", com.liyj.res_character.R.layout.item_character_details_title);
      sKeys.put("layout/item_character_details_recommended_0", com.liyj.res_character.R.layout.item_character_details_recommended);
    }
  }
}
