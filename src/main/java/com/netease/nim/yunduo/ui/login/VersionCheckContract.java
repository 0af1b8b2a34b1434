/*
 * Declares the contract for a startup screen. The presenter starts version checks, account, wechat
 * and visitor login, a fingerprint-login availability query and an advertisement picture with a
 * countdown. The view receives each outcome through the matching callback. The interfaces are
 * nested in one holder class, which itself has no members.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.amap.api.location.AMapLocation;
import com.netease.nim.yunduo.base.BaseInf;

public class VersionCheckContract {
    /**
     * 获取版本更新
     */
    public interface versionView extends BaseInf.BaseView {
        /**
         * 登录回调
         */
        void onLoginResult(boolean result);

        /**
         * 获取版本更新结果
         */
        void resultVersionData(Object Data);

        /**
         * 访客登录
         */
        void visitorLoginResult(String customerUuid);

        void controlDataSuccess();

        void controlDataFail();

        void resultFail(String message);

        /**
         * Reports whether fingerprint login is enabled, in answer to
         * requestEnableFingerPrintLogin.
         */
        void onHasEnableFingerPrintLogin(boolean hasAd);

        /**
         * 显示广告
         */
        void onShowAdPicture(Drawable drawable);

        /**
         * 广告显示完毕
         */
        void onShowAdPictureDone();

        /**
         * 广告剩余时间
         */
        void onShowAdLeftTime(int leftTime);
    }

    public interface versionPresenter extends BaseInf.BasePresenter {
        /**
         * 获取版本更新
         * 本地版本
         */
        void getVersion(String nowVersion);

        void login(Context context, String userName, String password);

        void wxlogin(Context context, String customerUuid, String userName, String avatar, String sex, String unionId);

        //访客登录,定位
        void visitorLogin(AMapLocation amapLocation);

        void getVersionController(Context context);

        void requestEnableFingerPrintLogin();

        /**
         * skipAdvertisement and clickAdvertisement end the advertisement that
         * requestAdvertisementPictureData started. The view hears of it through
         * onShowAdPictureDone.
         */
        void skipAdvertisement();

        void clickAdvertisement(Context context);

        void requestAdvertisementPictureData();
    }
}
