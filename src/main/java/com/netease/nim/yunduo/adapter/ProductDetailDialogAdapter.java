/*
 * Maps each item type number to a row layout and leaves all drawing to the item's showUI, which
 * receives the holder, the context and this adapter. The numbers must match the types the
 * BaseMultiItemEntity rows report. Types 3, 5, 9 and 10 share the same list layout.
 */
package com.netease.nim.yunduo.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

import java.util.List;

/**
 * The rows of the promotions sheet (ProductDetailBenefitDialog). Each row draws itself in showUI.
 */
public class ProductDetailDialogAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {

    public ProductDetailDialogAdapter(List<BaseMultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_benefit_text);
        addItemType(3, R.layout.item_spec_list);
        addItemType(5, R.layout.item_spec_list);
        addItemType(6, R.layout.item_spec_title_subtitle);
        addItemType(9, R.layout.item_spec_list);
        addItemType(10, R.layout.item_spec_list);
        addItemType(11, R.layout.item_spec_subtitle);
        addItemType(13, R.layout.item_spec_bottom_button2);
        addItemType(17, R.layout.item_spec_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultiItemEntity item) {
        // This adapter only chooses the layout by type; all binding logic lives in the item.
        item.showUI(helper, mContext, this);
    }
}
