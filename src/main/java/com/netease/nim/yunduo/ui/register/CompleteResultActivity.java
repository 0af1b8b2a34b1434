/*
 * Shows the result of registration with the name and a masked ID number taken from the intent
 * extras. Its login button opens LoginActivity with the account extra passed along and closes this
 * screen.
 */
package com.netease.nim.yunduo.ui.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.login.LoginActivity;

/**
 * 注册结果：显示姓名和身份证号(中间隐去)，"去登录"打开账号登录页并填好账号
 */
public class CompleteResultActivity extends BaseActivity {

    TextView tv_bindID_name;
    Button btn_bindID_login;
    TextView tv_bindID_identity;
    TextView tv_bindID_ok_to_login_hint;
    ImageView img_head_left;
    TextView tv_head_center;

    @Override
    public int bindLayout() {
        return R.layout.activity_complete_result;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_head_center.setText("注册成功");
        tv_bindID_name.setText("姓名：" + getIntent().getStringExtra("name"));
        tv_bindID_identity.setText("身份证号：" + maskIdCard(getIntent().getStringExtra("idCard")));
    }

    /**
     * Keeps the first and last four characters and replaces everything between them with '*'. An
     * 18-character number shows 4 characters, 10 stars and 4 characters. A value shorter than 8 is
     * returned unchanged, and null becomes an empty string.
     */
    static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bindID_login:
                Intent intent = new Intent(this, LoginActivity.class);
                // Passes the registered account on so the login screen can fill it in.
                intent.putExtra("account", getIntent().getStringExtra("account"));
                startActivity(intent);
                finish();
                break;
            case R.id.img_head_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
    }
}
