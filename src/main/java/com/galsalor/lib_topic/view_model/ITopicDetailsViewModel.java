/*
 * Defines the contract for the topic detail view model: set the intent first, then request
 * details, article pages and share info, each answered through its own LiveData.
 */
package com.galsalor.lib_topic.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

public interface ITopicDetailsViewModel {

    void setIntent(Intent intent);

    //获取专题详情
    void requestTopicDetails();

    //获取专题相关文章列表
    void requestTopicArticle();

    MutableLiveData getTopicArticleList();

    void sharedInfo();

    MutableLiveData getShared();

    MutableLiveData getResult();

    String getTopicName();

    void setPageNum(int pageNum);


}
