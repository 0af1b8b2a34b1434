// Stand-in for the IM SDK's NIMClient: starts the stand-in IM service and hands out its services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.standin.ImCore;

public class NIMClient {

    /** Starts the service; a non-null loginInfo is signed in at once (the callbackless auto-login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        ImCore.init(context, loginInfo, options);
    }

    /**
     * The service for the given interface: AuthService, AuthServiceObserver, MsgService, MsgServiceObserve or
     * MixPushService. Any other type throws IllegalArgumentException.
     */
    public static <T> T getService(Class<T> clazz) {
        return ImCore.service(clazz);
    }

    public static StatusCode getStatus() {
        return ImCore.status();
    }

    /** Turns message notifications on or off (off also clears those shown). */
    public static void toggleNotification(boolean on) {
        ImCore.toggleNotification(on);
    }

    public static void updateStrings(NimStrings strings) {
        ImCore.setStrings(strings);
    }
}
