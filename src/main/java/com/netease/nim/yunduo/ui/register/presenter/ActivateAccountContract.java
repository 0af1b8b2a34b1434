/*
 * Splits account activation between a View and a Presenter: the presenter loads the pending
 * account's uuid and mobile, sends the code, activates and then logs in automatically, reporting
 * each step through the matching View callback.
 */
package com.netease.nim.yunduo.ui.register.presenter;

/**
 * 账号激活：取待激活账号的手机号、发验证码、激活，激活后自动登录
 */
public interface ActivateAccountContract {

    interface View {
        void initDone(String uuid, String mobile);

        void initFail(String msg);

        void reqFailed(String code, String msg);

        void verifyCodeDone();

        void activateDone();

        void loginDone(int code, String msg);
    }

    interface Presenter {
        void uploadActivateData(String uuid);

        void sendVerifyCode(String uuid, String mobile, String pictrueCode);

        void activate(String uuid, String mobile, String verifyCode, String pictrueCode, String activateType, String userType);

        void autoLogin(String account, String password);
    }
}
