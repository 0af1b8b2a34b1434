/*
 * Submits a new password for the forgot-password flow. setPwd builds a form map from a stored uuid
 * and the password, posts it with BasePostRequest, and reports the outcome to the view. setPwd
 * uses mFView and mContext, which only the two-argument constructor sets. onDestroy drops the
 * request object, so onCreate must run again before setPwd after a destroy.
 */
package com.netease.nim.yunduo.ui.forget_pwd;

import android.content.Context;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetSetPwdPresenter extends BasePresenter implements ForgetPwdContract.forgetPwdSetPwdPresenter {
    private ForgetPwdContract.forgetPwdSetPwdView mFView;
    private ForgetPwdContract.view_second mViewSecond;
    private Context mContext;
    private ASimpleCacheUtils aSimpleCacheUtils;
    private BasePostRequest basePostRequest = new BasePostRequest();
    private int time = 60;
    private boolean isStartTimer = true;

    public ForgetSetPwdPresenter(Context context, ForgetPwdContract.forgetPwdSetPwdView forgetPwdSetPwdView) {
        this.mFView = forgetPwdSetPwdView;
        this.mContext = context;
        this.aSimpleCacheUtils = new ASimpleCacheUtils(context);
    }

    public ForgetSetPwdPresenter(ForgetPwdContract.view view) {
        this.mView = view;
    }

    public ForgetSetPwdPresenter(ForgetPwdContract.view_second view) {
        this.mViewSecond = view;
    }

    @Override
    public void onCreate() {
        // Recreates the request object after onDestroy has nulled it, so the presenter can be used
        // again.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void setPwd(String pwd) {
        Map<String, String> map = new HashMap<>();
        // Read with an empty default, so the uuid key is sent only when a non-empty value is
        // stored.
        String mUuid = SharedPreferencesUtil.getPrefString(mContext, "mUuid", "");
        if (StringUtil.isNotNull(mUuid)) {
            map.put("uuid", mUuid);
        }
        map.put("newPwd", pwd);

        basePostRequest.requestString("https://app.example/prdapi/appRetrievePassword/recoverPassWord3?", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                LogUtil.i("-----" + data);
                // Only code "0" counts as success. Any other code, like a transport failure, calls
                // fail(code) and shows the server message as a long toast.
                if ("0".equals(code)) {
                    ToastUtils.showShort(AppGlobals.getsApplication(), "密码修改成功");
                    mFView.resultPwd(code);
                } else {
                    mFView.fail(code);
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);

                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mFView.fail(code);
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

}
