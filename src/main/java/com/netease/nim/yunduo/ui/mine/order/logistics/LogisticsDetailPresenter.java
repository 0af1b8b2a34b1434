/*
 * Posts the logistics-detail request with the caller's map and hands the reply to the bound view.
 * On success the data string is parsed with fastjson into one LogisticsDetailData object, and on
 * failure the message and code are passed through. onCreate has to run before
 * requestLogisticsDetail because it creates the http client, and onDestroy clears both the client
 * and the view so late replies are dropped.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;

import java.util.Map;

public class LogisticsDetailPresenter implements CheckLogisticsContract.detailPresenter {

    private CheckLogisticsContract.detailView logisticsView;
    /**
     * Null until onCreate runs; requestLogisticsDetail dereferences it without a check.
     */
    private BaseHttpRequest baseHttpRequest;

    public LogisticsDetailPresenter(CheckLogisticsContract.detailView view) {
        logisticsView = view;
    }

    @Override
    public void requestLogisticsDetail(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/checkLogisticDetails/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (logisticsView == null) {
                    return;
                }
                // The data is parsed as a single object, not an array, and the view's own null
                // check covers a parse that yields null.
                logisticsView.logisticsDetailData(JSONObject.parseObject(responseData.getData(), LogisticsDetailData.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (logisticsView == null) {
                    return;
                }
                logisticsView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Repeated onCreate calls keep the existing client instead of creating another.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (logisticsView != null) {
            logisticsView = null;
        }
    }
}
