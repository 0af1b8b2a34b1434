// Stand-in for the IM SDK's SDKOptions: the start-up settings the stand-in IM service reads (app key, notifications).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    /** The app's key with the IM service. */
    public String appKey;

    /** Status-bar notifications for messages received outside their open chat; null: none. */
    public StatusBarNotificationConfig statusBarNotificationConfig;

    /** Vendor-push settings. */
    public MixPushConfig mixPushConfig;

    /** Where the service may keep its files. */
    public String sdkStorageRootPath;

    public StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return statusBarNotificationConfig;
    }
}
