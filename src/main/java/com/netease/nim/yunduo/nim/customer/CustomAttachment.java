/*
 * Base class for the custom attachments. Subclasses fill themselves from the flat JSON in
 * parseData and produce that JSON in packData, and toJson adds the type through
 * CustomAttachParser.packData.
 */
package com.netease.nim.yunduo.nim.customer;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件：卡片的字段连同 type 平铺在附件JSON里(type 1 商品卡片，2 订单卡片)，
 * 由 CustomAttachParser 按 type 解析回来。
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * A null object is skipped, so parseData never sees null.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    public abstract JSONObject packData();
}
