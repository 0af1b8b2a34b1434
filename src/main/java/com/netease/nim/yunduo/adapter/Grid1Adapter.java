/*
 * Fills the shared grid cell with a picture loaded through Glide and a name.
 */
package com.netease.nim.yunduo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.bean.GridBean1;

import java.util.List;

/**
 * Grid cells with a picture and a name.
 */
public class Grid1Adapter extends BaseQuickAdapter<GridBean1, BaseViewHolder> {

    public Grid1Adapter(@Nullable List<GridBean1> data) {
        super(R.layout.item_grid_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridBean1 item) {
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.grid_img));
        helper.setText(R.id.grid_name, item.name);
        // The cell layout also has a price view; it is blanked here because these cells carry no
        // price.
        helper.setText(R.id.grid_price, "");
    }
}
