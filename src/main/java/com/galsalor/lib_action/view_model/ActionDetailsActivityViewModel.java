/*
 * Loads the data for one activity's details screen. setIntent supplies the activity id and title
 * and must come before any request, or null is sent as the id. Each request method posts the id to
 * its own endpoint and publishes the outcome on its own LiveData: details go to the inherited
 * result, and articles, reports, reviews, share info and the QR image each have their own
 * LiveData. Every value published is a one-entry map, keyed "success" with the parsed object or
 * null, or keyed "fail" with null.
 */
package com.galsalor.lib_action.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_action.bean.ActionDetailsBean;
import com.galsalor.lib_action.bean.ArticleResult;
import com.galsalor.lib_action.bean.ReViewResult;
import com.galsalor.lib_action.bean.ReportResult;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：活动详情的ViewModel层<p>
 */
public class ActionDetailsActivityViewModel extends BaseViewModel<ActionDetailsBean> implements IActionDetailsViewModel {

    /**
     * Set only by setIntent or setActivityUuid, and sent with every request. It is null until one
     * of them runs.
     */
    private String activityUuid;
    private String title;
    /**
     * Page number per tab tag. putPageNum must run for a tag before getPageNum, because getPageNum
     * unboxes the stored Integer and a tag that was never stored gives null.
     */
    private Map<String, Integer> pages = new HashMap<>();
    /**
     * Observers receive {"success": ArticleResult}, {"success": null} or {"fail": null}. The other
     * LiveData fields below follow the same map shape with their own value types.
     */
    private MutableLiveData<Map<String, ArticleResult>> articleList = new MutableLiveData<>();
    private MutableLiveData<Map<String, ReportResult>> reportList = new MutableLiveData<>();
    private MutableLiveData<Map<String, ReViewResult>> reviewList = new MutableLiveData<>();
    private MutableLiveData<Map<String, SharedInfo>> sharedInfo = new MutableLiveData<>();
    private MutableLiveData<Map<String, String>> image = new MutableLiveData<>();
    private MutableLiveData<Map<String, Boolean>> totalResult = new MutableLiveData<>();
    /**
     * The single HTTP helper shared by every request method of this view model.
     */
    private BaseHttpRequest baseHttpRequest;

    //============================================baseRequest相关，用于数据请求============================================
    public ActionDetailsActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }


    @Override
    public void requestActionDetails() {
        //初始化请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("activityUuid", activityUuid);

        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();
                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        map.put("success", GsonUtil.changeGsonToBean(responseData.getData(), ActionDetailsBean.class));
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        result.setValue(map);
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                result.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                // A transport failure publishes the same {"fail": null} as a non-zero code, so
                // observers cannot tell the two apart.
                Map map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }

    @Override
    public void setIntent(Intent intent) {
        // Reads the extras written by ApiActionService.startActionDetailActivity. "customerUuid"
        // becomes the activity id for all later requests.
        setActivityUuid(intent.getStringExtra("customerUuid"));
        this.title = intent.getStringExtra("title");
    }

    /**
     * Posts the activity id to the article endpoint and publishes on articleList with the same
     * three outcomes as requestActionDetails, parsing into ArticleResult.
     */
    @Override
    public void requestActionArticle(int pageNum, int pageSize) {
        //初始化请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("activityUuid", activityUuid);

        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS_ARTICLE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();
                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        map.put("success", GsonUtil.changeGsonToBean(responseData.getData(), ArticleResult.class));
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        articleList.setValue(map);
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                articleList.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                articleList.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getArtcleList() {
        return articleList;
    }

    /**
     * Same flow as the article request, against the report endpoint, parsing into ReportResult and
     * publishing on reportList.
     */
    @Override
    public void requestActionReport(int pageNum, int pageSize) {
        //初始化请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("activityUuid", activityUuid);

        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS_REPORT, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();
                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        map.put("success", GsonUtil.changeGsonToBean(responseData.getData(), ReportResult.class));
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        reportList.setValue(map);
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                reportList.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                reportList.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getReportList() {
        return reportList;
    }

    /**
     * Same flow as the article request, against the review endpoint, parsing into ReViewResult and
     * publishing on reviewList.
     */
    @Override
    public void requestActionReview(int pageNum, int pageSize) {
        //初始化请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("activityUuid", activityUuid);

        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS_REVIEW, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();
                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        map.put("success", GsonUtil.changeGsonToBean(responseData.getData(), ReViewResult.class));
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        reviewList.setValue(map);
                        return;
                    }

                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                reviewList.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                reviewList.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getReviewList() {
        return reviewList;
    }

    @Override
    public int getPageNum(String tag) {
        return pages.get(tag);
    }

    @Override
    public void putPageNum(String tag, int num) {
        pages.put(tag, num);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getActivityId() {
        return activityUuid;
    }

    @Override
    public void requestActionShared() {
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the id under the key "uuid" rather than "activityUuid", together
        // with a fixed "action" value of "2".
        params.put("uuid", activityUuid);
        params.put("action","2");
        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS_SHARED, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();

                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        map.put("success", GsonUtil.changeGsonToBean(responseData.getData(), SharedInfo.class));
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        sharedInfo.setValue(map);
                        // Unlike the list requests, an empty share result also shows the server's
                        // message as a toast, after publishing {"success": null}.
                        ToastUtil.showToast(responseData.getMessage());
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                sharedInfo.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                sharedInfo.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getSharedInfo() {
        return sharedInfo;
    }

    @Override
    public void requestActivityQR() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same "uuid" and "action" keys as the share request.
        params.put("uuid",activityUuid);
        params.put("action","2");
        baseHttpRequest.sendPostData(CommonNet.ACTION_DETAILS_QR, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();

                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        // The data is not parsed: the response data string itself is the success
                        // value published on image.
                        map.put("success", responseData.getData());
                    } else {
                        //返回的数据无效。
                        map.put("success", null);
                        image.setValue(map);
                        ToastUtil.showToast(responseData.getMessage());
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                //发送通知，格式为Map<String ,T>，key为success或fail
                image.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                image.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getActivityQR() {
        return image;
    }

    @Override
    public MutableLiveData<Map<String, Boolean>> getTotalResult() {
        return totalResult;
    }

}
