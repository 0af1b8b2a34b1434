/*
 * Pairs each screen with its presenter: bindingView and bindingPresenter cover the SMS check when
 * a phone number is bound after a third-party login, and registerView and registerPresenter cover
 * sign-up with its picture code. Both views receive the countdown as text through retureTimers and
 * errors through fail.
 */
package com.netease.nim.yunduo.ui.register;

import android.graphics.Bitmap;

import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/**
 * 注册，以及三方登录绑定手机号时的短信验证
 */
public interface RegisterContract {

    interface bindingView extends BaseInf.BaseView {
        void retureTimers(String time);

        void checkCode(String code);

        void fail(String msg);

        void startTimer();
    }

    interface bindingPresenter extends BaseInf.BasePresenter {
        void checkCode(String mobile, String code);

        void sendMobileCode(String mobile);

        void startTimer();

        void stopTimer();
    }

    interface registerView extends BaseInf.BaseView {
        void resultPictureCode(Bitmap bitmap);

        void startTimer();

        void retureTimers(String time);

        void registerSuccess(String data);

        void fail(String msg);
    }

    interface registerPresenter extends BaseInf.BasePresenter {
        void requestPictureCode(String mobile);

        void sendMobileCode(String mobile, String pictureCode);

        void register(Map<String, String> params);

        void stopTimer();
    }
}
