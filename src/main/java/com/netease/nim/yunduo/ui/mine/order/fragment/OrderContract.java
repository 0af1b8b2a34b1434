/*
 * Contract between the order list fragment and its presenter. It covers loading a page of orders,
 * cancelling an order and fetching delivery records. Each has a matching view callback, plus
 * requestFail for errors.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

public class OrderContract {

    /**
     * Results arrive as raw strings; the view parses them itself.
     */
    public interface view extends BaseInf.BaseView {

        void orderListData(String data);

        void requestFail(String msg, String code);

        void cancelOrderData(String data);

        void receivedData(String data);
    }

    public interface presenter extends BaseInf.BasePresenter {

        void requestOrderList(Map<String, Object> params);

        void cancelOrder(String id);

        void requestReceived(Map<String, Object> params);

    }
}
