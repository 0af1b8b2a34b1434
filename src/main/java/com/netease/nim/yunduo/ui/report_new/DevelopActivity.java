/*
 * Shows a screen with a fixed title and a back button that is wired by hand to this activity's
 * click handler, which finishes the screen.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

public class DevelopActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void doBusiness(Context context) {
        // Views are looked up directly rather than bound by annotation, so both ids must exist in
        // activity_develop.
        View view = findViewById(R.id.img_head_left);
        TextView tv_report_title = findViewById(R.id.tv_head_center);
        tv_report_title.setText("服务暂未开通");
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_develop;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onClick(View v) {
        // The enter and end tracking calls wrap the whole switch, so the finish call falls inside
        // the tracked click.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.img_head_left:
                this.finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
