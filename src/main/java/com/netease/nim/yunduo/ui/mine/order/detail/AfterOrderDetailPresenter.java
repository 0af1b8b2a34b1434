/*
 * Wraps five POST calls for the after-sale detail screen: detail query, cancel, delivery list,
 * customer-service info and order card. Each one posts its map. On success it passes the response
 * data to the matching view method, parsed into AfterSaleDetail for the detail query and as a raw
 * string for the others. On failure it forwards the message and code to the view's requestFail.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each request through BaseHttpRequest and forwards the result to the view. onCreate() must
 * run before any request method. After onDestroy(), responses are dropped by the null-view
 * checks.
 */
public class AfterOrderDetailPresenter implements AfterOrderDetailContract.presenter {
    /**
     * The only link back to the screen, set once in the constructor.
     */
    private AfterOrderDetailContract.view orderDetailView;
    /**
     * Created in onCreate and shared by every request below.
     */
    private BaseHttpRequest baseHttpRequest;

    public AfterOrderDetailPresenter(AfterOrderDetailContract.view orderDetailView) {
        this.orderDetailView = orderDetailView;
    }

    /**
     * Unlike the other requests, this one parses the body into AfterSaleDetail before it reaches
     * the view.
     */
    @Override
    public void requestOrderDetails(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/queryAfterOrderDetails/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }

                AfterSaleDetail afterSaleDetail = JSONObject.parseObject(responseData.getData(), AfterSaleDetail.class);

                orderDetailView.orderDetailsData(afterSaleDetail);

            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    /**
     * Builds its single-key id map here. A failure reaches the view's requestFail, which also
     * dismisses the progress HUD shown for the cancel.
     */
    @Override
    public void cancelOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);

        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/cancelOrder/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }

                orderDetailView.cancelOrderData(responseData.getData());

            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });


    }

    /**
     * The view builds the params (page number, page size and order id). The raw data string goes
     * to receivedData, which parses it.
     */
    @Override
    public void requestReceived(Map<String, Object> params) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/received/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }

                orderDetailView.receivedData(responseData.getData());

            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    /**
     * First step of the customer-service chain. The view answers from kefuData by calling
     * requestOrderInfo.
     */
    @Override
    public void requestKefuInfo(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://shop.example/prdapi/yunxin/kefu/v0/getToKefuPageInfo/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }

                orderDetailView.kefuData(responseData.getData());

            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    /**
     * Second step of that chain. It sends orderUuid as its only parameter and passes the card JSON
     * to orderInfoData.
     */
    @Override
    public void requestOrderInfo(String orderUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);

        baseHttpRequest.sendPostData("https://shop.example/prdapi/yunxin/kefu/v0/getOrderInfo/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }

                orderDetailView.orderInfoData(responseData.getData());

            }

            @Override
            public void requestFail(String msg, String code) {
                if (orderDetailView == null) {
                    return;
                }
                orderDetailView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // The guard keeps the existing helper if onCreate runs more than once.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            this.baseHttpRequest = null;
        }
        if (orderDetailView != null) {
            this.orderDetailView = null;
        }

    }
}
