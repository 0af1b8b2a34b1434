package com.netease.nim.yunduo.ui.mine.order.customer;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.CustomerOrderData;

import java.util.List;
import java.util.Map;

/**
 * Pairs the outbound-record screens with their presenters: the records made for an after-sale
 * order (parsed) and the details of one record (raw data string).
 */
public class CustomerContract {

    public interface presenter extends BaseInf.BasePresenter {
        void requestCustomerOrder(Map<String, Object> params);
    }

    public interface view extends BaseInf.BaseView {
        void CustomerOrderData(List<CustomerOrderData> customerOrderData);

        void requestFail(String msg, String code);
    }

    public interface outBoundPresenter extends BaseInf.BasePresenter {
        void requestOutBound(Map<String, Object> params);
    }

    public interface outBoundview extends BaseInf.BaseView {
        void outBoundData(String data);

        void requestFail(String msg, String code);
    }
}
