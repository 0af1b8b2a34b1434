/*
 * Loads one topic's details, its paged article list and its share info, each by a POST through a
 * single shared BaseHttpRequest. setIntent must be called first, because it stores the topic id
 * and name that the requests send or the screen reads. Each callback turns the answer into a map
 * with one key: "success" with the parsed object, or "fail" with null. Details go to the inherited
 * result, articles to articleResult and share info to shared. The caller sets the article page
 * number before each article request.
 */
package com.galsalor.lib_topic.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_topic.bean.TopicArticleBean;
import com.galsalor.lib_topic.bean.TopicDetailsBean;
import com.galsalor.lib_topic.bean.TopicShared;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailsActivityViewModel extends BaseViewModel<TopicDetailsBean> implements ITopicDetailsViewModel {

    /**
     * Read from the "topicId" extra in setIntent; it stays null until then and is sent as-is in
     * every request.
     */
    private String topicUuid;
    private String topicName;

    /**
     * Carries share info results keyed "success" or "fail"; the screen reaches it through
     * getShared.
     */
    protected MutableLiveData<Map<String, TopicShared>> shared;

    /**
     * The page sent with article requests; it starts at 0 and changes only through setPageNum.
     */
    private int pageNum;


    /**
     * Holds article page results keyed "success" or "fail", separate from result so article pages
     * and details are observed on their own.
     */
    private MutableLiveData<Map<String, List<TopicArticleBean>>> articleResult;

    private BaseHttpRequest baseHttpRequest;

    public TopicDetailsActivityViewModel(){
        shared = new MutableLiveData<>();
        articleResult = new MutableLiveData<>();

        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void requestTopicDetails() {
        Map<String,Object> map = new HashMap();
        map.put("topicUuid",topicUuid);
        baseHttpRequest.sendPostData(CommonNet.TOPIC_DETAILS, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData httpResult, String message, String state) {
                Map<String, TopicDetailsBean> resultMap = new HashMap<>();
                // Server state "0" means success; any other state becomes "fail" without the data
                // being read.
                if (state.equals("0")) {
                    // Null data or the literal "[]" is also posted as fail, so the observer treats
                    // an empty answer like a failed one.
                    if(httpResult.getData() == null || httpResult.getData().equals("[]")){
                        resultMap.put("fail", null);
                        result.setValue(resultMap);
                        return;
                    }
                    // Parses the JSON data into a single TopicDetailsBean.
                    resultMap.put("success", GsonUtil.changeGsonToBean(httpResult.getData(), TopicDetailsBean.class));
                } else {
                    resultMap.put("fail", null);
                }
                result.setValue(resultMap);
            }

            @Override
            public void requestFail(String message, String state) {
                // Network or server errors produce the same fail map as a non-zero state, so
                // observers only need to check the key.
                Map<String, TopicDetailsBean> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                result.setValue(resultMap);
            }
        });
    }

    @Override
    public void setIntent(Intent intent) {
        // A missing extra leaves the field null, and that null is then sent in every request.
        topicUuid = intent.getStringExtra("topicId");
        topicName = intent.getStringExtra("topicName");
    }

    @Override
    public void requestTopicArticle() {
        Map<String,Object> map = new HashMap();
        map.put("topicUuid",topicUuid);
        map.put("pageNum",pageNum);
        // The page size is fixed at 20, the same as in the topic list request.
        map.put("pageSize",20);
        baseHttpRequest.sendPostData(CommonNet.TOPIC_ARTICLE_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData httpResult, String message, String state) {
                Map<String, List<TopicArticleBean>> resultMap = new HashMap<>();
                if (state.equals("0")) {
                    // As in requestTopicDetails, null or "[]" data is posted as fail.
                    if(httpResult.getData() == null || httpResult.getData().equals("[]")){
                        resultMap.put("fail", null);
                        articleResult.setValue(resultMap);
                        return;
                    }
                    // Parses the data as a JSON array into a list of TopicArticleBean.
                    resultMap.put("success", GsonUtil.changeGsonToList(httpResult.getData(), TopicArticleBean.class));
                } else {
                    resultMap.put("fail", null);
                }
                articleResult.setValue(resultMap);
            }

            @Override
            public void requestFail(String message, String state) {
                Map<String, List<TopicArticleBean>> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                articleResult.setValue(resultMap);
            }
        });
    }

    @Override
    public MutableLiveData getTopicArticleList() {
        return articleResult;
    }

    @Override
    public void sharedInfo() {
        Map<String,Object> map = new HashMap();
        //APP分享需要的action的值
        map.put("action", "2");
        //app的发布渠道ID
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        // Uses the topic id from setIntent as the uuid of the shared item.
        map.put("uuid", topicUuid);
        baseHttpRequest.sendPostData(CommonNet.NEWS_TOPIC_SHARE_INFO, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData httpResult, String message, String state) {
                httpResult.getData();
                Map<String, TopicShared> resultMap = new HashMap<>();
                // Only the state is checked here, and the data goes to the parser as it arrives.
                if (state.equals("0")) {
                    resultMap.put("success", GsonUtil.changeGsonToBean(httpResult.getData(), TopicShared.class));
                } else {
                    resultMap.put("fail", null);
                }
                shared.setValue(resultMap);
            }

            @Override
            public void requestFail(String message, String state) {
                Map<String, TopicShared> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                shared.setValue(resultMap);
            }
        });
    }

    @Override
    public MutableLiveData getShared() {
        return shared;
    }

    @Override
    public String getTopicName() {
        // Comes from the "topicName" extra, so it is available before the details request returns.
        return topicName;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
