// Stand-in for the IM SDK's MixPushService: recognises and reads intents that carry a vendor (FCM) push.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    boolean isFCMIntent(Intent intent);

    /** The push's data as a JSON object string. */
    String parseFCMPayload(Intent intent);
}
