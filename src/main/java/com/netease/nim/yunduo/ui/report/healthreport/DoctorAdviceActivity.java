/*
 * Shows a doctor's advice messages and the full text of one message. On start it requests the list
 * for the doctorUuid extra. If a messageUuid extra is given, it also requests that message's
 * detail at once. The list reply builds rows whose taps request their own message's detail, and
 * each detail reply overwrites the single text block. One HealthJianChaPresenter serves both
 * requests; it is created in doBusiness and released in onDestroyView.
 */
package com.netease.nim.yunduo.ui.report.healthreport;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.ReportRows;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.List;

/**
 * A doctor's advice (extras doctorUuid, and messageUuid to open one message at once): the list of
 * messages, and above it the message tapped.
 */
public class DoctorAdviceActivity extends BaseActivity implements ReportContract.doctorAdvice, View.OnClickListener {

    private HealthJianChaPresenter presenter;
    private TextView tvDetail;
    private LinearLayout llList;

    @Override
    public int bindLayout() {
        return R.layout.activity_doctor_advice;
    }

    @Override
    public void doBusiness(Context mContext) {
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText("医生建议");
        tvDetail = findViewById(R.id.tv_advice_detail);
        llList = findViewById(R.id.ll_advice_list);
        presenter = new HealthJianChaPresenter(this);
        presenter.onCreate();
        presenter.getDoctorAdviceList(getIntent().getStringExtra("doctorUuid"));
        String messageUuid = getIntent().getStringExtra("messageUuid");
        // When StringUtil.isNotNull rejects the extra, the detail stays blank until a row is
        // tapped.
        if (StringUtil.isNotNull(messageUuid)) {
            presenter.getDoctorAdviceInfo(messageUuid);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_head_left) {
            finish();
        }
    }

    @Override
    public void getDoctorAdviceList(List<ReportCatesBean> list) {
        llList.removeAllViews();
        for (final ReportCatesBean message : list) {
            // Each row shows the title, two spaces and the creation time. A tap fetches that
            // message by its uuid.
            ReportRows.add(llList, message.getTitle() + "  " + message.getCreateTime(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getDoctorAdviceInfo(message.getUuid());
                }
            });
        }
    }

    @Override
    public void resultFail(List<ReportCatesBean> list) {
        // The list argument is not used; the rows are removed and the detail text is kept.
        llList.removeAllViews();
    }

    @Override
    public void getDoctorAdviceInfo(ReportCatesBean bean) {
        // The detail takes three lines: the title; the doctor name, two spaces and the time; then
        // the content. Java string concatenation prints a null field as "null".
        tvDetail.setText(bean.getTitle() + "\n" + bean.getDoctorName() + "  " + bean.getCreateTime() + "\n" + bean.getContent());
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }
}
