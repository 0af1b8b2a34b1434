// Stand-in for the share SDK's ContextUtil: the application context the Umeng SDKs run in.
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {

    private ContextUtil() {
    }

    /** The running application's context; null outside an app process. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
