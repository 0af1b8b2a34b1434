/*
 * Runs the sign-up form: phone number, picture code, SMS code, real name, ID card and password are
 * checked on the device and then sent as one map to RegisterPresenter, which answers through the
 * registerView callbacks. The picture code is fetched for the typed phone number and must be
 * filled in before an SMS code is asked for. After a successful send, the presenter drives the
 * resend countdown shown on the send button. A progress dialog opened on submit is closed by
 * registerSuccess or by fail, and success hands the account data on to CompleteResultActivity.
 */
package com.netease.nim.yunduo.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.register.presenter.RegisterPresenter;
import com.netease.nim.yunduo.utils.FormatUtil;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号(图片验证码后发短信验证码)、实名信息、登录密码；注册成功显示结果页
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.registerView {

    private EditText etMobile;
    private EditText etPictureCode;
    private ImageView ivPictureCode;
    private EditText etCode;
    private TextView tvSendCode;
    private EditText etName;
    private EditText etIdCard;
    private EditText etPwd;
    private RegisterPresenter presenter;
    private AgreeProtocolUtil agreeProtocolUtil;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("注册");
        etMobile = findViewById(R.id.et_mobile);
        etPictureCode = findViewById(R.id.et_picture_code);
        ivPictureCode = findViewById(R.id.iv_picture_code);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        etPwd = findViewById(R.id.et_pwd);
        // The protocol check is asked last in register(), after every field has passed.
        agreeProtocolUtil = new AgreeProtocolUtil(this, getResources().getInteger(R.integer.agree_font_size));
        presenter = new RegisterPresenter(this);
        // onCreate must run before any click, since it creates the request object that every
        // presenter call uses.
        presenter.onCreate();

        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        // Tapping the picture refreshes it, but only for a number that passes the simple mobile
        // check, because the code is requested for that number.
        ivPictureCode.setOnClickListener(v -> {
            if (checkMobile()) {
                presenter.requestPictureCode(text(etMobile));
            }
        });
        tvSendCode.setOnClickListener(v -> {
            if (!checkMobile()) {
                return;
            }
            // With no picture code typed, a fresh picture is requested along with the hint, so the
            // user types it from a current image; no SMS is sent.
            if (TextUtils.isEmpty(text(etPictureCode))) {
                ToastUtils.showShort(this, "请输入图片验证码");
                presenter.requestPictureCode(text(etMobile));
                return;
            }
            presenter.sendMobileCode(text(etMobile), text(etPictureCode));
        });
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    /**
     * Shows the hint itself, so callers only need to return on false.
     */
    private boolean checkMobile() {
        if (!RegexUtils.isMobileSimple(text(etMobile))) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order of the form and stop at the first failure with its hint; the ID card
     * must pass the 18-digit check and the password FormatUtil's rule, and no request is made
     * until all pass.
     */
    private void register() {
        if (!checkMobile()) {
            return;
        }
        if (TextUtils.isEmpty(text(etCode))) {
            ToastUtils.showShort(this, "请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(text(etName))) {
            ToastUtils.showShort(this, "请输入真实姓名");
            return;
        }
        if (!RegexUtils.isIDCard18(text(etIdCard))) {
            ToastUtils.showShort(this, "请输入正确的身份证号");
            return;
        }
        if (!FormatUtil.isPasswordNew(text(etPwd))) {
            ToastUtils.showShort(this, "请输入8-20位登录密码，密码需由字母、数字、符号两种以上组合");
            return;
        }
        if (!agreeProtocolUtil.agree()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", text(etMobile));
        params.put("mobileCode", text(etCode));
        params.put("realName", text(etName));
        params.put("idCard", text(etIdCard));
        params.put("pwd", text(etPwd));
        // The dialog stays up until registerSuccess or fail closes it.
        ProgressDialogHelper.show(this, "注册中...");
        presenter.register(params);
    }

    /**
     * Every field is read trimmed, so a value made only of spaces counts as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void resultPictureCode(Bitmap bitmap) {
        ivPictureCode.setImageBitmap(bitmap);
    }

    @Override
    public void startTimer() {
        ToastUtils.showShort(this, "验证码已发送");
        tvSendCode.setEnabled(false);
        // The presenter's first tick, one second later, replaces this with 59s.
        tvSendCode.setText("60s");
    }

    @Override
    public void retureTimers(String time) {
        // The presenter reports 0 on its last tick; only then can the code be sent again.
        if ("0".equals(time)) {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新获取");
        } else {
            tvSendCode.setText(time + "s");
        }
    }

    @Override
    public void registerSuccess(String data) {
        ProgressDialogHelper.dismissDialog();
        // The server's keys realName, idCard and mobile become the result page's extras name,
        // idCard and account.
        JSONObject result = JSON.parseObject(data);
        Intent intent = new Intent(this, CompleteResultActivity.class);
        intent.putExtra("name", result.getString("realName"));
        intent.putExtra("idCard", result.getString("idCard"));
        intent.putExtra("account", result.getString("mobile"));
        startActivity(intent);
        // Finishing keeps the back key from returning to the filled form.
        finish();
    }

    @Override
    public void fail(String msg) {
        ProgressDialogHelper.dismissDialog();
        // An empty message closes the dialog without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any pending countdown tick along with the presenter.
        presenter.onDestroy();
    }
}
