/*
 * Activates an account that could not sign in. It first loads the account's uuid and mobile
 * through the presenter, then shows the masked number and fetches a picture code. Sending an SMS
 * code needs the picture code. Activating sends the SMS code, and success triggers an automatic
 * login with the account and password passed from the login screen. Presenter results come back
 * through the View callbacks below. A main-thread handler drives the 60-second resend countdown,
 * and onDestroyView cancels it.
 */
package com.netease.nim.yunduo.ui.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.register.presenter.ActivateAccountContract;
import com.netease.nim.yunduo.ui.register.presenter.ActivateAccountPresenter;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号激活(登录时账号未激活转到这里)：验证账号的手机号后激活，再用登录页输入的账号密码自动登录。
 * extras: uuid 待激活账号，account、pwd 登录页输入的账号密码。
 */
public class ActivateAccountActivity extends BaseActivity implements ActivateAccountContract.View {

    private ActivateAccountPresenter presenter;
    private TextView tvMobile;
    private EditText etPictureCode;
    private ImageView ivPictureCode;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Starts as the intent's uuid and is replaced by the one initDone returns.
     */
    private String uuid;
    /**
     * Stays null until initDone runs, and the send-code button does nothing until then.
     */
    private String mobile;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before the code can be sent again. It is set in verifyCodeDone and counted down
     * by countDown.
     */
    private int time;
    /**
     * Runs once a second. From 60, the label shows 59s after the first second, and so on, down to
     * 1s. When time reaches 0, the button is enabled again and the label reads "重新获取".
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                tvSendCode.setText(time + "s");
                handler.postDelayed(this, 1000);
            } else {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_activate_account;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("激活账号");
        tvMobile = findViewById(R.id.tv_mobile);
        etPictureCode = findViewById(R.id.et_picture_code);
        ivPictureCode = findViewById(R.id.iv_picture_code);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        uuid = getIntent().getStringExtra("uuid");
        presenter = new ActivateAccountPresenter(this);

        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        ivPictureCode.setOnClickListener(v -> requestPictureCode());
        tvSendCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mobile)) {
                return;
            }
            // The picture code goes along with the SMS request, so the request is blocked here
            // without it.
            if (TextUtils.isEmpty(text(etPictureCode))) {
                ToastUtils.showShort(this, "请输入图片验证码");
                return;
            }
            presenter.sendVerifyCode(uuid, mobile, text(etPictureCode));
        });
        findViewById(R.id.btn_activate).setOnClickListener(v -> {
            if (TextUtils.isEmpty(text(etCode))) {
                ToastUtils.showShort(this, "请输入短信验证码");
                return;
            }
            // The dialog stays up through activation and auto-login. It is dismissed in loginDone
            // or reqFailed.
            ProgressDialogHelper.show(this, "激活中...");
            presenter.activate(uuid, mobile, text(etCode), text(etPictureCode), "1", "1");
        });
        // Loading the account data starts the flow: initDone fills in the mobile number and then
        // asks for the picture code.
        presenter.uploadActivateData(uuid);
    }

    private void requestPictureCode() {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // A failure leaves the old image in place. Tapping the image asks for a new one.
        new BasePostRequest().requestBitmap(CommonNet.GET_ACTIVATE_PICTURE_CODE, params, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap bitmap, String msg, String code) {
                ivPictureCode.setImageBitmap(bitmap);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    private static String text(EditText editText) {
        // Trims the input, so entries made only of spaces count as empty.
        return editText.getText().toString().trim();
    }

    @Override
    public void initDone(String uuid, String mobile) {
        this.uuid = uuid;
        this.mobile = mobile;
        // Only 11-character numbers are masked, keeping the first three and last four digits:
        // "13812345678" becomes "138****5678". Other lengths, and null, are shown unchanged.
        tvMobile.setText("手机号：" + (mobile != null && mobile.length() == 11
                ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile));
        requestPictureCode();
    }

    @Override
    public void initFail(String msg) {
        ToastUtils.showShort(this, msg);
        finish();
    }

    @Override
    public void reqFailed(String code, String msg) {
        ProgressDialogHelper.dismissDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void verifyCodeDone() {
        ToastUtils.showShort(this, "验证码已发送");
        tvSendCode.setEnabled(false);
        time = 60;
        tvSendCode.setText(time + "s");
        // Removing any pending tick first keeps a resend from running two countdowns, which would
        // each decrement time and halve the count.
        handler.removeCallbacks(countDown);
        handler.postDelayed(countDown, 1000);
    }

    @Override
    public void activateDone() {
        // Signs in with the account and password the login screen passed in. The result arrives in
        // loginDone.
        presenter.autoLogin(getIntent().getStringExtra("account"), getIntent().getStringExtra("pwd"));
    }

    @Override
    public void loginDone(int code, String msg) {
        ProgressDialogHelper.dismissDialog();
        if (code == 0) {
            // Clears the back stack down to the newest activity, then opens the main screen and
            // closes this one.
            ActivityUtils.finishAllActivitiesExceptNewest();
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            // Activation already succeeded here, so only the login is left for the user to redo.
            ToastUtils.showShort(this, "账号已激活，请重新登录");
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it no longer posts ticks that touch this screen's views after it
        // is destroyed.
        handler.removeCallbacks(countDown);
    }
}
