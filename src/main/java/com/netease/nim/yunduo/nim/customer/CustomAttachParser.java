/*
 * Turns attachment JSON into CustomAttachment objects by its "type" field, and turns them back
 * into JSON. parse builds the subclass for the type, then hands the whole parsed object to
 * fromJson. packData writes the type into a card's data before it is sent.
 */
package com.netease.nim.yunduo.nim.customer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器：附件JSON的 type 为 1 时是商品卡片，2 时是订单卡片，其他为默认的自定义消息。
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        JSONObject object = null;
        // On malformed JSON the object stays null and the type falls to 0. The result is then a
        // DefaultCustomAttachment that holds no data, so parse never returns null.
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int type = object == null ? 0 : object.getIntValue(KEY_TYPE);
        switch (type) {
            case 1: {
                ProductCardAttachment productCardAttachment = new ProductCardAttachment();
                productCardAttachment.setType(type);
                attachment = productCardAttachment;
                break;
            }
            case 2: {
                OrderCardAttachment orderCardAttachment = new OrderCardAttachment();
                orderCardAttachment.setType(type);
                attachment = orderCardAttachment;
                break;
            }
            default:
                attachment = new DefaultCustomAttachment(type);
                break;
        }
        attachment.fromJson(object);
        return attachment;
    }

    /**
     * 附件JSON：卡片数据加上 type
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = data == null ? new JSONObject() : data;
        // A nonzero type already in the data wins: data {"type":2} packed with type 1 stays 2,
        // while a missing or 0 type becomes the argument. The passed object itself is changed, not
        // a copy.
        if (!object.containsKey(KEY_TYPE) || object.getIntValue(KEY_TYPE) == 0) {
            object.put(KEY_TYPE, type);
        }
        return object.toJSONString();
    }

    /**
     * 未知类型的自定义消息，原样保留其数据
     */
    private static class DefaultCustomAttachment extends CustomAttachment {
        private JSONObject data;

        DefaultCustomAttachment(int type) {
            super(type);
        }

        @Override
        protected void parseData(JSONObject data) {
            this.data = data;
        }

        @Override
        public JSONObject packData() {
            return data;
        }
    }
}
