/*
 * Sends the sign-up requests through one BasePostRequest and passes each answer to the attached
 * registerView, dropping it once the view is gone. A response code of "0" counts as success; any
 * other code, or a failed request, goes to the view's fail with the server message. After an SMS
 * code is sent, it runs a one-second countdown on the main thread. onCreate must come before any
 * request, and onDestroy stops the ticks.
 */
package com.netease.nim.yunduo.ui.register.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.ui.register.RegisterContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：图片验证码、短信验证码(60秒后可重发)、提交注册信息
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.registerView> implements RegisterContract.registerPresenter {

    private BasePostRequest basePostRequest;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before the SMS code may be sent again; reset to 60 on every successful send.
     */
    private int time = 60;
    /**
     * Each tick lowers time and reports it, posting itself again while time stays above 0: from 60
     * it reports 59, 58, down to 0, sixty ticks over a minute, and the 0 tells the view to
     * re-enable sending. A null view ends the chain.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (mView == null) {
                return;
            }
            time--;
            mView.retureTimers(time + "");
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RegisterPresenter(RegisterContract.registerView view) {
        onAttch(view);
    }

    @Override
    public void onCreate() {
        // Creates the request object only once, even if onCreate is called again.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void requestPictureCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        basePostRequest.requestBitmap(CommonNet.PICTURERESULT_NEW, params, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap bitmap, String msg, String code) {
                if (mView != null) {
                    mView.resultPictureCode(bitmap);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void sendMobileCode(String mobile, String pictureCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pictureCode", pictureCode);
        basePostRequest.requestString(CommonNet.SENDCODE_NEW, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (mView == null) {
                    return;
                }
                if ("0".equals(code)) {
                    mView.startTimer();
                    time = 60;
                    // Removing the pending tick first keeps a second send from running two chains
                    // at once, which would count down twice per second.
                    handler.removeCallbacks(countDown);
                    handler.postDelayed(countDown, 1000);
                } else {
                    mView.fail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void register(Map<String, String> params) {
        basePostRequest.requestString(CommonNet.ZHUCE_NEW, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (mView == null) {
                    return;
                }
                if ("0".equals(code)) {
                    // The raw data string goes to the view, which reads the account fields from
                    // it.
                    mView.registerSuccess(data);
                } else {
                    mView.fail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void stopTimer() {
        handler.removeCallbacks(countDown);
    }

    @Override
    public void onDestroy() {
        // Stops the ticks before the base class's onDestroy, so no tick is left posted on the main
        // looper.
        stopTimer();
        super.onDestroy();
    }
}
