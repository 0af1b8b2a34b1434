/*
 * Fetches home multimedia content through POST requests and hands the parsed results to a
 * multiMediaView. onCreate creates the shared BasePostRequest that the request methods call, so it
 * must run before any request. onDestroy nulls both the request object and the view, and success
 * callbacks arriving after that reach no view. Each request builds a parameter map and parses the
 * reply's data string with fastjson when the code means success. A non-null result is passed to
 * the view, and the fail callbacks do nothing.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

import com.alibaba.fastjson.JSONArray;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.author.bean.report.LiveHomeBean;
import com.netease.nim.yunduo.author.bean.report.NewsHomeBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.author.bean.report.VideoHomeBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMediaPresenter implements MultiMediaContract.multiMediaPresenter {

    /**
     * Null until onCreate runs, and null again after onDestroy.
     */
    private BasePostRequest basePostRequest;
    /**
     * Set in the constructor and cleared in onDestroy. Every success callback checks it for null
     * before delivering.
     */
    private MultiMediaContract.multiMediaView mView;

    public MultiMediaPresenter(MultiMediaContract.multiMediaView view){
        this.mView = view;
    }

    @Override
    public void getHeadLineDataRequest(String showType,String terminal) {
        Map<String,String> map = new HashMap<>();
        map.put("showType",showType);
        map.put("terminal",terminal);
        basePostRequest.requestString("https://health.example/prdapi//interface/front/health/getHealthHeadlinesByResourceKey", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                // The headline, train and exhibition endpoints treat only code "0" as success. Any
                // other code drops the data without calling the view.
                if (code.equals("0")){
                    List<HeadLinesModel> headLinesModelList = JSONArray.parseArray(data,HeadLinesModel.class);
                    if (headLinesModelList != null && mView != null){
                        mView.headLineData(headLinesModelList);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void getForumDataRequest() {

    }

    @Override
    public void getTrainDataRequest() {
        // The train request sends an empty parameter map.
        HashMap<String,String> hashMap = new HashMap<>();
        basePostRequest.requestString("https://health.example/prdapi//interface/front/health/getTrain", hashMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                if (code.equals("0")){
                    List<TrainHomeBean> trainHomeBeans = JSONArray.parseArray(data,TrainHomeBean.class);
                    if (trainHomeBeans!=null && mView != null){
                        mView.trainData(trainHomeBeans);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });

    }

    @Override
    public void getExhibitionDataRequest(String showType,String terminal) {
        Map<String,String> map = new HashMap<>();
        map.put("showType",showType);
        map.put("terminal",terminal);
        // This uses the same endpoint as the headline request. Only the bean class parsed and the
        // callback differ, so the showType the caller passes selects the content.
        basePostRequest.requestString("https://health.example/prdapi//interface/front/health/getHealthHeadlinesByResourceKey", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                if (code.equals("0")){
                    List<ReportHealthTopBean> list = JSONArray.parseArray(data,ReportHealthTopBean.class);
                    if (list != null && mView != null){
                        mView.exhibitionData(list);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    /**
     * 首页接口
     */
    @Override
    public void getVideoHomeData() {
        // The video and news requests are skipped entirely when the sp_user preferences hold no
        // customer uuid or an empty one. The map below reads the stored value a second time.
        String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        if (customerUuid == null || customerUuid.isEmpty())
            return;
        Map<String,String> map = new HashMap<>();
        map.put("customerUuid",SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        // Asks for page 0 with five items and queryType "all".
        map.put("pageSize","5");
        map.put("pageNum","0");
        map.put("queryType","all");
        basePostRequest.requestString("https://health.example/prdapi/CTerminalStudio/v0/videos/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                // The video, news and live endpoints treat only "200" as success, unlike the "0"
                // of the other three.
                if (code.equals("200")){
                    List<VideoHomeBean> list = JSONArray.parseArray(data,VideoHomeBean.class);
                    if (list != null && mView != null){
                        // The whole list goes to the shared videoOrLiveData callback typed as
                        // Object.
                        mView.videoOrLiveData(list);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void getNewsHomeData() {
        String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        if (customerUuid == null || customerUuid.isEmpty())
            return;
        Map<String,String> map = new HashMap<>();
        map.put("customerUuid",SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        // The news request asks for twenty items, filtered by publishChannels.
        map.put("pageSize","20");
        map.put("pageNum","0");
        map.put("publishChannels","LB");
        basePostRequest.requestString("https://health.example/prdapi/homePage/v0/newsList/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                if (code.equals("200")){
                    List<NewsHomeBean> newsHomeBeans = JSONArray.parseArray(data,NewsHomeBean.class);
                    if (newsHomeBeans != null && mView != null){
                        mView.videoOrLiveData(newsHomeBeans);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });

    }

    @Override
    public void getLiveHomeData() {
        // This request runs without the stored-uuid check that video and news use, so customerUuid
        // goes into the map as whatever the preferences return.
        Map<String,String> map = new HashMap<>();
        map.put("customerUuid",SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        map.put("pageSize","5");
        map.put("pageNum","0");
        map.put("queryType","live");
        basePostRequest.requestString("https://health.example/prdapi/CTerminalStudio/v0/liveRelatedEntrance/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                if (code.equals("200")){
                    // Parsed as a single object, not a list, so the view receives one
                    // LiveHomeBean.
                    LiveHomeBean liveHomeBean = JSONArray.parseObject(data,LiveHomeBean.class);
                    if (liveHomeBean != null && mView != null){
                        mView.videoOrLiveData(liveHomeBean);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void onCreate() {
        // An existing request object is kept, so calling onCreate again does not replace it.
        if(basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (basePostRequest != null){
            basePostRequest = null;
        }
        if (mView != null){
            mView = null;
        }
    }
}
