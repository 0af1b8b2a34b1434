/*
 * Top row with the product image, price and chosen name. The constructor stores the three strings
 * once, and showUI writes them into the row's views on each bind.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

// 顶部商品信息
public class GoodInfoEntity implements BaseMultiItemEntity {

    private String img, price, name;

    public GoodInfoEntity(String img, String price, String name) {
        this.img = img;
        this.price = price;
        this.name = name;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        // Glide loads the img string into good_img, bound to the given context.
        Glide.with(context).load(img).into((ImageView) holder.getView(R.id.good_img));
        // Prefixes the price with the ¥ sign (U+00A5); the price string is shown as given, with no
        // formatting.
        holder.setText(R.id.good_price, "\u00A5" + price);
        // The name follows the fixed "已选" prefix.
        holder.setText(R.id.t1, "已选" + name);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
