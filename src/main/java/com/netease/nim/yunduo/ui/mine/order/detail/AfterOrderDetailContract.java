package com.netease.nim.yunduo.ui.mine.order.detail;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;

import java.util.Map;

/**
 * Pairs the after-sale detail screen with its presenter. The details arrive parsed; the other
 * replies (cancel, deliveries, support session, order card) as raw data strings.
 */
public class AfterOrderDetailContract {

    public interface view extends BaseInf.BaseView {
        void orderDetailsData(AfterSaleDetail data);

        void cancelOrderData(String data);

        void receivedData(String data);

        void kefuData(String data);

        void orderInfoData(String data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestOrderDetails(Map<String, Object> params);

        void cancelOrder(String id);

        void requestReceived(Map<String, Object> params);

        void requestKefuInfo(Map<String, Object> params);

        void requestOrderInfo(String uuid);
    }
}
