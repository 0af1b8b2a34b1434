/*
 * Lets the topic list screen request pages of topics, set the page number and observe the results.
 */
package com.galsalor.lib_topic.view_model;

import androidx.lifecycle.MutableLiveData;

public interface ITopicListViewModel {
    MutableLiveData getResult();

    void requestTopicList();

    int getPageNum();

    void setPageNum(int pageNum);
}
