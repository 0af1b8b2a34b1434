/*
 * Relays the exchange screen's two calls to the HTTP helper. One call fetches the exchangeable
 * items and parses them into ExchangeDetail objects; the other submits the exchange and passes
 * back the raw data string. onCreate must run first to create the BaseHttpRequest that both calls
 * use. onDestroy clears the helper and the view, so later callbacks return early.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;

import java.util.Map;

public class DeliveryExchangePresenter implements DeliveryContract.exchangePresenter {
    private DeliveryContract.exchangeView exchangeView;
    private BaseHttpRequest baseHttpRequest;

    public DeliveryExchangePresenter(DeliveryContract.exchangeView exchangeView) {
        this.exchangeView = exchangeView;
    }


    @Override
    public void requestExchangeDetail(Map<String, Object> parameters) {
        String url = "https://shop.example/prdapi/user/center/v0/change/app";
        baseHttpRequest.sendPostData(url, parameters, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData response, String msg, String code) {
                if (exchangeView == null) return;
                // Parsing happens here, unlike in the commit call, so the view receives a typed
                // list. The view itself ignores a null or empty list.
                exchangeView.exchangeDetailData(JSON.parseArray(response.getData(), ExchangeDetail.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (exchangeView == null) return;
                exchangeView.requestFail(msg, code);
            }

        });
    }

    @Override
    public void requestExchangeCommit(Map<String, Object> parameters) {
        String url = "https://shop.example/prdapi/user/center/v0/changeSubmit/app";
        baseHttpRequest.sendPostData(url, parameters, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData response, String msg, String code) {
                if (exchangeView == null) return;
                // The commit result is passed on as a raw string; the view checks its message
                // field.
                exchangeView.exchangeCommitData(response.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (exchangeView == null) return;
                // Failures of both calls reach the same view method, which dismisses the HUD and
                // shows msg.
                exchangeView.requestFail(msg, code);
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
        if(exchangeView != null) exchangeView = null;
    }
}
