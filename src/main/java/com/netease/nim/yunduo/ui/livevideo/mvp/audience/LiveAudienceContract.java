/*
 * Defines the three roles the audience screen is split into: a model that keeps parsed server
 * data, a view that renders it, and a presenter that sends requests and moves results between
 * them. In LiveAudienceModel, the setters that take a String receive raw JSON and parse it. A
 * presenter therefore stores a response through a model setter and then passes the model's getter
 * result to a view method. Several presenter and view methods are overloaded, one form taking
 * explicit values and one taking fewer or none.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import android.view.View;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;

import java.util.List;

public class LiveAudienceContract {

    /**
     * In LiveAudienceModel each setX(String) replaces the previous parsed value, and the getters
     * return whatever the last setter stored.
     */
    public interface model extends BaseInf.BaseModel {

        AuthorBean getAnchor();

        LiveAnchorBean getAnchorData();

        void setAnchorData(String s);

        void setCouponData(String s);

        List<LiveCouponBean> getCouponData();

        void setCouponBeanData(String s);

        LiveCouponBean getCouponBeanData();

        LivePopupBean getPopupBeanData();

        void setLiveState(String s);

        int getLiveState();

        List<LivePopupBean> getProductData();

        void setPopupListData(String s);

        void setPopupData(String s);

        /**
         * Flips the anchor follow flag locally, while getReverseFocusOn reports the flipped value
         * without changing it.
         */
        void setFocusOn();

        String getReverseFocusOn();

        /**
         * Despite the get prefix, this parses its argument and keeps the result as the new like
         * value before returning it.
         */
        String getLiveLike(String s);

        LiveStartAudienceBean getStartInfoBean();

        void setStartInfoBean(LiveStartAudienceBean bean);

        void setPraise();

        /**
         * Builds a new bean from the start info, unlike getVideoInfoBean, which returns the bean
         * parsed by setVideoInfoBean.
         */
        VideoInfoBean getVideoBean();

        SharedInfo getSharedInfo();

        void setSharedInfo(String s);

        VideoInfoBean getVideoInfoBean();

        void setVideoInfoBean(String s);
    }


    /**
     * The setAttentionAnchorInfo and setVideoLike overloads take either a whole VideoInfoBean or
     * the bare values, and onError and onErrorPull are separate channels for failure messages.
     */
    public interface view extends BaseInf.BaseView {

        void setInitView(LiveStartAudienceBean bean);

        void setAnchorInfo(LiveAnchorBean data);

        void setLiveState(int status);

        void setLiveLike(String data);

        void setAttentionAnchorInfo(int s);

        void setAttentionAnchorInfo(VideoInfoBean bean);

        void showProductIcon(boolean b);

        void showPopupView(LivePopupBean data);

        void dismissPopupView();

        void showDialog(String s);

        void dismissDialog();

        void showCoupon();

        void showProduct();

        void setVideoInfoBean(VideoInfoBean data);

        void onError(String msg);

        void onErrorPull(String msg);

        void setVideoLike(VideoInfoBean data);

        void setVideoLike(int isPraise, long amount);

        void setShowShare(SharedInfo s);

        void setShowSharePoster(SharedInfo s);
    }


    /**
     * handleGoodsMsg, handleCashGoodsOverMsg and handleCashCouponMsg receive their data as a raw
     * String rather than a parsed bean.
     */
    public interface presenter extends BaseInf.BasePresenter {

        void initInfo(LiveStartAudienceBean bean);

        void showAnchorInfo(View view);

        void showAnchorInfo();

        void showCouponList(View view);

        void showProductList(View view);

        void goProductDetail(String productUuid, int type);

        void goProductDetail(int type);

        void requestLiveStatus();

        void getRoomCoupon(int pageNum);

        void collectCoupon(String cashCouponNo);

        void collectCoupon();

        void getCashProduct(String uuid);

        void getRoomProduct(int pageNo);

        void handleGoodsMsg(String data);

        void handleCashGoodsOverMsg(String data);

        void handleCashCouponMsg(String data);

        void requestAttentionAnchor();

        void requestAnchorInfo();

        void requestVideoInfo(String id);

        void likeVideo();

        void likeLikePost();

        void likeLikeGet();

        void addForwardingCount();

        void requestShare(String id, int type);

        void requestShare(String id);

        void addPlayCount();

        void requestSharePoster(String id, String posterURL, int productType);

        void requestSharePoster(String id, String posterURL);

        void createLiveVisitHistory();

        void updLiveVisitHistoryHeartbeat();
    }
}
