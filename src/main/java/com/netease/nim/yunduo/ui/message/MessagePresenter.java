/*
 * requestMessageCount posts an empty parameter map to a fixed endpoint and turns the reply's
 * allMessageCount object into a map from category key to count for the view. onCreate must come
 * first, since the request is skipped while postRequest is null, and onDestroy clears both fields
 * so a late reply is ignored.
 */
package com.netease.nim.yunduo.ui.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the unread counts of the message categories. A reply that arrives after onDestroy is
 * dropped.
 */
public class MessagePresenter implements MessageContract.presenter {

    private MessageContract.view messageView;
    private BasePostRequest postRequest;

    public MessagePresenter(MessageContract.view view) {
        this.messageView = view;
    }

    @Override
    public void onCreate() {
        if (postRequest == null) {
            postRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        postRequest = null;
        messageView = null;
    }

    @Override
    public void requestMessageCount() {
        // Before onCreate or after onDestroy, nothing is sent and the view is not told.
        if (postRequest == null) {
            return;
        }
        postRequest.requestString("https://api.app-server.example/prdapi/appinteface/innerMessageNew/getMessageAllCount",
                new HashMap<>(), new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String data, String msg, String code) {
                        if (messageView == null) {
                            return;
                        }
                        // A failing code and a success with null or empty data are both reported
                        // as failure, carrying the server's message.
                        if (!"0000".equals(code) || StringUtil.isNull(data)) {
                            messageView.resultFail(msg);
                            return;
                        }
                        // The data is parsed, then its allMessageCount field is parsed again as an
                        // object; if that field is missing, counts is null and the view gets an
                        // empty map.
                        JSONObject counts = JSON.parseObject(JSON.parseObject(data).getString("allMessageCount"));
                        Map<String, Integer> countMap = new HashMap<>();
                        if (counts != null) {
                            // Only these five keys are copied, and key "3" is not filled here;
                            // MessageInfo falls back to 0 for any key absent from the map.
                            for (String key : new String[]{"1", "2", "5", "6", "all"}) {
                                Integer n = counts.getInteger(key);
                                // A missing count becomes 0, e.g. {"1":4,"5":2} yields 1→4, 2→0,
                                // 5→2, 6→0, all→0.
                                countMap.put(key, n == null ? 0 : n);
                            }
                        }
                        messageView.messageCountData(countMap);
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        if (messageView != null) {
                            messageView.resultFail(msg);
                        }
                    }
                });
    }
}
