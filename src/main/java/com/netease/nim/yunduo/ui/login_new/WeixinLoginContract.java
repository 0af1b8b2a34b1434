/*
 * Declares the contract between the WeChat login screen and its presenter. The presenter runs
 * third-party authorization on an activity for a SHARE_MEDIA platform, sends the login request
 * with a phone number and the authorization data, and submits the addAddress and addUm details.
 * The view receives the authorization data, login success, failure with a code and message, and a
 * map for mobile binding.
 */
package com.netease.nim.yunduo.ui.login_new;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.netease.nim.yunduo.base.BaseInf;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权登录
 */
public interface WeixinLoginContract {

    interface view extends BaseInf.BaseView {
        void weixinLoginSuccess();

        void authorizationSuccess(Map<String, String> data);

        void weixinLoginFail(String code, String msg);

        /**
         * The view's addUm takes result as an int, while the presenter's addUm takes it as a
         * String.
         */
        void addUm(String realName, String alias, String youmengTag, String bindType, int result, String resultCode, String resultMsg);

        void bindMobile(Map<String, Object> map);
    }

    interface presenter extends BaseInf.BasePresenter {
        void weixinLoginRequest(Context context, String phoneNum, Map<String, String> data);

        void thirdPartyauthorization(Activity activity, SHARE_MEDIA platform);

        void addAddress(String customerRealName, String idCard, AMapLocation aMapLocation);

        void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag,
                   String bindType, String result, String resultCode, String resultMsg);
    }
}
