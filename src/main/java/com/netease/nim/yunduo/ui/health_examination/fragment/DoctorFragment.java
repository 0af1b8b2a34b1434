/*
 * Shows the doctor tab. On view creation it creates its own presenter and asks for the
 * hospital/doctor index. When resultDoctorList arrives it fills the banner and adds one row per
 * doctor. The presenter is destroyed with the view.
 */
package com.netease.nim.yunduo.ui.health_examination.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.health_examination.HospitalDoctorContract;
import com.netease.nim.yunduo.ui.health_examination.HospitalDoctorPresenter;
import com.netease.nim.yunduo.ui.report.ReportRows;

import java.util.List;

/**
 * The doctor tab: the banner and the doctors of the hospital/doctor index.
 */
public class DoctorFragment extends BaseFragment implements HospitalDoctorContract.view_doctor {

    private HospitalDoctorPresenter presenter;
    private LinearLayout llBanner;
    private LinearLayout llRows;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        llBanner = view.findViewById(R.id.ll_banner);
        llRows = view.findViewById(R.id.ll_health_rows);
        presenter = new HospitalDoctorPresenter(this);
        presenter.onCreate();
        presenter.requestHospitalDoctorData();
    }

    @Override
    public void resultDoctorList(List<JSONObject> list, List<String> banner) {
        ReportRows.banner(llBanner, banner);
        // Old rows are removed first so a repeated result replaces the list instead of adding to
        // it.
        llRows.removeAllViews();
        for (JSONObject item : list) {
            // Each row is name, title and hospital name separated by two spaces, then one space
            // and the department; rows carry no click handler.
            ReportRows.add(llRows, item.getString("name") + "  " + item.getString("title") + "  " + item.getString("hospitalName") + " " + item.getString("department"), null);
        }
    }

    @Override
    public void DetoryViewAndThing() {
        presenter.onDestroy();
    }
}
