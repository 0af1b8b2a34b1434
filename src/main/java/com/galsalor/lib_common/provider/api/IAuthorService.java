package com.galsalor.lib_common.provider.api;

import android.content.Context;

/**
 * Opens author pages. The category name is passed alongside the id for display.
 */
public interface IAuthorService {
    /**
     * 开启专家学者分类列表页面
     * @param context
     * @param categoryId
     * @param categoryName
     */
    void startAuthorListActivity(Context context, String categoryId, String categoryName);

    /**
     * 开启专家学者个人详情页面
     * @param context
     * @param authorId
     */
    void startAuthorDetailsActivity(Context context, String authorId);

}
