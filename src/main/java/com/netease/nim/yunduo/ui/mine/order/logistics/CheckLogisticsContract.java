/*
 * Pairs two screens with their presenters: one lists an order's shipments and one shows a single
 * shipment's track. Each presenter takes its request as a map of parameters. Each view gets the
 * parsed result, or a message and a code when the request fails.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsDetailData;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;

import java.util.List;
import java.util.Map;

/** Pairs the shipment list and the shipment track screens with their presenters. */
public class CheckLogisticsContract {

    /**
     * The list screen's presenter; the detail screen has its own pair below.
     */
    public interface presenter extends BaseInf.BasePresenter {
        void requestLogisticsList(Map<String, Object> params);
    }

    public interface view extends BaseInf.BaseView {
        void logisticsListData(List<LogisticsListData> data);

        /**
         * Called in place of the data callback when the request fails, with the message to show
         * and the code to tell cases apart.
         */
        void requestFail(String msg, String code);
    }

    /**
     * Requests one shipment's track, which arrives as a single object.
     */
    public interface detailPresenter extends BaseInf.BasePresenter {
        void requestLogisticsDetail(Map<String, Object> params);
    }

    public interface detailView extends BaseInf.BaseView {
        void logisticsDetailData(LogisticsDetailData data);

        void requestFail(String msg, String code);
    }
}
