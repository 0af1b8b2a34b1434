/*
 * Shows a cart group sold as one set: the product rows hide their own counters, and showUI adds a
 * single set counter whose minus and plus buttons each send one quantity request for the whole
 * group through the cart presenter. The shown count comes from groupBuyCount, else from the first
 * product's quantity, and is never below 1.
 */
package com.netease.nim.yunduo.cartentity;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ShoppingCartGoodAdapter;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * A set (套餐, PTC): its products are bought together, so the quantity belongs to the set and
 * changes for all of them at once.
 */
public class SetGoodEntity extends BaseCartEntity {

    public SetGoodEntity(CartProductListBean2.Item item, CartPresenter cartPresenter) {
        super(item, cartPresenter);
    }

    @Override
    protected ShoppingCartGoodAdapter createGoodAdapter() {
        ShoppingCartGoodAdapter adapter = new ShoppingCartGoodAdapter(item.id, item.products, cartPresenter);
        adapter.setShowCount(false);
        return adapter;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        super.showUI(holder, context, adapter);
        // Read once each time the row is bound; both click handlers step from this captured value,
        // so a shown 2 sends 1 or 3.
        int count = setCount();
        holder.setText(R.id.set_count, String.valueOf(count));
        holder.getView(R.id.set_minus).setEnabled(count > 1);
        holder.getView(R.id.set_minus).setOnClickListener(v -> {
            if (count > 1) {
                changeSetCount(count - 1);
            }
        });
        holder.getView(R.id.set_plus).setOnClickListener(v -> changeSetCount(count + 1));
    }

    private int setCount() {
        String count = item.groupBuyCount;
        if (TextUtils.isEmpty(count) && item.products != null && !item.products.isEmpty()) {
            count = item.products.get(0).getQuantity();
        }
        try {
            // parseInt throws on null or on text like "abc", which gives 1; Math.max turns "0" or
            // "-2" into 1.
            return Math.max(1, Integer.parseInt(count));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void changeSetCount(int count) {
        List<String> groupIds = new ArrayList<>();
        List<String> productIds = new ArrayList<>();
        for (ProductDetailBean product : item.products) {
            String groupId = groupIdOf(product);
            // Group ids stay distinct in first-seen order while every product id is kept: p1 and
            // p2 in group A and p3 in group B send "A,B" and "p1,p2,p3".
            if (!groupIds.contains(groupId)) {
                groupIds.add(groupId);
            }
            productIds.add(product.getProductId());
        }
        cartPresenter.requestSetNumberChange(customer(), item.id, TextUtils.join(",", groupIds),
                TextUtils.join(",", productIds), String.valueOf(count));
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
