// Stand-in for the IM SDK's MsgTypeEnum: kinds of message the stand-in IM service carries.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /** An empty message made as a time anchor (MessageBuilder.createEmptyMessage). */
    undef(-1),
    text(0),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
