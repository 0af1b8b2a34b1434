// Stand-in for the IM SDK's NIMPushClient: where the app registers its vendor-push handler with the stand-in IM service.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.standin.ImCore;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        ImCore.setMixPushMessageHandler(handler);
    }
}
