package com.netease.nim.yunduo.constants;

import com.netease.nim.yunduo.author.bean.MessageEventEntity;

/**
 * EventBus event carrying only a type code. It extends MessageEventEntity, so subscribers of
 * MessageEventEntity (MessageFragment's EVENT_REFRESHMESSAGE_SUCCESS refresh, for one) receive
 * these posts as well.
 */
public class MessageEvent extends MessageEventEntity {

    /**
     * @param isMainThred 是否主线程
     * @param type        事件类型
     */
    public MessageEvent(boolean isMainThred, int type) {
        super(isMainThred, null, type);
    }
}
