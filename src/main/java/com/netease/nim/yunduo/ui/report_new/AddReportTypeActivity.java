/*
 * Shows a header with a visible back button and a fixed title, and routes taps on the form's rows
 * and save button. Back closes the screen, the name row reveals a hidden content view, and every
 * other bound row or the save button opens DevelopActivity. No input is collected or stored on
 * this screen.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

public class AddReportTypeActivity extends BaseActivity {
    @BindView(R.id.img_head_left)
    ImageView leftImg;
    @BindView(R.id.tv_head_center)
    TextView tvTitle;
    @BindView(R.id.view_content)
    View viewContent;

    @Override
    public void doBusiness(Context context) {
        leftImg.setVisibility(View.VISIBLE);
        tvTitle.setText("添加电器");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_report_type;
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    protected void onResume() {
        
        // The resume-trace calls bracket super.onResume() and the status-bar theme change, so all
        // resume work falls inside the traced span.
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        this.setStatusBarTheme(false);

        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @OnClick({R.id.img_head_left, R.id.view_type, R.id.view_brand, R.id.ll_name,
            R.id.tv_add_report_save, R.id.view_report_card, R.id.view_report_direction, R.id
            .view_report_goods_pic})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                this.finish();
                break;
            // The type and brand rows share a target with the report rows and the save button: all
            // of them open DevelopActivity.
            case R.id.view_type:
            case R.id.view_brand:
                ActivityUtils.startActivity(DevelopActivity.class);
                break;
            case R.id.ll_name:
                // This only shows the content view; nothing here hides it again, so repeated taps
                // leave it visible.
                viewContent.setVisibility(View.VISIBLE);
                break;
            case R.id.view_report_card:
            case R.id.view_report_direction:
            case R.id.view_report_goods_pic:
            case R.id.tv_add_report_save:
                ActivityUtils.startActivity(DevelopActivity.class);
                break;
        }
    }
}
