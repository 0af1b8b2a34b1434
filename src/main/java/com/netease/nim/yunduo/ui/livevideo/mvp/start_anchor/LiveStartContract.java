/*
 * Declares the model, view and presenter roles of the anchor's start-live screen. The presenter
 * reads ids and URLs from the model, calls the backend, stores the response text in the model
 * through its setters, and hands the resulting beans or error messages to the view through these
 * callbacks.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import android.content.Intent;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;

public class LiveStartContract {

    /**
     * Setters that take a String receive the raw data text of a response, and the paired getters
     * return beans. setStartInfo instead builds the start info from launch values such as the
     * cover URL, token and haveProduct flag.
     */
    public interface model extends BaseInf.BaseModel {
        LiveAnchorBean getAnchorData();
        void setAnchorData(String json);
        LiveStartInfoBean getStartInfo();
        void setStartInfo(String id, String authorId, String coverUrl, String title, String token, int haveProduct);
        SharedInfo getSharedInfo();
        void setSharedInfo(String json);
        void setLiveState(String json);
        int getLiveState();
        String getLiveLike(String json);
    }

    /**
     * Callbacks the presenter invokes with results. onError receives either the server message or
     * a fixed text when the device is offline.
     */
    public interface view extends BaseInf.BaseView {
        void setAnchorInfo(LiveAnchorBean bean, LiveStartInfoBean bean1);
        void setStartInfo(LiveStartInfoBean bean);
        void setShowShare(SharedInfo bean);
        void startPush(String url, String streamName, String mediaStatus);
        void endLive();
        void setShowSharePoster(SharedInfo bean);
        void onError(String msg);
        void setLiveState(int state, LiveStartInfoBean bean);
        void goToRoom(LiveStartRoomBean roomBean, LiveStartInfoBean info, LiveAnchorBean anchor);
        void showProduct( String url);
        void showCoupon(String url);
        void showSet( String url);
        void setLiveLike(String data);

    }

    /**
     * Requests the screen can make. initInfo or initLiveInfo has to fill the start info first,
     * because the presenter's other request and show methods read it from the model.
     */
    public interface presenter extends BaseInf.BasePresenter {
        void initLiveInfo(Intent intent);
        void requestEndLive();
        void requestAnchorInfo();
        void requestStartLive();
        void requestShare(String id);
        void requestLiveStatus();
        void requestUploadLocation();
        void requestSharePoster(String id, String toUrl);
        void requestInitLive();
        void initInfo(Intent intent);
        void showProduct( String liveState);
        void showCoupon();
        void showSet(boolean isMirror);
        void likeLikeGet();
    }

}
