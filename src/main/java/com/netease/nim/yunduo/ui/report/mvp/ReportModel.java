/*
 * Turns JSON reply strings into ReportCatesBean lists and keeps the latest results. Each setter
 * parses the text with fastjson, takes one key's text and converts it with GsonUtil. Every setter
 * replaces the stored value rather than merging into it, and the getters return the stored lists.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the report replies the presenter keeps: a member's report page (first-level categories,
 * health-management entries, hot goods), the reports of a year and the doctor's advice. A list the
 * reply lacks comes back empty.
 */
public class ReportModel {
    /**
     * Every list starts empty, so a getter called before its setter returns an empty list, not
     * null.
     */
    private List<ReportCatesBean> reportFirstCates = new ArrayList<>();
    private List<ReportCatesBean> healthmanageAd = new ArrayList<>();
    private List<ReportCatesBean> hotData = new ArrayList<>();
    private List<ReportCatesBean> thirdReportList = new ArrayList<>();
    private List<ReportCatesBean> doctorAdviceList = new ArrayList<>();
    private ReportCatesBean adviceDetails;

    /**
     * A null parsed object, a key whose text fails StringUtil.isNotNull, or a null result from
     * GsonUtil all give a fresh empty list. For example, a reply carrying firstCates with two
     * items and no hotGoodsList gives two beans and an empty list.
     */
    private static List<ReportCatesBean> list(JSONObject object, String key) {
        String text = object == null ? null : object.getString(key);
        List<ReportCatesBean> list = StringUtil.isNotNull(text) ? GsonUtil.changeGsonToList(text, ReportCatesBean.class) : null;
        return list == null ? new ArrayList<ReportCatesBean>() : list;
    }

    public void setSelfReportData(String data) {
        JSONObject object = JSON.parseObject(data);
        // All three lists come from the same reply; each missing key independently yields an empty
        // list.
        reportFirstCates = list(object, "firstCates");
        healthmanageAd = list(object, "healthManageList");
        hotData = list(object, "hotGoodsList");
    }

    public List<ReportCatesBean> getReportFirstCates() {
        return reportFirstCates;
    }

    public List<ReportCatesBean> getHealthmanageAd() {
        return healthmanageAd;
    }

    public List<ReportCatesBean> getHotData() {
        return hotData;
    }

    public void setThirdReportList(String data) {
        // Replaces the previous year's list entirely.
        thirdReportList = list(JSON.parseObject(data), "reportList");
    }

    public List<ReportCatesBean> getThirdReportList() {
        return thirdReportList;
    }

    public void setDoctorAdviceList(String data) {
        doctorAdviceList = list(JSON.parseObject(data), "doctorMessageList");
    }

    public void setInquireAdviceDetails(String data) {
        JSONObject object = JSON.parseObject(data);
        String text = object == null ? null : object.getString("doctorMessage");
        // Unlike the lists, a missing or empty doctorMessage sets adviceDetails to null rather
        // than to an empty bean.
        adviceDetails = StringUtil.isNotNull(text) ? GsonUtil.changeGsonToBean(text, ReportCatesBean.class) : null;
    }
}
