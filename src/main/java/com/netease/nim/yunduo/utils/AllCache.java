package com.netease.nim.yunduo.utils;

import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * Data kept in memory for the whole app: the cart as last loaded.
 */
public class AllCache {
    private static final AllCache INSTANCE = new AllCache();

    public List<CartProductListBean2> oriData = new ArrayList<>();

    private AllCache() {
    }

    public static AllCache getInstances() {
        return INSTANCE;
    }
}
