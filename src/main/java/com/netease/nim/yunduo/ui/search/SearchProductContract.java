/*
 * Declares the three roles of product search. The Model sends each request and answers through a
 * BasePostRequest.CallBackString. The Presenter turns screen actions into Model calls, and the
 * View receives the parsed results. The Presenter and View extend the plain search contract, so
 * the same pair also handles search history and hot keywords.
 */
package com.netease.nim.yunduo.ui.search;

import com.netease.nim.yunduo.author.bean.search.BrandBean;
import com.netease.nim.yunduo.author.bean.search.CategoryTagBean;
import com.netease.nim.yunduo.author.bean.search.PriceBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.List;

/**
 * Product search: results by keyword or category with sort and filters, the filters on offer
 * (category tags, price sections, brands), and the search history and hot keywords.
 */
public interface SearchProductContract {

    interface Model extends BaseInf.BaseModel {
        /**
         * pageNum starts at 1. The presenter asks for page 1 with 8 entries, both for history and
         * for hot keywords.
         */
        void getHistorySearchTag(int pageNum, int pageSize, BasePostRequest.CallBackString callBackString);

        void clearAllSearchHistoryTag(BasePostRequest.CallBackString callBackString);

        void getHotKeywordTag(int pageNum, int pageSize, BasePostRequest.CallBackString callBackString);

        /**
         * The presenter calls this with pageNum counting up from 1 and a pageSize of 20. Every
         * filter is passed as a string.
         */
        void getProductByCondition(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                                   String sortByPrice, String brand, String keyword, String minPrice, String maxPrice,
                                   int pageNum, int pageSize, BasePostRequest.CallBackString callBackString);

        void getCategoryTags(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString);

        /**
         * The Presenter has no matching method: the presenter requests price sections itself after
         * each category tags reply.
         */
        void getPriceSections(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString);

        void getCategoryBrands(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString);
    }

    interface Presenter extends BaseInf.BasePresenter, SearchContract.Presenter {
        void requestProductByCondition(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                                       String sortByPrice, String brand, String keyword, String minPrice, String maxPrice);

        /**
         * The conditions are passed again because the presenter does not store them. They must
         * match the last requestProductByCondition, or the appended pages belong to a different
         * search.
         */
        void requestLoadMoreProduct(String categoryUuids, String sortBySynthesize, String sortByComment, String sortBySales,
                                    String sortByPrice, String brand, String keyword, String minPrice, String maxPrice);

        void requestCategoryBrands(String categoryUuids, String keyword);

        /**
         * Also brings price sections through onPriceSectionDataBack, once the tags reply arrives
         * or the request fails.
         */
        void requestCategoryTags(String categoryUuids, String keyword);
    }

    interface View extends SearchContract.View {
        /** The whole result list so far (every page loaded). */
        void onProductDataBack(List<SearchProductBean> products);

        /** true when more pages can be loaded. */
        void onHasMoreDataBack(boolean hasMore);

        void onBrandsDataBack(List<BrandBean> brands);

        void onCategoryTagsDataBack(List<CategoryTagBean> categoryTags);

        void onPriceSectionDataBack(List<PriceBean> priceSections);
    }
}
