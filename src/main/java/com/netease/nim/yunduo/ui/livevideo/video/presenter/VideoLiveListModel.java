/*
 * Uses fastjson to parse one reply into two lists, the page's rooms and the banner rooms, and
 * serves them through the getters. Each call first resets both lists to new empty ones, so a
 * failed or partial parse never leaves the previous page's rooms behind.
 */
package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of liveRelatedEntrance: {"liveList": [rooms of the page], "recommendedList":
 * [rooms for the banner]}. Missing or unreadable parts give empty lists.
 */
public class VideoLiveListModel implements VideoLiveListContract.model {

    private List<VideoLiveInfoBean> videoLiveInfoBeanList = new ArrayList<>();
    private List<VideoLiveInfoBean> recommendedLiveList = new ArrayList<>();

    @Override
    public void setLiveBean(String json) {
        videoLiveInfoBeanList = new ArrayList<>();
        recommendedLiveList = new ArrayList<>();
        JSONObject object;
        try {
            object = JSONObject.parseObject(json);
        } catch (RuntimeException e) {
            return;
        }
        if (object == null) {
            return;
        }
        videoLiveInfoBeanList = list(object, "liveList");
        recommendedLiveList = list(object, "recommendedList");
    }

    private static List<VideoLiveInfoBean> list(JSONObject object, String key) {
        JSONArray array = object.getJSONArray(key);
        // A missing key gives a null array, and a null conversion result is replaced by an empty
        // list, so callers always get a list. For example, {"liveList":[]} gives an empty page and
        // an empty banner list.
        List<VideoLiveInfoBean> list = array == null ? null : array.toJavaList(VideoLiveInfoBean.class);
        return list == null ? new ArrayList<VideoLiveInfoBean>() : list;
    }

    @Override
    public List<VideoLiveInfoBean> getVideoLiveInfoBeanList() {
        return videoLiveInfoBeanList;
    }

    @Override
    public List<VideoLiveInfoBean> getRecommendedLiveList() {
        return recommendedLiveList;
    }
}
