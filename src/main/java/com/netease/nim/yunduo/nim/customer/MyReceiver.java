/*
 * Turns a broadcast into a chat card message: the card_type extra picks a product card (1) or an
 * order card (2), and the card itself is read as JSON from the shared-preference entry
 * sp_customer_card. The JSON is parsed into the matching entity, stamped with the type, wrapped in
 * the matching attachment and handed to NIMUtils to send. The entry is then reset to an empty
 * string. Any other type, or a missing extra, does nothing.
 */
package com.netease.nim.yunduo.nim.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jhzl.common.entity.OrderCard;
import com.jhzl.common.entity.ProductCard;
import com.jhzl.common.utils.MySpUtils;
import com.netease.nim.yunduo.nim.utils.NIMUtils;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra yields 0, which matches no case.
        int type = intent.getIntExtra("card_type", 0);
        switch (type) {
            case 1: {
                //发送商品卡片
                String cardStr = MySpUtils.getPrefString(context, "sp_customer_card", "");
                if (cardStr.isEmpty()) {
                    return;
                }

                ProductCard productCard = JSONObject.parseObject(cardStr, ProductCard.class);
                if (productCard == null) {
                    return;
                }

                productCard.setType(type);
                ProductCardAttachment productCardAttachment = new ProductCardAttachment();
                productCardAttachment.setProductCard(productCard);
                productCardAttachment.setType(type);
                NIMUtils.sendProductCardMessage(productCardAttachment);
                // Because the entry is cleared after sending, a repeated broadcast finds an empty
                // string and returns without sending again.
                MySpUtils.setPrefString(context, "sp_customer_card", "");
            }

            break;
            case 2: {
                //发送订单卡片
                String cardStr = MySpUtils.getPrefString(context, "sp_customer_card", "");
                if (cardStr.isEmpty()) {
                    return;
                }

                OrderCard orderCard = JSONObject.parseObject(cardStr, OrderCard.class);
                if (orderCard == null) {
                    return;
                }

                orderCard.setType(type);
                OrderCardAttachment orderCardAttachment = new OrderCardAttachment();
                orderCardAttachment.setOrderCard(orderCard);
                orderCardAttachment.setType(type);
                NIMUtils.sendOrderCardMessage(orderCardAttachment);
                MySpUtils.setPrefString(context, "sp_customer_card", "");
            }

            break;
        }
    }
}
