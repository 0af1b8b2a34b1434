package com.netease.nim.yunduo.ui.family_doctor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Keeps the family-doctor replies no screen shows yet: the doctor's details, the basic services,
 * the live and courseware services, and the recommended services with goods.
 */
public class FamilyDoctorModel {
    private JSONObject familyDoctorDetails;
    private JSONObject serviceWindow;
    private JSONObject liveWithCourseware;
    private JSONObject recommendServiceWithGoods;

    public void setFamilyDoctorDetailsData(String result) {
        familyDoctorDetails = JSON.parseObject(result);
    }

    public void setServiceWindow(String result) {
        serviceWindow = JSON.parseObject(result);
    }

    public void setLiveWithCourseware(String result) {
        liveWithCourseware = JSON.parseObject(result);
    }

    public void setRecommendServiceWithGoods(String result) {
        recommendServiceWithGoods = JSON.parseObject(result);
    }
}
