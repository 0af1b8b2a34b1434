// Stand-in for the analytics SDK's NzIdentityWechatInfo: the user's WeChat ids in an NzIdentity.
package com.linkflowtech.analytics.model;

public class NzIdentityWechatInfo {

    private String appName;
    private String unionId;
    private String openId;
    private String appId;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
