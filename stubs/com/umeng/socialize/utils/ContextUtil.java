// Stand-in for the share SDK's ContextUtil: the application context the Umeng SDKs were given.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.commonsdk.service.UMGlobalContext;

public final class ContextUtil {

    private ContextUtil() {
    }

    /**
     * The application context held by the Umeng common SDK (set by UMConfigure's init, or by the first
     * UMShareAPI.get / PushAgent.getInstance call); null before either has run.
     */
    public static Context getContext() {
        return UMGlobalContext.getAppContext();
    }
}
