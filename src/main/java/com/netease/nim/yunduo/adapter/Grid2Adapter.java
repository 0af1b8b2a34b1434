/*
 * Fills the shared grid cell with a name and a price, without a picture.
 */
package com.netease.nim.yunduo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.bean.GridBean2;

import java.util.List;

/**
 * Grid cells with a name and a price.
 */
public class Grid2Adapter extends BaseQuickAdapter<GridBean2, BaseViewHolder> {

    public Grid2Adapter(@Nullable List<GridBean2> data) {
        super(R.layout.item_grid_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridBean2 item) {
        // GONE rather than INVISIBLE, so the picture view takes no space in the cell.
        helper.getView(R.id.grid_img).setVisibility(View.GONE);
        helper.setText(R.id.grid_name, item.name);
        helper.setText(R.id.grid_price, item.price);
    }
}
