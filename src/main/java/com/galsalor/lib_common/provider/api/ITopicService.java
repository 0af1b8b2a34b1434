package com.galsalor.lib_common.provider.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Supplies the topic list fragment and opens topic details by parent and topic id.
 */
public interface ITopicService {
    /** 获取专题列表片段
     * @return
     */
    Fragment getTopicListFragment();

    /**
     * 开启专题详情界面
     * @param context
     * @param parentId 父主题
     * @param topicId
     */
    void startTopicDetailActivity(Context context, String parentId, String topicId);

}
