/*
 * Reuses the shared health-list layout but only reveals its tip line. No presenter or request is
 * made, so the banner and rows stay empty and DetoryViewAndThing has nothing to release.
 */
package com.netease.nim.yunduo.ui.health_examination.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;

/**
 * The health-insurance tab: not open yet, it says so.
 */
public class HealthInsuranceFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        TextView tip = view.findViewById(R.id.tv_health_tip);
        tip.setText("该功能暂未开放,敬请期待!");
        tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void DetoryViewAndThing() {
    }
}
