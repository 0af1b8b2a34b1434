/*
 * Fetches a doctor's advice list and a single advice detail by POST through BasePostRequest,
 * parses the JSON reply and hands the beans to the doctorAdvice view. onCreate must run before
 * either request, since it creates the request object that both methods use, and onDestroy drops
 * that object again. A reply succeeds only with code "0000". Other failures are shown as toasts,
 * except a list that fails to parse, which goes to resultFail.
 */
package com.netease.nim.yunduo.ui.report.healthreport;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthJianChaPresenter implements ReportContract.doctorAdvicePresenter {
    private ReportContract.doctorAdvice mViewType;
    private boolean isStartTimer = true;
    private int time = 60;

    public HealthJianChaPresenter(ReportContract.doctorAdvice mViewType) {
        this.mViewType = mViewType;
    }

    /*********请求服务器类***********/
    private BasePostRequest basePostRequest;

    @Override
    public void onCreate() {
        // Created only if absent, so repeated onCreate calls keep one instance, and after
        // onDestroy a new one is created.
        if(basePostRequest == null)basePostRequest = new BasePostRequest();

    }

    @Override
    public void onDestroy() {
        // After this, any request needs onCreate first, because both request methods use
        // basePostRequest without a null check.
        basePostRequest = null;
        if(basePostRequest != null)basePostRequest = null;
    }

    @Override
    public void getDoctorAdviceList(String doctorUuid) {
        final String url = "https://api.example/prdapi/appinteface/appHealthReport/findDoctorAdviceList";
        Map<String, String> map = new HashMap<>();
        // The doctor uuid is the only form field sent.
        map.put("doctorUuid", doctorUuid);

        basePostRequest.requestString(url, map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String jsonDatas, String msg, String code) {
                // "0000" is the only success code. For any other code, the server's message is
                // shown as the toast. code must be non-null here.
                if (code.equals("0000")){
                    // An empty body with a success code is treated as a network error.
                    if (StringUtil.isNotNull(jsonDatas)) {
                        JSONObject jsonObject = JSONObject.parseObject(jsonDatas);
                        // The field is read back as raw JSON text and then parsed by Gson into
                        // ReportCatesBean items.
                        String  doctorMessageList = jsonObject.getString("doctorMessageList");
                        if (StringUtil.isNotNull(doctorMessageList)) {
                            List<ReportCatesBean> list = GsonUtil.changeGsonToList(doctorMessageList, ReportCatesBean.class);
                            // A list that fails to parse reaches the view as resultFail with an
                            // empty list, while a missing field only shows a toast.
                            if (list != null) {
                                mViewType.getDoctorAdviceList(list);
                            } else {
                                mViewType.resultFail(new ArrayList<ReportCatesBean>());
                            }
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                //请求失败时，msg就是失败原因
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }


    @Override
    public void getDoctorAdviceInfo(String messageUuid) {

        final String url = "https://api.example/prdapi/appinteface/appHealthReport/findDoctorAdviceDetail";
        Map<String, String> map = new HashMap<>();
        // The message uuid is the only form field sent.
        map.put("messageUuid", messageUuid);

        basePostRequest.requestString(url, map, new BasePostRequest.CallBackString() {

            @Override
            public void requestSuccess(String jsonDatas, String msg, String code) {
                // Same rule as the list request: only "0000" counts as success, and otherwise the
                // server message is shown.
                if (code.equals("0000")){
                    if (StringUtil.isNotNull(jsonDatas)) {
                        JSONObject jsonObject = JSONObject.parseObject(jsonDatas);
                        String  doctorMessage = jsonObject.getString("doctorMessage");
                        ReportCatesBean bean = GsonUtil.changeGsonToBean(doctorMessage, ReportCatesBean.class);
                        // A detail that fails to parse is dropped silently, with no view call and
                        // no toast.
                        if (bean != null) {
                            mViewType.getDoctorAdviceInfo(bean);
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                    }
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                //请求失败时，msg就是失败原因
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }
}
