package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last page of videos (the videos reply is a JSON array), the share info of the last
 * share request and the video last acted on.
 */
public class VideoListModel implements VideoListContract.model {

    private List<VideoInfoBean> videoInfoBeanList = new ArrayList<>();
    private VideoInfoBean clickBean;
    private SharedInfo sharedInfo;

    @Override
    public void setSharedInfo(String json) {
        sharedInfo = GsonUtil.changeGsonToBean(json, SharedInfo.class);
    }

    @Override
    public void setVideoInfoBeanList(String json) {
        List<VideoInfoBean> list = GsonUtil.changeGsonToList(json, VideoInfoBean.class);
        videoInfoBeanList = list == null ? new ArrayList<VideoInfoBean>() : list;
    }

    @Override
    public void setClickBean(VideoInfoBean videoInfoBean) {
        clickBean = videoInfoBean;
    }

    @Override
    public List<VideoInfoBean> getVideoInfoBeanList() {
        return videoInfoBeanList;
    }

    @Override
    public VideoInfoBean getClickBean() {
        return clickBean;
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }
}
