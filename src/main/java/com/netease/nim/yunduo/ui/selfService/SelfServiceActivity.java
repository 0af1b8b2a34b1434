/*
 * Shows a self-service heading for one appliance group: callers open the screen through
 * startSelfServiceActivity with a group code, and doBusiness turns that code into a category label
 * placed in front of the heading text.
 */
package com.netease.nim.yunduo.ui.selfService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * 家电自助服务：按品类(cd 彩电、bx 冰箱、kt 空调、xyj 洗衣机)显示服务入口
 */
public class SelfServiceActivity extends BaseActivity {

    private static final String EXTRA_GROUP = "group";

    /**
     * The group code travels as the "group" extra; any string is accepted here, and an unknown
     * code is handled later by groupName rather than rejected.
     */
    public static void startSelfServiceActivity(Activity activity, String group) {
        Intent intent = new Intent(activity, SelfServiceActivity.class);
        intent.putExtra(EXTRA_GROUP, group);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_self_service;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("自助服务");
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_self_service)).setText(groupName(getIntent().getStringExtra(EXTRA_GROUP)) + "自助服务");
    }

    /**
     * A null or unknown code returns "", so the heading reads just "自助服务"; calling equals on the
     * literal keeps a null code from throwing.
     */
    private static String groupName(String group) {
        if ("cd".equals(group)) {
            return "彩电";
        } else if ("bx".equals(group)) {
            return "冰箱";
        } else if ("kt".equals(group)) {
            return "空调";
        } else if ("xyj".equals(group)) {
            return "洗衣机";
        }
        return "";
    }

    @Override
    public void onDestroyView() {
    }
}
