/*
 * Shows the years in which a member has reports of one template, then the reports of one year. The
 * years reply builds a row per year and selects the first year. Each selection sets the label and
 * asks yearPresenter for that year's reports, and the reply replaces the lower list. Returning
 * from the add screen with RESULT_OK repeats the years request and rebuilds both lists.
 */
package com.netease.nim.yunduo.ui.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.List;

/**
 * The reports of one type for one member (extras uuid, basicTemp, templateId, name): the years
 * holding reports, then the reports of the year picked (the latest at first). "添加" adds a report
 * from photos.
 */
public class ReportYearActivity extends BaseActivity implements ReportContract.view_third, ReportContract.view_year, View.OnClickListener {

    private String uuid;
    private String basicTemp;
    private String templateId;
    /**
     * There are two presenters because each constructor binds one view interface: thirdPresenter
     * answers with the years or fail, and yearPresenter with one year's reports.
     */
    private ReportPresenter thirdPresenter;
    private ReportPresenter yearPresenter;
    private LinearLayout llYears;
    private LinearLayout llReports;
    /**
     * Shows the selected year, or 暂无报告 when the years reply is empty.
     */
    private TextView tvYear;

    @Override
    public int bindLayout() {
        return R.layout.activity_report_year;
    }

    @Override
    public void doBusiness(Context mContext) {
        uuid = getIntent().getStringExtra("uuid");
        basicTemp = getIntent().getStringExtra("basicTemp");
        templateId = getIntent().getStringExtra("templateId");
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText(getIntent().getStringExtra("name"));
        TextView add = findViewById(R.id.tv_head_right);
        add.setText("添加");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(this);
        llYears = findViewById(R.id.ll_years);
        llReports = findViewById(R.id.ll_reports);
        tvYear = findViewById(R.id.tv_year);
        // The cast selects the view_third constructor. This class implements both view_third and
        // view_year, so passing this uncast to the overloaded constructor would be ambiguous.
        thirdPresenter = new ReportPresenter((ReportContract.view_third) this);
        thirdPresenter.onCreate();
        yearPresenter = new ReportPresenter((ReportContract.view_year) this);
        yearPresenter.onCreate();
        // Starts the chain: the reply lands in resultReportYears or fail.
        thirdPresenter.requestThirdYear(uuid, basicTemp, templateId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_head_left) {
            finish();
        } else if (v.getId() == R.id.tv_head_right) {
            Intent intent = new Intent(this, ReportSubmitActivity.class);
            intent.putExtra("templateId", templateId);
            // Request code 1 is the value onActivityResult checks before it reloads.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves both lists as they are.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            thirdPresenter.requestThirdYear(uuid, basicTemp, templateId);
        }
    }

    /**
     * The label changes at once, but the report rows change only when resultReportListByYears
     * arrives.
     */
    private void chooseYear(String year) {
        tvYear.setText(year);
        yearPresenter.requestReportByYears(uuid, year, templateId);
    }

    @Override
    public void resultReportYears(ReportCatesBean bean) {
        // Both lists are emptied first, so a reload after adding keeps no rows from the earlier
        // reply.
        llYears.removeAllViews();
        llReports.removeAllViews();
        List<String> years = bean.getYears();
        // With no years, the label reads 暂无报告, no year request is made and both lists stay empty.
        if (years == null || years.isEmpty()) {
            tvYear.setText("暂无报告");
            return;
        }
        for (final String year : years) {
            ReportRows.add(llYears, year, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseYear(year);
                }
            });
        }
        // The first year returned is selected automatically, so a reply with two years shows the
        // first one's reports without a tap.
        chooseYear(years.get(0));
    }

    @Override
    public void fail(String msg) {
        // A failed years request empties both lists but leaves the label with its last text.
        llYears.removeAllViews();
        llReports.removeAllViews();
    }

    @Override
    public void resultReportListByYears(List<ReportCatesBean> list) {
        // The list is cleared first, so picking another year replaces the rows. Each row is
        // physicTime, two spaces, then physicAddress, and has no click handler.
        llReports.removeAllViews();
        for (ReportCatesBean report : list) {
            ReportRows.add(llReports, report.getPhysicTime() + "  " + report.getPhysicAddress(), null);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases both presenters, each started with onCreate in doBusiness.
        thirdPresenter.onDestroy();
        yearPresenter.onDestroy();
    }
}
