package com.netease.nim.yunduo.ui.cart;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * Adding a delivery address (reached from the older address list, which keeps its addresses on
 * the screen only): the form's title bar; back closes it.
 */
public class AddEditAddressActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_way;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("添加收货地址");
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroyView() {
    }
}
