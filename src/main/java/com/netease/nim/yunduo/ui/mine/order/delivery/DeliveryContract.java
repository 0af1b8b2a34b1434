package com.netease.nim.yunduo.ui.mine.order.delivery;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;

import java.util.List;
import java.util.Map;

/**
 * Pairs the delivery screens with their presenters: the deliveries of an order, confirming the
 * receipt of one delivery line, and asking to exchange delivered goods. Replies reach the views as
 * raw data strings, except the exchange lines, which arrive parsed.
 */
public class DeliveryContract {

    public interface presenter extends BaseInf.BasePresenter {
        void requestReceived(Map<String, Object> params);
    }

    public interface view extends BaseInf.BaseView {
        void receivedData(String data);

        void requestFail(String msg, String code);
    }

    public interface detailPresenter extends BaseInf.BasePresenter {
        void requestReceivedDetail(Map<String, Object> params);

        void requestReceivedCommit(Map<String, Object> params);
    }

    public interface detailView extends BaseInf.BaseView {
        void receivedDetailData(String data);

        void receivedReceivedCommitData(String data);

        void requestFail(String msg, String code);
    }

    public interface exchangePresenter extends BaseInf.BasePresenter {
        void requestExchangeDetail(Map<String, Object> params);

        void requestExchangeCommit(Map<String, Object> params);
    }

    public interface exchangeView extends BaseInf.BaseView {
        void exchangeDetailData(List<ExchangeDetail> data);

        void exchangeCommitData(String data);

        void requestFail(String msg, String code);
    }
}
