/*
 * Takes a successful login response, records the session identifiers in memory, preferences and a
 * cache, and then registers the user with the analytics SDK. setUserInfo must run before
 * getUserUuid or getUserToken, which otherwise return null. clearSaveAccount empties the two
 * stores that setUserInfo fills.
 */
package com.netease.nim.yunduo.ui.login;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.linkflowtech.analytics.NzAnalyticsSDK;
import com.linkflowtech.analytics.model.NzIdentity;
import com.linkflowtech.analytics.model.NzIdentityWechatInfo;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.utils.SPUtils;

public class LoginModel implements LoginContract.model {
    /**
     * These fields hold the values from the latest setUserInfo call.
     */
    private String customerUuid;
    private String tokenId;

    @Override
    public void setUserInfo(String result) {
        JSONObject jsonObject1 = JSON.parseObject(result);
        // The four keys customerUuid, sessionId, tokenId and yxtokenId must all be present. A
        // missing one returns null, and toString then throws NullPointerException.
        customerUuid = jsonObject1.get("customerUuid").toString();
        String sessionId = jsonObject1.get("sessionId").toString();
        tokenId = jsonObject1.get("tokenId").toString();
        String yxtokenId = jsonObject1.get("yxtokenId").toString();
        // The static App copies let other code read the current session without going through this
        // model.
        App.customerUuid = customerUuid;
        App.tokenId = tokenId;

        // The same identifiers are written under several keys: plain, login and "NOW" preference
        // keys, plus "WORK" cache keys. Each key may be read by different parts of the app.
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.put("sp_customerUuid", customerUuid);
        sp.put("sp_sessionId", sessionId);
        sp.put("sp_tokenId", tokenId);
        sp.put("sp_yxtokenId", yxtokenId);
        // 登录保存的值
        sp.put("sp_login_customerUuuid", customerUuid);


        // 当前使用的
        sp.put("sp_NOWcustomerUuid", customerUuid);
        sp.put("sp_NOWsessionId", sessionId);
        sp.put("sp_NOWtokenId", tokenId);

        // 当前使用的城市
        String sp_city = jsonObject1.getJSONObject("customerInfo").getString("city");
        sp.put("sp_city", sp_city);

        CacheUtils cache = CacheUtils.getInstance("cache_user_info");
        // 工作使用的key
        cache.put("cache_WORKcustomerUuid", customerUuid);
        cache.put("cache_WORKsessionId", sessionId);
        cache.put("cache_WORKtokenId", tokenId);
        cache.put("cache_WORKyxtokenId", yxtokenId);

        // 登录的用户名（用于切换账号）
        if (jsonObject1.containsKey("detail")) {
            if (jsonObject1.getJSONObject("detail").containsKey("loginName"))
                sp.put("sp_login_name", jsonObject1.getJSONObject("detail").getString("loginName"));
        }

        // 昵称
        if (jsonObject1.containsKey("customerInfo")) {
            if (jsonObject1.getJSONObject("customerInfo").containsKey("nickName"))
                sp.put("sp_nick_name", jsonObject1.getJSONObject("customerInfo").getString("nickName"));
        }

        // realName
        if (jsonObject1.containsKey("customerInfo")) {
            if (jsonObject1.getJSONObject("customerInfo").containsKey("realName")) {
                String realName = jsonObject1.getJSONObject("customerInfo").getString("realName");
                // realName goes to a separate preferences file and is skipped when empty, so any
                // earlier stored value stays.
                if (!TextUtils.isEmpty(realName)) {
                    Log.w("ftx", "name = " + realName);
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", realName);
                }
            }
        }

        // Runs after all stored values are written, so it can rely on the new session data.
        TcLoginMgrUtil.TcLogin();

        NzIdentity nzIdentity = new NzIdentity();

        NzIdentityWechatInfo nzIdentityWechatInfo = new NzIdentityWechatInfo();
        nzIdentityWechatInfo.setAppName("示例购");
        nzIdentityWechatInfo.setUnionId(SPUtils.getInstance("sp_user").getString("currentLoginUnionId"));
        nzIdentityWechatInfo.setOpenId(SharedPreferencesUtil.getPrefString(App.app, "openid", ""));
        nzIdentityWechatInfo.setAppId("WECHAT_APP_ID");

        nzIdentity.setWeChatInfo(nzIdentityWechatInfo);

        // Reads realName, then nickName, from customerInfo. Both may be
        // absent, giving a null name.
        String nickName = jsonObject1.getJSONObject("customerInfo").getString("realName");
        if(TextUtils.isEmpty(nickName)){
            nickName = jsonObject1.getJSONObject("customerInfo").getString("nickName");
        }

        // The phone number stored in preferences serves as both phone and external id, and
        // defaults to "" when unset.
        nzIdentity.setPhone(SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(),
                "phone", ""));
        nzIdentity.setName(nickName);
        nzIdentity.setAvatarUrl("");

        nzIdentity.setBirthday("");
        nzIdentity.setExternalId(SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(),
                "phone", ""));
        nzIdentity.setCity("");
        nzIdentity.setCompany("");
        nzIdentity.setCountry("");
        nzIdentity.setDepartment("");
        nzIdentity.setEmail("");
        nzIdentity.setGender("");

        // Sends the assembled identity to the analytics SDK's shared instance.
        NzAnalyticsSDK.sharedInstance().identify(nzIdentity);
    }

    @Override
    public String getUserUuid() {
        return customerUuid;
    }

    @Override
    public String getUserToken() {
        return tokenId;
    }

    @Override
    public void clearSaveAccount() {
        // Clears both stores filled by setUserInfo. The static App values and this model's fields
        // keep their values.
        SPUtils.getInstance("sp_user").clear();
        CacheUtils.getInstance("cache_user_info").clear();
    }
}
