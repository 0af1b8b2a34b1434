/*
 * Acts as the presenter for the health report screens. Each public request method builds a string
 * parameter map and posts it through the shared BasePostRequest. In the callback it checks the
 * response code, parses the JSON with fastjson and Gson, and then either hands beans to one of
 * several view interfaces or shows a toast. onCreate must run before any request, because it
 * creates the request helper, and onDestroy clears the helper, the model and the handler. Some
 * responses are stored in a ReportModel and read back from it for the view. A Handler-driven
 * countdown shares time and isStartTimer with startTimer and stopTimer and reports the remaining
 * seconds to the register view.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.report.ReportAllBean;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.author.bean.report.ReportSelfBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constructor fills exactly one view field, and the callbacks call their view without
 * checking it. Callers must therefore pair each request method with the constructor for the view
 * that its callback uses; for example, requestReportType calls mViewType, so it needs the
 * view_type constructor.
 */
public class ReportPresenter implements ReportContract.presenter {
    /**
     * Created in onCreate and set to null in onDestroy. Every request method calls it directly, so
     * requests are only valid between those two calls.
     */
    private BasePostRequest basePostRequest;

    private ReportContract.view_other mViewOther;
    private ReportContract.view_self mViewSelf;
    private ReportModel reportModel;
    private ReportContract.view_second mViewSecond;
    private ReportContract.view_third mViewThird;
    private ReportContract.view_submit mViewSubmit;
    private ReportContract.view_type mViewType;
    private ReportContract.view_info mViewInfo;
    private ReportContract.view_register mViewRegister;
    private ReportContract.view_year mViewYearReport;
    /**
     * Gate read by the countdown runnable. When it is false, the next tick returns without
     * reposting, which ends the countdown.
     */
    private boolean isStartTimer = true;
    /**
     * Seconds left in the countdown. startTimer resets it to 60, and each tick reports the value
     * to the view and then decrements it.
     */
    private int time = 60;

    /**
     * All nine constructors differ only in which view field they set; each one also creates a
     * fresh ReportModel.
     */
    public ReportPresenter(ReportContract.view_type mViewType) {
        this.mViewType = mViewType;
        this.reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_self mViewSelf) {
        this.mViewSelf = mViewSelf;
        this.reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_second mViewSecond) {
        this.mViewSecond = mViewSecond;
        this.reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_third mViewThird) {
        this.mViewThird = mViewThird;
        this.reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_submit mViewSubmit) {
        this.mViewSubmit = mViewSubmit;
        this.reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_other mViewOther) {
        this.mViewOther = mViewOther;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_info view_info) {
        this.mViewInfo = view_info;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_register view_register) {
        this.mViewRegister = view_register;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_year view) {
        this.mViewYearReport = view;
        reportModel = new ReportModel();
    }

    /**
     * Creates the request helper only when none exists, so a repeated call keeps the same
     * instance.
     */
    @Override
    public void onCreate() {
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }

    }

    /**
     * Removes any pending countdown tick before dropping the handler, so no tick reaches the view
     * after teardown. Clearing reportModel makes the callbacks that check it return early when a
     * response arrives later.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
        if (reportModel != null) {
            reportModel = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }


    /**
     * Sends a notice-count query with showType taken from getShowType. Both callbacks are empty,
     * so the response is not passed on.
     */
    @Override
    public void requestStmartMessage(int showType, String isSys, String readState, String messageKey, String customerBindUuid, String flag) {
        String showType1 = getShowType(showType, true);
        Map<String, String> map = new HashMap<>();
        map.put("isFindSys", isSys);
        map.put("readState", readState);
        map.put("messageKey", messageKey);
        map.put("showType", showType1);
        map.put("customerBindUuid", customerBindUuid);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/innerMessageNew/getNoticeCount", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
            }

            @Override
            public void requestFail(String msg, String resCode) {

            }
        });

    }

    /**
     * Loads the report categories with an empty parameter map. Success here is the code "0", not
     * the "0000" used by the other methods, and a failure does nothing.
     */
    @Override
    public void requestReportType() {
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://api.example/prdapi/appinteface/apphomePage/toIndexThree?", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (code.equals("0")) {
                    if (!StringUtil.isNotNull(data)) {//数据为空
                        return;
                    }
                    // The body is a JSON object whose dayCategoryList field holds an array string,
                    // which Gson turns into ReportCatesBean items for the view.
                    JSONObject jsonObject = JSON.parseObject(data);
                    String dayCategoryList = jsonObject.getString("dayCategoryList");
                    List<ReportCatesBean> changeGsonToList = GsonUtil.changeGsonToList(dayCategoryList, ReportCatesBean.class);
                    mViewType.reportTypeData(changeGsonToList);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });


    }


    @Override
    public void requestReportFirstCates(String showUuid, String showType) {
        Map<String, String> map = new HashMap<>();
        map.put("showUuid", showUuid);
        map.put("showType", showType);
        map.put("terminal", "APP");
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getFirstHealthCates", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // Any code other than "0000" toasts the server message and calls no view method.
                // An empty body on success is ignored silently.
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        // The same response string feeds two parsers. Gson builds ReportSelfBean
                        // for the doctor and top-content parts, and reportModel parses the string
                        // again for the categories, ads and hot goods.
                        ReportSelfBean changeGsonToBean = GsonUtil.changeGsonToBean(data, ReportSelfBean.class);
                        if (changeGsonToBean != null) {
                            mViewSelf.familyDoctorData(changeGsonToBean.getCallDoctor());
                            mViewSelf.healthTop(changeGsonToBean.getContentList());
                            // The first two view calls have already run, so a response that
                            // arrives after onDestroy still updates the doctor and top data but
                            // stops before the model-backed parts.
                            if (reportModel == null) {
                                return;
                            }
                            // setSelfReportData must run before the three getters below, because
                            // they read what it stored.
                            reportModel.setSelfReportData(data);
                            mViewSelf.reportFirstCatesData(reportModel.getReportFirstCates());
                            mViewSelf.HealthManagerData(reportModel.getHealthmanageAd());
                            mViewSelf.hotGoodsData(reportModel.getHotData());
                        }
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);

            }
        });

    }

    @Override
    public void requestReportSecondCates(String showUuid, String showType) {
        // The showUuid argument is not placed in the request. The customer uuid stored under
        // sp_customerUuid in the sp_user preferences is sent instead, and showType goes out as
        // parentMenuName.
        String sp_customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        Map<String, String> map = new HashMap<>();
        map.put("showUuid", sp_customerUuid);
        map.put("parentMenuName", showType);//显示的字段描述
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getSecondHealthCates", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // Every failure path inside requestSuccess both toasts and calls mViewSecond.fail
                // with the server message. A transport failure reaches requestFail, which is
                // empty, so the view hears nothing in that case.
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        // secondCates is read as a raw JSON string so that Gson can map the array
                        // to ReportCatesBean items.
                        String secondCates = jsonObject.getString("secondCates");
                        List<ReportCatesBean> changeGsonToList = GsonUtil.changeGsonToList(secondCates, ReportCatesBean.class);
                        if (changeGsonToList != null) {
                            mViewSecond.getSecondListData(changeGsonToList);
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                            mViewSecond.fail(msg);
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        mViewSecond.fail(msg);
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                    mViewSecond.fail(msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestThirdYear(String showUuid, String chooseType, String templateId) {
        Map<String, String> map = new HashMap<>();
        map.put("showUuid", showUuid);
        map.put("basicTemp", chooseType);
        map.put("templateId", templateId);
        // Loads all years of reports for a template. A null bean, an empty body or an error code
        // each call fail with an empty message and show a toast, while requestFail does nothing.
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getAllYearsAllReportbyList", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        ReportCatesBean changeGsonToBean = GsonUtil.changeGsonToBean(data, ReportCatesBean.class);
                        if (changeGsonToBean != null) {
                            mViewThird.resultReportYears(changeGsonToBean);
                        } else {
                            mViewThird.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        }
                    } else {
                        mViewThird.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    mViewThird.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });

    }

    /**
     * This overload adds jsonType and queries a single report type on a different endpoint. The
     * reply is handled the same way and delivered through the same resultReportYears. Unlike the
     * three-argument form, its requestFail also calls fail.
     */
    @Override
    public void requestThirdYear(String showUuid, String chooseType, String templateId, String jsonType) {
        Map<String, String> map = new HashMap<>();
        map.put("showUuid", showUuid);
        map.put("basicTemp", chooseType);
        map.put("templateId", templateId);
        map.put("jsonType", jsonType);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getOneTypeReport", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        ReportCatesBean changeGsonToBean = GsonUtil.changeGsonToBean(data, ReportCatesBean.class);
                        if (changeGsonToBean != null) {
                            mViewThird.resultReportYears(changeGsonToBean);
                        } else {
                            mViewThird.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        }
                    } else {
                        mViewThird.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    mViewThird.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewThird.fail("");
            }
        });

    }

    /**
     * Delivers results to the year view without checking errorCode: any non-empty body is stored
     * in reportModel and read back as the third-level report list.
     */
    @Override
    public void requestReportByYears(String showUuid, String chooseYear, String templateId) {
        Map<String, String> map = new HashMap<>();
        map.put("showUuid", showUuid);
        map.put("chooseYear", chooseYear);
        map.put("templateId", templateId);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getHealthReportList", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                if (reportModel == null) {
                    return;
                }
                // The setter must run first, because getThirdReportList returns what it parsed
                // from this string.
                reportModel.setThirdReportList(data);

                mViewYearReport.resultReportListByYears(reportModel.getThirdReportList());


            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * Maps popState to a relation name, so 2 sends showType "child", and asks for the bind list
     * under that relation.
     */
    @Override
    public void requestBindList(int popState) {
        String showType = getShowType(popState, true);
        Map<String, String> map = new HashMap<>();
        map.put("showType", showType);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/getBindList", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                        mViewOther.reportFail();
                        return;
                    }
                    // An error code or a null bean leads to reportFail; only an error code also
                    // shows a toast.
                    ReportAllBean changeGsonToBean = GsonUtil.changeGsonToBean(data, ReportAllBean.class);
                    if (changeGsonToBean != null) {
                        // The three groups stay null unless they are present and non-empty. Each
                        // bean is tagged with the name of the group it came from. For example, if
                        // customerInfos is [] and masterCustomerInfos holds two beans, the view
                        // receives null first and then a two-item list tagged masterCustomerInfos.
                        List<ReportCatesBean> reportCatesBeans = null, reportCatesBeans1 = null, reportCatesBeans2 = null;
                        // Comparing toString with "[]" detects an empty list, because standard
                        // Java lists print an empty list that way.
                        if (changeGsonToBean.getCustomerInfos() != null && !changeGsonToBean.getCustomerInfos().toString().equals("[]")) {
                            reportCatesBeans = changeGsonToBean.getCustomerInfos();
                            for (ReportCatesBean reportCatesBean : reportCatesBeans) {
                                reportCatesBean.setState("customerInfos");
                            }
                        }
                        if (changeGsonToBean.getMasterCustomerInfos() != null && !changeGsonToBean.getMasterCustomerInfos().toString().equals("[]")) {
                            reportCatesBeans1 = changeGsonToBean.getMasterCustomerInfos();
                            for (ReportCatesBean reportCatesBean : reportCatesBeans1) {
                                reportCatesBean.setState("masterCustomerInfos");
                            }
                        }
                        if (changeGsonToBean.getSubCustomerInfos() != null && !changeGsonToBean.getSubCustomerInfos().toString().equals("[]")) {
                            reportCatesBeans2 = changeGsonToBean.getSubCustomerInfos();
                            for (ReportCatesBean reportCatesBean : reportCatesBeans2) {
                                reportCatesBean.setState("subCustomerInfos");
                            }
                        }
                        // The view always receives all three slots, in the order customer, master,
                        // sub, even when some of them are null.
                        mViewOther.resultBindList(reportCatesBeans, reportCatesBeans1, reportCatesBeans2);
                    } else {
                        mViewOther.reportFail();
                    }
                } else {
                    ToastUtils.showShort(AppGlobals.getsApplication(), msg);
                    mViewOther.reportFail();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewOther.reportFail();
            }
        });
    }

    /**
     * The pass argument is sent as type. The success callback logs the body and notifies the view
     * without looking at the code, and a failure is silent.
     */
    @Override
    public void requestHandleBindApply(String pass, String masterUser, String messUuid) {
        Map<String, String> map = new HashMap<>();
        map.put("type", pass);
        map.put("masterUser", masterUser);
        map.put("messUuid", messUuid);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBind/handleBindApply", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                LogUtil.i(data);
                mViewOther.resultHandRequest();
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestBindsInfo(int popState, String idCard) {
        // getShowType ignores its second argument, so false here yields the same name as true
        // elsewhere.
        String showType = getShowType(popState, false);
        Map<String, String> map = new HashMap<>();
        map.put("showType", showType);
        // Validation happens before any request. An empty idCard, or one that fails
        // RegexUtils.isIDCard18, shows a toast and returns without calling the view.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "请您输入您要申请绑定人的身份证!");
            return;
        }
        if (!RegexUtils.isIDCard18(idCard)) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "身份证格式不正确,请重新输入!");
            return;
        }
        map.put("idCard", idCard);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBind/findBindPeopleInfo", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // On "0000" with an empty body nothing reaches the view. Otherwise the bean from
                // GsonUtil goes to resultInfo as it is.
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        ReportPersonalAllBean changeGsonToBean = GsonUtil.changeGsonToBean(data, ReportPersonalAllBean.class);
                        mViewInfo.resultInfo(changeGsonToBean);
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                    mViewInfo.fail();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                mViewInfo.fail();
            }
        });


    }

    /**
     * bindType becomes text by concatenation, so 1 is sent as "1". The mobile number is sent as
     * subUserName, and the nickname is read from the EditText once, at call time.
     */
    @Override
    public void requestApplyBind(int bindType, String info_idCard, String info_mobile, String info_uuid, EditText it_bindName) {
        Map map = new HashMap();
        map.put("bindType", bindType + "");
        map.put("subUserName", info_mobile);
        map.put("idCard", info_idCard);
        String nickName = it_bindName.getText().toString();
        map.put("nickName", nickName);
        map.put("subUserUuid", info_uuid);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBind/applyBind", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // The comparison is written as "0000".equals(errorCode), so a null code takes the
                // toast branch instead of throwing.
                if ("0000".equals(errorCode)) {
                    mViewInfo.resultBind();
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });

    }

    /**
     * Only toasts the outcome: a success message on "0000" and the server message otherwise. No
     * view is notified, and a transport failure is silent.
     */
    @Override
    public void requestUnbind(String subUserUuid) {
        Map<String, String> map = new HashMap<>();
        map.put("subUserUuid", subUserUuid);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBind/unbind", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if ("0000".equals(errorCode)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "解除绑定成功!");
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });


    }

    @Override
    public void requestReportSendCode(EditText pictureCodeEdit, EditText mobileEdit) {
        String mobile;
        // Checks that the mobile field is non-empty and matches RegexUtils.isMobileExact before
        // sending. The picture code is sent as typed, even when it is empty.
        if (mobileEdit.getText() == null || TextUtils.isEmpty(mobileEdit.getText().toString())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "请输入您的手机号!");
            return;
        }
        mobile = mobileEdit.getText().toString();
        boolean mobileExact = RegexUtils.isMobileExact(mobile);
        if (!mobileExact) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "手机号格式不正确,请重新输入!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pictureCode", pictureCodeEdit.getText().toString());
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBindNew/sendMobileCode", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // errorCode is parsed as an integer, so "0" and "0000" both count as success. Any
                // other code goes to mViewRegister.fail together with the server message.
                if (!TextUtils.isEmpty(errorCode) && Integer.parseInt(errorCode) == 0) {
                    //需要倒计时,调用该接口
                    mViewRegister.startTimer();
                    ToastUtils.showLong(AppGlobals.getsApplication(), "验证码发送成功");
                    return;
                }
                mViewRegister.fail(errorCode, msg);

            }

            @Override
            public void requestFail(String msg, String code) {
                // A transport failure reports the code with fixed text instead of the server
                // message.
                mViewRegister.fail(code, "发送失败");

            }
        });
    }

    @Override
    public void requestPicCode(final int type) {
        String httpUrl;
        // A type of 2 selects getPictureCode, and every other value selects the instead variant.
        // The reply is a Bitmap, not a string.
        httpUrl = type == 2 ? "https://api.example/prdapi/appinteface/appHealthBind/getPictureCode" : "https://api.example/prdapi/appinteface/appHealthBind/getInsteadPictureCode";
        Map<String, String> map = new HashMap<>();
        String sp_customerUuid1 = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        // customerUuid is added only when one is stored; otherwise the request goes out without
        // it.
        if (!TextUtils.isEmpty(sp_customerUuid1)) {
            map.put("customerUuid", sp_customerUuid1);
        }
        basePostRequest.requestBitmap(httpUrl, map, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap data, String msg, String errorCode) {
                // Because of the null check, a presenter bound to another view ignores the image
                // instead of calling a missing view.
                if (mViewRegister != null) {
                    mViewRegister.resultPicCode(data);
                }


            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);

            }
        });
    }


    /**
     * new Handler() binds to the Looper of the thread that builds the presenter. Construction must
     * therefore happen on a thread with a Looper, normally the main thread, and the ticks then run
     * on that thread.
     */
    Handler handler = new Handler();
    /**
     * Each tick reports time, decrements it and reposts itself one second later. Starting from 60,
     * the view sees "60" after one second and "0" after 61 seconds; time is then -1, and the next
     * tick ends the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (time < 0 || !isStartTimer) {
                return;
            } else {
                mViewRegister.retureTimers(time + "");
                time--;
            }

            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Resets the flag and the count, and removes any pending tick so two chains never run at once.
     * It then schedules the first tick one second later. It depends on handler, which onDestroy
     * sets to null.
     */
    @Override
    public void startTimer() {
        //开启定时器
        if (!isStartTimer) {
            isStartTimer = true;
        }
        if (time != 60) {
            time = 60;
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Only clears the flag. A tick that is already posted still runs once, sees the flag and
     * returns without reporting or reposting.
     */
    @Override
    public void stopTimer() {
        if (isStartTimer) {
            isStartTimer = false;
        }
    }


    /**
     * The picture code is added only when it is non-empty, email is always sent empty, and
     * activeType is fixed at "1". showType comes from getShowType(popState, true), so 0 sends
     * "myself".
     */
    @Override
    public void requestRegisterForOther(String mobile, String name, String idCard, String reportSendCodeEdit, String picCodeEdit, int popState) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("realName", name);
        map.put("idCard", idCard);
        // 图形验证码只在有值时传
        if (!TextUtils.isEmpty(picCodeEdit)) {
            map.put("pictureCode", picCodeEdit);
        }
        map.put("mobileCode", reportSendCodeEdit);
        map.put("email", "");
        map.put("showType", getShowType(popState, true));
        map.put("activeType", "1");
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBindNew/insteadRegister", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // Codes are parsed as integers. 0 means registered; 5004 passes the response data
                // rather than msg to fail; any other number passes msg; an empty code becomes
                // "-1".
                if (!TextUtils.isEmpty(errorCode)) {
                    if (Integer.parseInt(errorCode) == 0) {
                        mViewRegister.resultRegister();
                    } else if (Integer.parseInt(errorCode) == 5004) {
                        mViewRegister.fail(errorCode, data);
                    } else {
                        mViewRegister.fail(errorCode, msg);
                    }
                } else {
                    mViewRegister.fail("-1", msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewRegister.fail(code, msg);
            }
        });
    }

    /**
     * Sends an empty map, so the uuid argument does not reach the server. On "0000" with a body,
     * the view always gets a list, which is empty when newHealthyMessageList is missing or
     * GsonUtil returns null.
     */
    @Override
    public void requestNewDoctorAdviceWithOrder(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/healthRemind", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        String healthMessage = jsonObject.getString("newHealthyMessageList");
                        if (!StringUtil.isNotNull(healthMessage)) {
                            mViewSelf.healthMessageData(new ArrayList<ReportCatesBean>());
                            return;
                        }
                        List<ReportCatesBean> changeGsonToList = GsonUtil.changeGsonToList(healthMessage, ReportCatesBean.class);
                        if (changeGsonToList != null) {
                            mViewSelf.healthMessageData(changeGsonToList);
                        } else {
                            mViewSelf.healthMessageData(new ArrayList<ReportCatesBean>());
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /*获取家庭医生咨询列表——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————*/

    @Override
    public void requestDoctorAdviceList() {
        // Stores a non-empty response in reportModel through setDoctorAdviceList. No view is
        // called here and the error code is not checked.
        HashMap<String, String> params = new HashMap<>();
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/findDoctorAdviceList", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                if (reportModel == null) {
                    return;
                }
                reportModel.setDoctorAdviceList(data);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * Sends the uuid as messageUuid and stores a non-empty reply in reportModel, with the same
     * early return as the list request once onDestroy has cleared the model.
     */
    @Override
    public void requestInquireAdviceDetails(String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("messageUuid", uuid);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/findDoctorAdviceDetail", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                if (reportModel == null) {
                    return;
                }
                reportModel.setInquireAdviceDetails(data);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * Rejects an empty nickname and one longer than nine characters before sending, so a
     * ten-character name only produces the too-long toast.
     */
    @Override
    public void requestEditBindNickName(String uuid, EditText holdName) {
        if (TextUtils.isEmpty(holdName.getText().toString())) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "请您输入绑定人的昵称!");
            return;
        }
        if (holdName.getText().toString().length() > 9) {
            ToastUtils.showLong(AppGlobals.getsApplication(), "绑定人的昵称过长,请重新输入!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("subUserUuid", uuid);

        map.put("editNickName", holdName.getText().toString());

        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBind/editBindNickName", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // The reply only produces a toast when the body is empty. The view is not notified
                // either way.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");

                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });


    }

    /*解约*/
    @Override
    public void terminate(String showUuid, String jiatingDoctor) {
        // Sends the shown customer uuid and the doctor id. On "0000" the view receives the code
        // itself; otherwise the server message is shown as a toast.
        Map<String, String> map = new HashMap<>();
        map.put("showCustomerUuid", showUuid);
        map.put("doctorId", jiatingDoctor);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appFamilyDoctor/removeContractFamilyDoctor", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    mViewSelf.terminate(errorCode);
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }

    /**
     * The four values are sent as given. imgNames is a single string, so any joining of picture
     * names happens before this call.
     */
    @Override
    public void addPhotoReport(String physicTime, String physicAddress, String templateId, String imgNames) {
        Map<String, String> map = new HashMap<>();
        /**
         * 体检时间
         */
        map.put("physicTime", physicTime);
        /**
         * 体检机构
         */
        map.put("physicAddress", physicAddress);
        /**
         * 模板Uuid
         */
        map.put("templateId", templateId);
        /**
         * 图片集合
         */
        map.put("imgNames", imgNames);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/addPhotoReport", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        String reportUuid = jsonObject.getString("reportUuid");
                        // A successful reply without reportUuid reaches neither saveResult nor
                        // fail, and an empty body only shows a toast.
                        if (StringUtil.isNotNull(reportUuid)) {
                            mViewSubmit.saveResult(reportUuid);
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewSubmit.fail("");
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }

    @Override
    public void upload_report(List<File> list) {
        basePostRequest.requestFileString("https://api.example/prdapi/appuploadfile/appHealthReport/uploadFilePhone", list, "myfiles", "image/*", new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                // Each failure inside requestSuccess calls fail with an empty message and shows a
                // toast, as requestFail also does.
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        String pictureModel = jsonObject.getString("pictureModel");
                        if (StringUtil.isNotNull(pictureModel)) {
                            List<ReportCatesBean> changeGsonToList = GsonUtil.changeGsonToList(pictureModel, ReportCatesBean.class);
                            if (changeGsonToList != null) {
                                mViewSubmit.addReportPicture(changeGsonToList);
                            } else {
                                mViewSubmit.fail("");
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                            }
                        } else {
                            mViewSubmit.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        }
                    } else {
                        mViewSubmit.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                mViewSubmit.fail("");
            }
        });
    }

    /**
     * Loads the template's detail list from templateDetailList for resultReportSubmit. Every
     * failure inside requestSuccess shows a toast and calls fail, while requestFail does nothing.
     */
    @Override
    public void requestTestTypeList(String templateId) {
        Map<String, String> map = new HashMap<>();
        map.put("templateId", templateId);
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthReport/toAddPhotoReport", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
                if (errorCode.equals("0000")) {
                    if (StringUtil.isNotNull(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        String temolateDetail = jsonObject.getString("templateDetailList");
                        if (StringUtil.isNotNull(temolateDetail)) {
                            List<ReportCatesBean> changeGsonToList = GsonUtil.changeGsonToList(temolateDetail, ReportCatesBean.class);
                            if (changeGsonToList != null) {
                                mViewSubmit.resultReportSubmit(changeGsonToList);
                            } else {
                                mViewSubmit.fail("");
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                            }
                        } else {
                            mViewSubmit.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        }
                    } else {
                        mViewSubmit.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                } else {
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });

    }

    public void toInsteadRegister() {
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://api.example/prdapi/appinteface/appHealthBindNew/toInsteadRegister", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String errorCode) {
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * Returns fixed text with an inline font tag that marks one word red, so it displays as
     * intended only where it is rendered as HTML.
     */
    public String getRegisterInstruction() {
        String instruction = ("恭喜您拥有了跟随您一生的终身健康管理平台,为了确保您一生的健康报告、治疗康复报告、保险理赔信息的准确无误,我们将使用" +
                "<font color='red' size='18'>身份证</font>,作为唯一的登录认证码。同时,Acme之家承诺:会采取严格的信息保密措施,绝不会把您的信息泄露给任何不相关的人,更不会向任何机构出售您的信息。");
        return instruction;
    }

    /**
     * Maps 0 through 7 onto myself, mate, child, parent, relative, friend, colleague and others,
     * and any other value gives an empty string. The result depends only on type, so both hasBase
     * values return the same text.
     */
    public String getShowType(int type, boolean hasBase) {
        String showType = "";
        if (type == 0) {
            showType = "myself";
        } else if (type == 1) {
            showType = "mate";
        } else if (type == 2) {
            showType = "child";
        } else if (type == 3) {
            showType = "parent";
        } else if (type == 4) {
            showType = "relative";
        } else if (type == 5) {
            showType = "friend";
        } else if (type == 6) {
            showType = "colleague";
        } else if (type == 7) {
            showType = "others";
        }
        return showType;
    }

}
