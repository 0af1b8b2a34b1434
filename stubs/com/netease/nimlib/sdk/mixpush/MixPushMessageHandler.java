// Stand-in for the IM SDK's MixPushMessageHandler: the app's hook for a tapped vendor-push notification.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** True if the app handled the tap itself; false lets the service open its notification entrance. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
