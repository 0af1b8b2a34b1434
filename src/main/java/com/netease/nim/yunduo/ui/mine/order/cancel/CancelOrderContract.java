/*
 * Pairs the cancel screen's callbacks with its presenter's requests: the presenter loads and
 * submits, and the view receives the parsed order, the raw submit reply, or a failure message and
 * code.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;

import java.util.Map;

public class CancelOrderContract {
    public interface view extends BaseInf.BaseView {
        void receivedCancelOrderData(CancelOrder cancelOrder);
        void receivedCancelOrderCommitData(String data);
        void requestFail(String msg, String code);
    }
    public interface presenter extends BaseInf.BasePresenter {
        void requestCancelOrder(Map<String, Object> parmes);
        void requestCancelOrderCommit(Map<String, Object> parmes);
    }
}
