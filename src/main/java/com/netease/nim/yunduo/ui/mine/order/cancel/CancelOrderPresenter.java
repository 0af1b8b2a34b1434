/*
 * Sends the cancel screen's two POST requests through a BaseHttpRequest and returns the results to
 * the view. requestCancelOrder parses the reply data into a CancelOrder, while
 * requestCancelOrderCommit passes the raw data string through unchanged. onCreate must run before
 * either request, since it creates the HTTP helper. onDestroy clears both the helper and the view,
 * and each callback returns early once the view is gone, so replies that arrive after the screen
 * closes are dropped.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;

import java.util.Map;

public class CancelOrderPresenter implements CancelOrderContract.presenter {
    private CancelOrderContract.view view;
    private BaseHttpRequest baseHttpRequest;

    public CancelOrderPresenter(CancelOrderContract.view view){
        this.view = view;
    }

    @Override
    public void requestCancelOrder(Map<String, Object> parmes) {
        String url = "https://shop.example/prdapi/user/center/v0/cancelReturnData/app";
        baseHttpRequest.sendPostData(url, parmes, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBody, String msg, String code) {
                // The view is null after onDestroy, and the reply is then ignored.
                if (view == null){
                    return;
                }
                // Parsed here so that the view gets a typed object; the view itself handles a null
                // result.
                CancelOrder cancelOrder = JSON.parseObject(responseBody.getData(), CancelOrder.class);
                view.receivedCancelOrderData(cancelOrder);
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view == null){
                    return;
                }
                view.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestCancelOrderCommit(Map<String, Object> parmes) {
        String url = "https://shop.example/prdapi/user/center/v0/cancelDataSubmit/app";
        baseHttpRequest.sendPostData(url, parmes, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBody, String msg, String code) {
                if (view == null){
                    return;
                }
                // Unlike the load request, the submit reply is passed unparsed, and the view reads
                // its message field.
                view.receivedCancelOrderCommitData(responseBody.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view == null){
                    return;
                }
                view.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Creates the helper only once, so repeated calls reuse it.
        if (baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if (view != null){
            view = null;
        }
    }
}
