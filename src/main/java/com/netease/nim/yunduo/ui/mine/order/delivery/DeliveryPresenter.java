/*
 * Sends the received request to the HTTP helper and passes the raw response data or the failure to
 * its view. onCreate must be called before requestReceived because it creates the BaseHttpRequest
 * the request uses. Once onDestroy clears the view, every callback returns early.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.Map;

public class DeliveryPresenter implements DeliveryContract.presenter {
    private DeliveryContract.view deliveryView;
    private BaseHttpRequest baseHttpRequest;

    public DeliveryPresenter(DeliveryContract.view deliveryView){
        this.deliveryView = deliveryView;
    }

    @Override
    public void requestReceived(Map<String, Object> parameters) {
        String url = "https://shop.example/prdapi/user/center/v0/received/app";
        baseHttpRequest.sendPostData(url, parameters, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData response, String msg, String code) {
                if (deliveryView == null) return;
                // The data string is passed on unparsed; the view does any parsing.
                deliveryView.receivedData(response.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (deliveryView == null) return;
                deliveryView.requestFail(msg, code);
            }

        });
    }

    @Override
    public void onCreate() {
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if(baseHttpRequest != null) baseHttpRequest = null;
        if(deliveryView != null) deliveryView = null;
    }
}
