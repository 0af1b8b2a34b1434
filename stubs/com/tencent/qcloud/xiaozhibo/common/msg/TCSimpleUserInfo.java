// Stand-in for the live demo's TCSimpleUserInfo: a message sender.
package com.tencent.qcloud.xiaozhibo.common.msg;

public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userId, String nickname, String headpic) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = headpic;
    }
}
