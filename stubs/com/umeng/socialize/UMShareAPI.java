// Stand-in for the share SDK's UMShareAPI: third-party sign-in, which no platform account can answer here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    /** The action reported with a sign-in outcome: authorize first, or fetch the profile only. */
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context appContext;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized UMShareAPI get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One per application: the same object for the life of the process.
        if (instance == null || instance.appContext != app) {
            instance = new UMShareAPI(app);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config != null ? config : new UMShareConfig();
    }

    /**
     * Asks the platform for the user's profile (signing in first when the config says so). The
     * platform's open-platform service is not reachable from this build, so the listener gets
     * onStart and then onError: "没有安装应用" when the platform's app is not on the device, the
     * missing service otherwise. No profile is ever made up.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final int action = config.needAuthOnGetUserInfo ? ACTION_AUTHORIZE : ACTION_GET_PROFILE;
        listener.onStart(platform);
        final Throwable reason = unavailable(activity != null ? activity : appContext, platform);
        postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, action, reason);
            }
        });
    }

    /** Hands on a platform activity's result; the stand-in starts no platform activity, so there is none to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Runs r on the main thread, after the call that asked for it has returned. */
    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The package of the platform's own app, which a share or sign-in would go through. */
    static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.tencent.mm";
        }
    }

    /** Why a share or sign-in through the platform cannot be done on this device. */
    static Throwable unavailable(Context context, SHARE_MEDIA platform) {
        if (platform == null) {
            return new IllegalArgumentException("no platform given");
        }
        String pkg = clientPackage(platform);
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed) {
            return new IllegalStateException("没有安装应用 " + pkg + " (" + platform + ")");
        }
        return new IllegalStateException(platform + ": the platform's open-platform service is not available in this build");
    }
}
