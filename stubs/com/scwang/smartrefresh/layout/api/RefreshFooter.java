// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    /** Colours (not ids): background, then text. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows (true) or clears (false) the nothing-more state. */
    void setNoMoreData(boolean noMoreData);
}
