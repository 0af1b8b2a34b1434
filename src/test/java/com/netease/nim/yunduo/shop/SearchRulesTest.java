/*
 * Exercises SearchProductPresenter directly with a recording view in place of the search screen.
 * start() makes a fresh Screen and presenter, each request goes to the stub server, and settle()
 * lets the answers reach the Screen before its fields are read. Screen keeps the latest products,
 * brands and history and appends every hasMore flag and filter-section size in arrival order, so
 * tests can check both the results and the order of callbacks. The last test makes a load-more
 * fail late and checks that the failure leaves the paging of the search started after it
 * untouched.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nim.yunduo.author.bean.search.BrandBean;
import com.netease.nim.yunduo.author.bean.search.CategoryTagBean;
import com.netease.nim.yunduo.author.bean.search.PriceBean;
import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.ui.search.SearchProductContract;
import com.netease.nim.yunduo.ui.search.SearchProductPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the product search rests on, through its presenter and the stand-in server: sort
 * order, filters (brand, category), paging and the order of the filter sections.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest extends ShopTestBase {

    /** What the search screen is told, in order. */
    static class Screen implements SearchProductContract.View {
        /**
         * Replaced by each answer, so it holds only the latest page of results.
         */
        List<SearchProductBean> products;
        /**
         * Appended, never replaced: one entry per answer, the newest last.
         */
        final List<Boolean> hasMore = new ArrayList<>();
        /**
         * Each section is recorded as its kind and size, in the order the presenter reports them.
         */
        final List<String> sections = new ArrayList<>();
        List<BrandBean> brands;
        List<SearchKeywordBean> history;

        @Override
        public void onProductDataBack(List<SearchProductBean> list) {
            products = list;
        }

        @Override
        public void onHasMoreDataBack(boolean more) {
            hasMore.add(more);
        }

        @Override
        public void onBrandsDataBack(List<BrandBean> list) {
            brands = list;
        }

        @Override
        public void onCategoryTagsDataBack(List<CategoryTagBean> list) {
            sections.add("tags:" + list.size());
        }

        @Override
        public void onPriceSectionDataBack(List<PriceBean> list) {
            sections.add("prices:" + list.size());
        }

        @Override
        public void onSearchHistoryTagDataBack(List<SearchKeywordBean> list) {
            history = list;
        }

        @Override
        public void onHotKeywordTagDataBack(List<SearchKeywordBean> list) {
        }

        @Override
        public void onClearAllHistoryTagResultBack(boolean ok) {
        }
    }

    private Screen screen;
    private SearchProductPresenter presenter;

    /**
     * Every test calls this first; screen and presenter are null until it runs, and onCreate comes
     * before any request.
     */
    private void start() {
        screen = new Screen();
        presenter = new SearchProductPresenter(screen, app());
        presenter.onCreate();
    }

    /**
     * The names of the latest results in the presenter's order; fails if no result has arrived
     * yet.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (SearchProductBean b : screen.products) {
            out.add(b.getProductName());
        }
        return out;
    }

    @Test
    public void salesOrderBrandAndCategoryNarrowTheResults() {
        start();
        // The fourth argument is the sales order; desc puts the best seller first.
        presenter.requestProductByCondition("", "", "", "desc", "", "", "电视", "", "");
        settle();
        // sales 200, 120, 80
        assertEquals(List.of("智能电视 43英寸", "智能电视 55英寸", "智能电视 65英寸"), names());
        assertEquals("desc", lastCall("products/categorys/v0/getProducts/app").params.get("sortBySales"));

        // The sixth argument filters by brand; only the 43-inch television is of the brand passed.
        presenter.requestProductByCondition("", "", "", "", "", "创维", "电视", "", "");
        settle();
        assertEquals(List.of("智能电视 43英寸"), names());

        // a category alone, without a keyword (as the category pages open the search)
        presenter.requestProductByCondition("c3-audio-bt", "", "", "", "", "", "", "", "");
        settle();
        assertEquals(List.of("蓝牙音箱"), names());
        // With an empty keyword the request sends no keyword parameter at all.
        assertFalse(lastCall("products/categorys/v0/getProducts/app").params.containsKey("keyword"));

        // nothing matches: an empty list, and no further page
        presenter.requestProductByCondition("", "", "", "", "", "", "不存在的商品", "", "");
        settle();
        assertTrue(screen.products.isEmpty());
        // The last hasMore answer must be false.
        assertFalse(screen.hasMore.get(screen.hasMore.size() - 1));
    }

    @Test
    public void aShortPageEndsLoadingMoreAndTheKeywordGoesIntoTheHistory() {
        start();
        presenter.requestProductByCondition("", "true", "", "", "", "", "电视", "", "");
        settle();
        assertEquals(3, screen.products.size());
        // The first search asks for page 1.
        assertEquals("1", lastCall("products/categorys/v0/getProducts/app").params.get("pageNum"));
        // fewer than a page: nothing more to load
        assertEquals(List.of(false), screen.hasMore);

        // The keyword just searched is now the first history entry.
        presenter.requestHistorySearchTag();
        settle();
        assertEquals("电视", screen.history.get(0).getKeyword());
    }

    @Test
    public void filterSectionsComeTagsFirstThenPrices() {
        start();
        // Both requests are in flight before the settle; the sections must still arrive tags
        // first, then prices.
        presenter.requestCategoryBrands("", "电视");
        presenter.requestCategoryTags("", "电视");
        settle();
        assertEquals(List.of("tags:1", "prices:3"), screen.sections);
        // Two brands for the keyword.
        assertEquals(2, screen.brands.size());
    }

    @Test
    public void aLoadMoreFailingAfterANewSearchLeavesTheNewSearchsPages() throws Exception {
        start();
        presenter.requestProductByCondition("", "", "", "", "", "", "电视", "", "");
        settle();
        // Nothing listens at this port, so the load-more below fails.
        System.setProperty("app.server", "http://127.0.0.1:1");
        presenter.requestLoadMoreProduct("", "", "", "", "", "", "电视", "", "");
        // Waits at most 500 × 10 ms, about 5 s, until something is queued on the main looper, the
        // failed load-more's answer, which stays unrun until the settle below.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // its failure is answered only after the user's new search has started
        System.setProperty("app.server", server.url());
        // A new search starts while the failure is still queued; the failure is handled in the
        // settle that follows.
        presenter.requestProductByCondition("", "", "", "", "", "", "音箱", "", "");
        settle();
        presenter.requestLoadMoreProduct("", "", "", "", "", "", "音箱", "", "");
        settle();
        // The new search's load-more must ask for page 2, so the late failure has neither reset
        // nor moved its page.
        assertEquals("2", lastCall("products/categorys/v0/getProducts/app").params.get("pageNum"));
    }
}
