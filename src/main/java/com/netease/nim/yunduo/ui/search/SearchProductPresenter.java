/*
 * Drives the product search screen for a SearchProductContract.View. It builds a
 * SearchProductModel in onCreate, sends each request through it, parses the JSON replies with
 * GsonUtil and hands the results to the view. onDestroy clears view and model. Every request
 * checks model first, so nothing is sent before onCreate or after onDestroy. Every reply checks
 * view before it calls the view. Result paging keeps shared state in pageNum, products and
 * searchSerial: a new search resets them, load-more advances pageNum, and replies check the serial
 * and lower pageNum again when a page fails.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.yunduo.author.bean.search.BrandBean;
import com.netease.nim.yunduo.author.bean.search.CategoryTagBean;
import com.netease.nim.yunduo.author.bean.search.PriceBean;
import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.product_category.beans.ResultListsBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search results. A new search starts at page 1 and replaces the list; loading more asks
 * for the next page with the same conditions and appends it. A page shorter than PAGE_SIZE is the
 * last. The price sections are asked for right after the category tags, so the filter drawer
 * shows tags first and prices below them.
 */
public class SearchProductPresenter implements SearchProductContract.Presenter {

    private static final String TAG = "SearchProductPresenter->";
    /**
     * Compared with TextUtils.equals, so a null code counts as a failure.
     */
    private static final String CODE_SUCCEED = "200";
    /**
     * Also the page size sent with every product request.
     */
    static final int PAGE_SIZE = 20;

    private SearchProductContract.View view;
    private SearchProductContract.Model model;
    private final Context context;
    /**
     * The page of the latest product request. It is raised before a load-more is sent and lowered
     * again if that page fails.
     */
    private int pageNum = 1;
    /**
     * Every product loaded for the current search. The view only ever receives copies of this
     * list.
     */
    private final List<SearchProductBean> products = new ArrayList<>();
    /** Counts searches, so a reply to an older search is dropped. */
    private int searchSerial;

    public SearchProductPresenter(SearchProductContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onCreate() {
        model = new SearchProductModel();
    }

    @Override
    public void onDestroy() {
        view = null;
        model = null;
    }

    @Override
    public void requestProductByCondition(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                                          String sortByPrice, String brand, String keyword, String minPrice, String maxPrice) {
        // Raising the serial first makes any reply still pending from the previous search fail its
        // check. Example: search A goes out with serial 3, then the user searches B with serial 4.
        // When A's reply arrives, 3 != 4, so it is dropped.
        searchSerial++;
        products.clear();
        pageNum = 1;
        loadPage(categoryUuids, sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, keyword, minPrice, maxPrice);
    }

    @Override
    public void requestLoadMoreProduct(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                                       String sortByPrice, String brand, String keyword, String minPrice, String maxPrice) {
        // Load-more keeps the serial, so its reply is dropped only if a new search starts
        // meanwhile. Example: pageNum 2 becomes 3, and page 3 is requested.
        pageNum++;
        loadPage(categoryUuids, sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, keyword, minPrice, maxPrice);
    }

    private void loadPage(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                          String sortByPrice, String brand, String keyword, String minPrice, String maxPrice) {
        if (model == null) {
            return;
        }
        // The serial and the page are copied because the fields can change before the reply
        // arrives.
        final int serial = searchSerial;
        final int page = pageNum;
        model.getProductByCondition(categoryUuids, sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, keyword,
                minPrice, maxPrice, page, PAGE_SIZE, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        if (view == null || serial != searchSerial) {
                            return;
                        }
                        List<SearchProductBean> pageList = null;
                        // A non-200 code, or a reply that does not parse, leaves pageList null.
                        if (TextUtils.equals(CODE_SUCCEED, code)) {
                            pageList = parsePage(result);
                        }
                        if (pageList == null) {
                            pageList = new ArrayList<>();
                            // An unusable page beyond the first is undone, so the next load-more
                            // asks for the same page again. Page 1 needs no undo, since pageNum is
                            // already 1.
                            if (page > 1) {
                                pageNum--;
                            }
                        }
                        products.addAll(pageList);
                        // Passing a copy keeps later appends and clears from changing a list the
                        // view holds.
                        view.onProductDataBack(new ArrayList<>(products));
                        // Example: a page of 20 products gives hasMore true, and 13 gives false.
                        // If the last page holds exactly 20, the next load-more gets no products
                        // and reports false.
                        view.onHasMoreDataBack(pageList.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        LogUtil.e(TAG, "搜索商品失败:" + code + ",msg:" + msg);
                        // Lowered only for the current search; after a newer search, pageNum
                        // belongs to that search.
                        if (page > 1 && serial == searchSerial) {
                            pageNum--;
                        }
                        if (view != null && serial == searchSerial) {
                            // A failed load-more reports that more data remains, so the user can
                            // try again. A failed first page reports none and hands the view an
                            // empty list.
                            view.onHasMoreDataBack(page > 1);
                            if (page == 1) {
                                view.onProductDataBack(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /** A page is the list itself, or (as the category pages read the same reply) {list, total}. */
    static List<SearchProductBean> parsePage(String result) {
        // trim lets leading whitespace through the object check. Any other text is read as a bare
        // array.
        if (result != null && result.trim().startsWith("{")) {
            ResultListsBean page = GsonUtil.changeGsonToBean(result, ResultListsBean.class);
            // A null bean gives null, which loadPage treats like an unusable page.
            return page == null ? null : page.getList();
        }
        return GsonUtil.changeGsonToList(result, SearchProductBean.class);
    }

    @Override
    public void requestCategoryBrands(String categoryUuids, String keyword) {
        if (model == null) {
            return;
        }
        model.getCategoryBrands(categoryUuids, keyword, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Unlike tags and prices, the parsed brand list is passed on without a null check.
                if (view != null && TextUtils.equals(CODE_SUCCEED, code)) {
                    view.onBrandsDataBack(GsonUtil.changeGsonToList(result, BrandBean.class));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取品牌失败:" + code + ",msg:" + msg);
            }
        });
    }

    @Override
    public void requestCategoryTags(final String categoryUuids, final String keyword) {
        if (model == null) {
            return;
        }
        model.getCategoryTags(categoryUuids, keyword, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (view != null && TextUtils.equals(CODE_SUCCEED, code)) {
                    List<CategoryTagBean> tags = GsonUtil.changeGsonToList(result, CategoryTagBean.class);
                    if (tags != null) {
                        view.onCategoryTagsDataBack(tags);
                    }
                }
                // Price sections are requested whether or not the tags succeeded; requestFail
                // makes the same call.
                requestPriceSections(categoryUuids, keyword);
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取分类标签失败:" + code + ",msg:" + msg);
                requestPriceSections(categoryUuids, keyword);
            }
        });
    }

    private void requestPriceSections(String categoryUuids, String keyword) {
        if (model == null) {
            return;
        }
        model.getPriceSections(categoryUuids, keyword, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (view != null && TextUtils.equals(CODE_SUCCEED, code)) {
                    List<PriceBean> sections = GsonUtil.changeGsonToList(result, PriceBean.class);
                    if (sections != null) {
                        view.onPriceSectionDataBack(sections);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取价格区间失败:" + code + ",msg:" + msg);
            }
        });
    }

    @Override
    public void requestHistorySearchTag() {
        if (model == null) {
            return;
        }
        // Page 1 of size 8, so only the first eight history entries are requested.
        model.getHistorySearchTag(1, 8, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (view != null && TextUtils.equals(CODE_SUCCEED, code)) {
                    view.onSearchHistoryTagDataBack(GsonUtil.changeGsonToList(result, SearchKeywordBean.class));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取搜索历史失败:" + code + ",msg:" + msg);
            }
        });
    }

    @Override
    public void requestClearAllSearchHistoryTag() {
        if (model == null) {
            return;
        }
        model.clearAllSearchHistoryTag(new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (view != null) {
                    // Success means a reply with code 200. Any other code, or a failed request,
                    // reports false, so the view always gets an answer while it is attached.
                    view.onClearAllHistoryTagResultBack(TextUtils.equals(CODE_SUCCEED, code));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) {
                    view.onClearAllHistoryTagResultBack(false);
                }
            }
        });
    }

    @Override
    public void requestHotKeywordTag() {
        if (model == null) {
            return;
        }
        // As with history, only the first eight hot keywords are requested.
        model.getHotKeywordTag(1, 8, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (view != null && TextUtils.equals(CODE_SUCCEED, code)) {
                    view.onHotKeywordTagDataBack(GsonUtil.changeGsonToList(result, SearchKeywordBean.class));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取热搜关键字失败:" + code + ",msg:" + msg);
            }
        });
    }
}
