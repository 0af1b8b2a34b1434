/*
 * Lists the person's other work identities and switches the session to the one tapped. doBusiness
 * requests the account list once, and addRow inflates one text row per entry into llAccounts. A
 * row's click passes that entry's customerUuid to switchTo, which posts the change request and
 * reads the reply into a WorkChangeBean. Only when homePage maps the new user type to a screen
 * does it store the new uuid, session and token under both the WORK and NOW keys of "sp_user", set
 * App.userType, start that screen and finish this one.
 */
package com.netease.nim.yunduo.ui.work_account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.WorkChangeBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The person's other work identities. Tapping one switches to it with the app's account-switch call,
 * keeps the new work session as the main screen does, and opens that identity's home page.
 */
public class Work_SwitchoverElseActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llAccounts;
    private final BasePostRequest basePostRequest = new BasePostRequest();

    /** The home page of each work user type. */
    static Class<?> homePage(String userType) {
        // Null is mapped to "" because switching on a null String throws NullPointerException. Any
        // other type outside "2" to "6", "1" included, gives null, which switchTo treats as a
        // failed switch.
        switch (userType == null ? "" : userType) {
            case "2":
                return Work_MaternityDoctorActivity.class;
            case "3":
                return Work_FeatureDoctorActivity.class;
            case "4":
                return Work_SpecialistDoctorActivity.class;
            case "5":
                return Work_NationwideServiceAdminActivity.class;
            case "6":
                return Work_NationwideProductServiceActivity.class;
            default:
                return null;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_work_switchover;
    }

    @Override
    public void doBusiness(Context mContext) {
        View back = findViewById(R.id.img_head_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText("切换身份");
        // llAccounts must be found before the request is sent, because addRow adds rows to it from
        // the callback.
        llAccounts = findViewById(R.id.ll_accounts);
        Map<String, String> map = new HashMap<>();
        basePostRequest.requestChangeAccountObjectString("https://api.app-server.example/prdapi/appinteface/appPersonalAccount/getWorkAccountList", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Null or empty data and an empty array all end with the "no other identity" toast
                // and no rows; otherwise rows are added in the server's order.
                JSONArray accounts = StringUtil.isNotNull(data) ? JSON.parseArray(data) : null;
                if (accounts == null || accounts.isEmpty()) {
                    ToastUtils.showShort(AppGlobals.getsApplication(), "暂无其他身份");
                    return;
                }
                for (int i = 0; i < accounts.size(); i++) {
                    addRow(accounts.getJSONObject(i));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(AppGlobals.getsApplication(), msg);
            }
        });
    }

    private void addRow(final JSONObject account) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_health_row, llAccounts, false);
        // Two spaces separate the type name from the org name; fastjson's getString gives null for
        // a missing key, and the concatenation prints it as "null".
        row.setText(account.getString("userTypeName") + "  " + account.getString("orgName"));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // account is captured per row, so each row switches to its own entry's uuid.
                switchTo(account.getString("customerUuid"));
            }
        });
        llAccounts.addView(row);
    }

    private void switchTo(String customerUuid) {
        Map<String, String> map = new HashMap<>();
        map.put("changeCustomerUuid", customerUuid);
        basePostRequest.requestChangeAccountObjectString("https://api.app-server.example/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                WorkChangeBean bean = StringUtil.isNotNull(data) ? GsonUtil.changeGsonToBean(data, WorkChangeBean.class) : null;
                // A reply that doesn't parse, or a nowUserType outside "2" to "6", stops here with
                // the failure toast and leaves the stored session untouched.
                Class<?> page = bean == null ? null : homePage(bean.getNowUserType());
                if (page == null) {
                    ToastUtils.showShort(AppGlobals.getsApplication(), "切换失败");
                    return;
                }
                // State is written only after a home page is known, so a failed switch never
                // leaves the session keys half updated.
                App.userType = bean.getNowUserType();
                SharedPreferencesUtil.put(mContext, "identity", "work");
                SPUtils sp = SPUtils.getInstance("sp_user");
                sp.put("sp_WORKcustomerUuid", bean.getNowCustomerUuid());
                sp.put("sp_WORKsessionId", bean.getSessionId());
                sp.put("sp_WORKtokenId", bean.getTokenId());
                // The NOW keys get the same values as the WORK keys, which makes the work identity
                // the active one.
                sp.put("sp_NOWcustomerUuid", bean.getNowCustomerUuid());
                sp.put("sp_NOWsessionId", bean.getSessionId());
                sp.put("sp_NOWtokenId", bean.getTokenId());
                startActivity(new Intent(mContext, page));
                // Finishing removes this list, so going back from the new home page does not
                // return here.
                finish();
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(AppGlobals.getsApplication(), "切换失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_head_left) {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
    }
}
