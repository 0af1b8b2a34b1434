package com.netease.nim.yunduo.ui.health_examination;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.base.BaseInf;

import java.util.List;

/**
 * The hospital and doctor tabs of the health hub: one request brings both lists and the banner.
 */
public class HospitalDoctorContract {
    public interface presenter extends BaseInf.BasePresenter {
        void requestHospitalDoctorData();
    }

    public interface view_hospital extends BaseInf.BaseView {
        /** hospitals: uuid, name, level, address. */
        void resultHospitalList(List<JSONObject> hospitals, List<String> banner);
    }

    public interface view_doctor extends BaseInf.BaseView {
        /** doctors: uuid, name, title, hospitalName, department. */
        void resultDoctorList(List<JSONObject> doctors, List<String> banner);
    }
}
