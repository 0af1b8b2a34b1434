// Stand-in for the IM SDK's MixPushService: reads the data of a vendor (FCM) push from the intent that carries it.
package com.netease.nimlib.sdk.standin;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.mixpush.MixPushService;

class MixPushServiceImpl implements MixPushService {

    /** An FCM data push reaches the activity as intent extras, with its "google.*" keys beside the data keys. */
    @Override
    public boolean isFCMIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras != null && (extras.containsKey("google.message_id") || extras.containsKey("google.sent_time"));
    }

    /** The push's own data keys as a JSON object string (FCM's "google.*", "from" and "collapse_key" left out). */
    @Override
    public String parseFCMPayload(Intent intent) {
        JSONObject json = new JSONObject();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) {
                if (k.startsWith("google.") || k.equals("from") || k.equals("collapse_key")) {
                    continue;
                }
                Object v = extras.get(k);
                if (v instanceof String) {
                    json.put(k, v);
                }
            }
        }
        return json.toJSONString();
    }
}
