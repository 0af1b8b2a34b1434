/*
 * Declares how the search entry screen and its presenter talk: each of the presenter's three
 * requests answers through one View callback.
 */
package com.netease.nim.yunduo.ui.search;

import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

/**
 * The search entry: the customer's search history and the hot keywords.
 */
public interface SearchContract {

    interface View extends BaseInf.BaseView {
        void onSearchHistoryTagDataBack(List<SearchKeywordBean> historyKeywords);

        void onHotKeywordTagDataBack(List<SearchKeywordBean> hotKeywords);

        /**
         * isSuccess is true only when the clear succeeded. A request that fails also reports
         * false.
         */
        void onClearAllHistoryTagResultBack(boolean isSuccess);
    }

    interface Presenter {
        void requestHistorySearchTag();

        void requestClearAllSearchHistoryTag();

        void requestHotKeywordTag();
    }
}
