/*
 * Pairs the three requests the presenter offers with the view callbacks that receive their
 * results. List and count results are passed on as raw JSON strings, while titles arrive already
 * parsed into OrderTitle objects. Any of the three requests can end in the shared requestFail.
 */
package com.netease.nim.yunduo.ui.mine.order;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;

import java.util.List;
import java.util.Map;

public class OrderListContract {
    public interface presenter extends BaseInf.BasePresenter{
        void requestOrderList(Map<String, Object> mapParam);

        void requestMessageCountData(String code);

        void requestModuleTitle(Map<String, Object> param);
    }

    public interface view extends BaseInf.BaseView{
        void orderListData(String result);

        void moduleTitleData(List<OrderTitle> orderTitles);

        void messageCountResult(String result);

        void requestFail(String msg, String code);
    }
}
