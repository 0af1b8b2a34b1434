/*
 * Renders the invoice row of order confirmation from an InvoiceInfo record, showing its default
 * label as the bill type and wiring a hint icon to a toast. The toast says an invoice must be
 * requested within 30 days of the order taking effect. Item type 6 lets the multi-item adapter
 * choose this row's layout.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;

public class ConfirmGoodInvoice implements BaseMultiItemEntity{
    public OrderConfirmData.Store.ProductInfo.InvoiceInfo invoiceInfo;

    public  ConfirmGoodInvoice(OrderConfirmData.Store.ProductInfo.InvoiceInfo invoiceInfo){
        this.invoiceInfo=invoiceInfo;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter baseMultiItemQuickAdapter) {
        holder.setText(R.id.bill_type,invoiceInfo.defaultLabel);
        // The listener is set again on every bind, so a recycled view never keeps an earlier row's
        // handler.
        holder.getView(R.id.img_invoice_hint).setOnClickListener(view -> ToastUtil.showToast("请在订单生效30天内提出发票申请，超过30天的将无法线上开具"));
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
