package com.galsalor.lib_common.provider.api;

import android.content.Context;

/**
 * Opens an article detail page by column domain and article id.
 */
public interface IDetailsService {
    /**
     * 开启详情界面
     * @param context
     * @param domain 栏目标识
     * @param id 文章ID
     * @param title
     */
    void startDetailsMainActivity(Context context, String domain, String id, String title);

}
