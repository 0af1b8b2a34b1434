/*
 * Loads the hospital and doctor index data with one POST request and sends the parsed lists,
 * together with banner data, to whichever view the presenter was built for. Each constructor fills
 * only one view field, and the success callback checks the hospital view first. As in the health
 * test presenter, onCreate must run before the request, and onDestroy nulls the model so that late
 * replies are dropped.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.text.TextUtils;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;

public class HospitalDoctorPresenter implements HospitalDoctorContract.presenter {

    /**
     * Only one of these two view fields is set, depending on which constructor was used.
     */
    private HospitalDoctorContract.view_hospital mViewHospital;
    private HospitalDoctorContract.view_doctor mViewDoctor;
    private HospitalDoctorModel model;
    private BasePostRequest basePostRequest;

    //医院
    public HospitalDoctorPresenter(HospitalDoctorContract.view_hospital mView) {
        this.mViewHospital = mView;
        model = new HospitalDoctorModel();
    }

    //医生
    public HospitalDoctorPresenter(HospitalDoctorContract.view_doctor mViewDoctor) {
        this.mViewDoctor = mViewDoctor;
        model = new HospitalDoctorModel();
    }

    @Override
    public void onCreate() {
        if (basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (model != null){
            model = null;
        }
        if (basePostRequest != null){
            basePostRequest = null;
        }
    }

    @Override
    public void requestHospitalDoctorData() {
        HashMap<String, String> pstMap = new HashMap<>();
        basePostRequest.requestString("https://api.shop.example/prdapi/appinteface/appHospitalDoctor/hospitalindex", pstMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (TextUtils.isEmpty(result)){
                    ToastUtils.showShort(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                // A null model means onDestroy already ran, so the reply is discarded.
                if (model == null){
                    return;
                }
                model.setHospitalDoctorString(result);//设置 医院/医生 数据
                // A non-null hospital view takes the hospital list; otherwise the doctor view gets
                // the doctor list, and both receive the same banner data.
                if (mViewHospital != null){
                    mViewHospital.resultHospitalList(model.getHospitalData(), model.getBannerData());
                }else {
                    mViewDoctor.resultDoctorList(model.getDoctorData(), model.getBannerData());
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
}
