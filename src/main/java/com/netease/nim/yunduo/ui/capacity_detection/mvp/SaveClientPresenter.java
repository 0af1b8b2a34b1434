/*
 * Sends two POST requests through a BasePostRequest and reports the outcome to a saveClientView.
 * search looks a person up and hands back a parsed UserInfoBean. save submits the binding form and
 * passes back the raw response data. onCreate must run before either request, since both call
 * basePostRequest directly, and onDestroy drops it again. A network failure only shows a toast and
 * calls neither view method.
 */
package com.netease.nim.yunduo.ui.capacity_detection.mvp;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks a registered person up by mobile or ID card, and binds a person to a health worker as a
 * client. Codes: "0000" done; "0001" nobody registered under that number; "0002" already the
 * worker's client (reported as "false").
 */
public class SaveClientPresenter implements BaseInf.BasePresenter {
    /**
     * Receives results through resultSearchData, resultData and resultFail, and is held for the
     * presenter's whole life.
     */
    private CapacityDetectionContract.saveClientView mView;
    private BasePostRequest basePostRequest;

    public SaveClientPresenter(CapacityDetectionContract.saveClientView view) {
        this.mView = view;
    }

    @Override
    public void onCreate() {
        // Created only once, so a repeated onCreate keeps the existing request object.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        basePostRequest = null;
    }

    /** key: an 11-digit mobile or an 18-character ID card. */
    public void search(String key) {
        Map<String, String> map = new HashMap<>();
        // A mobile number and an ID card both go out under the same "idCard" field.
        map.put("idCard", key);
        basePostRequest.requestString(CommonNet.BIND_CLIENT_IDCARDLIST, map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // A bean is built only for code "0000" with non-empty data, so "0000" with empty
                // data falls to the failure branch and reaches resultFail as "0000".
                UserInfoBean bean = "0000".equals(code) && StringUtil.isNotNull(data)
                        ? GsonUtil.changeGsonToBean(data, UserInfoBean.class) : null;
                if (bean != null) {
                    mView.resultSearchData(bean);
                } else {
                    ToastUtils.showShort(AppGlobals.getsApplication(), msg);
                    // An empty code is passed on as "0001", the not-registered case.
                    mView.resultFail(StringUtil.isNotNull(code) ? code : "0001");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(AppGlobals.getsApplication(), msg);
            }
        });
    }

    public void save(String idCard, String realName, String workDoctorId, String mobile, String remark) {
        Map<String, String> map = new HashMap<>();
        // idCard is always sent, even when null or empty, while the other four fields are sent
        // only when non-empty.
        map.put("idCard", idCard);
        putIfSet(map, "realName", realName);
        putIfSet(map, "workDoctorId", workDoctorId);
        putIfSet(map, "mobile", mobile);
        putIfSet(map, "remark", remark);
        basePostRequest.requestString(CommonNet.BIND_CLIENT_IDCARDSAVE, map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if ("0000".equals(code)) {
                    mView.resultData(data);
                } else if ("0002".equals(code)) {
                    mView.resultFail("false");
                } else {
                    ToastUtils.showShort(AppGlobals.getsApplication(), msg);
                    mView.resultFail(code);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(AppGlobals.getsApplication(), msg);
            }
        });
    }

    /**
     * Leaves the key out of the map instead of sending an empty value.
     */
    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (StringUtil.isNotNull(value)) {
            map.put(key, value);
        }
    }
}
