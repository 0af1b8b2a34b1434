/*
 * Presenter for the web-page screen. It posts requests through a BasePostRequest and reports
 * results to the H5Contract.view. onCreate must run before any request method, because that is
 * where the request object is created; onDestroy clears it. After that, the request methods throw
 * NullPointerException, except addUm, which returns silently. login is the main chain: it posts
 * credentials and, on code "0", parses a UserInfoBean and caches the customer data. It then signs
 * into the IM service through yxLogin and registers a push alias and a city tag; each push
 * callback logs its outcome to the server through addUm. Success codes differ by endpoint: most
 * use "0", while toChangeAccounts expects "0000".
 */
package com.netease.nim.yunduo.utils.html5;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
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
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;

public class H5Presenter implements H5Contract.presenter {

    /**
     * Receives every result and failure callback; it is set once in the constructor.
     */
    private H5Contract.view mView;
    /**
     * Created lazily in onCreate and set to null in onDestroy; all server calls go through it.
     */
    private BasePostRequest basePostRequest;
    /**
     * Holds the user info parsed after a successful login and supplies the user uuid used as the
     * IM account in yxLogin.
     */
    private LoginModel loginModel;

    public H5Presenter(H5Contract.view mView) {
        this.mView = mView;
        loginModel = new LoginModel();
    }

    @Override
    public void onCreate() {
        // The null check keeps the same request object if onCreate is called more than once.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void requestProductCardInfo(Map<String, String> map) {
        // Only success reaches the view, as the raw result string; failures are dropped, so the
        // view gets no callback at all in that case.
        basePostRequest.noEncodeRequestString("https://app-host.example/prdapi/xiaoNengApi/getProductInfo", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.productCardInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }


    @Override
    public void requestKefuInfo(Map<String, String> map) {
        // Forwards the caller's map unchanged and hands the raw result to onKefuInfoData; failures
        // are ignored.
        basePostRequest.requestString("https://app-host.example/prdapi/yunxin/kefu/v0/getkefuSetting/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.onKefuInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestOrderInfo(String orderUuid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderUuid", orderUuid);
        // Single-parameter query keyed on orderUuid; only successful responses reach
        // orderInfoData.
        basePostRequest.requestString("https://app-host.example/prdapi/yunxin/kefu/v0/getOrderInfo/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.orderInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void addUm(Context context, String realName, String idCard, String youmengToken, String youmengTag, String bindType, String result, String resultCode, String resultMsg) {
        // Records the outcome of one push binding attempt on the server. bindType is "1" when
        // called from setUmAlias and "2" from setUMTag. result is "1" or "0" for success, and the
        // device model is added automatically.
        Map<String, String> map = new HashMap<>();
        map.put("customerRealName", realName);
        map.put("idCard", idCard);
        map.put("youmengToken", youmengToken);
        map.put("youmengTag", youmengTag);
        map.put("bindType", bindType);
        map.put("result", result);
        map.put("resultCode", resultCode);
        map.put("resultMsg", resultMsg);
        map.put("mobileModel", ToolUtils.getSystemModel());
        // The map is built before this check, but the request is only sent when the request object
        // still exists. Push callbacks may call in after onDestroy, and in that case the log is
        // dropped instead of throwing.
        if (basePostRequest == null) {
            return;
        }
        basePostRequest.requestString("https://app-host.example/prdapi/youmengBindLog/appendLog", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestCheckH5Login() {
        HashMap<String, String> map = new HashMap<>();
        // The identity preference is reset to "personage" on every success response, before the
        // code is checked. Code "0" reports true; any other code shows the server's msg as a toast
        // and reports false.
        basePostRequest.requestString("https://app-host.example/prdapi/appcustomer/loginCheck?", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                        if ("0".equals(code)) {
                            mView.H5LoginResult(true);
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                            mView.H5LoginResult(false);
                        }
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        // A transport failure shows a fixed "network unavailable" toast and
                        // reports false, so the view always receives exactly one H5LoginResult per
                        // call.
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                        mView.H5LoginResult(false);
                    }
                });
    }

    @Override
    public void loginCheck() {
        HashMap<String, String> map = new HashMap<>();
        // Fire-and-forget check; both callbacks are empty, so nothing reaches the view.
        basePostRequest.requestString("https://app-host.example/prdapi/appcustomer/loginCheckForApp?", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                    }
                });
    }

    @Override
    public void toChangeAccounts(String customerUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("QueryCustomerUuid", customerUuid);
        // The map is typed Map<String, Object>, so it goes through requestObjectString. Success
        // needs code "0000" and a non-empty result; any other response shows a "switch failed"
        // toast and calls fail("qiefail"). A transport failure only calls fail, with no toast.
        basePostRequest.requestObjectString("https://app-host.example/prdapi/appinteface/appPersonalAccount/appchangeaccount", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if ("0000".equals(code)) {
                    if (StringUtil.isNotNull(result)) {
                        mView.resultChangeAccount(result);
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                        mView.fail("qiefail");
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                    mView.fail("qiefail");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.fail("qiefail");
            }
        });
    }

    @Override
    public void appToChangeAccounts(String changeCustomerUuid) {
        Map<String, String> map = new HashMap<>();
        map.put("changeCustomerUuid", changeCustomerUuid);
        // This endpoint treats "0" as success, unlike toChangeAccounts, which expects "0000". The
        // rest of the branching is the same: a non-empty result goes to resultAppToChangeAccounts,
        // and every other path ends in fail("qiefail").
        basePostRequest.requestChangeAccountObjectString("https://app-host.example/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                System.out.println("-----------------------------切换账号1:" + result);
                if ("0".equals(code)) {
                    if (StringUtil.isNotNull(result)) {
                        mView.resultAppToChangeAccounts(result);
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                        mView.fail("qiefail");
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                    mView.fail("qiefail");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.fail("qiefail");
            }
        });
    }

    /**
     * 登录
     *
     * @param context 上下文
     * @param loginName 登录名
     * @param pwd 密码
     */
    @Override
    public void login(Context context, String loginName, String pwd, String loginType, String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("pwd", pwd);
        // isChangeAccount is always "true" here, and the current app version and the static device
        // token are sent with the credentials.
        map.put("isChangeAccount", "true");
        map.put("currVersion", AppUtils.getAppVersionName());
        map.put("deviceToken", App.deviceToken);
        basePostRequest.requestFamilyString("https://app-host.example/prdapi/appcustomer/login?", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        // The only success path is code "0" with a non-empty result that Gson can
                        // parse. Code "501" fails silently, other codes show the server's message,
                        // and an empty or unparsable result shows "switch failed".
                        if ("0".equals(code)) {
                            if (StringUtil.isNotNull(result)) {
                                UserInfoBean resultUserModel = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                                if (resultUserModel != null) {
                                    // The customer info is cached under "userbean". The following
                                    // preference writes store the id card, real name, login state
                                    // "1", identity, login type, change flag and server version
                                    // for later reads elsewhere.
                                    new ASimpleCacheUtils(context).addObjectACache("userbean", resultUserModel.getCustomerInfo());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", resultUserModel.getCustomerInfo().getIdCard());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", resultUserModel.getCustomerInfo().getRealName());
                                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                                    SharedPreferencesUtil.put(context, "identity", "personage");//登录后身份默认会展示个人
                                    SharedPreferencesUtil.put(context, "logintype", "login");
                                    SPUtils instance = SPUtils.getInstance("sp_user");
                                    // The login name and password are saved in the "sp_user" store
                                    // together with the IM token key read two lines below.
                                    instance.put("sp_login_name", loginName.toString());
                                    instance.put("sp_pwd", pwd.toString());
                                    SharedPreferencesUtil.put(context, "ischange", "true");
                                    SharedPreferencesUtil.put(context, "appversion", resultUserModel.getVersion());
                                    // Must run before yxLogin, because getUserUuid reads the user
                                    // info set here and supplies the IM account.
                                    loginModel.setUserInfo(result);
                                    // The IM token is read from "sp_yxtokenId" in the same store;
                                    // if the key is absent, the empty default is used.
                                    yxLogin(loginModel.getUserUuid(),instance.getString("sp_yxtokenId",""));
                                    setUMTag(resultUserModel.getCustomerInfo().getIdCard(), resultUserModel.getCustomerInfo().getRealName(), resultUserModel.getCustomerInfo().getCity());
                                    setUmAlias(resultUserModel.getCustomerInfo().getRealName(), resultUserModel.getCustomerInfo().getIdCard());
                                    // The view gets loginResult first; "logOutByUser" is then
                                    // reset to "0" before the page is refreshed.
                                    mView.loginResult(code);
                                    instance.put("logOutByUser","0");
                                    mView.refreshCurrentPage();
                                } else {
                                    ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                                    mView.fail("qiefail");
                                }
                            } else {
                                ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                                mView.fail("qiefail");
                            }
                        } else if ("501".equals(code)) {
                            mView.fail("qiefail");
                        } else {
                            mView.fail("qiefail");
                            ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                        }
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        mView.fail("qiefail");
                        ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                    }
                });
    }

    /**
     * Registers the alias StringUtil.getAliasPrefix() + idCard with alias type "1". The callback
     * logs the result and reports it through addUm with bindType "1" and an empty tag. On failure
     * it also writes "alias_issuccess" = "0"; nothing here sets it back on success.
     */
    private void setUmAlias(final String realName, final String idCard) {
        PushAgent.getInstance(Utils.getApp()).setAlias(StringUtil.getAliasPrefix() + idCard, "1", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean success, String resultMsg) {
                LogUtil.i("---setAlias---" + success);
                int isSuccess = 0;
                if (success) {
                    isSuccess = 1;
                } else {
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                }
                addUm(null, realName, idCard, PushAgent.getInstance(Utils.getApp()).getRegistrationId(), "", "1", String.valueOf(isSuccess), "", resultMsg);
            }
        });
    }

    private void setUMTag(final String idCard, final String realName, String city) {
        // An empty or null city skips tagging entirely, so no addUm log is sent. Example: city
        // "Hangzhou" adds the tag "city_Hangzhou".
        if (!TextUtils.isEmpty(city)) {
            final String youmentTag = "city_" + city;
            PushAgent.getInstance(Utils.getApp()).getTagManager()
                    .addTags(new TagManager.TCallBack() {
                                 @Override
                                 public void onMessage(boolean success, ITagManager.Result result) {
                                     int isSuccess = 0;
                                     if (success) {
                                         isSuccess = 1;
                                     } else {
                                         // Tag failures write the same "alias_issuccess" key as
                                         // alias failures, so either one marks the binding as
                                         // failed.
                                         SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                     }
                                     // Reports the tag attempt with bindType "2", the tag itself,
                                     // and the push SDK's result message.
                                     addUm(null, realName, idCard, PushAgent.getInstance(Utils.getApp()).getRegistrationId(), youmentTag, "2", String.valueOf(isSuccess), "", result.msg);
                                 }
                             },
                            youmentTag);
        }
    }

    @Override
    public void deleteUm(String idCard) {
        Map<String, String> map = new HashMap<>();
        map.put("idCard", idCard);
        // Fire-and-forget; both callbacks are empty, so the caller learns nothing of the outcome.
        basePostRequest.requestFamilyString("https://app-host.example/prdapi/youmengBindLog/youmengLogout", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {

                    }

                    @Override
                    public void requestFail(String msg, String code) {

                    }
                });
    }


    /**
     * 云信登录
     *
     * @param account 用户名
     * @param token   token
     */
    public void yxLogin(String account, String token) {
        // Builds IM credentials from the given account and token. The callback only writes log
        // lines, so a failed IM login does not affect the app login already reported to the view.
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i("-----------云信--" + param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.i("-----------云信 login failed--" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i("-----------云信 login exception--" + exception);
                    }

                };
        // The IM login runs asynchronously; this returns before any callback fires.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public void appLogout() {
        Map<String, String> map = new HashMap<>();
        // Sends a single fixed temp=temp entry. Both callbacks are empty, so logout gives no
        // feedback to the view.
        map.put("temp", "temp");
        basePostRequest.requestString("https://app-host.example/prdapi/appcustomer/logout?",
                map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                    }
                });
    }
}
