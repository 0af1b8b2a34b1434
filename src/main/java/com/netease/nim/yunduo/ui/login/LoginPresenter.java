/*
 * Runs the app's sign-in flows for a login view: password login, QQ and WeChat login, silent
 * automatic re-login, visitor sign-in and logout, plus side requests such as the picture code,
 * clearing the register cache, push-binding logs and location upload. Each flow builds a parameter
 * map and posts it through the shared BasePostRequest. On success the callback parses the JSON
 * into a UserInfoBean and writes the session into the default SharedPreferences, the "sp_user"
 * SPUtils store and the object cache. It then calls yxLogin for the NIM IM login and binds Umeng
 * push aliases and tags. The password, QQ and WeChat flows report to the attached view, while the
 * auto-login flows post EventBus MessageEvents instead. onDestroy nulls the model and the request
 * helper, and each account-login success callback checks loginModel first, so a response that
 * arrives after destruction does nothing.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.base.BaseService;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.constants.UserAccount;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.MyDeviceUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter half of LoginContract; mView, inherited from BasePresenter, is the view every callback
 * below reports to, and it is set through onAttch.
 */
public class LoginPresenter extends BasePresenter<LoginContract.view> implements LoginContract.presenter {

    /**
     * Holds the parsed user; setUserInfo must run before getUserUuid is read for yxLogin.
     * onDestroy sets it to null, and the response callbacks treat that as the signal to drop late
     * results.
     */
    private LoginModel loginModel;
    /**
     * Object cache: login creates it lazily and reuses it, while userHistoryAccountData replaces
     * it on every call; it holds the "userbean" customer info and the "accounts" history list.
     */
    private ASimpleCacheUtils aSimpleCacheUtils;
    /**
     * Shared HTTP helper for every request in this class; onDestroy nulls it, onCreate recreates
     * it, and addUm sends nothing while it is null.
     */
    private BasePostRequest basePostRequest = new BasePostRequest();
    /**
     * Only assigned by the service constructor and cleared in onDestroy; no method shown here
     * reads it.
     */
    private BaseService service;
    /**
     * The NIM login-sync observer currently registered; yxLogin unregisters the previous one
     * before registering a new one, and onDestroy unregisters the last, so at most one is live at
     * a time.
     */
    private Observer<LoginSyncStatus> loginSyncObserver;

    /**
     * Takes a service but attaches no view here, so mView stays unset by this constructor until
     * onAttch is called.
     */
    public LoginPresenter(BaseService service) {
        this.service = service;
        this.loginModel = new LoginModel();
    }

    /**
     * Attaches the view straight away through the base class, so any response callback can reach
     * mView.
     */
    public LoginPresenter(LoginContract.view loginView) {
        this.loginModel = new LoginModel();
        onAttch(loginView);
    }

    @Override
    public void onCreate() {
        // Recreates the request helper that onDestroy cleared, so the presenter can send requests
        // again after a destroy/create cycle.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are dropped; late callbacks then see
        // loginModel as null and return early.
        super.onDestroy();
        if (loginModel != null) {
            loginModel = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
        if (service != null) {
            service = null;
        }
        // Passing false to observeLoginSyncDataStatus unregisters the observer, so NIM stops
        // delivering sync events to a destroyed presenter.
        if (loginSyncObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, false);
            loginSyncObserver = null;
        }
    }

    @Override
    public void requestPictureCode(Editable accout) {
        // An empty account shows a toast and sends no request.
        if (TextUtils.isEmpty(accout.toString())) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "账号不能为空");
            return;
        }

        // The account is sent as loginName, the same key login uses for the username.
        Map<String, String> params = new HashMap<>();
        params.put("loginName", accout.toString());
        LogUtil.e("loginCode","requestPictureCode:"+accout.toString());
        // The server answers with an image, which goes straight to the view as a Bitmap. On
        // failure nothing is reported, so the view keeps whatever image it showed before. login's
        // 501 branch is the place that asks the view to showPictureCode.
        basePostRequest.requestBitmap("https://app.example/prdapi/getAppLoginCode?",
                params, new BasePostRequest.CallBackBitmap() {
                    @Override
                    public void requestSuccess(Bitmap bitmap, String message, String code) {
                        LogUtil.e("loginCode","requestSuccess:"+bitmap);
                        mView.returnPictureBitmap(bitmap);
                    }

                    @Override
                    public void requestFail(String message, String code) {

                    }
                });
    }

    @Override
    public void requestClearRegisterCache(String account) {
        // An empty account shows the generic network-error toast and sends nothing.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The account is sent under the checkMobileCode key, not loginName.
        params.put("checkMobileCode", account);
        basePostRequest.requestString("https://app.example/prdapi/appCustomerRegist/clearRegisterCache",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // Success with an empty body is still toasted as a network error; a
                        // non-empty body is ignored, and failures are silent.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {

                    }
                });
    }

    /**
     * Only forwards to the view; no network or storage work happens here.
     */
    public void thirdLoginBack() {
        mView.thirdLoginBack();
    }

    /**
     * Password login. validateCode is added only when non-null, so an attempt without a captcha
     * sends no such field; the app version name and App.deviceToken always go along. Code "0" with
     * a parsable body that contains customer info stores the whole session and ends in
     * loginSuccess. An empty body, an unparsable bean or missing customer info each end in
     * loginFail plus the same toast.
     */
    @Override
    public void login(final Context context, String username, final String password, String validateCode, String loginTag) {
        // The cache is built on the first login call and then kept for later calls on this
        // presenter.
        if (aSimpleCacheUtils == null) {
            aSimpleCacheUtils = new ASimpleCacheUtils(context);
        }

        Map<String, String> params = new HashMap<>();
        params.put("loginName", username);
        params.put("pwd", password);
        if (StringUtil.isNotNull(validateCode)) {
            params.put("validateCode", validateCode);
        }
        params.put("currVersion", AppUtils.getAppVersionName());
        params.put("deviceToken", App.deviceToken);

        basePostRequest.requestString("https://app.example/prdapi/appcustomer/login?", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String code) {
                        // onDestroy has already run, so the response is dropped without touching
                        // the view.
                        if (loginModel == null) {
                            return;
                        }
                        System.out.println("-------------------------------------result code:" + code);
                        // "0" is the only code that logs in. The three nested checks reject, in
                        // order, an empty body, a bean GsonUtil could not build and a bean without
                        // customer info.
                        if ("0".equals(code)) {
                            if (StringUtil.isNotNull(result)) {
                                final UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    if (userInfoBean.getCustomerInfo() != null) {
                                        // Loads the raw JSON into the model; the same result is
                                        // loaded again just before yxLogin reads getUserUuid.
                                        loginModel.setUserInfo(result);
                                        // isLogin, customer_uuid and customer_token go into the
                                        // default preferences through the application context. The
                                        // uuid and token come from the top-level bean, not from
                                        // the customer-info object.
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "isLogin", "login");
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "customer_uuid", userInfoBean.getCustomerUuid());
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "customer_token", userInfoBean.getTokenId());
                                        // Only the customer-info sub-object is cached under
                                        // "userbean", not the whole bean.
                                        aSimpleCacheUtils.addObjectACache("userbean", userInfoBean.getCustomerInfo());
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "userType", "1");
                                        // The broadcast manager is created on the first successful
                                        // login and kept in the field for later ones.
                                        if (localBroadcastManager == null) {
                                            localBroadcastManager = LocalBroadcastManager.getInstance(context);
                                        }

                                        // A local broadcast with this action reaches receivers in
                                        // the same process, and EventBusUtils.sendRefreshMineData
                                        // follows it.
                                        Intent intent = new Intent("com.yd.tclzj.changeAccount3");
                                        localBroadcastManager.sendBroadcast(intent);
                                        System.out.println("-----------------------------sendBroadcast");
                                        EventBusUtils.sendRefreshMineData();
                                        // The push alias is the alias prefix plus the id card when
                                        // one is present, otherwise the prefix plus the customer
                                        // uuid; with neither, no alias is set. Example: prefix P
                                        // and id card X1 give alias PX1.
                                        if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getIdCard())) {
                                            final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                            PushAgent.getInstance(Utils.getApp())
                                                    .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                        @Override
                                                        public void onMessage(boolean isSuccess, String resultMsg) {
                                                            // issuccess starts at 1 and drops to 0 when Umeng
                                                            // reports failure, in which case alias_issuccess is
                                                            // also stored as "0". The view receives bind type
                                                            // "1" together with Umeng's result message.
                                                            int issuccess = 1;
                                                            if (!isSuccess) {
                                                                issuccess = 0;
                                                                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                            }
                                                            mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, "", "1", issuccess, "", resultMsg);
                                                        }
                                                    });
                                        } else if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCustomerUuid())) {
                                            // The fallback alias uses the customer uuid from the
                                            // customer-info object, not the top-level bean.
                                            final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getCustomerUuid();
                                            PushAgent.getInstance(Utils.getApp())
                                                    .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                        @Override
                                                        public void onMessage(boolean isSuccess, String resultMsg) {
                                                            int issuccess = 1;
                                                            if (!isSuccess) {
                                                                issuccess = 0;
                                                                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                            }
                                                            // In this uuid branch the alias argument passed to
                                                            // the view is empty, while the id card branch passes
                                                            // the alias it set.
                                                            mView.addUm(userInfoBean.getCustomerInfo().getRealName(), "", "", "1", issuccess, "", resultMsg);
                                                        }
                                                    });
                                        }

                                        // A city yields the tag city_<city>, for example city
                                        // Hangzhou gives tag city_Hangzhou, and the raw city is
                                        // also stored as sp_city in sp_user.
                                        if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCity())) {
                                            final String mTag = "city_" + userInfoBean.getCustomerInfo().getCity();
                                            SPUtils.getInstance("sp_user").put("sp_city", userInfoBean.getCustomerInfo().getCity());
                                            PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {

                                                @Override
                                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                                    // Tag results share the alias_issuccess flag with
                                                    // alias results, so either kind of failure sets it
                                                    // to "0"; tag reports use bind type "2".
                                                    int issuccess = 1;
                                                    if (!isSuccess) {
                                                        issuccess = 0;
                                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                    }

                                                    // The alias sent with a tag report is always rebuilt
                                                    // from the id card, even when the alias itself was
                                                    // set from the customer uuid.
                                                    String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                                    mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, mTag, "2", issuccess, "", result.msg);
                                                }
                                            }, mTag);
                                        }
                                        // userIdCard and userMobile come from the top-level bean,
                                        // while realname and phone just below come from the
                                        // customer-info object.
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "userIdCard", userInfoBean.getIdCard());
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "userMobile", userInfoBean.getMobile());
                                        // account stores the username exactly as typed, not a
                                        // value returned by the server.
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", username);
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", userInfoBean.getCustomerInfo().getRealName());
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", userInfoBean.getCustomerInfo().getMobile());
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                                        // logintype "login" and loginState "1" are written through
                                        // the caller's Context rather than the application, unlike
                                        // the keys above.
                                        SharedPreferencesUtil.put(context, "logintype", "login");
                                        SharedPreferencesUtil.put(context, "loginState", "1");
                                        //用户登陆的客户信息
                                        SPUtils spUtils = SPUtils.getInstance("sp_user");
                                        // sp_login_name and sp_pwd are the pair autoLogin reads
                                        // back later to repeat this login without user input.
                                        spUtils.put("sp_login_name", username);
                                        spUtils.put("sp_pwd", password);
                                        // currentLoginAccount and currentLoginPassword record the
                                        // credentials of this password login; wxlogin blanks only
                                        // the password half.
                                        spUtils.put("currentLoginAccount", username);//自己登陆的数据
                                        spUtils.put("currentLoginPassword", password);

                                        //三方登陆
                                        saveThirdLoginInfo("", "", "", "");

                                        // appversion is the version value returned in the bean,
                                        // not the local app version sent in the request.
                                        SharedPreferencesUtil.put(context, "appversion", userInfoBean.getVersion());

                                        loginModel.setUserInfo(result);
                                        //登陆网易云登陆接口
                                        System.out.println("------------------------111--------------------------first");
                                        // The NIM account is the uuid the model parsed from
                                        // result. The token is read from sp_yxtokenId in sp_user
                                        // at this moment, after setUserInfo, and defaults to an
                                        // empty string.
                                        yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));

                                        PushAgent mPushAgent = PushAgent.getInstance(Utils.getApp());

                                        // Umeng push is enabled after every successful password
                                        // login; the outcome is only logged.
                                        mPushAgent.enable(new IUmengCallback() {

                                            @Override
                                            public void onSuccess() {
                                                Log.e("友盟推送", "友盟推送开启成功 ");
                                            }

                                            @Override
                                            public void onFailure(String errorCode, String errorMsg) {
                                                Log.e("友盟推送", "友盟推送开启失败: " + errorCode + " " + errorMsg);
                                            }
                                        });
                                        // logOutByUser is set to "0" just before the view hears of
                                        // the success.
                                        spUtils.put("logOutByUser", "0");
                                        mView.loginSuccess();
                                    } else {
                                        // Customer info is missing although the code was "0"; the
                                        // view gets the server message and the user gets a generic
                                        // toast.
                                        mView.loginFail(code, message);
                                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常,请重新登录");
                                    }
                                } else {
                                    mView.loginFail(code, message);
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常,请重新登录");
                                }
                            } else {
                                mView.loginFail(code, message);
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常,请重新登录");
                            }
                        } else if ("501".equals(code)) {
                            mView.loginFail(code, message);
                            mView.showPictureCode();
                        } else if ("5004".equals(code)) {
                            // Code 5004 fails without a toast and passes the result body instead
                            // of the message to loginFail.
                            mView.loginFail(code, result);
                        } else {
                            // Any other code also passes the body to loginFail, but toasts the
                            // server message.
                            mView.loginFail(code, result);
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        // A network failure reaches loginFail only while a view is attached and
                        // shows no toast.
                        if (mView == null) {
                            return;
                        }
                        mView.loginFail(code, message);
                    }
                });
    }

    /**
     * QQ login through the third-party callback endpoint. Code 0 stores the session and reports
     * loginSuccess. Code 20000 hands the identifiers to the view's bindMobile with platform "QQ".
     * Any other code fails with a toast of the server message.
     */
    @Override
    public void qqlogin(final Context context, String mobile, final String name, final String unionid, final String openid, final String iconurl) {
        Map<String, String> params = new HashMap<>();
        params.put("sendMobile", mobile);
        params.put("nickname", name);
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("iconurl", iconurl);
        basePostRequest.requestString("https://app.example/prdapi/appinterface/thirdLoginRegApi/qqLoginCallback",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // A destroyed presenter drops the response.
                        if (loginModel == null) {
                            return;
                        }
                        // The code is compared as an integer, so "0" and "00" both succeed; an
                        // empty code skips both checks and lands in the final else branch.
                        if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 0) {
                            if (StringUtil.isNotNull(result)) {
                                // Unlike login, customer info is not checked here before it is
                                // read below.
                                final UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    // The QQ identity is written to sp_user here, again to the
                                    // default preferences further down, and to the currentLogin*
                                    // fields through saveThirdLoginInfo.
                                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                                    spUtils.put("loginname", name);
                                    spUtils.put("unionid", unionid);
                                    spUtils.put("openid", openid);
                                    spUtils.put("iconUrl", iconurl);
                                    saveThirdLoginInfo(name, unionid, openid, iconurl);
                                    // A fresh cache instance is used instead of the field, with
                                    // the same "userbean" key as login.
                                    new ASimpleCacheUtils(context).addObjectACache("userbean", userInfoBean.getCustomerInfo());

                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                                    SharedPreferencesUtil.put(context, "logintype", "qqlogin");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", userInfoBean.getMobile());
                                    SharedPreferencesUtil.put(context, "appversion", userInfoBean.getVersion());
                                    // For QQ and WeChat logins the account preference holds the
                                    // returned id card, whereas login stores the typed username.
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", userInfoBean.getIdCard());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", userInfoBean.getCustomerInfo().getRealName());
                                    // The model must hold this result before yxLogin below reads
                                    // its user uuid.
                                    loginModel.setUserInfo(result);
                                    SharedPreferencesUtil.put(context, "loginname", name);
                                    SharedPreferencesUtil.put(context, "unionid", unionid);
                                    SharedPreferencesUtil.put(context, "openid", openid);
                                    // Unlike login, this path sends no local broadcast and does
                                    // not call PushAgent.enable.
                                    SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                                    //登陆网易云登陆接口
                                    yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));
                                    // Same alias rule as login: the id card comes first, the
                                    // customer uuid second, and each result is reported to the
                                    // view with bind type "1".
                                    if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getIdCard())) {
                                        final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                        PushAgent.getInstance(Utils.getApp())
                                                .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                    @Override
                                                    public void onMessage(boolean isSuccess, String resultMsg) {
                                                        int issuccess = 1;
                                                        if (!isSuccess) {
                                                            issuccess = 0;
                                                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                        }
                                                        mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, "", "1", issuccess, "", resultMsg);
                                                    }
                                                });
                                    } else if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCustomerUuid())) {
                                        final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getCustomerUuid();
                                        PushAgent.getInstance(Utils.getApp())
                                                .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                    @Override
                                                    public void onMessage(boolean isSuccess, String resultMsg) {
                                                        int issuccess = 1;
                                                        if (!isSuccess) {
                                                            issuccess = 0;
                                                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                        }
                                                        mView.addUm(userInfoBean.getCustomerInfo().getRealName(), "", "", "1", issuccess, "", resultMsg);
                                                    }
                                                });
                                    }

                                    // Same city tag as login: the tag is city_<city>, sp_city is
                                    // updated, and the outcome is reported with bind type "2".
                                    if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCity())) {
                                        final String mTag = "city_" + userInfoBean.getCustomerInfo().getCity();
                                        SPUtils.getInstance("sp_user").put("sp_city", userInfoBean.getCustomerInfo().getCity());
                                        PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {

                                            @Override
                                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                                int issuccess = 1;
                                                if (!isSuccess) {
                                                    issuccess = 0;
                                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                }

                                                String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                                mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, mTag, "2", issuccess, "", result.msg);
                                            }
                                        }, mTag);
                                    }
                                    // The view hears of the success right after the push requests
                                    // are started; their results arrive later through addUm.
                                    mView.loginSuccess();
                                } else {
                                    // The bean could not be built from a non-empty body.
                                    mView.loginFail(requestCode, message);
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                                }
                            } else {
                                mView.loginFail(requestCode, message);
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                            }
                        } else if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 20000) {
                            // Code 20000 calls the view's bindMobile with name, unionid, openid
                            // and platform "QQ" instead of logging in.
                            mView.bindMobile(name, unionid, openid, "QQ");
                        } else {
                            mView.loginFail(requestCode, message);
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        // The message is toasted even when no view is attached; only the loginFail
                        // call depends on mView.
                        ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        if (mView == null) {
                            return;
                        }
                        mView.loginFail(requestCode, message);
                    }
                });
    }

    /**
     * Stores the current-login third-party fields in sp_user. login passes four empty strings to
     * clear them, and qqlogin and wxlogin pass the real values.
     */
    private void saveThirdLoginInfo(String name, String unionId, String openId, String iconUrl) {
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        spUtils.put("currentLoginName", name);
        spUtils.put("currentLoginUnionId", unionId);
        spUtils.put("currentLoginOpenId", openId);
        spUtils.put("currentLoginIconUrl", iconUrl);
    }

    /**
     * WeChat counterpart of qqlogin on the WeChat callback endpoint. Success also blanks
     * currentLoginPassword and asks for a refresh of the mine data, and code 20000 goes to
     * bindMobile with platform "WEIXIN".
     */
    @Override
    public void wxlogin(final Context context, String mobile, final String name, final String unionid, final String openid, final String iconurl) {
        Map<String, String> params = new HashMap<>();
        params.put("sendMobile", mobile);
        params.put("nickname", name);
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("iconurl", iconurl);
        basePostRequest.requestString("https://app.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // A destroyed presenter drops the response.
                        if (loginModel == null) {
                            return;
                        }
                        // The code is parsed as an integer exactly as in qqlogin, with an empty
                        // code falling through to the final else branch.
                        if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 0) {
                            if (StringUtil.isNotNull(result)) {
                                final UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                                    spUtils.put("loginname", name);
                                    spUtils.put("unionid", unionid);
                                    spUtils.put("openid", openid);
                                    spUtils.put("iconUrl", iconurl);
                                    saveThirdLoginInfo(name, unionid, openid, iconurl);
                                    new ASimpleCacheUtils(context).addObjectACache("userbean", userInfoBean.getCustomerInfo());

                                    // Only currentLoginPassword is blanked; sp_pwd, which
                                    // autoLogin reads, keeps its value.
                                    spUtils.put("currentLoginPassword", "");

                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                                    SharedPreferencesUtil.put(context, "logintype", "wxlogin");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", userInfoBean.getMobile());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", userInfoBean.getIdCard());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", userInfoBean.getCustomerInfo().getRealName());
                                    SharedPreferencesUtil.put(context, "appversion", userInfoBean.getVersion());
                                    loginModel.setUserInfo(result);
                                    SharedPreferencesUtil.put(context, "loginname", name);
                                    SharedPreferencesUtil.put(context, "unionid", unionid);
                                    SharedPreferencesUtil.put(context, "openid", openid);
                                    SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                                    // Unlike qqlogin, the mine-data refresh is requested here,
                                    // before the NIM login.
                                    EventBusUtils.sendRefreshMineData();
                                    //登陆网易云登陆接口
                                    yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));

                                    // Same alias rule as login, with each Umeng result also
                                    // logged.
                                    if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getIdCard())) {
                                        final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                        PushAgent.getInstance(Utils.getApp())
                                                .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                    @Override
                                                    public void onMessage(boolean isSuccess, String resultMsg) {
                                                        LogUtil.i("---setAlias---" + isSuccess);
                                                        int issuccess = 1;
                                                        if (!isSuccess) {
                                                            issuccess = 0;
                                                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                        }
                                                        mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, "", "1", issuccess, "", resultMsg);
                                                    }
                                                });
                                    } else if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCustomerUuid())) {
                                        final String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getCustomerUuid();
                                        PushAgent.getInstance(Utils.getApp())
                                                .setAlias(finalAliasStr, "1", new UTrack.ICallBack() {

                                                    @Override
                                                    public void onMessage(boolean isSuccess, String resultMsg) {
                                                        LogUtil.i("---setAlias---" + isSuccess);
                                                        int issuccess = 1;
                                                        if (!isSuccess) {
                                                            issuccess = 0;
                                                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                        }
                                                        mView.addUm(userInfoBean.getCustomerInfo().getRealName(), "", "", "1", issuccess, "", resultMsg);
                                                    }
                                                });
                                    }

                                    // Same city tag handling as login, reported to the view with
                                    // bind type "2".
                                    if (StringUtil.isNotNull(userInfoBean.getCustomerInfo().getCity())) {
                                        final String mTag = "city_" + userInfoBean.getCustomerInfo().getCity();
                                        SPUtils.getInstance("sp_user").put("sp_city", userInfoBean.getCustomerInfo().getCity());
                                        PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {

                                            @Override
                                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                                LogUtil.i("---addTags---" + isSuccess);
                                                int issuccess = 1;
                                                if (!isSuccess) {
                                                    issuccess = 0;
                                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                                }

                                                String finalAliasStr = StringUtil.getAliasPrefix() + userInfoBean.getCustomerInfo().getIdCard();
                                                mView.addUm(userInfoBean.getCustomerInfo().getRealName(), finalAliasStr, mTag, "2", issuccess, "", result.msg);
                                            }
                                        }, mTag);
                                    }
                                    // loginSuccess is called without waiting for the alias or tag
                                    // results.
                                    mView.loginSuccess();
                                } else {
                                    mView.loginFail(requestCode, message);
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                                }
                            } else {
                                mView.loginFail(requestCode, message);
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                            }
                        } else if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 20000) {
                            // Code 20000 calls bindMobile with platform "WEIXIN".
                            mView.bindMobile(name, unionid, openid, "WEIXIN");
                        } else {
                            mView.loginFail(requestCode, message);
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        // A network failure reaches the view only while one is attached, with no
                        // toast.
                        if (mView == null) {
                            return;
                        }
                        mView.loginFail(requestCode, message);
                    }
                });
    }

    /**
     * 添加友盟的信息
     */
    @Override
    public void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag
            , String bindType, String result, String resultCode, String resultMsg) {
        // Once onDestroy has cleared the request helper, calls send nothing.
        if (basePostRequest == null) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The caller's values are passed through as given, including the result and code strings.
        paramsMap.put("customerRealName", customerRealName);
        paramsMap.put("idCard", idCard);
        paramsMap.put("youmengToken", youmengToken);
        paramsMap.put("youmengTag", youmengTag);
        paramsMap.put("bindType", bindType);
        paramsMap.put("result", result);
        paramsMap.put("resultCode", resultCode);
        paramsMap.put("resultMsg", resultMsg);
        // mobileModel is the only field this method fills in itself.
        paramsMap.put("mobileModel", ToolUtils.getSystemModel());
        // Fire-and-forget: the response is ignored and a failure is only logged.
        basePostRequest.requestString("https://app.example/prdapi/youmengBindLog/appendLog",
                paramsMap, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        LogUtil.e("addUm", "requestFail:" + requestCode + " " + message);
                    }
                });
    }


    /**
     * 添加定位的信息
     */
    @Override
    public void addAddress(String customerRealName, String idCard, AMapLocation aMapLocation) {
        // Province, city, district and street come straight from the AMapLocation fix, without the
        // customer's stored city.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerRealName", customerRealName);
        paramsMap.put("idCard", idCard);
        paramsMap.put("locationProvince", aMapLocation.getProvince());
        paramsMap.put("locationCity", aMapLocation.getCity());
        paramsMap.put("locationRegion", aMapLocation.getDistrict());
        paramsMap.put("locationStreet", aMapLocation.getStreet());
        // The coordinates become strings by concatenation; for example, longitude 120.15 is sent
        // as "120.15".
        paramsMap.put("longitude", aMapLocation.getLongitude() + "");
        paramsMap.put("latitude", aMapLocation.getLatitude() + "");
        // Both result callbacks are empty, so the outcome is never seen.
        basePostRequest.requestString("https://app.example/prdapi/addressMatch/match",
                paramsMap, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                    }
                });
    }

    /**
     * Silent QQ re-login on the same endpoint as qqlogin, without iconurl. Success posts
     * EVENT_AUTOLOGIN_SUCCESS on EventBus instead of calling the view. Every other outcome,
     * including code 20000 and network failure, posts EVENT_LOGIN_TIME_OUT. It writes nothing to
     * the object cache or the currentLogin* fields and sets no push alias or tag.
     */
    @Override
    public void autoqqlogin(Context context, String mobile, final String name, final String unionid, final String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("sendMobile", mobile);
        params.put("nickname", name);
        params.put("unionid", unionid);
        params.put("openid", openid);
        basePostRequest.requestString("https://app.example/prdapi/appinterface/thirdLoginRegApi/qqLoginCallback",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // A destroyed presenter drops the response and posts no event.
                        if (loginModel == null) {
                            return;
                        }
                        // Only a code equal to 0 logs in; there is no bindMobile branch in this
                        // variant.
                        if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 0) {
                            if (StringUtil.isNotNull(result)) {
                                final UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                                    spUtils.put("loginname", name);
                                    spUtils.put("unionid", unionid);
                                    spUtils.put("openid", openid);
                                    // iconUrl is blanked because this variant receives no icon.
                                    spUtils.put("iconUrl", "");
                                    SharedPreferencesUtil.put(context, "logintype", "qqlogin");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                                    SharedPreferencesUtil.put(context, "appversion", userInfoBean.getVersion());
                                    // account and phone are written through the caller's Context
                                    // here, where qqlogin writes them through the application.
                                    SharedPreferencesUtil.put(context, "account", userInfoBean.getIdCard());
                                    SharedPreferencesUtil.put(context, "phone", userInfoBean.getMobile());
                                    // The model must hold this result before yxLogin below reads
                                    // the uuid.
                                    loginModel.setUserInfo(result);
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                                    SharedPreferencesUtil.put(context, "loginname", name);
                                    SharedPreferencesUtil.put(context, "unionid", unionid);
                                    SharedPreferencesUtil.put(context, "openid", openid);
                                    SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                                    //登陆网易云登陆接口
                                    yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));

                                    EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_AUTOLOGIN_SUCCESS));
                                } else {
                                    // An unparsable body is reported with the same timeout event
                                    // as a network failure.
                                    EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                                }
                            } else {
                                EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                            }
                        } else {
                            // Any non-zero code, including 20000, ends with the timeout event and
                            // a toast of the server message.
                            EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        // The toast comes before the event, and both happen even with no view
                        // attached.
                        ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                    }
                });
    }

    /**
     * WeChat twin of autoqqlogin on the WeChat endpoint; success and failure post the same
     * EventBus events.
     */
    @Override
    public void autowxlogin(Context context, String mobile, final String name, final String unionid,
                            final String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("sendMobile", mobile);
        params.put("nickname", name);
        params.put("unionid", unionid);
        params.put("openid", openid);
        basePostRequest.requestString("https://app.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // A destroyed presenter drops the response and posts no event.
                        if (loginModel == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(requestCode) && Integer.parseInt(requestCode) == 0) {
                            if (StringUtil.isNotNull(result)) {
                                final UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                                    spUtils.put("loginname", name);
                                    spUtils.put("unionid", unionid);
                                    spUtils.put("openid", openid);
                                    spUtils.put("iconUrl", "");
                                    SharedPreferencesUtil.put(context, "logintype", "wxlogin");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", userInfoBean.getIdCard());
                                    SharedPreferencesUtil.put(context, "appversion", userInfoBean.getVersion());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", userInfoBean.getMobile());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                                    SharedPreferencesUtil.put(context, "loginname", name);
                                    SharedPreferencesUtil.put(context, "unionid", unionid);
                                    SharedPreferencesUtil.put(context, "openid", openid);
                                    // setUserInfo runs just before yxLogin here, so the uuid it
                                    // reads comes from this response.
                                    loginModel.setUserInfo(result);
                                    SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                                    //登陆网易云登陆接口
                                    yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));

                                    EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_AUTOLOGIN_SUCCESS));
                                } else {
                                    EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                                }
                            } else {
                                EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                            }
                        } else {
                            // Any non-zero code ends with the timeout event and a toast of the
                            // server message.
                            EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        // Unlike autoqqlogin, a network failure posts the event without a toast.
                        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                    }
                });
    }

    /**
     * Repeats the password login with the sp_login_name and sp_pwd pair that login saved and an
     * empty validateCode. It checks only for code "0" and never builds a UserInfoBean, so the
     * session keys login wrote earlier stay as they are. A non-zero code or a network failure
     * posts EVENT_LOGIN_TIME_OUT.
     */
    @Override
    public void autoLogin() {
        final SPUtils spUtils = SPUtils.getInstance("sp_user");
        String accout = spUtils.getString("sp_login_name");
        String password = spUtils.getString("sp_pwd");

        // Unlike login, validateCode is always present here, as an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("loginName", accout);
        params.put("pwd", password);
        params.put("validateCode", "");
        params.put("deviceToken", App.deviceToken);

        // Any non-empty ischange preference adds isChangeAccount=true; this class only reads that
        // key.
        String ischange = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "ischange", "");
        if (StringUtil.isNotNull(ischange)) {
            params.put("isChangeAccount", "true");
        }
        params.put("currVersion", AppUtils.getAppVersionName());
        basePostRequest.requestString("https://app.example/prdapi/appcustomer/login?",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // A destroyed presenter drops the response and posts no event.
                        if (loginModel == null) {
                            return;
                        }
                        // Any code other than "0" ends the flow with the timeout event.
                        if (!"0".equals(requestCode)) {
                            EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                            return;
                        }
                        // On success only identity, loginState and the model are refreshed.
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                        loginModel.setUserInfo(result);
                        //登陆网易云登陆接口
                        yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));
                        // The success event goes out before logOutByUser is reset to "0".
                        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_AUTOLOGIN_SUCCESS));
                        SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {
                        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGIN_TIME_OUT));
                    }
                });
    }

    /**
     * Created on the first successful password login and reused for later broadcasts.
     */
    private LocalBroadcastManager localBroadcastManager = null;

    @Override
    public void loginOut() {
        // The saved account is cleared through the model first; an asynchronous visitor sign-in
        // then starts, and the NIM logout follows at once without waiting for the visitor
        // response.
        loginModel.clearSaveAccount();

        //访客登陆
        visitorLogin();

        //网易云退出登陆
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Signs the device in as a visitor with empty coordinates and its MAC address. Success here is
     * code "200", unlike the "0" of the login endpoints. The visitor session is stored only when
     * sp_customerUuid is empty; when a customer uuid is already stored, the response is dropped.
     */
    public void visitorLogin() {

        Map<String, String> params = new HashMap<>();
        params.put("latitude", "");
        params.put("longitude", "");
        params.put("mac", MyDeviceUtils.getMacAddress());
        basePostRequest.requestString("https://app.example/prdapi/user/account/v0/tourists/submit/app",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String message, String requestCode) {
                        // Both the code and a non-empty body are required before sp_user is read.
                        if (requestCode.equals("200")) {
                            if (result != null && !result.isEmpty()) {
                                SPUtils spUtils = SPUtils.getInstance("sp_user");
                                String customerUuid = spUtils.getString("sp_customerUuid");
                                Log.w("visitor","customerUuid home = " + customerUuid);
                                if (customerUuid == null || customerUuid.isEmpty()){
                                    // customerUuid, tokenId and sessionId are read from the JSON
                                    // body. Login name, nick name and realname are then blanked,
                                    // and TcLoginMgrUtil.TcLogin runs last.
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    spUtils.put("sp_customerUuid", jsonObject.getString("customerUuid"));
                                    spUtils.put("sp_tokenId", jsonObject.getString("tokenId"));
                                    spUtils.put("sp_sessionId", jsonObject.getString("sessionId"));
                                    spUtils.put("sp_login_name", "");
                                    spUtils.put("sp_nick_name", "");
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", "");
                                    TcLoginMgrUtil.TcLogin();
                                }
                            }
                        }
                    }

                    @Override
                    public void requestFail(String message, String requestCode) {

                    }
                });
    }

    /**
     * Never returns null: a missing "accounts" entry, or any exception while reading it, including
     * a value that is not a List, gives a new empty list. Each call replaces the aSimpleCacheUtils
     * field with a cache for the given Context.
     */
    @Override
    public List<UserAccount> userHistoryAccountData(Context context) {
        aSimpleCacheUtils = new ASimpleCacheUtils(context);
        try {
            List<UserAccount> userAccountList = (List<UserAccount>) aSimpleCacheUtils.getObjectCache("accounts");
            if (userAccountList == null) {
                userAccountList = new ArrayList<>();
                return userAccountList;
            }
            return userAccountList;
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * Logs into the NIM IM SDK with the given account and token, and only prints the outcome. It
     * then replaces the login-sync observer, so repeated calls leave just one registered. The new
     * observer only prints each sync status it receives.
     */
    public void yxLogin(String account, String token) {

        // An empty token string, as the callers pass when sp_yxtokenId is unset, still goes to NIM
        // unchanged.
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        System.out.println("-----------------------------param:" + param);
                    }

                    @Override
                    public void onFailed(int code) {
                        System.out.println("-----------------------------param:" + code);
                    }

                    @Override
                    public void onException(Throwable e) {
                        System.out.println("-----------------------------param:" + e);
                    }
                };


        // setCallback attaches the handler to the future that login returns, so the call does not
        // block.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);


        // Unregistering first keeps a second yxLogin from leaving two observers receiving the same
        // sync events.
        if (loginSyncObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, false);
        }
        loginSyncObserver = new Observer<LoginSyncStatus>() {
            @Override
            public void onEvent(LoginSyncStatus loginSyncStatus) {
                System.out.println("-----------------------------param:"+loginSyncStatus);
                if (loginSyncStatus == LoginSyncStatus.BEGIN_SYNC) {
                    //开始数据同步
                } else if (loginSyncStatus == LoginSyncStatus.SYNC_COMPLETED) {
                    //完成数据同步
                }
            }
        };
        // Passing true registers the new observer; onDestroy or the next yxLogin removes it.
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, true);

    }

    public void deleteUmAlias(String idCard) {

    }
}
