package com.galsalor.lib_action.view_model;

import androidx.lifecycle.MutableLiveData;

/**
 * Contract of the activity list screen: a paged request whose outcome arrives on
 * getResultCallBack() as a "success" or "fail" map.
 */
public interface IActivonViewModel {

    void requestActionList();

    MutableLiveData getResultCallBack();

    /**
     * Zero-based page sent with the next request.
     */
    int getPageNum();

    void setPageNum(int pageNum);
}
