/*
 * Pairs a category name with the list of level-three categories under it. Both can only be read,
 * and either may be null because nothing here assigns them.
 */
package com.netease.nim.yunduo.author.bean.search;

import com.netease.nim.yunduo.ui.home.bean.GoodCategoryTitleBean;
import java.util.List;

public class CategoryTagBean {
    private String categoryName;
    private List<GoodCategoryTitleBean> levelThreeCategoryList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<GoodCategoryTitleBean> getLevelThreeCategoryList() {
        return levelThreeCategoryList;
    }
}
