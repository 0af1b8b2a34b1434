/*
 * Drives sign-in to the live room. It reads the account from preferences. When the shared
 * MLVBLiveRoom is already logged in as that account, it only refreshes the profile and skips the
 * network. Otherwise it posts the account to the user-sig endpoint and passes the returned app id
 * and sig to liveRoom.login. Each shown path ends with one Callback call when a callback is given,
 * and the no-argument TcLogin passes null, so nothing is reported to its caller.
 */
package com.netease.nim.yunduo.ui.livevideo.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the current user (the customer uuid in "sp_user") in to the live room service. The user
 * sig comes from the live back end; a reply other than "0" fails with code -10 and the server's
 * message, a user that is not signed in to the app fails with -1, a failed request with the HTTP
 * status (or -2 when there is none), and a refused live login with the live room's own code.
 */
public class TcLoginMgrUtil {

    private static final String TAG = "TcLoginMgrUtil";
    private static final String USER_SIG_URL = "https://api.live.example/prdapi/media/v0/getUserSig/app";

    public interface Callback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    /**
     * 直播账号：当前登录用户的 customerUuid
     */
    public static String TcLoginAccount() {
        // An empty result is what TcLogin treats as not signed in to the app.
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }

    public static void TcLogin() {
        // Starts the sign-in without any way to learn its result.
        TcLogin(null);
    }

    /**
     * A user already signed in under the same account only gets the profile refreshed.
     */
    public static void TcLogin(final Callback callback) {
        final String account = TcLoginAccount();
        // TextUtils.isEmpty catches both null and "".
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onFailure(-1, "请先登录");
            }
            return;
        }
        final MLVBLiveRoom liveRoom = MLVBLiveRoom.sharedInstance(AppGlobals.getsApplication());
        // Both conditions must hold. A different account, or a live room that is not logged in,
        // falls through to a fresh sig request and login.
        if (liveRoom.isLogin() && account.equals(TCUserMgr.getInstance().getUserId())) {
            // Pushes the current nickname and avatar, which may have changed since the earlier
            // login.
            UpdateNickName(liveRoom);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", account);
        new BaseHttpRequest().sendPostData(USER_SIG_URL, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // The code is compared as text and only "0" passes, so a null code also fails
                // here, with -10.
                if (!"0".equals(code)) {
                    if (callback != null) {
                        callback.onFailure(-10, msg);
                    }
                    return;
                }
                JSONObject object = JSONObject.parseObject(data.getData());
                LoginInfo info = new LoginInfo();
                // When parseObject yields null, the login still runs with app id 0 and a null sig,
                // and its outcome then comes from liveRoom.login.
                info.sdkAppID = object == null ? 0 : object.getLongValue("sdkAppId");
                info.userID = account;
                info.userSig = object == null ? null : object.getString("userSig");
                // nickName falls back from the nick name to the login name and then to the
                // account.
                info.userName = nickName();
                // The avatar is sent empty at login, and only UpdateNickName passes TCUserMgr's
                // avatar.
                info.userAvatar = "";
                liveRoom.login(info, new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        // Logs the failure, then forwards the live room's own code and text
                        // unchanged.
                        LogUtil.d(TAG, "live login failed: " + errCode + " " + errInfo);
                        if (callback != null) {
                            callback.onFailure(errCode, errInfo);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void requestFail(String msg, String code) {
                // The code is parsed only when someone is listening.
                if (callback != null) {
                    int status;
                    try {
                        // For example, "404" gives 404, while a null code or "timeout" throws
                        // NumberFormatException and gives -2.
                        status = Integer.parseInt(code);
                    } catch (NumberFormatException e) {
                        status = -2;
                    }
                    callback.onFailure(status, msg);
                }
            }
        });
    }

    /**
     * 同步昵称：消息里带的发送者名字取自直播间的个人资料
     */
    public static void UpdateNickName(MLVBLiveRoom liveRoom) {
        if (liveRoom != null) {
            // Uses the same nickname fallback as login, so names shown in messages match.
            liveRoom.setSelfProfile(nickName(), TCUserMgr.getInstance().getAvatar());
        }
    }

    public static void LoginOut() {
        // Logs out only the shared live room; the stored account stays, so a later TcLogin signs
        // in again as the same user.
        MLVBLiveRoom.sharedInstance(AppGlobals.getsApplication()).logout();
    }

    /**
     * For example, an empty "sp_nick_name" and "abc" in "sp_login_name" give "abc"; when both are
     * empty, the customer uuid is used.
     */
    private static String nickName() {
        SPUtils sp = SPUtils.getInstance("sp_user");
        String name = sp.getString("sp_nick_name");
        if (TextUtils.isEmpty(name)) {
            name = sp.getString("sp_login_name");
        }
        return TextUtils.isEmpty(name) ? TcLoginAccount() : name;
    }
}
