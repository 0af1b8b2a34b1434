/*
 * Shows the health-shop page with a fixed title and a back icon that closes it; it starts no
 * requests.
 */
package com.netease.nim.yunduo.ui.health_shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * The health shop entry of the home grid: a titled page with back.
 */
public class HealthShopActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_health_shop;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.tv_nav_centre_text)).setText("健康商城");
        ImageView back = findViewById(R.id.imgv_nav_left_icon);
        back.setImageResource(R.mipmap.icon_back);
        // finish ends this activity, returning to whichever screen opened it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing is held open here, so there is nothing to release when the view goes.
     */
    @Override
    public void onDestroyView() {
    }
}
