package com.netease.nim.yunduo.ui.product_category.beans;

import com.netease.nim.yunduo.author.bean.search.SearchProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a category's products and the category's product count. Cached as the first page of
 * a category, so it is Serializable.
 */
public class ResultListsBean implements Serializable {

    private List<SearchProductBean> list;
    private int total;

    public List<SearchProductBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
