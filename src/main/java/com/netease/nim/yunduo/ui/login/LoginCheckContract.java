/*
 * Declares the view and presenter pairs for two kinds of work: one pair checks the login state and
 * records a push binding, the other fetches the app version, message counts and the coupon result.
 * The presenters take the requests and report back only through the result and failure callbacks
 * of the matching view.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.netease.nim.yunduo.author.bean.VersionBean;
import com.netease.nim.yunduo.author.bean.message.MessageNewListBean;
import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;
import java.util.Map;

/**
 * 登录状态检查、消息数、版本和优惠券
 */
public interface LoginCheckContract {

    /**
     * Receives the answer to loginCheck, either a failure code or result data that is passed on as
     * a plain Object.
     */
    interface loginView extends BaseInf.BaseView {
        void resultFail(String code);

        void resultData(Object data);
    }

    interface loginPresenter extends BaseInf.BasePresenter {
        void loginCheck();

        void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag,
                   String bindType, String result, String resultCode, String resultMsg);
    }

    interface messageView extends BaseInf.BaseView {
        void resultVersionData(VersionBean bean);

        void resultAllData(Map<String, Integer> map);

        void resultFail(String msg);

        void resultAllNewData(List<MessageNewListBean> list);

        void resultForMeData(String count);

        /**
         * Hands over the coupon result in one call: whether to show it, the page address to open
         * and a mac key.
         */
        void resultCouponData(boolean isShow, String couponUrl, String macKey);
    }

    interface messagePresenter extends BaseInf.BasePresenter {
        void getVersion(String nowversion);

        void addAddress(String customerRealName, String idCard, AMapLocation bean);

        void getMessageAllCount();

        void getMessageAllNewCount();

        void getMessageForMe(String idCard, String realName);
    }
}
