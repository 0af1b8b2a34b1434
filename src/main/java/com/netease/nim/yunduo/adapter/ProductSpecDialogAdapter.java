/*
 * Registers a layout for each item type of the options sheet and lets each BaseMultiItemEntity
 * bind its own row through showUI. A new kind of row needs its type number registered here.
 */
package com.netease.nim.yunduo.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

import java.util.List;

/**
 * The rows of the options sheet (ProductSpecDialog). Each row type has its layout; every row draws
 * itself in showUI.
 */
public class ProductSpecDialogAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {

    public ProductSpecDialogAdapter(List<BaseMultiItemEntity> data) {
        super(data);
        // Type numbers overlap with the promotions sheet adapter but do not always map to the same
        // layout. For example, 17 is item_spec_title in both, but 1 is item_spec_text here and
        // item_benefit_text there.
        addItemType(0, R.layout.item_spec_good_info);
        addItemType(1, R.layout.item_spec_text);
        addItemType(4, R.layout.item_spec_list);
        addItemType(5, R.layout.item_spec_list);
        addItemType(7, R.layout.item_spec_list);
        addItemType(8, R.layout.item_spec_list);
        addItemType(12, R.layout.item_spec_bottom_button);
        addItemType(14, R.layout.item_spec_amount);
        addItemType(15, R.layout.item_spec_big_title);
        addItemType(16, R.layout.item_spec_subtitle);
        addItemType(17, R.layout.item_spec_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultiItemEntity item) {
        // All drawing is left to the item, which also receives this adapter.
        item.showUI(helper, mContext, this);
    }
}
