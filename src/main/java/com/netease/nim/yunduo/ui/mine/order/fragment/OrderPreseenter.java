/*
 * Sends three order-related POST requests (order list, mark as received, cancel) through one
 * shared BaseHttpRequest. Each response's data, or the failure message and code, goes to the bound
 * view. onCreate must run before any request method, because it is the only place the request
 * helper is created. onDestroy drops both the helper and the view. Every callback checks the view
 * first, so a reply that arrives after onDestroy is discarded.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderPreseenter implements OrderContract.presenter {

    /**
     * Null until onCreate runs and null again after onDestroy.
     */
    private BaseHttpRequest baseHttpRequest;
    private OrderContract.view orderView;

    public OrderPreseenter(OrderContract.view view){
        this.orderView = view;

    }

    @Override
    public void requestOrderList( Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/queryMallOrderList/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // A reply that arrives after onDestroy finds the view cleared and stops here.
                if(orderView == null)
                    return;
                orderView.orderListData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderView == null)
                    return;
                orderView.requestFail(msg,code);
            }
        });
    }

    @Override
    public void requestReceived( Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/received/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // * 需要判断orderView是否被销毁
                if(orderView == null)
                    return;
                orderView.receivedData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderView == null)
                    return;
                orderView.requestFail(msg,code);
            }
        });
    }

    @Override
    public void cancelOrder( String id) {
        // The cancel call builds its own body holding only the order id, while the other two calls
        // post the caller's map as given.
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/cancelOrder/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // * 需要判断orderView是否被销毁
                if(orderView == null)
                    return;
                orderView.cancelOrderData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if(orderView == null)
                    return;
                orderView.requestFail(msg,code);
            }
        });
    }

    @Override
    public void onCreate() {
        if (baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Clearing the view is what makes any pending callback return early. Clearing the helper means
     * no request may be made after this point.
     */
    @Override
    public void onDestroy() {
        if (baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if (orderView != null){
            orderView = null;
        }
    }
}
