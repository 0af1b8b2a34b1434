/*
 * Drives an account-activation flow and a follow-up login over form POST requests, and passes each
 * outcome to the contract view. Activation is three server calls: fetch the account by uuid, send
 * an SMS code, and submit the activation. Each call returns the uuid and mobile, a done signal or
 * a failure, and the view decides when to make the next call. autoLogin then signs in with the
 * credentials and caches the customer profile in several stores. It also logs into the NIM
 * instant-messaging SDK, registers a Umeng push alias and city tag, and reports each binding
 * result to a logging endpoint through setUmLog. All calls share one BasePostRequest.
 */
package com.netease.nim.yunduo.ui.register.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.author.bean.InitActivateModel;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.login.LoginModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.HashMap;

/**
 * The view reference is final and set once, so the null checks in every callback only guard
 * against a null passed to this constructor.
 */
public class ActivateAccountPresenter implements ActivateAccountContract.Presenter {
    private final ActivateAccountContract.View view;
    private final BasePostRequest request;

    public ActivateAccountPresenter(ActivateAccountContract.View view) {
        this.view = view;
        this.request = new BasePostRequest();
    }

    @Override
    public void uploadActivateData(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        request.requestString("https://app.example/prdapi/appCustomerActiveApi/toCustomerActive", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                if (view == null) return;
                // The server sends its code as a string and it is parsed as an integer, so "0" and
                // "0000" both count as success, while a non-numeric code makes parseInt throw.
                if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 0) {
                    // Only uuid and mobile are read from the parsed model; initDone hands them to
                    // the view so it can pass them into sendVerifyCode and activate.
                    InitActivateModel initActivateModel = GsonUtil.changeGsonToBean(response, InitActivateModel.class);
                    view.initDone(initActivateModel.uuid, initActivateModel.mobile);
                } else {
                    // A rejection by the server goes to initFail with the server message, while
                    // transport failures in requestFail go to reqFailed.
                    view.initFail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) view.reqFailed(code, msg);
            }
        });
    }

    @Override
    public void sendVerifyCode(String uuid, String mobile, String pictrueCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("mobile", mobile);
        // The argument pictrueCode is sent under the key pictureCode.
        params.put("pictureCode", pictrueCode);
        request.requestString("https://app.example/prdapi/appCustomerActiveApi/sendMobileCode", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                if (view == null) return;
                if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 0) {
                    view.verifyCodeDone();
                } else {
                    // On rejection the raw response body, not msg, is passed to the view as the
                    // reason.
                    view.reqFailed(code, response);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) view.reqFailed(code, msg);
            }
        });
    }

    @Override
    public void activate(String uuid, String mobile, String verifyCode, String pictrueCode, String activateType, String userType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("mobile", mobile);
        params.put("mobileCode", verifyCode);
        params.put("pictureCode", pictrueCode);
        // The names cross over here: activateType is sent as regType and userType as activeType.
        params.put("regType", activateType);
        params.put("activeType", userType);
        request.requestString("https://app.example/prdapi/appCustomerActiveApi/customerActive", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                if (view == null) return;
                if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 0) {
                    view.activateDone();
                } else {
                    view.reqFailed(code, msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) view.reqFailed(code, msg);
            }
        });
    }

    @Override
    public void autoLogin(final String account, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginName", account);
        params.put("pwd", password);
        // Login also reports the installed app version and the device push token held in
        // App.deviceToken.
        params.put("currVersion", AppUtils.getAppVersionName());
        params.put("deviceToken", App.deviceToken);
        request.requestString("https://app.example/prdapi/appcustomer/login?", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
                if (view == null) return;
                if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 0) {
                    // A successful response must contain customerInfo; its fields feed every cache
                    // write and push binding below.
                    UserInfoBean userInfoBean = GsonUtil.changeGsonToBean(response, UserInfoBean.class);
                    final CustomerInfoBean customerInfo = userInfoBean.getCustomerInfo();
//                    缓存用户信息
                    new ASimpleCacheUtils(Utils.getApp()).addObjectACache("userbean", customerInfo);
//                    用户详情信息
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", account);
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", customerInfo.getRealName());//用户姓名
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", customerInfo.getMobile());
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");//角色
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "logintype", "login");//登录类型
                    // loginState "1" marks the user as logged in for other readers of these
                    // preferences.
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                    ToastUtils.showLong(AppGlobals.getsApplication(), "登录成功");
                    SPUtils spUtils = SPUtils.getInstance("sp_user");
                    spUtils.put("sp_login_name", account);
                    // The plain credentials are stored under sp_user, next to the NIM token read
                    // just below.
                    spUtils.put("sp_pwd", password);
//                    云信连接
                    LoginModel loginModel = new LoginModel();
                    loginModel.setUserInfo(response);
                    // The NIM token comes from the sp_user store, not from this response, so it is
                    // "" unless sp_yxtokenId was saved earlier.
                    yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));
                    // The alias uses the ID card number and falls back to the customer uuid when
                    // that is empty; for example, an empty idCard and uuid "abc" give the
                    // StringUtil prefix followed by "abc".
                    final String mRealIdCard = formatIdCard(TextUtils.isEmpty(customerInfo.getIdCard()) ? customerInfo.getCustomerUuid() : customerInfo.getIdCard());
                    // The alias is set with type "1", and the callback logs the outcome with
                    // bindType "1" and result "1" or "0".
                    PushAgent.getInstance(Utils.getApp()).setAlias(mRealIdCard, "1", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String resultMsg) {
                            setUmLog(customerInfo.getRealName(), mRealIdCard, PushAgent.getInstance(Utils.getApp()).getRegistrationId(),
                                    "", "1", isSuccess ? "1" : "0", "", resultMsg);
                        }
                    });
                    // A city tag is added only when the profile has a city; for example, city
                    // "Hangzhou" gives tag "city_Hangzhou", which is also saved as sp_city and
                    // logged with bindType "2".
                    if (!TextUtils.isEmpty(customerInfo.getCity())) {
                        final String mUmTag = "city_" + customerInfo.getCity();
                        SPUtils.getInstance("sp_user").put("sp_city", customerInfo.getCity());
                        PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                setUmLog(customerInfo.getRealName(), mRealIdCard, PushAgent.getInstance(Utils.getApp()).getRegistrationId(),
                                        mUmTag, "2", isSuccess ? "1" : "0", "", result.msg);
                            }
                        }, mUmTag);
                    }
                    // Push is enabled after the alias and tag requests are sent; its outcome is
                    // only written to the local log.
                    PushAgent.getInstance(Utils.getApp()).enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.i("友盟推送开启成功");
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            LogUtil.e("友盟推送开启失败");
                        }
                    });
                    // Setting logOutByUser to "0" clears the flag that records a logout started by
                    // the user.
                    spUtils.put("logOutByUser", "0");
                    // The view hears of success only after all the steps above, though the push
                    // callbacks may still be pending.
                    view.loginDone(0, msg);
                } else {
                    // A failed login passes the parsed code, or -1 when the code is empty, with
                    // the response body as the message.
                    view.loginDone(!TextUtils.isEmpty(code) ? Integer.parseInt(code) : -1, response);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (view != null) view.reqFailed(code, msg);
            }
        });
    }

    /**
     * Reports one push-binding attempt, alias or tag, together with the device model; the request
     * is fire-and-forget because both callbacks ignore the outcome.
     */
    private void setUmLog(String realName, String idCard, String youmengToken, String youmengTag, String bindType, String result, String resultCode, String resultMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerRealName", realName);
        params.put("idCard", idCard);
        params.put("youmengToken", youmengToken);
        params.put("youmengTag", youmengTag);
        params.put("bindType", bindType);
        params.put("result", result);
        params.put("resultCode", resultCode);
        params.put("resultMsg", resultMsg);
        params.put("mobileModel", ToolUtils.getSystemModel());
        request.requestString("https://app.example/prdapi/youmengBindLog/appendLog", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String msg, String code) {
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * Starts the NIM SDK login; success is silent and a failure or exception is only logged, so
     * the app login goes on regardless.
     */
    private void yxLogin(String account, String yxTokenId) {
        LoginInfo info = new LoginInfo(account, yxTokenId);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onException(Throwable throwable) {
                        LogUtil.i("-----------云信 login exception--" + throwable);
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.i("-----------云信 login failed--" + code);
                    }

                    @Override
                    public void onSuccess(LoginInfo param) {
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * Prepends the alias prefix from StringUtil to the given id.
     */
    private String formatIdCard(String idCard) {
        return StringUtil.getAliasPrefix() + idCard;
    }
}
