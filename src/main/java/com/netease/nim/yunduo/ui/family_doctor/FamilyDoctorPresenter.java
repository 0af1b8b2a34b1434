/*
 * Presenter for the family doctor screens. Each request method puts its arguments into a string
 * map and posts it to one backend endpoint through the shared BasePostRequest, then handles the
 * reply in an anonymous callback. Non-empty replies go either to a FamilyDoctorModel setter as the
 * raw string or, for the two video requests, are parsed into a FamilyDoctorVideoBean and handed to
 * the attached view. onCreate must run before any request method, because it creates the
 * BasePostRequest that each of them dereferences. The doctor list reply can chain into the detail
 * request when its code is "1011".
 */
package com.netease.nim.yunduo.ui.family_doctor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.FamilyDoctorVideoBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor attaches the view through onAttch; the two video callbacks later reach it
 * through mView, which comes from BasePresenter.
 */
public class FamilyDoctorPresenter extends BasePresenter<FamilyDoctorContract.view> implements FamilyDoctorContract.presenter {
    /**
     * Created with the presenter but set to null in onDestroy, which is why the storing callbacks
     * check it first: a reply that arrives after destroy is dropped instead of stored.
     */
    private FamilyDoctorModel model = new FamilyDoctorModel();

    public FamilyDoctorPresenter(FamilyDoctorContract.view view) {
        onAttch(view);
    }

    /**
     * Stays null until onCreate runs and again after onDestroy, so every request method depends on
     * the lifecycle order.
     */
    private BasePostRequest basePostRequest;

    @Override
    public void onCreate() {
        // The guard keeps a repeated onCreate from replacing an existing request object.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDetach runs only while model is still set, so a second onDestroy does not detach
        // again.
        if (model != null) {
            model = null;
            onDetach();
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void requestFamilyDoctorList() {
        // The list request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/getFamilyDoctors", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                // Only an empty success body shows the network toast. requestFail is empty here
                // and in every request below but the courseware video one.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    // Only code "1011" continues to the detail request; any other code with a body
                    // is ignored. For a body such as {"doctorId":123}, get returns 123, toString
                    // gives "123", and that string becomes the detail request's doctorId.
                    if ("1011".equals(code)) {
                        Object o = JSON.parseObject(result).get("doctorId");
                        if (o != null) {
                            requestFamilyDoctorDetail(o.toString());
                        }
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestFamilyDoctorDetail(String doctorId) {
        // A null or empty id returns before any network call, so the chained call above cannot
        // post an empty doctorId.
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/toFamilyDoctorProduct", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if (model != null) {
                        // The body is stored as the unparsed string; reading it is left to the
                        // model.
                        model.setFamilyDoctorDetailsData(result);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {
            }
        });
    }

    @Override
    public void requestServiceWindow(String doctorId) {
        // Unlike the detail request there is no empty check, so whatever doctorId is passed goes
        // into the map as is.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/doctorBasicServiceList", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else if (model != null) {
                    model.setServiceWindow(result);
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestLiveWithCourseware(String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // The courseware and recommended-goods requests differ only in endpoint and in the model
        // setter that receives the body.
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/doctorProductServiceList1", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else if (model != null) {
                    model.setLiveWithCourseware(result);
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestRecommendServiceWithGoods(String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/doctorProductServiceList2", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else if (model != null) {
                    model.setRecommendServiceWithGoods(result);
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestSignDoctor(String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/signFamilyDoctor", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                // The raw reply is logged before the empty check; a non-empty reply is not passed
                // to the model or the view.
                LogUtil.e(result);
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestRemoveDoctor(String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        // As with signing, only an empty body gives feedback; the reply content is otherwise
        // unused.
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/removeContractFamilyDoctor", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestDoctorFreeze(String docUuid) {
        Map<String, String> map = new HashMap<>();
        // This request keys its single parameter as docUuid rather than doctorId.
        map.put("docUuid", docUuid);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/toContractFamilyDoctor", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    @Override
    public void requestServiceTime(String doctorId, String serviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("serviceId", serviceId);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/toBuyServiceTime", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else if (model != null) {
                    // The service time reply goes to the same setter as the doctor detail reply.
                    model.setFamilyDoctorDetailsData(result);
                }
            }

            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

    /**
     * serviceUuid comes first and doctorId second; the activity calls it in that order with its
     * serviceId and doctorId extras.
     */
    @Override
    public void requestKeJianVideo(String serviceUuid, String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("serviceUuid", serviceUuid);
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appFamilyDoctor/toDetails", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                // "0000" is the only success code. On success the body is parsed, its nested
                // "serviceSetModel" object is converted to a bean and passed to the view. An empty
                // body or a missing nested object sends message to resultFail. Any other code
                // shows the server message as a toast and then calls resultFail. If the Gson
                // conversion yields null, neither view method is called.
                if ("0000".equals(code)) {
                    if (StringUtil.isNotNull(result)) {
                        JSONObject jsonObject = JSON.parseObject(result).getJSONObject("serviceSetModel");
                        if (jsonObject != null) {
                            FamilyDoctorVideoBean bean = GsonUtil.changeGsonToBean(jsonObject.toString(), FamilyDoctorVideoBean.class);
                            if (bean != null) {
                                mView.resultFamilyDoctorVideoData(bean);
                            }
                        } else {
                            mView.resultFail(message);
                        }
                    } else {
                        mView.resultFail(message);
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.resultFail(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                // A transport failure reaches the view only while it is still attached.
                if (mView != null) {
                    mView.resultFail(message);
                }
            }
        });
    }

    @Override
    public void requestZhuanJiaKeJianVideo(String serviceUuid, String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("serviceUuid", serviceUuid);
        // Same flow as the courseware request above, but against the expert endpoint: it reads the
        // nested "serviceDetail" object and reports through resultZhuanJiaVideoData.
        basePostRequest.requestString("https://backend.example/prdapi/appinteface/appExpertDr/toTrainServiceDetail", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                if ("0000".equals(code)) {
                    if (StringUtil.isNotNull(result)) {
                        JSONObject jsonObject = JSON.parseObject(result).getJSONObject("serviceDetail");
                        if (jsonObject != null) {
                            FamilyDoctorVideoBean bean = GsonUtil.changeGsonToBean(jsonObject.toString(), FamilyDoctorVideoBean.class);
                            if (bean != null) {
                                mView.resultZhuanJiaVideoData(bean);
                            }
                        } else {
                            mView.resultFail(message);
                        }
                    } else {
                        mView.resultFail(message);
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.resultFail(message);
                }
            }

            // A transport failure on the expert request is not forwarded to the view, so the
            // screen receives neither data nor resultFail.
            @Override
            public void requestFail(String message, String code) {

            }
        });
    }

}
