/*
 * Placeholder screen that shows the "title" intent extra in its header and closes when the back
 * button is tapped.
 */
package com.galsalor.lib_common.base;

import android.view.View;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.R;
import com.galsalor.lib_common.databinding.ActivityBuildIngBinding;

public class BuildIngActivity extends MBaseActivity<ActivityBuildIngBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_build_ing;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // If the extra is absent this is null, and setText shows empty text.
        String title = getIntent().getStringExtra("title");
        dataBinding.include.tvTitle.setText(title);
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the click so the instrumentation records
                // finish() as part of this event.
                MethodInfo.onClickEventEnter(v, BuildIngActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

}
