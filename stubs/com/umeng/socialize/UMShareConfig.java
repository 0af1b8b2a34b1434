// Stand-in for the share SDK's UMShareConfig: options for UMShareAPI's sign-in calls.
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /** Whether getPlatformInfo signs in (authorizes) first. */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
    }
}
