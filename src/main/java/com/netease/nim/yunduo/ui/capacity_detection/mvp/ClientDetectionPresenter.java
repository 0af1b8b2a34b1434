/*
 * Sends the bind-client search to CommonNet.BIND_CLIENT_LIST and passes either the parsed list or
 * the message to the view. onCreate must run before search, since that is where the request object
 * is created.
 */
package com.netease.nim.yunduo.ui.capacity_detection.mvp;

import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the clients bound to a health worker by name or mobile (an empty key lists them all).
 * An empty result or a failed request ends in resultFail.
 */
public class ClientDetectionPresenter implements BaseInf.BasePresenter {
    private CapacityDetectionContract.clientDetectionView mView;
    private BasePostRequest basePostRequest;

    public ClientDetectionPresenter(CapacityDetectionContract.clientDetectionView view) {
        this.mView = view;
    }

    @Override
    public void onCreate() {
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After onDestroy the request object is null, so search must not be called again until
        // onCreate runs.
        basePostRequest = null;
    }

    public void search(String key, String type, String workDoctorId) {
        Map<String, String> map = new HashMap<>();
        // A null key is sent as an empty searchKey.
        map.put("searchKey", key == null ? "" : key);
        map.put("type", type);
        // workDoctorId is added only when StringUtil.isNotNull accepts it; otherwise the parameter
        // is left out.
        if (StringUtil.isNotNull(workDoctorId)) {
            map.put("workDoctorId", workDoctorId);
        }
        basePostRequest.requestString(CommonNet.BIND_CLIENT_LIST, map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // A list is parsed only when the code is "0000" and the data passes
                // StringUtil.isNotNull; otherwise the list is null. A parse that yields an empty
                // list ends in resultFail with the reply's msg, just like a failure code.
                List<UserInfoBean> list = "0000".equals(code) && StringUtil.isNotNull(data)
                        ? GsonUtil.changeGsonToList(data, UserInfoBean.class) : null;
                if (list != null && !list.isEmpty()) {
                    mView.resultData(list);
                } else {
                    mView.resultFail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.resultFail(msg);
            }
        });
    }
}
