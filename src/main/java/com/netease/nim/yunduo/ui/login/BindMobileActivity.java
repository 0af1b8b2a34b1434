/*
 * Runs a three-step flow. BindingPresenter sends a code for the entered number, checkCode is
 * called once it is verified, and checkCode posts the third-party ids to THIRD_LOGIN_BIND. On
 * success, LoginPresenter logs in with the QQ or WEIXIN call chosen by type. Both presenters are
 * created in doBusiness and released in onDestroyView. The progress dialog opened before
 * verification is closed by whichever callback ends the flow, while the picture-code and
 * third-party-authorization callbacks of LoginContract are left empty here.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.register.RegisterContract;
import com.netease.nim.yunduo.ui.register.presenter.BindingPresenter;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信/QQ授权的账号还没有绑定手机号：验证手机号后把三方账号绑到该手机号的账号上，再用三方账号登录。
 * extras: sp_name 昵称，uuid 即 unionid，templateId 即 openid，title "WEIXIN" 或 "QQ"。
 */
public class BindMobileActivity extends BaseActivity
        implements RegisterContract.bindingView, LoginContract.view {

    private EditText etMobile;
    private EditText etCode;
    private TextView tvSendCode;
    private BindingPresenter bindingPresenter;
    private LoginPresenter loginPresenter;
    private String nickname;
    private String unionid;
    private String openid;
    /**
     * Taken from the title extra; any value other than "QQ" is treated as WEIXIN, both in the tip
     * text and in the login call.
     */
    private String type;

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void doBusiness(Context mContext) {
        nickname = getIntent().getStringExtra("sp_name");
        unionid = getIntent().getStringExtra("uuid");
        openid = getIntent().getStringExtra("templateId");
        type = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_head_center)).setText("绑定手机号");
        ((TextView) findViewById(R.id.tv_bind_tip)).setText("QQ".equals(type)
                ? "您的QQ账号还未绑定手机号，请绑定已注册的手机号" : "您的微信账号还未绑定手机号，请绑定已注册的手机号");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        Button btnBind = findViewById(R.id.btn_bind);

        bindingPresenter = new BindingPresenter(this);
        bindingPresenter.onCreate();
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onCreate();

        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> {
            // The number must be exactly 11 characters after trimming; no other format check is
            // made here.
            if (mobile().length() != 11) {
                ToastUtils.showShort(this, "请输入正确的手机号");
                return;
            }
            bindingPresenter.sendMobileCode(mobile());
        });
        btnBind.setOnClickListener(v -> {
            if (mobile().length() != 11 || TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.showShort(this, "请输入手机号和验证码");
                return;
            }
            // Opened before verification, so the wait covers verification, binding and login;
            // fail, loginFail, loginSuccess and bindMobile each close it.
            ProgressDialogHelper.show(this, "绑定中...");
            bindingPresenter.checkCode(mobile(), etCode.getText().toString().trim());
        });
    }

    /**
     * Read from the field each time, so a number edited after the code was sent is the one that
     * gets bound.
     */
    private String mobile() {
        return etMobile.getText().toString().trim();
    }

    // ---- 验证码 ----

    @Override
    public void startTimer() {
        // Stays disabled until retureTimers reports "0", so no second code can be requested during
        // the countdown.
        tvSendCode.setEnabled(false);
        bindingPresenter.startTimer();
    }

    @Override
    public void retureTimers(String time) {
        // time holds the remaining seconds as text; for example "59" shows "59s", and "0"
        // re-enables the button with its retry text.
        if ("0".equals(time)) {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新获取");
        } else {
            tvSendCode.setText(time + "s");
        }
    }

    /**
     * 手机号验证通过：绑定三方账号，成功后用三方账号登录
     */
    @Override
    public void checkCode(String code) {
        // The number is read again from the field rather than taken from the verified request.
        Map<String, String> params = new HashMap<>();
        params.put("sendMobile", mobile());
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("type", type);
        new BasePostRequest().requestString(CommonNet.THIRD_LOGIN_BIND, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Any code other than "0" counts as a failed bind; it closes the progress dialog
                // and shows the server message.
                if (!"0".equals(code)) {
                    fail(msg);
                    ToastUtils.showShort(BindMobileActivity.this, msg);
                    return;
                }
                if ("QQ".equals(type)) {
                    // Logs in with the newly bound mobile as the phone and an empty icon URL.
                    loginPresenter.qqlogin(BindMobileActivity.this, mobile(), nickname, unionid, openid, "");
                } else {
                    loginPresenter.wxlogin(BindMobileActivity.this, mobile(), nickname, unionid, openid, "");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                fail(msg);
                ToastUtils.showShort(BindMobileActivity.this, msg);
            }
        });
    }

    @Override
    public void fail(String msg) {
        // Only closes the progress dialog; the callers show their own message.
        ProgressDialogHelper.dismissDialog();
    }

    // ---- 登录 ----

    @Override
    public void loginSuccess() {
        ProgressDialogHelper.dismissDialog();
        // Finishes every other activity, then opens MainActivity and finishes this one, so that
        // only the main screen remains.
        ActivityUtils.finishAllActivitiesExceptNewest();
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loginFail(String code, String msg) {
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void bindMobile(String name, String unionid, String openid, String type) {
        ProgressDialogHelper.dismissDialog();
        // Being asked to bind again at this point is reported as a failed bind.
        ToastUtils.showShort(this, "绑定失败，请重试");
    }

    @Override
    public void addUm(String realName, String alias, String tag, String bindType, int result, String resultCode, String msg) {
        // Adds this device's push registration id from PushAgent and passes result on as a string.
        loginPresenter.addUm(this, realName, alias, PushAgent.getInstance(this).getRegistrationId(), tag, bindType,
                result + "", resultCode, msg);
    }

    @Override
    public void returnPictureBitmap(Bitmap bitmap) {
    }

    @Override
    public void thirdLoginBack() {
    }

    @Override
    public void showPictureCode() {
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown first, then releases both presenters.
        bindingPresenter.stopTimer();
        bindingPresenter.onDestroy();
        loginPresenter.onDestroy();
    }
}
