// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what the app's listeners and set-up code call on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the list starts loading more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Whether the content ignores touches while refreshing or loading. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** Colour resources: the first is the header/footer background, the second its text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh as if pulled, calling the refresh listener; false when one is under way. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Finishes loading and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** With true, the footer says there is nothing more and load-more no longer starts. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
