/*
 * Fetches pages of topics for the topic list screen by POST and posts each answer to the inherited
 * result LiveData as a map with one key. The key is "success" with the parsed list, or "fail" with
 * null when the state is non-zero, the data is null or "[]", or the request fails. The page number
 * is stored here, but the screen sets it before each requestTopicList call.
 */
package com.galsalor.lib_topic.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_topic.bean.TopicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListActivityViewModel extends BaseViewModel<List<TopicBean>> implements ITopicListViewModel {

    /**
     * Always sent as an empty string, since nothing in this class changes it.
     */
    private String keyWord = "";
    /**
     * Starts at 0, so the first request asks for the first page.
     */
    private int pageNum;
    private BaseHttpRequest baseHttpRequest;

    public TopicListActivityViewModel(){
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void requestTopicList() {

        Map<String,Object> map = new HashMap();
        map.put("keyWord",keyWord);
        map.put("pageSize",20);
        // The page number is read while the request is built, so a later setPageNum does not
        // affect a request already sent.
        map.put("pageNum",pageNum);
        baseHttpRequest.sendPostData(CommonNet.TOPIC_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData httpResult, String message, String state) {
                Map<String, List<TopicBean>> resultMap = new HashMap<>();
                if (state.equals("0")) {
                    if(httpResult.getData() == null || httpResult.getData().equals("[]")){
                        resultMap.put("fail", null);
                        result.setValue(resultMap);
                        return;
                    }
                    // Parses the data as a JSON array of TopicBean; the list screen treats fewer
                    // than 20 entries as the last page.
                    resultMap.put("success", GsonUtil.changeGsonToList(httpResult.getData(), TopicBean.class));
                } else {
                    resultMap.put("fail", null);
                }
                result.setValue(resultMap);
            }

            @Override
            public void requestFail(String message, String state) {
                Map<String, List<TopicBean>> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                result.setValue(resultMap);
            }
        });
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }



}
