/*
 * Requests one page of customer orders through a BaseHttpRequest and returns the reply data to the
 * view as a list of CustomerOrderData. onCreate must run before any request, because it creates
 * the HTTP helper. onDestroy drops the helper and the view, after which both callbacks return
 * without calling the view.
 */
package com.netease.nim.yunduo.ui.mine.order.customer;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.CustomerOrderData;

import java.util.List;
import java.util.Map;

public class CustomerOrderPresenter implements CustomerContract.presenter {
    private CustomerContract.view view;
    private BaseHttpRequest baseHttpRequest;

    public CustomerOrderPresenter(CustomerContract.view view){
        this.view = view;
    }

    @Override
    public void requestCustomerOrder(Map<String, Object> params) {
        String url = "https://shop.example/prdapi/user/center/v0/customerOrder/app";
        baseHttpRequest.sendPostData(url, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseBody, String msg, String code) {
                if (view == null){
                    return;
                }
                // The view treats a null list as no reply at all and an empty one as no more data.
                List<CustomerOrderData> customerOrderDataList = JSON.parseArray(responseBody.getData(), CustomerOrderData.class);
                view.CustomerOrderData(customerOrderDataList);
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
