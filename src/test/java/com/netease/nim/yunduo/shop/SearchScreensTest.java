/*
 * Drives the search flow under Robolectric against the StubServer that ShopTestBase starts.
 * searchFromHotKeyword walks from the empty cart to the category browser, taps its search bar,
 * then taps the hot keyword "电视" and opens the results screen, where every test starts. Each test
 * then acts on the results screen through the sort tabs, the filter popup, the drawer's price
 * range, the search input or the list adapter itself. It calls settle and layout so that requests
 * answer and rows bind, then checks the last request the server recorded and what the list shows.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.ui.product.AutoFlexableLayout;
import com.netease.nim.yunduo.ui.product_category.ProductCategoryActivity;
import com.netease.nim.yunduo.ui.search.ProductListAdapter;
import com.netease.nim.yunduo.ui.search.SearchActivity;
import com.netease.nim.yunduo.ui.search.SearchProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The search entry (opened from the category browser's search bar, the only place that opens
 * it) with its hot keywords, and the results it opens: sort tabs, the filter drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest extends ShopTestBase {

    /**
     * Collects every TextView under the group depth-first, in child order, recursing into nested
     * ViewGroups so that a keyword inside a wrapped chip is still found. An empty group gives an
     * empty list.
     */
    private static List<TextView> texts(ViewGroup group) {
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                out.add((TextView) v);
            } else if (v instanceof ViewGroup) {
                out.addAll(texts((ViewGroup) v));
            }
        }
        return out;
    }

    /**
     * Besides opening the results, this asserts the two extras the entry screen passes, so a
     * change to the search tag or the layout extra fails in every test.
     */
    private SearchProductActivity searchFromHotKeyword() {
        ProductCategoryActivity category = openCategoriesFromCart();
        category.findViewById(R.id.tv_prod_cat_search_bar).performClick();
        SearchActivity entry = open(nextStarted(category));
        ViewGroup tips = entry.findViewById(R.id.ll_search_prod_search_tip_container);
        TextView hot = null;
        for (TextView t : texts(tips)) {
            // Only a TextView whose parent is an AutoFlexableLayout counts, so the same text
            // elsewhere in the tips is never tapped; if several match, the last one wins, and if
            // none does, hot stays null and the click below throws.
            if ("电视".equals(t.getText().toString()) && t.getParent() instanceof AutoFlexableLayout) {
                hot = t;
            }
        }
        hot.performClick();
        // The intent must be taken from the entry screen before open, since open builds a new
        // activity from it.
        Intent results = nextStarted(entry);
        assertEquals("电视", results.getStringExtra("searchTag"));
        assertEquals("column2", results.getStringExtra("layout"));
        return open(results);
    }

    /**
     * Reads the product name of each attached row in on-screen order. Rows come in two layouts, so
     * tv_idt_desc is tried first and tv_ilprt_text1 is the fallback; a row with neither throws on
     * getText. Only attached children are read, which is why callers lay the window out tall
     * first.
     */
    private static List<String> names(SearchProductActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rlv_search_prod_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_idt_desc);
            if (name == null) {
                name = list.getChildAt(i).findViewById(R.id.tv_ilprt_text1);
            }
            out.add(name.getText().toString());
        }
        return out;
    }

    @Test
    public void aHotKeywordSearchesAndThePriceTabSortsBothWays() {
        SearchProductActivity screen = searchFromHotKeyword();
        // The hot keyword reaches the product request as keyword, and the list binds the three
        // products answered for it.
        assertEquals("电视", lastCall("products/categorys/v0/getProducts/app").params.get("keyword"));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rlv_search_prod_list)).getAdapter().getItemCount());

        RecyclerView tabs = screen.findViewById(R.id.rlv_search_prod_filter_container);
        // Position 2 of the tab list is the price tab, and a first click asks for ascending price.
        // settle lets the request answer and layout binds the new rows before names reads them.
        tabs.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_iltri_container).performClick();
        settle();
        layout(screen.getWindow().getDecorView());
        assertEquals("asc", lastCall("products/categorys/v0/getProducts/app").params.get("sortByPrice"));
        assertEquals("智能电视 43英寸", names(screen).get(0));

        // A second click on the same tab flips the request to descending, so the first row changes
        // from the 43-inch product to the 65-inch one.
        tabs.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_iltri_container).performClick();
        settle();
        layout(screen.getWindow().getDecorView());
        assertEquals("desc", lastCall("products/categorys/v0/getProducts/app").params.get("sortByPrice"));
        assertEquals("智能电视 65英寸", names(screen).get(0));
    }

    @Test
    public void theCommentChoiceOfTheSynthesizeTabSortsByComments() {
        SearchProductActivity screen = searchFromHotKeyword();
        RecyclerView tabs = screen.findViewById(R.id.rlv_search_prod_filter_container);
        // Position 0 is the synthesize tab, which opens a PopupWindow rather than requesting. Its
        // choices are read from the latest popup Robolectric recorded, and it is laid out first so
        // that its list has children.
        tabs.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_iltri_container).performClick();
        settle();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        layout(popup);
        RecyclerView choices = popup.findViewById(R.id.recyclerView);
        // The second choice (index 1) is the comment sort, which sends sortByComment=desc.
        choices.getChildAt(1).findViewById(R.id.rl_single_text_divider_container).performClick();
        settle();
        assertEquals("desc", lastCall("products/categorys/v0/getProducts/app").params.get("sortByComment"));
    }

    @Test
    public void thePriceRangeOfTheDrawerFilters() {
        SearchProductActivity screen = searchFromHotKeyword();
        // the price section of the drawer (after the category sections) takes a typed range
        ViewGroup drawer = screen.findViewById(R.id.ll_search_prod_right_filter_container);
        // The price section is taken as the drawer's last child; its typed-range container must be
        // visible for the two inputs to exist on screen.
        View prices = drawer.getChildAt(drawer.getChildCount() - 1);
        assertEquals(View.VISIBLE, prices.findViewById(R.id.ll_lttbl_region_container).getVisibility());
        ((EditText) prices.findViewById(R.id.edt_lttbl_region_min)).setText("2000");
        ((EditText) prices.findViewById(R.id.edt_lttbl_region_max)).setText("5000");
        // Confirm sends the typed bounds as the strings minPrice and maxPrice. With 2000 and 5000,
        // only the 55-inch and 65-inch products remain, in that order.
        screen.findViewById(R.id.tv_search_confirm).performClick();
        settle();
        layout(screen.getWindow().getDecorView());
        assertEquals("2000", lastCall("products/categorys/v0/getProducts/app").params.get("minPrice"));
        assertEquals("5000", lastCall("products/categorys/v0/getProducts/app").params.get("maxPrice"));
        assertEquals(List.of("智能电视 55英寸", "智能电视 65英寸"), names(screen));
    }

    @Test
    public void aRowReboundToAnotherProductShowsNothingOfThePreviousOne() {
        SearchProductActivity screen = searchFromHotKeyword();
        RecyclerView list = screen.findViewById(R.id.rlv_search_prod_list);
        // no name, no description, and a member price (so the list price is not red)
        SearchProductBean bare = new SearchProductBean();
        bare.setUnityPriceMark("统一价");
        bare.setUnityPrice("99");
        bare.setMemberPriceMark("会员价");
        bare.setMemberPrice("89");
        ((ProductListAdapter) list.getAdapter()).setData(List.of(bare));
        // setData swaps the rows directly, with no request, and layout then rebinds row 0 in a
        // holder that showed a real product before.
        layout(screen.getWindow().getDecorView());
        View row = list.getChildAt(0);
        // Empty text, rather than the previous product's name and description, shows that binding
        // clears fields the new bean leaves unset.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_ilprt_text1)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_ilprt_text2)).getText().toString());
        // With a member price present, the list price must not keep the red_4 colour that an
        // earlier binding of this row may have set.
        assertNotEquals(screen.getResources().getColor(R.color.red_4),
                ((TextView) row.findViewById(R.id.tv_ilprt_text4)).getCurrentTextColor());
    }

    @Test
    public void aSecondKeywordKeepsOneBrandTab() {
        SearchProductActivity screen = searchFromHotKeyword();
        RecyclerView tabs = screen.findViewById(R.id.rlv_search_prod_filter_container);
        // Four filter tabs show after the first search. Searching "音箱" from the input requests the
        // brands again with the new keyword, and the count must still be four, so no second brand
        // tab is added.
        assertEquals(4, tabs.getAdapter().getItemCount());
        EditText input = screen.findViewById(R.id.edt_lsb_input_text);
        input.setText("音箱");
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        layout(screen.getWindow().getDecorView());
        assertEquals("音箱", lastCall("products/categorys/v0/getCategoryBrands/app").params.get("keyword"));
        assertEquals(4, tabs.getAdapter().getItemCount());
    }
}
