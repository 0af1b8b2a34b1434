/*
 * Loads the depth-report banner and the paged report list, and posts each answer as a one-entry
 * map. Banner answers go to the banner LiveData. List answers go to the result LiveData of
 * BaseViewModel. pageNum is shared by refresh, load-more and failure handling. A refresh resets it
 * to 0, each load-more moves it up one, and a failed page moves it back. Both parsers go through
 * list(), so a "success" entry never holds null.
 */
package com.galsalor.lib_depth_report.view_model;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_depth_report.bean.DepthBannerBean;
import com.galsalor.lib_depth_report.bean.DepthReportBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: DepthReportActivityViewModel
 * @Description: 深度报道：轮播图与分页列表（每页20条，页码从0开始）
 * Each request posts a one-entry map: "success" with the list (empty when the server has none) or
 * "fail" with null.
 */
public class DepthReportActivityViewModel extends BaseViewModel<List<DepthReportBean>> {

    /**
     * Sent as pageSize with every list request.
     */
    private static final int PAGE_SIZE = 20;

    private MutableLiveData<Map<String, List<DepthBannerBean>>> banner = new MutableLiveData<>();
    /**
     * Only apiRefershDepthList, apiLoadDepthList and failed change it.
     */
    private int pageNum;//页码
    private BaseHttpRequest baseHttpRequest;

    public DepthReportActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Map<String, List<DepthBannerBean>>> getBanner() {
        return banner;
    }

    /**
     * The page of the last request, "0" for a refresh.
     */
    public String getPageNum() {
        return String.valueOf(pageNum);
    }

    /**
     * 轮播图
     */
    public void apiDepthBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_DEPTH_BANNER, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, List<DepthBannerBean>> resultMap = new HashMap<>();
                // Only code "0" counts as success. Any other code posts "fail" like a network
                // failure.
                if (code.equals("0")) {
                    resultMap.put("success", list(responseData.getData(), DepthBannerBean.class));
                } else {
                    resultMap.put("fail", null);
                }
                banner.setValue(resultMap);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, List<DepthBannerBean>> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                banner.setValue(resultMap);
            }
        });
    }

    /**
     * 下拉刷新：从第0页重新请求
     */
    public void apiRefershDepthList() {
        // A refresh always asks for page 0, whatever was loaded before.
        pageNum = 0;
        requestDepthList();
    }

    /**
     * 加载更多：请求下一页
     */
    public void apiLoadDepthList() {
        // The number moves up before the request is sent. A failure later decides whether it moves
        // back.
        pageNum++;
        requestDepthList();
    }

    private void requestDepthList() {
        // The page is captured so the callbacks know which page they asked for, even if pageNum
        // changes before the answer arrives.
        final int page = pageNum;
        Map<String, Object> map = new HashMap<>();
        // pageNum is sent as a String while pageSize is sent as an int.
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", PAGE_SIZE);
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_DEPTH_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {
                    Map<String, List<DepthReportBean>> resultMap = new HashMap<>();
                    resultMap.put("success", list(responseData.getData(), DepthReportBean.class));
                    result.setValue(resultMap);
                } else {
                    // A non-"0" code is handled exactly like a transport failure.
                    failed(page);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                failed(page);
            }
        });
    }

    /**
     * Posts "fail"; a page that did not load is asked for again by the next load-more (the page
     * number goes back after the observer has read it).
     */
    private void failed(int page) {
        Map<String, List<DepthReportBean>> resultMap = new HashMap<>();
        resultMap.put("fail", null);
        result.setValue(resultMap);
        // A failed page 0 keeps pageNum at 0. With pageNum 2, a load-more asks for 3, and if that
        // fails pageNum goes back to 2, so the next load-more asks for 3 again. If a refresh has
        // already set pageNum to 0, the stale failure of page 3 leaves it alone.
        if (page > 0 && pageNum == page) {
            pageNum--;
        }
    }

    private static <T> List<T> list(String data, Class<T> clazz) {
        // null, "" and "[]" are answered without calling Gson, each with a new empty list.
        if (data == null || data.isEmpty() || data.equals("[]")) {
            return new ArrayList<>();
        }
        List<T> list = GsonUtil.changeGsonToList(data, clazz);
        // A null result from GsonUtil becomes an empty list, so observers can rely on non-null
        // lists under "success".
        return list == null ? new ArrayList<T>() : list;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the reference is dropped. Requests already sent are not touched here.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
    }
}
