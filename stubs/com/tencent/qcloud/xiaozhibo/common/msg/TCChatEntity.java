// Stand-in for the live demo's TCChatEntity: one line of a live room's chat list.
package com.tencent.qcloud.xiaozhibo.common.msg;

public class TCChatEntity {

    private String grpSendName;
    private String senderName;
    private String content;
    private int type;
    private String guestHead;
    private String guestId;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGrpSendName() {
        return grpSendName;
    }

    public void setGrpSendName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public String getGuestHead() {
        return guestHead;
    }

    public void setGuestHead(String guestHead) {
        this.guestHead = guestHead;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
}
