/*
 * Handles the phone-verification step of a third-party account binding: it sends an SMS code,
 * checks it, and runs a 60-second countdown that the view displays. A server reply counts as
 * success only when its request code equals "0000"; any other reply toasts the message and calls
 * the view's fail. After a successful send, sendMobileCode tells the view to start its timer, and
 * the countdown then ticks through a Handler bound to the thread that created the presenter.
 * onDestroy removes the pending tick and drops the request object, which onCreate makes again.
 */
package com.netease.nim.yunduo.ui.register.presenter;

import android.os.Handler;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.register.RegisterContract;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class BindingPresenter extends BasePresenter<RegisterContract.bindingView> implements RegisterContract.bindingPresenter {

    private BasePostRequest basePostRequest = new BasePostRequest();
    private ASimpleCacheUtils aSimpleCacheUtils;
    /**
     * stopTimer uses this flag to halt the countdown: the runnable checks it before each tick and
     * stops reposting once it is false.
     */
    private boolean isStartTimer = true;
    /**
     * Seconds left in the countdown; startTimer resets it to 60.
     */
    private int time = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value, decrements it and reposts after one second, so
            // the view sees 60, 59 … 0, which is 61 updates over about a minute, and the loop ends
            // when time reaches -1.
            if (time >= 0 && isStartTimer) {
                mView.retureTimers(time + "");
                time--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BindingPresenter(RegisterContract.bindingView view) {
        // Attaches the view as mView through BasePresenter.
        onAttch(view);
    }


    @Override
    public void onCreate() {

        // onDestroy sets basePostRequest to null, so a new one is made here.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }

    }

    @Override
    public void checkCode(String moblie, String code) {
        Map<String, String> parames = new HashMap<>();
        parames.put("sendMobile", moblie);
        parames.put("code", code);
        basePostRequest.requestString("https://app.example/prdapi/appinterface/appqqwenxinlandcontroller/checkCode", parames, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String requestCode) {

                // This is an exact string comparison, so a code such as "0" counts as failure.
                if ("0000".equals(requestCode)) {

                    mView.checkCode(requestCode);

                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.fail(message);

                }

            }

            @Override
            public void requestFail(String message, String requestCode) {
                ToastUtils.showLong(AppGlobals.getsApplication(), message);
            }
        });


    }

    @Override
    public void sendMobileCode(String moblie) {
        Map<String, String> parames = new HashMap<>();
        parames.put("sendMobile", moblie);

        basePostRequest.requestString("https://app.example/prdapi/appinterface/thirdLoginRegApi/sendMobileCode", parames, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String requestCode) {

                if ("0000".equals(requestCode)) {

                    // An empty result body is shown to the user as a network error.
                    if (StringUtil.isNotNull(result)) {

                        UserInfoBean bean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);

                        // The flag decides the outcome: "02" means more than 10 sends failed, "03"
                        // means the user does not exist, and any other non-empty flag is success;
                        // a null flag shows nothing at all.
                        if (StringUtil.isNotNull(bean.getFlag())) {

                            if (bean.getFlag().equals("02")) {
                                ToastUtils.showLong(AppGlobals.getsApplication(), "发送失败超过10条");
                            } else if (bean.getFlag().equals("03")) {
                                ToastUtils.showLong(AppGlobals.getsApplication(), "用户不存在");

                            } else {

                                ToastUtils.showLong(AppGlobals.getsApplication(), "验证码发送成功");

                                // After a successful send, the view is told to begin its
                                // countdown.
                                mView.startTimer();

                            }

                        }

                    } else {

                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络连接异常");

                    }


                } else {

                    ToastUtils.showLong(AppGlobals.getsApplication(), message);

                    mView.fail(message);

                }

            }

            @Override
            public void requestFail(String message, String requestCode) {

                ToastUtils.showLong(AppGlobals.getsApplication(), message);
                mView.fail(message);


            }
        });

    }

    @Override
    public void startTimer() {

        if (!isStartTimer) {

            isStartTimer = true;
        }

        if (time != 60) {

            time = 60;
        }
        // Removing any queued tick first stops two countdown loops from running at once when a
        // send is repeated.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);

    }

    @Override
    public void stopTimer() {

        // Only the flag is cleared; a tick already queued still runs once and then stops without
        // updating the view.
        if (isStartTimer) {
            isStartTimer = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued tick so the runnable no longer calls mView after destroy.
        handler.removeCallbacks(runnable);
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }


    /**
     * Starts a NIM SDK login with no callback, so its result is not observed here.
     */
    public void yxLogin(String account, String yxTokenId) {
        LoginInfo info = new LoginInfo(account, yxTokenId);

        NIMClient.getService(AuthService.class).login(info);
    }


}
