/*
 * Chooses the row layout by cart group type and leaves binding to each BaseCartEntity's showUI,
 * which receives the holder, the context and this adapter.
 */
package com.netease.nim.yunduo.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.cartentity.BaseCartEntity;

import java.util.List;

/**
 * The cart's groups: plain groups (type 0) and sets (type 1). Each row draws itself.
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<BaseCartEntity, BaseViewHolder> {

    public ShoppingCartAdapter(List<BaseCartEntity> data) {
        super(data);
        // These type numbers must match the item types that the BaseCartEntity rows report.
        addItemType(0, R.layout.item_shopping_cart);
        addItemType(1, R.layout.item_shopping_cart_set);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCartEntity item) {
        item.showUI(helper, mContext, this);
    }
}
