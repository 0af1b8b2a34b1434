/*
 * Drives a paged live-stream list. It posts queryType, the page and the page size, and adds
 * coordinates when the query is "near". On code "0" it stores the payload in the model, then gives
 * the view the live list and, on the first page only, the recommended items for the banner.
 * setLocation must be called before requestLiveList for a nearby request to carry real
 * coordinates.
 */
package com.netease.nim.yunduo.ui.livevideo.video.presenter;

import android.text.TextUtils;

import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class VideoLiveListPresenter extends BasePresenter implements VideoLiveListContract.presenter {
    private VideoLiveListContract.view mView;
    private VideoLiveListModel mModel;
    private int pageNum = 0;
    private String queryType;
    /**
     * Both start empty, so a "near" request made before setLocation sends empty strings.
     */
    private String longitude = "";
    private String latitude = "";

    private BaseHttpRequest baseHttpRequest;

    public VideoLiveListPresenter(VideoLiveListContract.view view, String queryType) {
        this.mView = view;
        this.queryType = queryType;
        onCreate();
    }

    @Override
    public void onCreate() {
        if (mModel == null) {
            mModel = new VideoLiveListModel();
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

    public void setLocation(String longitude,String latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void requestLiveList() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", queryType);
        map.put("pageNum", String.valueOf(pageNum));
        // The page size goes as the int 20, unlike pageNum, which is sent as a string.
        map.put("pageSize", 20);
        // queryType must be non-null, because equals is called on it.
        if(queryType.equals("near")){
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            // Only the longitude is checked. The toast is just a warning, and the request is still
            // sent with the empty value.
            if(TextUtils.isEmpty(longitude))
                ToastUtil.showToast("经纬度异常，请查看配置");
        }

        baseHttpRequest.sendPostData("https://api.example/prdapi/CTerminalStudio/v0/liveRelatedEntrance/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if(code.equals("0")){
                    if (mModel == null)
                        return;
                    mModel.setLiveBean(data.getData());

                    // The list is always passed on. The banner is set only for page 0, so later
                    // pages update only the list.
                    mView.setAdapter(mModel.getVideoLiveInfoBeanList());
                    if(pageNum == 0)
                        mView.setBanner(mModel.getRecommendedLiveList());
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
        if (baseHttpRequest != null)
            baseHttpRequest = null;
        if (mView != null)
            mView = null;
        if (mModel != null)
            mModel = null;
    }
}
