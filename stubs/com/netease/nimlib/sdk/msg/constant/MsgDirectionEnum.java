// Stand-in for the IM SDK's MsgDirectionEnum: whether a message was sent by this account or received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
