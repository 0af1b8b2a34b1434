// Stand-in for the MLVB live-room demo's LoginInfo: the account a live room signs in with.
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class LoginInfo {

    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;

    public LoginInfo() {
    }

    public LoginInfo(long sdkAppID, String userID, String userName, String userAvatar, String userSig) {
        this.sdkAppID = sdkAppID;
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userSig = userSig;
    }
}
