/*
 * Shows the store's icon with rounded corners and the store's name, both read from the store on
 * each bind.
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

/** The title row of a store's section on the order confirmation page: its icon and name. */
public class ConfirmGoodTitle implements BaseMultiItemEntity {
    /**
     * Held by reference, so changes to the store show at the next bind.
     */
    private final OrderConfirmData.Store store;

    public ConfirmGoodTitle(OrderConfirmData.Store store) {
        this.store = store;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        ImageUtils.setRoundCorner8Image(context, store.storeIcon, (ImageView) holder.getView(R.id.store_icon));
        holder.setText(R.id.store_name, store.storeName);
    }

    /**
     * View-type key for this row's layout in the multi-item adapter; keys must differ between row
     * kinds.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
