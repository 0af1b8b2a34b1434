// Stand-in for the IM UI kit's CustomPushContentProvider: the app's push text and payload for a message the kit sends.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
