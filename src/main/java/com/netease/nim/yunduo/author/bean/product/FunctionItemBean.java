/*
 * An immutable menu entry fixed by its constructor: a text id and label, an int icon reference and
 * an int badge count.
 */
package com.netease.nim.yunduo.author.bean.product;

/**
 * An entry of the "more" menu: id, label, icon and a badge count.
 */
public class FunctionItemBean {
    private String id;
    private String name;
    private int iconRes;
    private int messageCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getMessageCount() {
        return messageCount;
    }

    /**
     * Values are stored unchecked, so a negative count or an unknown icon id passes straight
     * through to the getters.
     */
    public FunctionItemBean(String id, String name, int iconRes, int messageCount) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.messageCount = messageCount;
    }
}
