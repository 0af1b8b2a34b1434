/*
 * Renders one order-confirmation row for a product that could not be ordered, filling a recycled
 * row from a FailedOrders record with its rounded image, name, quantity and a reason label.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.utils.ImageUtils;

public class ConfirmFailGoodDetail implements BaseMultiItemEntity {
    private OrderConfirmData.FailedOrders failedOrders;

    public ConfirmFailGoodDetail(OrderConfirmData.FailedOrders failedOrders) {
        this.failedOrders = failedOrders;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter baseMultiItemQuickAdapter) {
        ImageUtils.setRoundCorner8Image(context,failedOrders.productImg,(ImageView) holder.getView(R.id.detail_img));
        holder.setText(R.id.detail_name, failedOrders.productName);
        // Quantity is the raw value after an "X", so productNum 2 shows "X2".
        holder.setText(R.id.detail_count, "X" + failedOrders.productNum);
        // Status "1" shows 无货 (out of stock); every other value, including null, shows 已下架
        // (delisted).
        if("1".equals(failedOrders.status)){
            holder.setText(R.id.detail_img_msg,"无货");
        }else{
            holder.setText(R.id.detail_img_msg,"已下架");
        }
    }

    @Override
    public int getItemType() {
        // BaseMultiItemQuickAdapter picks this row's layout by this type, so 9 must match the
        // layout that holds detail_img_msg.
        return 9;
    }
}
