/*
 * Drives a paged video list. Each request builds a form map, posts it through one shared
 * BaseHttpRequest and checks the response code. On "0" it stores the payload in the model and
 * forwards the result to the view, and on any other code it sends the message to onError. Follow
 * and like requests send the opposite of the bean's current state and flip the bean in place only
 * after the server accepts. The constructor runs onCreate so requests work at once, and after
 * onDestroy the callbacks that arrive later do not call the view.
 */
package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoListPresenter extends BasePresenter implements VideoListContract.presenter {
    private VideoListContract.view mView;
    private VideoListModel mModel;
    /**
     * Starts at 0 and is sent as it is; only setPageNum changes it, so the caller must move to the
     * next page between requests.
     */
    private int pageNum = 0;
    /**
     * Sent unchanged as the queryType form field of every list request.
     */
    private String queryType;

    private BaseHttpRequest baseHttpRequest;

    public VideoListPresenter(VideoListContract.view view,String queryType) {
        this.mView = view;
        this.queryType = queryType;
        onCreate();
    }

    @Override
    public void onCreate() {
        // The null checks make onCreate repeatable without replacing an existing model or helper.
        if (mModel == null) {
            mModel = new VideoListModel();
        }
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void requestVideoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", queryType);
        // pageNum goes as a string, and the page size is fixed at 10.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");

        baseHttpRequest.sendPostData("https://api.example/prdapi/CTerminalStudio/v0/videos/app",map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Only a code of "0" counts as success; any other code is treated as an error, and
                // its message goes to the view.
                if(code.equals("0")){
                    // Returns without touching the view once onDestroy has cleared the model.
                    if (mModel == null)
                        return;
                    mModel.setVideoInfoBeanList(data.getData());
                    mView.setAdapter(mModel.getVideoInfoBeanList());
                }else {
                    if (mView != null)
                        mView.onError(msg);
                }
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }

    // 分享获取分享数据
    @Override
    public void requestShare(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        baseHttpRequest.sendPostData("https://api.example/prdapi/CTerminalStudio/v0/toVideoShare/app",map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // After onDestroy both fields are null, so a late response is dropped.
                if (mModel == null || mView == null)
                    return;
                if(code.equals("0")){
                    // The share payload replaces the model's shared info, and the view receives
                    // what the model returns for it.
                    mModel.setSharedInfo(data.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                }else {
                    mView.onError(msg);
                }
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }

    // 分享生成分享海报
    @Override
    public void requestSharePoster(String id, String toUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("toUrl", toUrl);
        baseHttpRequest.sendPostData("https://api.example/prdapi/CTerminalStudio/v0/doAppVideoShare/app",map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (mModel == null || mView == null)
                    return;
                if(code.equals("0")){
                    // This writes the same model slot as requestShare, so getSharedInfo returns
                    // whichever of the two responses arrived last.
                    mModel.setSharedInfo(data.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                }else {
                    mView.onError(msg);
                }
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }

    // 关注主播
    @Override
    public void requestAttentionAnchor(final VideoInfoBean bean) {
        // The bean must be non-null. A bean with isFocusOn 0 asks to follow with "1", and any
        // other value asks to unfollow with "0".
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", bean.getAuthorId());
        map.put("id", bean.getAuthorDataId());
        // 类型：0=取消，1=关注
        map.put("type", bean.getIsFocusOn() == 0 ? "1" : "0");

        baseHttpRequest.sendPostData("https://api.example/prdapi/author/v0/isfocusOperation/app",map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(code.equals("0")){
                    LogUtil.d("result = "+data.getData());
                    // The bean is flipped only after success, so a failed request leaves the shown
                    // state unchanged; the same object is handed back to the view.
                    bean.setIsFocusOn(bean.getIsFocusOn() == 0 ? 1 : 0);
                    if (mView != null)
                        mView.setFocusOn(bean);
                }else {
                    if (mView != null)
                        mView.onError(msg);
                }
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }

    // 点赞
    @Override
    public void likeVideo(final VideoInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        // As with following, a praiseState of 0 requests a like and any other value requests its
        // removal.
        map.put("id", bean.getId());
        // 0=取消，1=点赞
        map.put("type", bean.getPraiseState() == 0 ? "1" : "0");
        baseHttpRequest.sendPostData("https://api.example/prdapi/homePage/v0/identityOperation/app",map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(code.equals("0")){
                    LogUtil.d("result = "+data.getData());
                    // The state flips first and the count follows the new state: 0 with 12 likes
                    // becomes 1 with 13, and 1 with 13 becomes 0 with 12.
                    bean.setPraiseState(bean.getPraiseState() == 0 ? 1 : 0);
                    bean.setPraiseAmount(bean.getPraiseState() == 0 ? bean.getPraiseAmount() - 1 : bean.getPraiseAmount() + 1);
                    if (mView != null)
                        mView.setPraise(bean);
                }else {
                    if (mView != null)
                        mView.onError(msg);
                }
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mView != null)
                    mView.onError(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only references are dropped and requests already sent are not cancelled here, which is
        // why every callback checks these fields again.
        if (baseHttpRequest != null)
            baseHttpRequest = null;
        if (mView != null)
            mView = null;
        if (mModel != null)
            mModel = null;
    }
}
