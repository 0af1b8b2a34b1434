/*
 * Holds one message's uuid, title, content, head image, send time, type, module and read state,
 * all as text. All eight fields have a getter and a setter, so the bean can be built field by
 * field or changed after it is loaded. It is Serializable, so it can be handed over whole with its
 * current read state.
 */
package com.netease.nim.yunduo.author.bean.message;

import java.io.Serializable;

/**
 * One message of the message list; readState "0" is unread.
 */
public class MessaeDetailsBean implements Serializable {
    private String uuid;
    private String title;
    private String content;
    private String headImageUrl;
    /**
     * Kept as text, so ordering messages by it follows string order unless the value is parsed
     * first.
     */
    private String sendTime;
    private String messageType;
    private String appModule;
    /**
     * Held as text, so a check must use equals rather than ==. A null value is unequal to every
     * state string.
     */
    private String readState;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getAppModule() {
        return appModule;
    }

    public String getReadState() {
        return readState;
    }

    /**
     * Changes only this object; nothing here reports the new state anywhere else.
     */
    public void setReadState(String readState) {
        this.readState = readState;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setAppModule(String appModule) {
        this.appModule = appModule;
    }
}
