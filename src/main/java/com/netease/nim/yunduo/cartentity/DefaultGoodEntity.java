package com.netease.nim.yunduo.cartentity;

import com.netease.nim.yunduo.adapter.ShoppingCartGoodAdapter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;

/**
 * A group of products each bought in its own quantity (plain products and every promotion but
 * the set).
 */
public class DefaultGoodEntity extends BaseCartEntity {

    public DefaultGoodEntity(CartProductListBean2.Item item, CartPresenter cartPresenter) {
        super(item, cartPresenter);
    }

    @Override
    protected ShoppingCartGoodAdapter createGoodAdapter() {
        return new ShoppingCartGoodAdapter(item.id, item.products, cartPresenter);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
