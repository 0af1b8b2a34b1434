/*
 * Each request builds a string parameter map and passes it to post together with an Answer that
 * holds its success step. post sends it through the shared BasePostRequest and filters the reply:
 * with no view nothing happens, a failing code or a network failure goes to resultFail, and only a
 * success reaches the Answer. onCreate must run before any request, since post does nothing while
 * postRequest is null.
 */
package com.netease.nim.yunduo.ui.message;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.message.MessaeDetailsBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the messages of one category and marks them read. Success is code "0000"; a reply
 * that arrives after onDestroy is dropped.
 */
public class MessageListPresenter implements MessageListContract.presenter {

    private MessageListContract.view listView;
    /**
     * Created lazily in onCreate; its null state marks a presenter that is not started yet or has
     * already been destroyed.
     */
    private BasePostRequest postRequest;

    public MessageListPresenter(MessageListContract.view view) {
        this.listView = view;
    }

    @Override
    public void onCreate() {
        // A repeated onCreate keeps the existing request object instead of making a new one.
        if (postRequest == null) {
            postRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Both fields are cleared, so later requests are skipped and replies still in flight find
        // no view.
        postRequest = null;
        listView = null;
    }

    @Override
    public void requestMessageData(String type, int pageNo, int pageShow) {
        Map<String, String> params = new HashMap<>();
        params.put("messageType", type);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageShow", String.valueOf(pageShow));
        // pageNo and pageShow are sent as decimal strings, e.g. page 2 with 10 per page becomes
        // "2" and "10".
        post(CommonNet.URL_MESSAGE_LIST, params, new Answer() {
            @Override
            void ok(String data) {
                // Null or empty data gives null; otherwise the data object's "list" field is
                // parsed into beans, e.g. a list of three entries yields three MessaeDetailsBean.
                // A missing "list" field also ends as null.
                List<MessaeDetailsBean> list = data == null || data.isEmpty() ? null
                        : JSON.parseArray(JSON.parseObject(data).getString("list"), MessaeDetailsBean.class);
                // The view never receives null: each null case above arrives as an empty list.
                listView.resultMessageList(list == null ? new ArrayList<>() : list);
            }
        });
    }

    @Override
    public void readMessage(String messageType, String uuid) {
        Map<String, String> params = new HashMap<>();
        params.put("messageType", messageType);
        params.put("uuid", uuid);
        post(CommonNet.URL_READ_MESSAGE, params, new Answer() {
            @Override
            void ok(String data) {
                // The raw data string of the reply is handed on without parsing.
                listView.resultReadMessage(data);
            }
        });
    }

    @Override
    public void readAllMessage(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("messageType", type);
        post(CommonNet.URL_READALL_MESSAGE, params, new Answer() {
            @Override
            void ok(String data) {
                listView.resultReadAllMessage(data);
            }
        });
    }

    /**
     * Holds only the success step of a request; failure handling is shared and lives in post.
     */
    private abstract static class Answer {
        abstract void ok(String data);
    }

    private void post(String url, Map<String, String> params, Answer answer) {
        // Without a request object the call is dropped silently, and the view hears neither
        // success nor failure.
        if (postRequest == null) {
            return;
        }
        postRequest.requestString(url, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Checked when the reply arrives, because onDestroy may run while a request is
                // still in flight.
                if (listView == null) {
                    return;
                }
                if ("0000".equals(code)) {
                    answer.ok(data);
                } else {
                    listView.resultFail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (listView != null) {
                    listView.resultFail(msg);
                }
            }
        });
    }
}
