/*
 * Presenter for the search screens: it sends POST requests through one BaseHttpRequest and passes
 * parsed results to the view given at construction. The view is held as a plain BaseView, and each
 * callback checks at runtime whether it implements ASearchView (search results) or BSearchView
 * (history, hot list, deletion), so a view implementing neither receives nothing. The constructor
 * calls onCreate to build the request helper, and onDestroy clears both fields. A failed history
 * request chains into a hot-list request.
 */
package com.galsalor.lib_search.persenter;

import android.util.Log;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseInf;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_search.bean.SearchHistoryBean;
import com.galsalor.lib_search.bean.SearchHotBean;
import com.galsalor.lib_search.bean.SearchResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchPersenter implements NewSearchContract.presenter {

    /**
     * Shared by every request method, so those are meant to be called between construction, which
     * creates it, and onDestroy, which clears it.
     */
    private BaseHttpRequest baseHttpRequest;

    /**
     * Declared loosely so one presenter can serve either search view contract; every callback
     * narrows it with instanceof before use.
     */
    private BaseInf.BaseView mCallView;

    public NewSearchPersenter(BaseInf.BaseView baseView) {
        this.mCallView = baseView;
        // Builds the HTTP helper at once so request methods work straight after construction.
        onCreate();

    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate from replacing a helper that may have requests
        // in flight.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        // After this, instanceof on the null view is false, so callbacks that arrive late deliver
        // nothing to a destroyed screen.
        if (mCallView != null) {
            mCallView = null;
        }
    }

    /**
     * 获取搜索历史记录
     */
    @Override
    public void requestSearchHistory() {
        Map<String, Object> params = new HashMap<>();
        // Only 20 history entries are asked for; note the key is spelled "pagesize" here but
        // "pageSize" in requestSearchData.
        params.put("pagesize", 20);
        baseHttpRequest.sendPostData(CommonNet.SEARCH_HISTORY_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String result, String code) {
                // The response code is not checked here, unlike requestSearchData; the data is
                // parsed straight into a raw list of SearchHistoryBean.
                List list = GsonUtil.changeGsonToList(responseData.getData(), SearchHistoryBean.class);
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    ((NewSearchContract.BSearchView) mCallView).OnSearchHistoryCallBack(list);
                }
            }

            @Override
            public void requestFail(String result, String code) {
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    ((NewSearchContract.BSearchView) mCallView).OnError(result);
                }
                // After the error is reported, the hot list is still loaded, unless onDestroy has
                // already cleared the helper.
                if (baseHttpRequest != null) {
                    requestSearchHotList();
                }
            }
        });
    }


    /**
     * 获取搜索数据
     *
     * @param type
     * @param pageNum
     * @param keyWord
     */
    @Override
    public void requestSearchData(String type, String pageNum, String keyWord) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Page size is fixed at 20; pageNum and type are passed through as the caller's strings.
        params.put("pageSize", 20);
        params.put("pageNum", pageNum);
        params.put("keyWord", keyWord);
        params.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.SEARCH_DATA, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String result, String code) {
                if (mCallView instanceof NewSearchContract.ASearchView) {
                    NewSearchContract.ASearchView callView = (NewSearchContract.ASearchView) mCallView;
                    // A delivered response counts as data only when its code is "0"; any other
                    // code reports the result text as an error.
                    if (code.equals("0")) {
                        SearchResultBean bean = GsonUtil.changeGsonToBean(responseData.getData(), SearchResultBean.class);
                        callView.OnResultListCallBack(bean);
                    } else {
                        callView.OnError(result);
                    }
                }
            }

            @Override
            public void requestFail(String result, String code) {
                // Logs the failure text under the tag "fail" before reporting it.
                Log.e("fail", result);
                if (mCallView instanceof NewSearchContract.ASearchView) {
                    ((NewSearchContract.ASearchView) mCallView).OnError(result);
                }
            }
        });
    }

    /**
     * 请求热搜列表
     */
    @Override
    public void requestSearchHotList() {
        HashMap<String, Object> params = new HashMap<>();
        // Logs the hot-list endpoint before the request is sent.
        Log.e("CommonNet.SEARCH_HOT", CommonNet.SEARCH_HOT);
        baseHttpRequest.sendPostData(CommonNet.SEARCH_HOT, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String result, String code) {
                List list = GsonUtil.changeGsonToList(responseData.getData(), SearchHotBean.class);
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    ((NewSearchContract.BSearchView) mCallView).OnHotListCallBack(list);
                }
            }

            @Override
            public void requestFail(String result, String code) {
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    ((NewSearchContract.BSearchView) mCallView).OnError(result);
                }
            }
        });
    }

    /**
     * 请求删除历史记录
     */
    @Override
    public void requestSearchHistoryDelete() {
        HashMap<String, Object> params = new HashMap<>();
        // The delete request carries no parameters.
        baseHttpRequest.sendPostData(CommonNet.SEARCH_HISTORY_DELETE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String result, String code) {
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    NewSearchContract.BSearchView callView = (NewSearchContract.BSearchView) mCallView;
                    // Only a non-"0" code reaches the view; a successful delete produces no
                    // callback at all.
                    if (!code.equals("0")) {
                        callView.OnError(result);
                    }
                }
            }

            @Override
            public void requestFail(String result, String code) {
                if (mCallView instanceof NewSearchContract.BSearchView) {
                    NewSearchContract.BSearchView callView = (NewSearchContract.BSearchView) mCallView;
                    callView.OnError(result);
                }
            }
        });
    }
}
