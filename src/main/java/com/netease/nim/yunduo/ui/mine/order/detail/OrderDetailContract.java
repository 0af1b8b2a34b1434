/*
 * Defines the two-way contract for the order detail screen. The presenter interface takes request
 * calls with parameter maps. The view interface gets each result back through its own callback
 * method, or through requestFail on error.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;

import java.util.List;
import java.util.Map;

public class OrderDetailContract {
    public interface view extends BaseInf.BaseView {

        /**
         * Receives the order detail already parsed into a model object, not raw JSON.
         */
        void orderDetailsData(OrderDetail data);

        void receivedData(String data);

        void kefuData(String data);

        void requestFail(String msg, String code);

        /**
         * Receives the flattened list of pickup addresses; the list may be empty but is not null.
         */
        void orderGetSelfs(List<OrderMyselfAddressBean> list);

        void orderInfoData(String data);
    }

    public interface presenter extends BaseInf.BasePresenter {

        void requestOrderDetails(Map<String, Object> params);

        void requestReceived(Map<String, Object> params);

        void requestKefuInfo(Map<String, Object> params);

        void requestGetSelfs(Map<String, Object> params);

        /**
         * Takes only the order id; the presenter builds the request map itself.
         */
        void requestOrderInfo(String uuid);

    }
}
