// Stand-in for the live demo's TCUserMgr: the signed-in live user, as the live room last signed in or set its profile.
package com.tencent.qcloud.xiaozhibo.login;

public class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String userId = "";
    private String nickname = "";
    private String avatar = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Called by the live room when it signs in, out ("" values) or changes its profile. */
    public synchronized void onLogin(String userId, String nickname, String avatar) {
        this.userId = userId == null ? "" : userId;
        this.nickname = nickname == null ? "" : nickname;
        this.avatar = avatar == null ? "" : avatar;
    }
}
