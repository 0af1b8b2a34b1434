// Stand-in for the IM SDK's MsgStatusEnum: delivery state of a message in the stand-in IM service.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail,
    read,
    unread
}
