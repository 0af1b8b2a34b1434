/*
 * Backs the courseware management list. It fetches the course list for a serviceId, doctorId and
 * userType as one CourseAllListBean, and deletes a course through either the familydoctor/train or
 * the appexpertdoctortraincontroller endpoint. All three requests share the BasePostRequest that
 * onCreate creates and onDestroy clears, and report back to one courseListView. The delete calls
 * check two levels of status: the outer ret and a "ret" field inside the body. They give ret
 * "2020" its own path.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 课件管理
 **/
public class CoursewareListPresenter implements CoursewareContract.courseListPresenter {
    /**
     * Target of every list and delete callback; onDestroy leaves it set.
     */
    private CoursewareContract.courseListView mView;
    private HeathMallModel model;
    private BasePostRequest basePostRequest;

    public CoursewareListPresenter(CoursewareContract.courseListView view) {
        mView = view;
    }

    @Override
    public void onCreate() {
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
    public void getVideoCourseList(String serviceId, String doctorId, String userType) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId",serviceId);
        params.put("doctorId",doctorId);
        params.put("userType",userType);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/toMyCourse", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                // Unlike the detail presenters, this parses the whole result into the list bean,
                // not one nested object.
                if (ret.equals("0000")){
                    // An empty object "{}" counts as no data. It reports resultFail(msg) without a
                    // toast, the same as an empty result.
                    if(StringUtil.isNotNull(result)&&!result.equals("{}")){
                        CourseAllListBean Result = GsonUtil.changeGsonToBean(result, CourseAllListBean.class);
                        if (Result != null) {
                            mView.resultListData(Result);
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), msg);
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
                // Transport failures are passed through as err without a toast.
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void deleteFamily(String serviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId",serviceId);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/deleteFamilyService", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if (ret.equals("0000")){
                    // If the outer ret is "0000" but result is empty, the view gets no callback at
                    // all.
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        // The body carries its own "ret", and only the value "success" counts as
                        // deleted. resultDeleteListData then gets the outer code "0000", not the
                        // body value.
                        String resultData = resultBean.getString("ret");
                        if ("success".equals(resultData)){
                            mView.resultDeleteListData(ret);
                        } else {
                            mView.resultFail(msg);
                        }
                    }
                } else if (ret.equals("2020")){
                    // the server's reason for refusing the deletion is in the "msg" field
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        ToastUtils.showLong(AppGlobals.getsApplication(), resultBean.getString("msg"));
                        // The view gets the literal "2020" rather than a message, so it can tell
                        // this refusal apart from other failures. The text to show has already
                        // gone out as a toast.
                        mView.resultFail("2020");
                    }
                } else {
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

    @Override
    public void deleteZhuanJia(String serviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId",serviceId);
        // Same handling as deleteFamily, posted to deleteHospitalService instead of
        // deleteFamilyService.
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/appexpertdoctortraincontroller/deleteHospitalService", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if (ret.equals("0000")){
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        String resultData = resultBean.getString("ret");
                        if ("success".equals(resultData)){
                            mView.resultDeleteListData(ret);
                        } else {
                            mView.resultFail(msg);
                        }
                    }
                }else if (ret.equals("2020")){
                    // As in deleteFamily, a "2020" reply shows the body's msg and reports "2020".
                    // With an empty result, nothing is shown or reported.
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        ToastUtils.showLong(AppGlobals.getsApplication(), resultBean.getString("msg"));
                        mView.resultFail("2020");
                    }
                } else {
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
