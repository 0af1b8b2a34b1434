package com.netease.nim.yunduo.ui.message;

import com.netease.nim.yunduo.author.bean.message.MessaeDetailsBean;
import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

/** Pairs the messages of one category with their presenter: a page of messages, read one, read all. */
public class MessageListContract {

    public interface view extends BaseInf.BaseView {
        void resultMessageList(List<MessaeDetailsBean> list);

        void resultReadMessage(Object o);

        void resultReadAllMessage(Object o);

        void resultFail(String message);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestMessageData(String type, int pageNo, int pageShow);

        void readMessage(String messageType, String uuid);

        void readAllMessage(String type);
    }
}
