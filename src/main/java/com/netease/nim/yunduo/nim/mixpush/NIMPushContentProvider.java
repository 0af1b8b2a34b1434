/*
 * Gives the IM SDK the push text and payload for outgoing messages. Card attachments get a "[商品]"
 * or "[订单]" label followed by the product name or order code.
 */
package com.netease.nim.yunduo.nim.mixpush;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.yunduo.nim.customer.OrderCardAttachment;
import com.netease.nim.yunduo.nim.customer.ProductCardAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 发出消息的推送文案和推送参数：卡片消息显示卡片类型和名称；点击推送进入与发送方(本账号)的单聊
 */
public class NIMPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        if (message.getAttachment() instanceof ProductCardAttachment) {
            ProductCardAttachment attachment = (ProductCardAttachment) message.getAttachment();
            // A missing card or name leaves just the label, e.g. "[商品]".
            String name = attachment.getProductCard() == null ? "" : attachment.getProductCard().getName();
            return "[商品]" + (name == null ? "" : name);
        }
        if (message.getAttachment() instanceof OrderCardAttachment) {
            OrderCardAttachment attachment = (OrderCardAttachment) message.getAttachment();
            String code = attachment.getOrderCard() == null ? "" : attachment.getOrderCard().getOrderCode();
            return "[订单]" + (code == null ? "" : code);
        }
        // Messages of any other kind get no custom text.
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        // NIMMixPushMessageHandler on the receiving side reads these two keys. The current account
        // is the session to open, since to the receiver the sender is the chat partner.
        payload.put("sessionID", NimUIKit.getAccount());
        payload.put("sessionType", 0);
        return payload;
    }
}
