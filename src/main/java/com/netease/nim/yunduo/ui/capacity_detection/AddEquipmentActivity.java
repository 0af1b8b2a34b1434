/*
 * Collects a detection device number and starts the detection flow with it. doBusiness reads the
 * position and labels the screen. The next button checks the entered id, starts
 * ClientDetectionActivity by class name with the position and deviceid, and then finishes.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * The home grid's detection entries (extra intent_report_position, 1 to 5): the user enters the
 * number of the detection device, and "下一步" goes on to the customer detection screen with the
 * position and the device id.
 */
public class AddEquipmentActivity extends BaseActivity {

    /**
     * The target activity is named by a string and started through setClassName, so this class has
     * no compile-time reference to it. A wrong name fails only when the button is tapped.
     */
    static final String CLIENT_DETECTION = "com.netease.nim.yunduo.ui.capacity_detection.ClientDetectionActivity";

    private int position;
    private EditText deviceEdit;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_equipment;
    }

    @Override
    public void doBusiness(Context context) {
        // Defaults to 1 when the extra is missing; position 3 is shown as "第3项检测".
        position = getIntent().getIntExtra("intent_report_position", 1);
        ((TextView) findViewById(R.id.tv_nav_centre_text)).setText("添加设备");
        ImageView back = findViewById(R.id.imgv_nav_left_icon);
        back.setImageResource(R.mipmap.icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.equipment_item_text)).setText("第" + position + "项检测");
        deviceEdit = findViewById(R.id.equipment_device_edit);
        findViewById(R.id.equipment_next_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so input made only of spaces counts as empty and
                // shows the toast.
                String deviceId = deviceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtil.showToast("请输入设备编号");
                    return;
                }
                Intent intent = new Intent();
                intent.setClassName(AddEquipmentActivity.this, CLIENT_DETECTION);
                intent.putExtra("intent_report_position", position);
                intent.putExtra("deviceid", deviceId);
                startActivity(intent);
                // Finishing here means that going back from the detection screen skips this form.
                finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
    }
}
