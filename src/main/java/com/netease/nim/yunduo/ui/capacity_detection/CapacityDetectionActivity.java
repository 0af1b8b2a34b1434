/*
 * Shows which detection, device and person this screen is for. It closes on either the back arrow
 * or "完成", and the two differ only in the result they set.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * The detection of one person with one device (extras intent_report_position, deviceid,
 * checkUserUuid, isWorker "1" when a worker measures a client). "完成" closes it with RESULT_OK.
 */
public class CapacityDetectionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_capacity_detection;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The back arrow and "完成" share onClick, which tells them apart by view id.
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText("健康检测");
        TextView done = findViewById(R.id.tv_head_right);
        done.setText("完成");
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(this);
        // The device line reads e.g. "第2项检测  设备:" plus deviceid. isWorker "1" labels the person
        // 检测客户, and any other value or none labels them 检测人.
        int position = getIntent().getIntExtra("intent_report_position", 1);
        ((TextView) findViewById(R.id.tv_detection_device)).setText("第" + position + "项检测  设备:" + getIntent().getStringExtra("deviceid"));
        ((TextView) findViewById(R.id.tv_detection_client)).setText(("1".equals(getIntent().getStringExtra("isWorker")) ? "检测客户:" : "检测人:")
                + getIntent().getStringExtra("checkUserUuid"));
    }

    @Override
    public void onClick(View v) {
        // Only "完成" sets RESULT_OK; the back arrow finishes with the default RESULT_CANCELED, so a
        // caller using startActivityForResult can tell completion from leaving.
        if (v.getId() == R.id.tv_head_right) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onDestroyView() {
    }
}
