package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a category's recommended products.
 */
public class RecommendProductResult implements Serializable {
    private List<RecommendProductBean> list;

    public List<RecommendProductBean> getList() {
        return list;
    }
}
