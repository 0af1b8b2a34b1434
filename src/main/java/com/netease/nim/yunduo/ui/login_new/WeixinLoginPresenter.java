/*
 * Implements the WEIXIN login flow behind the login view. thirdPartyauthorization asks UMShareAPI
 * for platform info and hands the result map to the view, which passes it back into
 * weixinLoginRequest. That request posts the user data and branches on the response code. On "0"
 * with a usable user, it saves session data across several preference stores, logs into NIM,
 * registers a push alias and a city tag, then reports success. On "20000" it sends the view to
 * phone binding, and any other code reports failure. addAddress and addUm post data and ignore the
 * reply. onCreate must run before any request so baseHttpRequest exists, and onDestroy clears both
 * the client and the view.
 */
package com.netease.nim.yunduo.ui.login_new;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.ResponseDataOld;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class WeixinLoginPresenter implements WeixinLoginContract.presenter{
    /**
     * Set by the constructor and cleared by onDestroy. The HTTP callbacks check it for null
     * because replies can arrive after the screen is gone.
     */
    private WeixinLoginContract.view loginView;
    /**
     * Created by onCreate and nulled by onDestroy. All three send methods dereference it, so they
     * need onCreate first and must not run after onDestroy.
     */
    private BaseHttpRequest baseHttpRequest;
    public WeixinLoginPresenter(WeixinLoginContract.view loginView) {
        this.loginView = loginView;
    }

    @Override
    public void weixinLoginRequest(Context context, String phoneNum, Map<String, String> data) {
        // This body is also what bindMobile receives on code "20000", which is why the view reads
        // nickname, unionid and openid from it. Note that the authorization key "name" is stored
        // here as "nickname".
        Map<String, Object> map = new HashMap<>();
        map.put("sendMobile", phoneNum);
        map.put("nickname", data.get("name"));
        map.put("unionid", data.get("unionid"));
        map.put("openid", data.get("openid"));
        map.put("iconurl", data.get("iconurl"));
        baseHttpRequest.sendPostDataOld("https://api.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", map, new BaseHttpRequest.HttpCallBackDataOld() {
            @Override
            public void requestSuccess(ResponseDataOld responseData, String resultMsg, String resultCode) {
                // A reply that arrives after onDestroy is dropped without touching any stored
                // state.
                if (loginView == null) {
                    return;
                }
                if (!TextUtils.isEmpty(responseData.getCode()) && responseData.getCode().equals("0")) {
                    // A code of "0" with an empty result is treated as failure: the view is told
                    // and a toast is shown.
                    if (!StringUtil.isNotNull(responseData.getResult())) {
                        loginView.weixinLoginFail(resultCode, resultMsg);
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                        return;
                    }
                    // If the JSON cannot be parsed into a user, the else branch below reports
                    // failure.
                    UserInfoBean userInfo = GsonUtil.changeGsonToBean(responseData.getResult(), UserInfoBean.class);
                    if (userInfo != null) {
                        SPUtils spUtils_user = SPUtils.getInstance("sp_user");
                        // The third-party identity goes into the "sp_user" store under the
                        // currentLogin* keys.
                        saveThirdLoginInfo(data.get("name"), data.get("unionid"), data.get("openid"), data.get("iconurl"));
                        //清空三方登录密码
                        spUtils_user.put("currentLoginPassword", "");
                        //用户类型personage自然人
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
                        //登录类型
                        SharedPreferencesUtil.put(context, "logintype", "wxlogin");
                        //登录状态
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");
                        //用户信息
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "phone", userInfo.getMobile());
                        // The id card number is stored under "account". weixinLoginSuccess reads
                        // it back and sends it as idCard to addAddress.
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", userInfo.getIdCard());
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", userInfo.getCustomerInfo().getRealName());
                        //App版本
                        SharedPreferencesUtil.put(context, "appversion", userInfo.getVersion());
                        //用户信息返回值保存
                        LoginModelUtils.setUserInfo(responseData.getResult());
                        new ASimpleCacheUtils(context).addObjectACache("userbean", userInfo.getCustomerInfo());
                        SharedPreferencesUtil.put(context, "loginname", data.get("name"));
                        SharedPreferencesUtil.put(context, "unionid", data.get("unionid"));
                        SharedPreferencesUtil.put(context, "openid", data.get("openid"));
                        SPUtils.getInstance("sp_user").put("logOutByUser", "0");//重置被挤下线的状态

                        //云信登录
                        NIMUtils.yxLogin(LoginModelUtils.getUserUuid(), spUtils_user.getString("sp_yxtokenId", ""));

                        // The alias uses the id card when present, falls back to the customer
                        // uuid, and is skipped when both are empty. For example, id card X gives
                        // getAliasPrefix() + X, with alias type "1".
                        if (StringUtil.isNotNull(userInfo.getCustomerInfo().getIdCard())) {
                            //设置推送别名（友盟）
                            String mUmAlias = StringUtil.getAliasPrefix() + userInfo.getCustomerInfo().getIdCard();
                            // The callback is asynchronous. Success maps to result 1; failure maps
                            // to 0 and also stores "alias_issuccess" as "0".
                            PushAgent.getInstance(Utils.getApp()).setAlias(mUmAlias, "1", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    LogUtil.i("---setAlias---" + isSuccess);
                                    int result = 0;
                                    if (isSuccess) {
                                        result = 1;
                                    } else {
                                        //推送别名标识
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                    }
                                    if (loginView != null) {
                                        // Reports the alias binding with an empty tag and bindType
                                        // "1".
                                        loginView.addUm(userInfo.getCustomerInfo().getRealName(), mUmAlias, "", "1", result, "", message);
                                    }
                                }
                            });
                        } else if (StringUtil.isNotNull(userInfo.getCustomerInfo().getCustomerUuid())) {
                            String mUmAlias = StringUtil.getAliasPrefix() + userInfo.getCustomerInfo().getCustomerUuid();
                            PushAgent.getInstance(Utils.getApp()).setAlias(mUmAlias, "1", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    LogUtil.i("---setAlias---" + isSuccess);
                                    int result = 0;
                                    if (isSuccess) {
                                        result = 1;
                                    } else {
                                        //推送别名标识
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                    }
                                    if (loginView != null) {
                                        // In this uuid branch the alias passed to addUm is an
                                        // empty string, not mUmAlias.
                                        loginView.addUm(userInfo.getCustomerInfo().getRealName(), "", "", "1", result, "", message);
                                    }
                                }
                            });
                        }


                        //分组推送（友盟）
                        if (StringUtil.isNotNull(userInfo.getCustomerInfo().getCity())) {
                            // The tag is "city_" plus the city value, so a city of "Hangzhou"
                            // gives "city_Hangzhou". The city is also saved as "sp_city".
                            String mUmTag = "city_" + userInfo.getCustomerInfo().getCity();
                            SPUtils.getInstance("sp_user").put("sp_city", userInfo.getCustomerInfo().getCity());
                            PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    LogUtil.i("---addTags---" + isSuccess);
                                    int temp = 0;
                                    if (isSuccess) {
                                        temp = 1;
                                    } else {
                                        //推送别名标识
                                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                                    }
                                    // The reported alias is always built from the id card, even
                                    // when the alias above came from the uuid. The tag report uses
                                    // bindType "2".
                                    String mUmAlias = StringUtil.getAliasPrefix() + userInfo.getCustomerInfo().getIdCard();
                                    if (loginView != null) {
                                        loginView.addUm(userInfo.getCustomerInfo().getRealName(), mUmAlias, mUmTag, "2", temp, "", result.msg);
                                    }
                                }
                            }, mUmTag);
                        }
                        // Success is reported without waiting for the alias and tag callbacks.
                        // Those check loginView for null, since the screen may be gone by the time
                        // they arrive.
                        loginView.weixinLoginSuccess();

                    } else {
                        loginView.weixinLoginFail(resultCode, resultMsg);
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络数据异常");
                    }
                } else if(!TextUtils.isEmpty(responseData.getCode()) && responseData.getCode().equals("20000")){
                    // Code "20000" means the account has no bound phone. The view closes the HUD
                    // and opens phone binding with this request map.
                    loginView.bindMobile(map);
                }else {
                    // Any other code, including an empty one, reports failure and toasts the
                    // server's message.
                    loginView.weixinLoginFail(resultCode, resultMsg);
                    ToastUtils.showLong(AppGlobals.getsApplication(), resultMsg);
                }
            }

            @Override
            public void requestFail(String errorMsg, String errorCode) {
                if (loginView != null) {
                    loginView.weixinLoginFail(errorMsg, errorCode);
                }
            }
        });
    }

    /**
     * 保存三方登录信息
     * @param loginName
     * @param unionId
     * @param openId
     * @param iconUrl
     */
    private void saveThirdLoginInfo(String loginName, String unionId, String openId, String iconUrl) {
        SPUtils spUtils_user = SPUtils.getInstance("sp_user");
        spUtils_user.put("currentLoginName", loginName);
        spUtils_user.put("currentLoginUnionId", unionId);
        spUtils_user.put("currentLoginOpenId", openId);
        spUtils_user.put("currentLoginIconUrl", iconUrl);
    }


    //调用第三方授权
    @Override
    public void thirdPartyauthorization(Activity activity, SHARE_MEDIA platform) {
        // Setting isNeedAuthOnGetUserInfo(true) makes getPlatformInfo run the platform
        // authorization before it returns user info.
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(umShareConfig);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // A map missing unionid or openid is ignored silently. The view is not notified,
                // but no HUD has been shown yet at this point.
                if (!StringUtil.isNotNull(map.get("unionid")) || !StringUtil.isNotNull(map.get("openid"))) {
                    return;
                }
                // Only the WEIXIN platform is forwarded to the view; other platforms fall through
                // unhandled.
                switch (share_media) {
                    case WEIXIN:
                        loginView.authorizationSuccess(map);
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Only an error whose message contains the not-installed text produces a toast.
                // Other errors and cancellations are ignored.
                if (throwable.getMessage().contains("没有安装应用")) {
                    ToastUtil.showToast("请先安装微信应用!");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
    }

    //提交定位地址
    @Override
    public void addAddress(String customerRealName, String idCard, AMapLocation aMapLocation) {
        // The location is posted with the customer's name and id card, including longitude and
        // latitude, and the reply is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("customerRealName", customerRealName);
        map.put("idCard", idCard);
        map.put("locationProvince", aMapLocation.getProvince());
        map.put("locationCity", aMapLocation.getCity());
        map.put("locationRegion", aMapLocation.getDistrict());
        map.put("locationStreet", aMapLocation.getStreet());
        map.put("longitude", aMapLocation.getLongitude());
        map.put("latitude", aMapLocation.getLatitude());
        baseHttpRequest.sendPostDataOld("https://api.example/prdapi/addressMatch/match", map, new BaseHttpRequest.HttpCallBackDataOld() {
                    @Override
                    public void requestSuccess(ResponseDataOld successData, String resultMsg, String resultCode) {

                    }

                    @Override
                    public void requestFail(String errorMsg, String errorCode) {

                    }
                }
        );
    }

    //上报友盟推送绑定结果
    @Override
    public void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag, String bindType, String result, String resultCode, String resultMsg) {
        // Logs one push-binding attempt. result is "1" or "0", bindType is "1" for an alias and
        // "2" for a tag, and mobileModel comes from ToolUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("customerRealName", customerRealName);
        map.put("idCard", idCard);
        map.put("youmengToken", youmengToken);
        map.put("youmengTag", youmengTag);
        map.put("bindType", bindType);
        map.put("result", result);
        map.put("resultCode", resultCode);
        map.put("resultMsg", resultMsg);
        map.put("mobileModel", ToolUtils.getSystemModel());
        baseHttpRequest.sendPostDataOld("https://api.example/prdapi/youmengBindLog/appendLog", map, new BaseHttpRequest.HttpCallBackDataOld() {
                    @Override
                    public void requestSuccess(ResponseDataOld successData, String resultMsg, String resultCode) {

                    }

                    @Override
                    public void requestFail(String errorMsg, String errorCode) {

                    }
                }
        );
    }

    @Override
    public void onCreate() {
        // Calling onCreate again keeps the same client.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After this, weixinLoginRequest, addAddress and addUm must not be called, and pending
        // callbacks see a null view and return.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (loginView != null) {
            loginView = null;
        }
    }


}
