/*
 * Renders invoice type choices from OrderConfirmData as selectable chips in a dialog. Each row's
 * look depends only on the item's isSelect field. The adapter registers no click handling, so
 * whatever changes the selection must update isSelect and refresh the adapter.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;

import java.util.List;

/**
 * 发票类型选项
 */
public class DeliveWayInDialogAdapter extends BaseQuickAdapter<OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes, BaseViewHolder> {
    public DeliveWayInDialogAdapter(@Nullable List<OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes> data) {
        // Reuses the item_pay_mode layout, so rows need only its pay_mode_name text view.
        super(R.layout.item_pay_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes item) {
        TextView payModeName = helper.getView(R.id.pay_mode_name);
        // Both states set the background and the text colour, so a reused row never keeps the
        // other state's look.
        if (item.isSelect) {
            payModeName.setBackgroundResource(R.drawable.bg_address_tag);
            payModeName.setTextColor(Color.WHITE);
        } else {
            payModeName.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
            payModeName.setTextColor(Color.parseColor("#1E1C27"));
        }
        // Shows the type's label as the chip text.
        payModeName.setText(item.label);
    }
}
