/*
 * Shows the report list inside this screen by putting a NewReportListFragment, created with true,
 * into the fl_new_report container.
 */
package com.netease.nim.yunduo.mine.activity;

import android.content.Context;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;

/**
 * "My reports" from the Mine tab: the report list, with a back arrow.
 */
public class NewReportActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_new_report;
    }

    @Override
    public void doBusiness(Context mContext) {
        // After a configuration change the fragment manager restores the earlier fragment by
        // itself, so adding one only when the container is empty keeps a single list.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_new_report) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_new_report, NewReportListFragment.createNewReportListFragment(true))
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
    }
}
