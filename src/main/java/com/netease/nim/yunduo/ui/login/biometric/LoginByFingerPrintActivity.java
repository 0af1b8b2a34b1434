/*
 * Shows the last signed-in mobile number masked and lets the user sign in with the device's
 * biometric prompt or switch to WeixinLoginActivity. A successful prompt posts the stored
 * customer_uuid to the biometric login endpoint. A valid answer is saved through LoginModel, the
 * object cache and the shared preferences, then the IM login starts and MainActivity replaces
 * every other activity. A failure only shows a toast and keeps the user on this screen.
 */
package com.netease.nim.yunduo.ui.login.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.login.LoginModel;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹登录(本机开启了指纹登录时，退出账号后回到这里)：验证指纹后登录上次登录的账号(customer_uuid)；
 * 也可换其他方式登录。
 */
public class LoginByFingerPrintActivity extends BaseActivity {

    /**
     * Kept so that the prompt can be cancelled by its cancel button or when the screen is
     * destroyed; each attempt replaces it.
     */
    private CancellationSignal cancellationSignal;

    @Override
    public int bindLayout() {
        return R.layout.activity_login_finger;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText("指纹登录");
        findViewById(R.id.img_head_left).setOnClickListener(v -> toOtherLogin());
        ImageUtils.setRoundCornerImage(this, R.mipmap.icon_logo_new, (ImageView) findViewById(R.id.imgv_login_logo));
        // An 11-character account keeps its first three and last four characters, so 12345678901
        // shows as 123****8901; an account of any other length is shown as it is.
        String account = SharedPreferencesUtil.getPrefString(this, "userMobile", "");
        ((TextView) findViewById(R.id.tv_finger_name)).setText(account.length() == 11
                ? account.substring(0, 3) + "****" + account.substring(7) : account);
        findViewById(R.id.btn_finger_login).setOnClickListener(v -> authenticate());
        findViewById(R.id.tv_other_login).setOnClickListener(v -> toOtherLogin());
    }

    /**
     * Both the back arrow and the other-login link lead here: they open WeixinLoginActivity and
     * close this screen.
     */
    private void toOtherLogin() {
        ActivityUtils.startActivity(WeixinLoginActivity.class);
        finish();
    }

    private void authenticate() {
        // android.hardware.biometrics.BiometricPrompt exists only from API 28 (P), so older
        // devices only get a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ToastUtils.showShort(this, "当前设备不支持指纹登录");
            return;
        }
        cancellationSignal = new CancellationSignal();
        // A RuntimeException while building or starting the prompt is reported with the same
        // unsupported-device message.
        try {
            new BiometricPrompt.Builder(this)
                    .setTitle("指纹登录")
                    .setNegativeButton("取消", getMainExecutor(), (dialog, which) -> cancellationSignal.cancel())
                    .build()
                    .authenticate(cancellationSignal, getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            onFingerprintVerified();
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // Errors are only shown as a toast; the user can press the login
                            // button again to retry.
                            ToastUtils.showShort(LoginByFingerPrintActivity.this, String.valueOf(errString));
                        }
                    });
        } catch (RuntimeException e) {
            ToastUtils.showShort(this, "当前设备不支持指纹登录");
        }
    }

    /**
     * 指纹验证通过：用上次登录的账号登录
     */
    void onFingerprintVerified() {
        Map<String, String> params = new HashMap<>();
        // The uuid comes from the customer_uuid preference, not from sp_user; an empty value is
        // still sent.
        params.put("customerUuid", SharedPreferencesUtil.getPrefString(this, "customer_uuid", ""));
        new BasePostRequest().requestString(CommonNet.URL_BIOMETRIC_FINGER_LOGIN, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // A user is accepted only with code "0" and a parsed body that holds customer
                // info; otherwise a toast points to another login method.
                UserInfoBean userInfo = "0".equals(code) ? GsonUtil.changeGsonToBean(data, UserInfoBean.class) : null;
                if (userInfo == null || userInfo.getCustomerInfo() == null) {
                    ToastUtils.showShort(LoginByFingerPrintActivity.this, "指纹登录失败，请使用其他方式登录");
                    return;
                }
                LoginModel loginModel = new LoginModel();
                // setUserInfo is called before getUserUuid is read below for the IM login.
                loginModel.setUserInfo(data);
                new ASimpleCacheUtils(LoginByFingerPrintActivity.this).addObjectACache("userbean", userInfo.getCustomerInfo());
                SharedPreferencesUtil.put(LoginByFingerPrintActivity.this, "identity", "personage");
                SharedPreferencesUtil.put(LoginByFingerPrintActivity.this, "logintype", "login");
                // A loginState of "1" makes VersionCheckActivity post the auto-login event on the
                // next start.
                SharedPreferencesUtil.put(LoginByFingerPrintActivity.this, "loginState", "1");
                SharedPreferencesUtil.put(LoginByFingerPrintActivity.this, "realname", userInfo.getCustomerInfo().getRealName());
                SPUtils.getInstance("sp_user").put("logOutByUser", "0");
                NIMUtils.yxLogin(loginModel.getUserUuid(), SPUtils.getInstance("sp_user").getString("sp_yxtokenId", ""));
                // All other activities are finished first; once MainActivity has started,
                // finishing this screen leaves MainActivity on its own.
                ActivityUtils.finishAllActivitiesExceptNewest();
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void requestFail(String msg, String code) {
                // A transport failure shows the server's message and keeps this screen open.
                ToastUtils.showShort(LoginByFingerPrintActivity.this, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels a running prompt so its callbacks no longer reach the destroyed activity.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
