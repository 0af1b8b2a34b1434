/*
 * Declares entry points that open the activity list screen and an activity detail screen, the
 * latter chosen by id and category id.
 */
package com.galsalor.lib_common.provider.api;

import android.content.Context;

public interface IActionService {
    /**
     * 开启活动列表页面
     * @param context
     */
    void startActionListActivity(Context context);

    void startActionDetailActivity(Context context, String id, String categoryId);
}
