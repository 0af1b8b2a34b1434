/*
 * Screen for a report's purchase history. open puts the uuid in an intent extra and starts the
 * activity; doBusiness reads the uuid back and posts it to the purchase-history endpoint. The
 * success callback parses the returned code as an integer and branches on 1 and 0.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;

/**
 * 购买信息
 */
public class ReportBuyHistoryActivity extends BaseActivity {
    private String uuid;

    /**
     * The intent is built from the application context returned by Utils.getApp(), so callers do
     * not need an Activity of their own.
     */
    public static void open(String uuid) {
        Intent intent = new Intent(Utils.getApp(), ReportBuyHistoryActivity.class);
        intent.putExtra("uuid", uuid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void doBusiness(Context context) {
        // initIntent must run first, because initData sends uuid and would otherwise send null.
        initIntent();
        initData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_report_history;
    }

    @Override
    public void onDestroyView() {

    }

    private void initIntent() {
        Intent intent = getIntent();
        uuid = intent.getStringExtra("uuid");
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        new BasePostRequest().requestString("https://reports.example/prdapi/appinterface/appreportcontroller/getReportPurchaseHistory", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String successString, String msg, String code) {
                // Skipping an empty code avoids calling parseInt on an empty string, which would
                // throw NumberFormatException.
                if (!TextUtils.isEmpty(code)) {
                    switch (Integer.parseInt(code)) {
                        case 1:
                            break;
                        case 0:
                            break;
                    }
                }
            }

            @Override
            public void requestFail(String failString, String code) {

            }
        });
    }
}
