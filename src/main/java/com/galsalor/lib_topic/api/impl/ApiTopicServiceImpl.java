/*
 * Exposes this topic module through the shared ITopicService interface. Other modules can get the
 * topic list fragment and open a topic's detail page without referring to these classes directly.
 */
package com.galsalor.lib_topic.api.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_topic.activity.TopicDetailsActivity;
import com.galsalor.lib_topic.fragment.TopicListFragment;

public class ApiTopicServiceImpl implements ITopicService {

    @Override
    public Fragment getTopicListFragment() {
        // Each call builds a new fragment, and nothing is cached between calls.
        return new TopicListFragment();
    }

    @Override
    public void startTopicDetailActivity(Context context, String topicId, String topicTitle) {
        // The id and title are passed unchanged to the activity's own static launcher.
        TopicDetailsActivity.goTopicDetailsActivity(context, topicId, topicTitle);
    }
}
