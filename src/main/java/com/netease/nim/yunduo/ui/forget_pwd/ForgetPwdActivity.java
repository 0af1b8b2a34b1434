/*
 * Runs the first step of password recovery. The user enters a mobile number, fetches a picture
 * code for it, requests an SMS code using the picture code, and then sends the SMS code to get a
 * recovery uuid. Every server call goes through one shared BasePostRequest, and a reply code of
 * "0" is the only one treated as passing. The send-code button is disabled and counts down on a
 * main-thread handler, with the time field shared between sendCode and the countDown runnable.
 * When the set-password screen answers with result 502, the stored uuid is cleared and this screen
 * closes.
 */
package com.netease.nim.yunduo.ui.forget_pwd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第一步：验证注册手机号(图片验证码、短信验证码)，通过后记下找回凭证(mUuid)，到下一步设置新密码
 */
public class ForgetPwdActivity extends BaseActivity {

    private static final int REQUEST_SET_PWD = 1;

    private EditText etMobile;
    private EditText etPictureCode;
    private ImageView ivPictureCode;
    private EditText etCode;
    private TextView tvSendCode;
    private final BasePostRequest request = new BasePostRequest();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before the send-code button is enabled again; set to 60 on each successful send
     * and lowered only by countDown.
     */
    private int time;
    /**
     * Ticks once a second: starting from 60 it shows 59s, 58s and so on. On the tick that reaches
     * 0 it re-enables the button with 重新获取, so the button stays disabled for about 60 seconds.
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
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("找回密码");
        etMobile = findViewById(R.id.et_mobile);
        etPictureCode = findViewById(R.id.et_picture_code);
        ivPictureCode = findViewById(R.id.iv_picture_code);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        // The picture-code request sends the mobile number, so none is requested until the number
        // passes checkMobile.
        ivPictureCode.setOnClickListener(v -> {
            if (checkMobile()) {
                requestPictureCode();
            }
        });
        tvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private boolean checkMobile() {
        if (!RegexUtils.isMobileSimple(text(etMobile))) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void requestPictureCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", text(etMobile));
        request.requestBitmap(CommonNet.FORGET_PICTURCODE, params, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap bitmap, String msg, String code) {
                ivPictureCode.setImageBitmap(bitmap);
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(ForgetPwdActivity.this, msg);
            }
        });
    }

    private void sendCode() {
        if (!checkMobile()) {
            return;
        }
        // Without a picture code no SMS is requested; a fresh picture is loaded so the user has
        // one to type.
        if (TextUtils.isEmpty(text(etPictureCode))) {
            ToastUtils.showShort(this, "请输入图片验证码");
            requestPictureCode();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", text(etMobile));
        params.put("pictureCode", text(etPictureCode));
        request.requestString(CommonNet.SEND_FORGETSMS, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if ("0".equals(code)) {
                    ToastUtils.showShort(ForgetPwdActivity.this, "验证码已发送");
                    tvSendCode.setEnabled(false);
                    time = 60;
                    tvSendCode.setText(time + "s");
                    // Removing any pending tick first keeps two countdowns from running at once,
                    // which would lower time twice a second.
                    handler.removeCallbacks(countDown);
                    handler.postDelayed(countDown, 1000);
                } else {
                    ToastUtils.showShort(ForgetPwdActivity.this, msg);
                    // A rejected send also loads a new picture, so the user has a fresh code to
                    // enter.
                    requestPictureCode();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(ForgetPwdActivity.this, msg);
            }
        });
    }

    private void next() {
        if (!checkMobile()) {
            return;
        }
        if (TextUtils.isEmpty(text(etCode))) {
            ToastUtils.showShort(this, "请输入短信验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", text(etMobile));
        params.put("mobileCode", text(etCode));
        request.requestString(CommonNet.SEND_FORGETSMS_NEXT, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (!"0".equals(code)) {
                    ToastUtils.showShort(ForgetPwdActivity.this, msg);
                    return;
                }
                // The uuid is saved before the set-password screen starts, and is cleared again in
                // onActivityResult when that screen returns 502.
                SharedPreferencesUtil.put(ForgetPwdActivity.this, "mUuid", JSON.parseObject(data).getString("uuid"));
                startActivityForResult(new Intent(ForgetPwdActivity.this, ForgetSetPwdActivity.class), REQUEST_SET_PWD);
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(ForgetPwdActivity.this, msg);
            }
        });
    }

    /**
     * Trims surrounding spaces, so a pasted number with a trailing space still passes the mobile
     * check and is sent without it.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open with the uuid still stored.
        if (requestCode == REQUEST_SET_PWD && resultCode == 502) {
            SharedPreferencesUtil.put(this, "mUuid", "");
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending tick so countDown does not touch tvSendCode after the view is gone.
        handler.removeCallbacks(countDown);
    }
}
