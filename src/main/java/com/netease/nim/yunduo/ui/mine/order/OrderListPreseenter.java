/*
 * Sends the three POST requests through BaseHttpRequest and passes each result on to the view.
 * onCreate must run before any request, because it creates the helper. onDestroy clears both the
 * helper and the view reference, so a callback that arrives later sees a null view and returns.
 * After onDestroy no request may be made, since the helper is gone. Failures from every request go
 * to the same view method.
 */
package com.netease.nim.yunduo.ui.mine.order;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPreseenter implements OrderListContract.presenter {

    /**
     * Created lazily in onCreate and set to null in onDestroy.
     */
    private BaseHttpRequest baseHttpRequest;
    private OrderListContract.view orderListView;

    public OrderListPreseenter(OrderListContract.view orderListView){
        this.orderListView = orderListView;
    }

    @Override
    public void requestOrderList(Map<String, Object> mapParam) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/queryMallOrderList/app", mapParam, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String msg, String code) {
                // A callback that arrives after onDestroy finds the view gone and does nothing.
                if(orderListView == null) {
                    return;
                }
                orderListView.orderListData(result.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestMessageCountData(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleCode", code);
        // Inside the callbacks, code is the response's own code parameter, not the module code
        // sent in the map.
        baseHttpRequest.sendPostData("https://shop.example/prdapi/notice/v0/getOrderNotice/app",  map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String msg, String code) {
                if(orderListView == null) {
                    return;
                }
                orderListView.messageCountResult(result.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestModuleTitle(Map<String, Object> param) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/moduleOrderTitle/app", param, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String msg, String code) {
                if(orderListView == null) {
                    return;
                }
                // Titles are parsed here, unlike the list and count results, which the view
                // receives as raw strings and parses itself.
                List<OrderTitle> orderTitleList = JSONArray.parseArray(result.getData(), OrderTitle.class);
                orderListView.moduleTitleData(orderTitleList);
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderListView == null) {
                    return;
                }
                orderListView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Clears both references. The view no longer receives callbacks, and onCreate must run again
     * before any further request.
     */
    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (orderListView != null) {
            orderListView = null;
        }

    }
}
