package com.netease.nim.yunduo.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

/**
 * A fixed accessory (group type "1"): always bought with the product, shown by name.
 * BottomButton1Entity sends it as an accessory of its type and id.
 */
public class SubTitleEntity implements BaseMultiItemEntity {

    private String name;
    public String id;
    public String type;

    public SubTitleEntity(String name, String productId, String type) {
        this.name = name;
        this.id = productId;
        this.type = type;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.subtitle, name);
    }

    @Override
    public int getItemType() {
        return 16;
    }
}
