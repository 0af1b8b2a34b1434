/*
 * Sends the outbound-order request through a BaseHttpRequest and passes the raw reply data string
 * to the view, which does its own parsing. onCreate creates the helper and must run before
 * requestOutBound. onDestroy clears the helper and the view, after which both callbacks return
 * without touching the view.
 */
package com.netease.nim.yunduo.ui.mine.order.customer;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.Map;

public class OutBoundPresenter implements CustomerContract.outBoundPresenter{
    private CustomerContract.outBoundview view;
    private BaseHttpRequest baseHttpRequest;
    public OutBoundPresenter(CustomerContract.outBoundview view){
        this.view = view;
    }
    @Override
    public void requestOutBound(Map<String, Object> parmes) {
        String url = "https://shop.example/prdapi/user/center/v0/outbound/app";
        baseHttpRequest.sendPostData(url, parmes, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBody, String msg, String code) {
                // Once onDestroy has run, the view is null and the reply is dropped.
                if (view == null){
                    return;
                }
                // Raw data goes to the view unparsed, and the view checks it for null or empty
                // itself.
                view.outBoundData(responseBody.getData());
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
