/*
 * Parses one index reply and replaces all three lists each time, so the getters return data from
 * the latest reply only.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the hospital/doctor index reply into the hospitals, the doctors and the banner pictures.
 */
public class HospitalDoctorModel {
    private List<JSONObject> hospitals = new ArrayList<>();
    private List<JSONObject> doctors = new ArrayList<>();
    private List<String> banner = new ArrayList<>();

    public void setHospitalDoctorString(String result) {
        JSONObject object = JSON.parseObject(result);
        // A missing key gives an empty list rather than null. For example, a reply with two
        // hospitals and no doctorList leaves doctors empty.
        hospitals = objects(object.getJSONArray("hospitalList"));
        doctors = objects(object.getJSONArray("doctorList"));
        // A new list is built here so banner pictures are not appended to those of an earlier
        // reply.
        banner = new ArrayList<>();
        for (JSONObject picture : objects(object.getJSONArray("banner"))) {
            banner.add(picture.getString("imageUrl"));
        }
    }

    /**
     * Copies each element as a JSONObject, returning an empty list for a null array.
     */
    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }

    public List<JSONObject> getHospitalData() {
        return hospitals;
    }

    public List<JSONObject> getDoctorData() {
        return doctors;
    }

    public List<String> getBannerData() {
        return banner;
    }
}
