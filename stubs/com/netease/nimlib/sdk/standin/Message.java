// Stand-in for the IM SDK's message object: one message as the stand-in IM service stores it.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Messages here exist only in memory. outgoing() stamps a message with the signed-in account, Out
 * and sending. incoming() uses the sender as the session, In and unread. Each message gets a
 * random uuid, which alone decides isTheSame, and its creation time, which setTime can replace.
 * The attachment and push payload are transient, so a serialized copy keeps attachStr but loses
 * both. getAttachStr falls back to the attachment's toJson(false), and setAttachment clears any
 * received string.
 */
public class Message implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    String fromAccount;
    MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private long time;
    private String content;
    private transient MsgAttachment attachment;
    String attachStr;
    private String pushContent;
    private transient Map<String, Object> pushPayload;

    private Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                    MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = System.currentTimeMillis();
    }

    /** A message this account is about to send (not stored until sent or inserted). */
    public static Message outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                                   MsgAttachment attachment) {
        Message m = new Message(sessionId, sessionType, msgType, content, attachment);
        m.fromAccount = ImCore.account();
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        return m;
    }

    /** A message the service delivers to this account from fromAccount. */
    static Message incoming(String fromAccount, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                            String attachStr, MsgAttachment attachment) {
        Message m = new Message(fromAccount, sessionType, msgType, content, attachment);
        m.fromAccount = fromAccount;
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.unread;
        m.attachStr = attachStr;
        return m;
    }

    String sessionKey() {
        return ImCore.key(sessionId, sessionType);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = null;
    }

    @Override
    public String getAttachStr() {
        if (attachStr != null) {
            return attachStr;
        }
        return attachment == null ? null : attachment.toJson(false);
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String toString() {
        return "IMMessage{" + msgType + " " + direct + " session=" + sessionId + " from=" + fromAccount + " status="
                + status + " content=" + content + "}";
    }
}
