package com.netease.nim.yunduo.ui.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

import java.util.ArrayList;

/**
 * The rows of the order confirmation page. Each row type has its layout; each row draws itself
 * (BaseMultiItemEntity.showUI). Types: 1 store title, 2 product, 3 extra text line, 4 delivery,
 * 5 remark, 6 invoice, 9 failed product, 10 failure message.
 */
public class OrderConfirmGoodAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {

    public OrderConfirmGoodAdapter(ArrayList<BaseMultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_confirm_title);
        addItemType(2, R.layout.item_confirm_good);
        addItemType(3, R.layout.item_confirm_text);
        addItemType(4, R.layout.item_confirm_deliver);
        addItemType(5, R.layout.item_confirm_remark);
        addItemType(6, R.layout.item_confirm_invoice);
        addItemType(9, R.layout.item_confirm_fail_good);
        addItemType(10, R.layout.item_confirm_fail_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultiItemEntity item) {
        item.showUI(helper, mContext, this);
    }
}
