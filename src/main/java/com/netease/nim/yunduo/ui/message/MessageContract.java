package com.netease.nim.yunduo.ui.message;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/** Pairs the message centre with its presenter: unread counts per message category. */
public class MessageContract {

    public interface view extends BaseInf.BaseView {
        /** Category key ("1", "2", "5", "6", "all") -> unread count. */
        void messageCountData(Map<String, Integer> messageCountMap);

        void resultFail(String msg);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestMessageCount();
    }
}
