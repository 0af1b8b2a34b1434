/*
 * Runs the network side of the order detail screen. Each request method posts a parameter map to
 * one endpoint and sends the result to the matching view callback, or to requestFail on error. The
 * HTTP helper is created in onCreate, so onCreate must run before any request. onDestroy drops
 * both the helper and the view, and any callback that arrives afterwards is ignored.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.presenter {

    /**
     * The view that gets results; it is cleared in onDestroy so late responses do not reach a dead
     * screen.
     */
    private OrderDetailContract.view orderDetailView;
    /**
     * Created lazily in onCreate and nulled in onDestroy; every request method uses it without a
     * null check.
     */
    private BaseHttpRequest baseHttpRequest;

    public OrderDetailPresenter(OrderDetailContract.view orderDetailView) {
        this.orderDetailView = orderDetailView;
    }

    @Override
    public void requestOrderDetails(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/queryMallOrderDetails/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                // Guards against a response that arrives after onDestroy has cleared the view. The
                // same check repeats in every callback below.
                if (orderDetailView == null) return;
                orderDetailView.orderDetailsData(JSONObject.parseObject(bean.getData(), OrderDetail.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestGetSelfs(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/order/v0/getSelfs/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (orderDetailView == null) return;
                // The payload is a JSON array whose elements are strings, each holding its own
                // JSON array of addresses. For example ["[{a},{b}]","[{c}]"] flattens to three
                // beans.
                List<String> data = JSONObject.parseArray(bean.getData(), String.class);
                List<OrderMyselfAddressBean> systemsAll = new ArrayList<>();
                // A null or empty outer array still reaches the view, as an empty list.
                if (data != null && data.size() > 0) {
                    for (String item : data) {
                        systemsAll.addAll(JSONObject.parseArray(item, OrderMyselfAddressBean.class));
                    }
                }
                orderDetailView.orderGetSelfs(systemsAll);
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestOrderInfo(String uuid) {
        // The map is built here, so callers supply only the id under the key orderUuid.
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", uuid);

        baseHttpRequest.sendPostData("https://shop.example/prdapi/yunxin/kefu/v0/getOrderInfo/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (orderDetailView == null) return;
                // Passes the raw data string on unparsed; the view decides how to read it.
                orderDetailView.orderInfoData(bean.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestReceived(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/received/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.receivedData(bean.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestKefuInfo(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/yunxin/kefu/v0/getToKefuPageInfo/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData bean, String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.kefuData(bean.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) return;
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // Guarded, so calling onCreate again keeps the existing helper.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After this, any further request call fails because the helper is gone; onCreate must run
        // again before reuse.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }

        if (orderDetailView != null) {
            orderDetailView = null;
        }
    }
}
