/*
 * Shows one extra item of a store's section, its name and its number, both read from the held
 * subjoin on each bind.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;

/** An extra line of a store's section (e.g. a gift): its name and number. */
public class ConfirmText implements BaseMultiItemEntity {
    /**
     * Must be non-null, since showUI reads it without a check.
     */
    private final OrderConfirmData.Store.ProductInfo.Subjoin subjoin;

    public ConfirmText(OrderConfirmData.Store.ProductInfo.Subjoin subjoin) {
        this.subjoin = subjoin;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.item_name, subjoin.itemName);
        holder.setText(R.id.item_num, subjoin.itemNum);
    }

    /**
     * View-type key matching this row's layout in the multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
