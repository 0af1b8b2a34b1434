/*
 * Handles taps on third-party push notifications, opening the chat directly when the payload names
 * a one-to-one session.
 */
package com.netease.nim.yunduo.nim.mixpush;

import android.content.Context;

import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * 第三方推送通知被点击：带单聊会话(sessionID, sessionType 0)的直接打开客服会话，
 * 其余交给云信打开通知入口(主页)。
 */
public class NIMMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        if (payload == null) {
            return false;
        }
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        // Returning false leaves the tap to the SDK; for example, sessionType "1" or an empty
        // sessionID goes that way.
        if (sessionId == null || sessionId.isEmpty() || !"0".equals(sessionType)) {
            return false;
        }
        NIMUtils.pushGoToChat(context, sessionId);
        return true;
    }
}
