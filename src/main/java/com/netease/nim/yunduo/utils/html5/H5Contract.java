/*
 * Declares the two halves of a view–presenter pair built on BaseInf's base types: view lists the
 * callbacks the screen implements, and presenter lists the requests it can issue. Several
 * operations appear on both sides under matching names (addUm, deleteUm, login, toChangeAccounts,
 * appToChangeAccounts): the presenter form takes the request arguments and the view form takes the
 * outcome.
 */
package com.netease.nim.yunduo.utils.html5;

import android.content.Context;

import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseInf;

import java.util.Map;

/**
 * 内置浏览器：H5页面通过 JS 桥调用的原生功能，以及它们的网络请求
 */
public interface H5Contract {

    interface view extends BaseInf.BaseView {
        void jsAppLogin();

        void loginOutForH5();

        void deleteUm();

        /**
         * Unlike the presenter's addUm, result arrives here as an int, and there is no token
         * parameter.
         */
        void addUm(String realName, String idCard, String youmengTag, String bindType, int result, String resultCode, String resultMsg);

        void orderInfoData(String msg);

        void productCardInfoData(String msg);

        void getMacInfo();

        void H5LoginResult(boolean boolValue);

        void getPermissionPay();

        void toChangeAccounts(String customerUuid);

        void login(Context context, UserInfoBean userBean);

        void fail(String msg);

        void loginResult(String result);

        void appToChangeAccounts(String customerUuid);

        /**
         * The results of the account-switch requests come back as untyped objects.
         */
        void resultAppToChangeAccounts(Object obj);

        void resultChangeAccount(Object obj);

        void hideTab(String promission);

        void onKefuInfoData(String msg);

        void refreshCurrentPage();
    }

    interface presenter extends BaseInf.BasePresenter {
        void requestProductCardInfo(Map<String, String> map);

        void requestKefuInfo(Map<String, String> map);

        void requestOrderInfo(String orderUuid);

        void addUm(Context context, String realName, String idCard, String youmengToken, String youmengTag,
                   String bindType, String result, String resultCode, String resultMsg);

        void requestCheckH5Login();

        void loginCheck();

        void toChangeAccounts(String customerUuid);

        void appToChangeAccounts(String changeCustomerUuid);

        void login(Context context, String loginName, String pwd, String loginType, String openId);

        void deleteUm(String idCard);
    }
}
