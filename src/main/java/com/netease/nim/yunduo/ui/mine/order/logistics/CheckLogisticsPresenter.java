/*
 * Posts the logistics-list request with the caller's paging map and hands the reply to the bound
 * view. On success the data string is parsed as a JSON array of LogisticsListData, and on failure
 * the message and code are passed through. onCreate has to run first because it creates the http
 * client, and onDestroy clears both the client and the view.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;

import java.util.Map;

public class CheckLogisticsPresenter implements CheckLogisticsContract.presenter {

    private CheckLogisticsContract.view logisticsView;
    /**
     * Null until onCreate; requestLogisticsList uses it without a check.
     */
    private BaseHttpRequest baseHttpRequest;

    public CheckLogisticsPresenter(CheckLogisticsContract.view view) {
        logisticsView = view;
    }

    @Override
    public void requestLogisticsList(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/checkLogistics/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (logisticsView == null) {
                    return;
                }
                // The activity treats a null or empty list as the end of the data, so this parse
                // result goes straight to it unchecked.
                logisticsView.logisticsListData(JSONArray.parseArray(responseData.getData(), LogisticsListData.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                // The view may already be detached by onDestroy, so late replies are dropped.
                if (logisticsView == null) {
                    return;
                }
                logisticsView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Repeated onCreate calls keep the first client.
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
