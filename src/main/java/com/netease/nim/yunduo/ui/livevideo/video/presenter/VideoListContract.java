/*
 * Defines the model, view and presenter roles for a paged video list screen. The presenter posts
 * requests, hands each response payload string to the model, reads the result back through the
 * matching getter and pushes it to the view. Follow and like requests hand the same bean back to
 * the view once its state has changed, and every failure reaches the view as a message through
 * onError.
 */
package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;

import java.util.List;

public class VideoListContract {
    public interface model extends BaseInf.BaseModel {
        /**
         * The presenter stores a response payload here and then reads it back through
         * getSharedInfo.
         */
        void setSharedInfo(String json);
        void setVideoInfoBeanList(String json);
        void setClickBean(VideoInfoBean videoInfoBean);
        List<VideoInfoBean> getVideoInfoBeanList();
        VideoInfoBean getClickBean();
        SharedInfo getSharedInfo();
    }

    public interface view extends BaseInf.BaseView {
        void setAdapter(List<VideoInfoBean> infoBeanList);
        /**
         * Receives the bean after its follow state has been flipped by a successful request.
         */
        void setFocusOn(VideoInfoBean bean);
        void setPraise(VideoInfoBean bean);
        void onError(String errorString);

        void setShowShare(SharedInfo sharedInfo);
        void setShowSharePoster(SharedInfo sharedInfo);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestVideoList();
        // 关注主播
        void requestAttentionAnchor(VideoInfoBean bean);
        void requestShare(String id);
        void requestSharePoster(String id,String toUrl);
        void likeVideo(VideoInfoBean bean);
    }
}
