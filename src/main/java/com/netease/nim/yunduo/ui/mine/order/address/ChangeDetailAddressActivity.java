/*
 * Loads an order's current delivery address once, lets the address book replace it, and posts the
 * result. addressUuid is the state the three paths share: the load reply sets it, onActivityResult
 * overwrites it with a picked address, and submit sends it along with the order id. The three text
 * views are filled only through show, from either the load reply or the pick. Only a submit reply
 * with code "0" closes the screen.
 */
package com.netease.nim.yunduo.ui.mine.order.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.order.AddressListActivity;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the delivery address of an order ("order_id"; "title_str" is the title). Shows the
 * order's address, lets the user pick another from the address book, and submits the pick; a
 * successful submit closes the screen and has the order lists reload.
 */
public class ChangeDetailAddressActivity extends BaseActivity {

    /**
     * Request code for the address book; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_ADDRESS = 100;

    private BaseHttpRequest httpRequest;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private String orderId;
    /**
     * The uuid that submit sends; both the load reply and a pick from the address book set it.
     */
    private String addressUuid = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_change_detail_address;
    }

    @Override
    public void doBusiness(Context mContext) {
        httpRequest = new BaseHttpRequest();
        orderId = getIntent().getStringExtra("order_id");
        String title = getIntent().getStringExtra("title_str");
        ((TextView) findViewById(R.id.bar_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.change_address_title) : title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        nameView = findViewById(R.id.address_name);
        phoneView = findViewById(R.id.address_tel);
        addressView = findViewById(R.id.address_detail);
        // Tapping the shown address opens AddressListActivity in select mode with the current
        // uuid; its answer arrives in onActivityResult under REQUEST_ADDRESS.
        findViewById(R.id.has_address_layout).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressListActivity.class);
            intent.putExtra("isSelect", true);
            intent.putExtra("selId", addressUuid);
            startActivityForResult(intent, REQUEST_ADDRESS);
        });
        findViewById(R.id.commit_btn).setOnClickListener(v -> submit());

        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        httpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/addressReturnData/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // A reply that comes late or has no body leaves the screen as it is.
                if (isFinishing() || data == null || data.getData() == null) {
                    return;
                }
                JSONObject address = JSON.parseObject(data.getData());
                if (address != null) {
                    // Reads the fields addressUuid, receiverName, receiverTel and address of the
                    // returned object; a missing field becomes null.
                    addressUuid = address.getString("addressUuid");
                    show(address.getString("receiverName"), address.getString("receiverTel"), address.getString("address"));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    private void show(String name, String phone, String address) {
        nameView.setText(name);
        phoneView.setText(phone);
        addressView.setText(address);
    }

    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderMain", orderId);
        params.put("addressUuid", addressUuid);
        httpRequest.sendPostData("https://shop.example/prdapi/user/center/v0/addressSubmit/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Only code "0" counts as success: the shared App.orderListReload flag is raised
                // and the screen closes; any other code keeps the screen open and shows the
                // server's message.
                if ("0".equals(code)) {
                    App.orderListReload = true;
                    finish();
                } else {
                    ToastUtils.showShort(ChangeDetailAddressActivity.this, msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // A failed submit keeps the screen open with the message, so the user can try
                // again.
                ToastUtils.showShort(ChangeDetailAddressActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without data keeps the address
        // already shown.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("data");
            // A picked address without a uuid is dropped, so a pick never sets addressUuid to an
            // empty value.
            if (bean != null && !TextUtils.isEmpty(bean.uuid)) {
                addressUuid = bean.uuid;
                show(bean.receiverName, bean.receiverTel, bean.fullAddress);
            }
        }
    }

    @Override
    public void onDestroyView() {
    }
}
