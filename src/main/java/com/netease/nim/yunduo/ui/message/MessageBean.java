package com.netease.nim.yunduo.ui.message;

/** A category cell of the message centre: its title, icon, unread count and category type. */
public class MessageBean {
    private String title;
    private int pic;
    private int messageAmount;
    private int type;

    public MessageBean(String title, int pic, int messageAmount, int type) {
        this.title = title;
        this.pic = pic;
        this.messageAmount = messageAmount;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getPic() {
        return pic;
    }

    public int getMessageAmount() {
        return messageAmount;
    }

    public int getType() {
        return type;
    }
}
