/*
 * Loads one course record for display from either the familydoctor/train or the
 * appexpertdoctortraincontroller details endpoint, and hands the view either a CourseListBean or a
 * failure message. onCreate builds the shared BasePostRequest and onDestroy drops it, so both
 * fetch methods must run between those two calls. Each fetch posts only serviceUuid. The callback
 * checks ret, pulls one nested object out of the result with fastjson, and re-parses it with Gson
 * into the bean. The two fetches differ only in endpoint and in the key of that nested object.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CoursewareDetailPresenter implements CoursewareContract.courseDetailListPresenter {
    /**
     * Receives every result and failure; onDestroy leaves it set.
     */
    private CoursewareContract.courseDetailListView mView;
    private HeathMallModel model;
    private BasePostRequest basePostRequest;

    public CoursewareDetailPresenter(CoursewareContract.courseDetailListView view) {
        mView = view;
    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate from replacing an existing request object.
        if (basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
        if (basePostRequest!=null){
            basePostRequest= null;
        }
    }

    @Override
    public void getDetailList(String serviceUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceUuid",serviceUuid);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/toDetails", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                // Only ret "0000" leads to parsing. Any other ret shows msg as a long toast and
                // also reports it through resultFail.
                if ("0000".equals(ret)){
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        // The payload sits under "serviceSetModel": a result like
                        // {"serviceSetModel":{...}} yields the inner object. A result without that
                        // key gives null and falls to resultFail(msg), with no toast.
                        JSONObject converResult = resultBean.getJSONObject("serviceSetModel");
                        if (converResult != null) {
                            CourseListBean trainingCourse = GsonUtil.changeGsonToBean(converResult.toString(), CourseListBean.class);
                            // If Gson returns null, the view receives neither resultDetailData nor
                            // resultFail.
                            if (trainingCourse != null) {
                                mView.resultDetailData(trainingCourse);
                            }
                        } else {
                            mView.resultFail(msg);
                        }
                    }else {
                        mView.resultFail(msg);
                    }
                }else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                    mView.resultFail(msg);
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                // Transport failures pass err straight through, without a toast.
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void getZhuanJiaDetailList(String serviceUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceUuid", serviceUuid);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/appexpertdoctortraincontroller/toDetails", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if ("0000".equals(ret)){
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        // Same flow as getDetailList, except the bean is read from "detailModel"
                        // instead of "serviceSetModel".
                        JSONObject converResult = resultBean.getJSONObject("detailModel");
                        if (converResult != null) {
                            CourseListBean trainingCourse = GsonUtil.changeGsonToBean(converResult.toString(), CourseListBean.class);
                            if (trainingCourse != null) {
                                mView.resultDetailData(trainingCourse);
                            }
                        } else {
                            mView.resultFail(msg);
                        }
                    }else {
                        mView.resultFail(msg);
                    }
                }else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                    mView.resultFail(msg);
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }
}
