/*
 * Drives the course editing screen. It loads the current course data for editing, and calls the
 * vcloud endpoints to create a user, create a preset, initialise an upload, and read a video and
 * its snapshot. It then saves the edited course. Every request goes through the one
 * BasePostRequest built in onCreate and cleared in onDestroy, and every outcome goes back to the
 * same videoEditInfoView. The load and save calls each come in a familydoctor/train and an
 * appexpertdoctortraincontroller variant, which differ in endpoint and in the key that wraps the
 * course object. The vcloud calls use requestNoPwdString and never check ret.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CoursewareEditInfoPresenter implements CoursewareContract.videoEditInfoPresenter {
    private CoursewareContract.videoEditInfoView mView;
    private HeathMallModel model;
    private BasePostRequest basePostRequest;

    public CoursewareEditInfoPresenter(CoursewareContract.videoEditInfoView view) {
        mView = view;
    }

    @Override
    public void onCreate() {
        // The null check means a second onCreate keeps the existing request object.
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
    public void getEditInfo(String serviceUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceUuid",serviceUuid);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/toUpdate", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                // Only ret "0000" leads to parsing. Other codes show msg as a toast and report it
                // through resultFail.
                if ("0000".equals(ret)){
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        // The course for editing comes under "serviceSetModel". When that key is
                        // missing the view gets resultFail(msg); when Gson cannot build the bean
                        // it gets no callback.
                        JSONObject converResult = resultBean.getJSONObject("serviceSetModel");
                        if (converResult != null) {
                            CourseListBean trainingCourse = GsonUtil.changeGsonToBean(converResult.toString(), CourseListBean.class);
                            if (trainingCourse != null) {
                                mView.resultEditInfoData(trainingCourse);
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
            public void requestFail(String err, String ret){
                // Transport errors pass err through with no toast, unlike a non-"0000" ret.
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void getZhuanJiaEditInfo(String serviceUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceUuid", serviceUuid);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/appexpertdoctortraincontroller/toUpdate", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if ("0000".equals(ret)){
                    if(StringUtil.isNotNull(result)){
                        JSONObject resultBean = JSON.parseObject(result);
                        // The expert variant reads the same bean from "detailModel" and reports it
                        // through resultEditInfoData as well.
                        JSONObject converResult = resultBean.getJSONObject("detailModel");
                        if (converResult != null) {
                            CourseListBean trainingCourse = GsonUtil.changeGsonToBean(converResult.toString(), CourseListBean.class);
                            if (trainingCourse != null) {
                                mView.resultEditInfoData(trainingCourse);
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

    @Override
    public void wangyiCreateuser() {
        Map<String, Object> params = new HashMap<>();
        // The account id comes from StringUtil.getYunXinAccid() at call time rather than from a
        // parameter.
        params.put("accid", StringUtil.getYunXinAccid());
        params.put("type", "1");//默认都是1
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/thirdpart/user/create", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                // The whole raw result is parsed into WangYiResultBeanData without looking at ret.
                // Whatever the service returns reaches resultCreateData as long as Gson builds an
                // object; only a null parse reports the fixed error text.
                WangYiResultBeanData resultBean = GsonUtil.changeGsonToBean(result, WangYiResultBeanData.class);
                if (resultBean != null) {
                    mView.resultCreateData(resultBean);
                } else {
                    mView.resultFail("网络数据异常");
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void uploadInit(String originFileName,int presetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("originFileName", originFileName);//原始文件名
        // presetId goes in as an int, the only numeric value this presenter sends.
        params.put("presetId", presetId);
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/upload/init", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                WangYiResultBeanData resultBean = GsonUtil.changeGsonToBean(result, WangYiResultBeanData.class);
                if (resultBean != null) {
                    mView.resultInitData(resultBean);
                } else {
                    // A failed parse here reports an empty message, unlike wangyiCreateuser, so
                    // the view gets no text to show.
                    mView.resultFail("");
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void getVideoList(String vid) {
        Map<String, Object> params = new HashMap<>();
        params.put("vid", vid);//视频Id
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/video/get", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                WangYiResultBeanData resultBean = GsonUtil.changeGsonToBean(result, WangYiResultBeanData.class);
                if (resultBean != null) {
                    mView.resultGetVideoData(resultBean);
                } else {
                    // On a null parse this reports ret, the response code, rather than msg.
                    mView.resultFail(ret);
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void getVideoPic(String vid) {
        Map<String, Object> params = new HashMap<>();
        params.put("vid", vid);//视频Id
        // size and offset are both sent as the string "0", not as numbers.
        params.put("size", "0");
        params.put("offset", "0");
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/snapshot/create", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                WangYiResultBeanData resultBean = GsonUtil.changeGsonToBean(result, WangYiResultBeanData.class);
                if (resultBean != null) {
                    mView.resultGetVideoPicData(resultBean);
                } else {
                    mView.resultFail(ret);
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }

    @Override
    public void updateVideo(UpLoadCoursewareBean serviceSet, String url, String doctorId) {
        Map<String, Object> params = new HashMap<>();
        // The course bean is put into the map as an object under "serviceSet"; how it is
        // serialised is left to BasePostRequest.
        params.put("serviceSet", serviceSet);
        params.put("url", url);
        params.put("doctorId", doctorId);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/update", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if ("0000".equals(ret)){
                    // The view receives ret itself, which on this path is always "0000".
                    mView.resultUpdate(ret);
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

    @Override
    public void updateZhuanJiaVideo(UpLoadCoursewareBean detailModel, String url, String doctorId) {
        Map<String, Object> params = new HashMap<>();
        // The expert save wraps the same bean type under "detailModel" and posts to updatezhibo.
        // Its reply handling matches updateVideo.
        params.put("detailModel", detailModel);
        params.put("url", url);
        params.put("doctorId", doctorId);
        basePostRequest.requestWorkString("https://api.health.example/prdapi/appinteface/appexpertdoctortraincontroller/updatezhibo", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                if ("0000".equals(ret)){
                    mView.resultUpdate(ret);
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

    @Override
    public void preset(String presetName, String productId) {
        // Only hdMp4 and hdFlv are set to "1". Every other format flag, including all three Hls
        // ones, is "0".
        Map<String, Object> map = new HashMap<>();
        map.put("presetName",presetName);
        map.put("sdMp4","0");
        map.put("hdMp4","1");
        map.put("shdMp4","0");
        map.put("sdFlv","0");
        map.put("hdFlv","1");
        map.put("shdFlv","0");
        map.put("sdHls","0");
        map.put("hdHls","0");
        map.put("shdHls","0");
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/preset/create", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String ret) {
                // The preset reply is handed over whole through resultPresetData. As in
                // uploadInit, a null parse reports an empty message.
                WangYiResultBeanData resultBean = GsonUtil.changeGsonToBean(result, WangYiResultBeanData.class);
                if (resultBean != null) {
                    mView.resultPresetData(resultBean);
                } else {
                    mView.resultFail("");
                }
            }
            @Override
            public void requestFail(String err, String ret) {
                mView.resultFail(err);
            }
        });
    }
}
