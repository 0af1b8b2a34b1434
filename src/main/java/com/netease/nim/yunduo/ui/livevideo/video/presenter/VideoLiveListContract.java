package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.List;

/**
 * Groups the model, view and presenter interfaces of the live lists; VideoLiveListPresenter loads
 * one page of a query type and hands the page and, on page 0, the recommended rooms to the view.
 */
public class VideoLiveListContract {
    public interface model extends BaseInf.BaseModel {
        void setLiveBean(String json);

        List<VideoLiveInfoBean> getVideoLiveInfoBeanList();

        List<VideoLiveInfoBean> getRecommendedLiveList();
    }

    public interface view extends BaseInf.BaseView {
        void setAdapter(List<VideoLiveInfoBean> list);

        void setBanner(List<VideoLiveInfoBean> list);

        void onError(String errorMessage);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestLiveList();
    }
}
