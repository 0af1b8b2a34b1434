// Stand-in for the IM SDK's NimStrings: texts the stand-in IM service puts in its notifications.
package com.netease.nimlib.sdk;

public class NimStrings {
    /** Format with the number of unread messages in the conversation. */
    public String status_bar_multi_messages_incoming = "%d条新消息";

    public String status_bar_custom_message = "[自定义消息]";

    public String status_bar_hidden_message_content = "你收到一条新消息";

    public String status_bar_channel_name = "消息通知";
}
