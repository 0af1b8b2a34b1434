/*
 * Renders the row from three public fields that are read on every bind, so changing them and
 * rebinding the row updates it.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;

import java.util.ArrayList;

/**
 * The delivery row of a store's section: the chosen way (express shows its freight) and, for
 * self pickup, the first pickup place. Tapping it lets the page change the way.
 */
public class ConfirmGoodDeliver implements BaseMultiItemEntity {
    public OrderConfirmData.Store.ProductInfo.DeliveryMethod deliveryMethod;
    public ArrayList<OrderConfirmData.Store.ProductInfo.Self> selfList;
    public String freight;

    public ConfirmGoodDeliver(OrderConfirmData.Store.ProductInfo.DeliveryMethod deliveryMethod,
                              ArrayList<OrderConfirmData.Store.ProductInfo.Self> selfList, String freight) {
        this.deliveryMethod = deliveryMethod;
        this.selfList = selfList;
        this.freight = freight;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        // Only the value EXPRESS shows a price: the label plus freight as given, so freight 10.00
        // gives the label then ¥10.00. deliveryMethod must not be null.
        if ("EXPRESS".equals(deliveryMethod.value)) {
            holder.setText(R.id.deliver_way, deliveryMethod.label + " ¥" + freight);
            holder.setVisible(R.id.self_address, false);
        } else {
            holder.setText(R.id.deliver_way, deliveryMethod.label);
            // For any other value, the pickup line is hidden when the list is null or empty;
            // otherwise only the first place is shown, as its name, a space, then its address.
            boolean hasSelf = selfList != null && selfList.size() > 0;
            holder.setVisible(R.id.self_address, hasSelf);
            if (hasSelf) {
                holder.setText(R.id.self_address, selfList.get(0).name + " " + selfList.get(0).address);
            }
        }
    }

    /**
     * View-type key that selects this row's layout in the multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
