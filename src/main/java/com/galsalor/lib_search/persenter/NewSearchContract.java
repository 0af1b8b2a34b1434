/*
 * Declares the four requests a search presenter takes and the callbacks of two view kinds.
 * ASearchView receives a SearchResultBean, and BSearchView receives the hot keyword and history
 * lists. Each view has its own OnError taking a message string.
 */
package com.galsalor.lib_search.persenter;

import com.galsalor.lib_common.base.BaseInf;
import com.galsalor.lib_search.bean.SearchHistoryBean;
import com.galsalor.lib_search.bean.SearchHotBean;
import com.galsalor.lib_search.bean.SearchResultBean;

import java.util.List;

/**
 * 搜索：presenter 与两类页面（结果页 ASearchView，搜索前页 BSearchView）之间的约定
 */
public interface NewSearchContract {

    interface presenter extends BaseInf.BasePresenter {
        void requestSearchHistory();

        /**
         * All three arguments are strings, so page numbers and type codes are passed as text.
         */
        void requestSearchData(String type, String pageNum, String keyWord);

        void requestSearchHotList();

        void requestSearchHistoryDelete();
    }

    /**
     * 结果页
     */
    interface ASearchView extends BaseInf.BaseView {
        void OnResultListCallBack(SearchResultBean searchResultBean);

        void OnError(String msg);
    }

    /**
     * 搜索前：历史记录与热搜
     */
    interface BSearchView extends BaseInf.BaseView {
        void OnHotListCallBack(List<SearchHotBean> searchHotBeanList);

        void OnSearchHistoryCallBack(List<SearchHistoryBean> history);

        void OnError(String msg);
    }
}
