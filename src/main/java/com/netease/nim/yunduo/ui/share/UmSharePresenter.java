/*
 * Presenter for the share sheet. Both request methods post productUuid, productUrl and shareType
 * to the same share endpoint and hand the parsed JSON back to the view: one as a poster, the other
 * as a product share that carries the target platform. onCreate must run first because it creates
 * the BasePostRequest both methods use, and onDestroy drops it. Each request shows a progress
 * dialog on the given context. The dialog is dismissed after a result is handed over, or after a
 * non-zero status or a failure has shown the server's state text as a toast.
 */
package com.netease.nim.yunduo.ui.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UmSharePresenter implements UmShareContract.presenter {
    private BasePostRequest basePostRequest = null;

    private UmShareContract.View mView;
    private UmShareContractModel model;

    public UmSharePresenter(UmShareContract.View view) {
        this.mView = view;
        this.model = new UmShareContractModel();
    }

    @Override
    public void onCreate() {
        // Created only once, even if onCreate is called again.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void getPostInfo(String productUuid, String productUrl, String shareType, Context mContext) {
        ProgressDialogHelper.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("productUrl", productUrl);
        params.put("shareType", shareType);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appshare/doAppShare", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String state, String status) {
                System.out.println("--------------------------share--result:" + result);
                // Status "0" means success; any other status shows the server's state message
                // instead of calling the view. The dialog is dismissed after the view callback,
                // which may already have finished the activity.
                if (status.equals("0")) {
                    if (StringUtil.isNotNull(result)) {
                        mView.getPostInfo(JSONObject.parseObject(result));
                        ProgressDialogHelper.dismissDialog();
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), state);
                    ProgressDialogHelper.dismissDialog();
                }
            }

            @Override
            public void requestFail(String state, String status) {
                ProgressDialogHelper.dismissDialog();
                ToastUtils.showLong(AppGlobals.getsApplication(), state);
            }
        });
    }

    @Override
    public void getProductInfo(String productUuid, String productUrl, String shareType, final SHARE_MEDIA shareMedia, Context mContext) {
        ProgressDialogHelper.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("productUrl", productUrl);
        params.put("shareType", shareType);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appshare/doAppShare", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String state, String status) {
                System.out.println("--------------------------share--result:" + result);
                if (status.equals("0")) {
                    if (StringUtil.isNotNull(result)) {
                        mView.getProductInfo(JSONObject.parseObject(result), shareMedia);
                        ProgressDialogHelper.dismissDialog();
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), state);
                    ProgressDialogHelper.dismissDialog();
                }
            }

            @Override
            public void requestFail(String state, String status) {
                ProgressDialogHelper.dismissDialog();
                ToastUtils.showLong(AppGlobals.getsApplication(), state);
            }
        });
    }
}
