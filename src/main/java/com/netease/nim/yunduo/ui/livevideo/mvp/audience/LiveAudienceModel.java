/*
 * Keeps the audience screen's state in memory: raw JSON strings are parsed with GsonUtil into
 * beans and lists, held in fields, and read back by getters. Some getters derive values instead of
 * returning a field: getAnchor and getVideoBean assemble new beans from the start info and anchor
 * data, and getLiveState falls back to a default. setFocusOn, getReverseFocusOn, setPraise and
 * getVideoBean dereference stored beans. So setAnchorData or setStartInfoBean must have stored a
 * non-null value before those are called.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStateBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveAudienceModel implements LiveAudienceContract.model {
    private LiveStartAudienceBean startInfoBean; //直播的基本数据
    private LiveAnchorBean liveAnchorBean; //主播信息
    /**
     * Starts empty, but setCouponData replaces it with whatever GsonUtil returns for the string,
     * so the initial list object is not kept.
     */
    private List<LiveCouponBean> couponBeanList = new ArrayList<>(); //优惠券数据
    private LiveCouponBean liveCouponBean; //优惠券数据
    private List<LivePopupBean> popupBeanList = new ArrayList<>(); //商品数据
    private LivePopupBean livePopupBean; //弹窗数据
    private LiveStateBean liveStateBean;
    private SharedInfo sharedInfo;
    private VideoInfoBean videoInfoBean;
    /**
     * Holds "0" until getLiveLike has parsed a value.
     */
    private String liveLike = "0";

    @Override
    public LiveAnchorBean getAnchorData() {
        return liveAnchorBean;
    }

    @Override
    public void setAnchorData(String s) {
        liveAnchorBean = GsonUtil.changeGsonToBean(s, LiveAnchorBean.class);
    }

    @Override
    public void setCouponData(String s) {
        couponBeanList = GsonUtil.changeGsonToList(s, LiveCouponBean.class);
        LogUtil.d("data = " + s);
    }

    @Override
    public void setLiveState(String s) {
        liveStateBean = GsonUtil.changeGsonToBean(s, LiveStateBean.class);
    }

    @Override
    public String getLiveLike(String s) {
        // Parses the argument as a JSON string value and caches it, so a single call both updates
        // and reads the like value.
        liveLike = GsonUtil.changeGsonToBean(s, String.class);
        return liveLike;
    }

    @Override
    public AuthorBean getAnchor() {
        // Always returns a new bean; without anchor data only isLive is set. Image and imageUrl
        // both receive the anchor's image URL, and isLive is forced to 0 whatever the anchor data
        // says.
        AuthorBean bean = new AuthorBean();
        if (liveAnchorBean != null) {
            bean.setAuthorId(liveAnchorBean.getAuthorId());
            bean.setNAME(liveAnchorBean.getName());
            bean.setFansAmount(liveAnchorBean.getFansAmount());
            bean.setId(liveAnchorBean.getId());
            bean.setImage(liveAnchorBean.getImageUrl());
            bean.setImageUrl(liveAnchorBean.getImageUrl());
            bean.setIntroduce(liveAnchorBean.getIntroduce());
            bean.setIsFavoriteOn(liveAnchorBean.getIsFavoriteOn());
            bean.setIsFocusOn(liveAnchorBean.getIsFocusOn());
        }
        bean.setIsLive(0);
        return bean;
    }

    @Override
    public int getLiveState() {
        // Returned unchanged until setLiveState has parsed a state.
        int state = 7;
        if (liveStateBean != null) {
            state = liveStateBean.getStatus();
        }
        return state;
    }

    @Override
    public void setPopupListData(String s) {
        popupBeanList = GsonUtil.changeGsonToList(s, LivePopupBean.class);
    }

    @Override
    public void setPopupData(String s) {
        livePopupBean = GsonUtil.changeGsonToBean(s, LivePopupBean.class);
    }

    @Override
    public List<LiveCouponBean> getCouponData() {
        return couponBeanList;
    }

    @Override
    public void setCouponBeanData(String s) {
        liveCouponBean = GsonUtil.changeGsonToBean(s, LiveCouponBean.class);
    }

    @Override
    public LiveCouponBean getCouponBeanData() {
        return liveCouponBean;
    }

    @Override
    public LivePopupBean getPopupBeanData() {
        return livePopupBean;
    }

    @Override
    public List<LivePopupBean> getProductData() {
        return popupBeanList;
    }

    @Override
    public void setFocusOn() {
        // Flips 0 to 1 and any other value to 0; throws NullPointerException if setAnchorData has
        // not stored a bean.
        liveAnchorBean.setIsFocusOn(liveAnchorBean.getIsFocusOn() == 0 ? 1 : 0);
    }

    @Override
    public String getReverseFocusOn() {
        // Returns the flag as it would be after setFocusOn, as "1" or "0", and leaves the bean
        // unchanged; for example, isFocusOn 0 gives "1" and isFocusOn 1 gives "0".
        return liveAnchorBean.getIsFocusOn() == 0 ? "1" : "0";//反选使用
    }

    @Override
    public LiveStartAudienceBean getStartInfoBean() {
        return startInfoBean;
    }

    @Override
    public void setStartInfoBean(LiveStartAudienceBean startInfoBean) {
        this.startInfoBean = startInfoBean;
    }

    @Override
    public void setPraise() {
        // The amount is adjusted after the state flips, so it follows the new state: state 0 with
        // amount 10 becomes state 1 with 11, and a second call returns it to state 0 with 10.
        startInfoBean.setPraiseState(startInfoBean.getPraiseState() == 0 ? 1 : 0);
        startInfoBean.setPraiseAmount(startInfoBean.getPraiseState() == 1 ? startInfoBean.getPraiseAmount() + 1 : startInfoBean.getPraiseAmount() - 1);
    }

    @Override
    public VideoInfoBean getVideoBean() {
        // The id is the live room id from the start info. isFocusOn is copied only when anchor
        // data exists; otherwise the bean keeps its default.
        VideoInfoBean bean = new VideoInfoBean();
        bean.setId(startInfoBean.getLiveRoomId());
        bean.setAuthorId(startInfoBean.getAuthorId());
        bean.setPraiseState(startInfoBean.getPraiseState());
        bean.setPraiseAmount(startInfoBean.getPraiseAmount());
        if (liveAnchorBean != null) {
            bean.setIsFocusOn(liveAnchorBean.getIsFocusOn());
        }
        return bean;
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    @Override
    public void setSharedInfo(String s) {
        sharedInfo = GsonUtil.changeGsonToBean(s, SharedInfo.class);
    }

    @Override
    public VideoInfoBean getVideoInfoBean() {
        return videoInfoBean;
    }

    @Override
    public void setVideoInfoBean(String s) {
        videoInfoBean = GsonUtil.changeGsonToBean(s, VideoInfoBean.class);
    }
}
