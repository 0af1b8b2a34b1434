/*
 * Declares the view, presenter and model of the login screen. The presenter takes each kind of
 * login: password with a picture code, QQ, WeChat, their automatic forms and plain auto login. It
 * answers through the view with loginSuccess or loginFail, with showPictureCode and
 * returnPictureBitmap for the picture code, with bindMobile for a third-party account's name,
 * unionid, openid and type, and with addUm for the push binding. The model stores the user info
 * from a login answer and gives back its uuid and token.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;

import com.amap.api.location.AMapLocation;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.constants.UserAccount;

import java.util.List;

/**
 * 登录：账号密码、微信、QQ、游客和自动登录
 */
public interface LoginContract {

    interface view extends BaseInf.BaseView {
        void returnPictureBitmap(Bitmap bitmap);

        void thirdLoginBack();

        void loginSuccess();

        void loginFail(String code, String msg);

        void showPictureCode();

        void addUm(String realName, String alias, String tag, String bindType, int result, String resultCode, String msg);

        void bindMobile(String name, String unionid, String openid, String type);
    }

    interface presenter extends BaseInf.BasePresenter {
        void requestPictureCode(Editable account);

        void requestClearRegisterCache(String account);

        void login(Context context, String username, String password, String validateCode, String loginTag);

        void qqlogin(Context context, String mobile, String name, String unionid, String openid, String iconurl);

        void wxlogin(Context context, String mobile, String name, String unionid, String openid, String iconurl);

        void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag,
                   String bindType, String result, String resultCode, String resultMsg);

        /**
         * A null location may reach this; the version-check presenter's visitor login shows how
         * such a location is turned into empty coordinates.
         */
        void addAddress(String customerRealName, String idCard, AMapLocation aMapLocation);

        void autoqqlogin(Context context, String mobile, String name, String unionid, String openid);

        void autowxlogin(Context context, String mobile, String name, String unionid, String openid);

        void autoLogin();

        void loginOut();

        List<UserAccount> userHistoryAccountData(Context context);
    }

    interface model extends BaseInf.BaseModel {
        /**
         * Takes the raw result string of a successful login; VersionCheckPresenter and the
         * fingerprint screen call it with the success data before they read anything back.
         */
        void setUserInfo(String result);

        String getUserUuid();

        String getUserToken();

        void clearSaveAccount();
    }
}
