/*
 * Runs the WEIXIN login screen. doBusiness sets up the progress HUD, the agreement checker and the
 * presenter, wires the three buttons, and opens the privacy page when the first-launch flag is
 * unset. A tap on the WEIXIN container asks the presenter for platform authorization, but only
 * after the agreement is accepted. authorizationSuccess then shows the HUD and forwards the
 * returned map to the login request, and the presenter answers through weixinLoginSuccess,
 * weixinLoginFail, bindMobile or addUm. A connectivity receiver is registered in each onResume and
 * unregistered in each onPause, so at most one is live while the screen is in front.
 */
package com.netease.nim.yunduo.ui.login_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.example.customview.widget.TipViewUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.login.BindMobileActivity;
import com.netease.nim.yunduo.ui.login.LoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.protocol_privacy.ProtocolPrivacyActivity;
import com.netease.nim.yunduo.ui.register.AgreeProtocolUtil;
import com.netease.nim.yunduo.ui.register.RegisterActivity;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LocationUtil;
import com.netease.nim.yunduo.utils.NetUtils;
import com.netease.nim.yunduo.utils.NotificationsUtils;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinLoginActivity extends BaseActivity implements WeixinLoginContract.view {

    @BindView(R.id.weixin_login_container)
    LinearLayout weixinLogin;
    @BindView(R.id.imgv_login_logo)
    ImageView loginLogoImageView;

    @BindView(R.id.account_login)
    Button accountLoginBtn;
    @BindView(R.id.account_register)
    Button accountRegisterBtn;

    /**
     * Created lazily in doBusiness. onDestroyView calls its onDestroy, which clears its HTTP
     * client and its view, so no request may be sent through it after that.
     */
    private WeixinLoginPresenter presenter;
    /**
     * Shown by authorizationSuccess and dismissed by the success, failure and bindMobile paths, so
     * each login attempt ends with the HUD closed.
     */
    private KProgressHUD kProgressHUD;
    private AgreeProtocolUtil agreeProtocolUtil;

    @Override
    public void doBusiness(Context context) {
        kProgressHUD = KProgressHUD.create(mContext);
        agreeProtocolUtil = new AgreeProtocolUtil(this, getResources().getInteger(R.integer.agree_font_size));

        ImageUtils.setRoundCornerImage(this.mContext, R.mipmap.icon_logo_new, loginLogoImageView);

        // The null check keeps an existing presenter if doBusiness runs again. onCreate must
        // follow before any request so the presenter has its HTTP client.
        if (presenter == null) {
            presenter = new WeixinLoginPresenter(this);
        }
        presenter.onCreate();
        Event();
        LocationUtil.location();
        //预加载页面数据
        loadPreloadData(new BasePostRequest());
        // Runs last, so the privacy screen opens on top of this screen once setup is done.
        showProtocolPrivacy();
    }

    @Override
    protected void onResume() {
        // resumeActivity and endResumeTrace bracket the resume work, keyed by this class name;
        // onPause does the same with its pair.
        ActivityInfo.resumeActivity(WeixinLoginActivity.this.getClass().getName());
        super.onResume();
        // Each resume builds and registers a fresh receiver into broadcastReceiver. onPause must
        // unregister it, or the field would be overwritten while the old receiver stays
        // registered.
        initReceiver();
        ActivityInfo.endResumeTrace(WeixinLoginActivity.this.getClass().getName());
    }

    //事件
    private void Event() {
        //微信授权登录
        weixinLogin.setOnClickListener(v -> {
            // When agree() returns false the tap does nothing further, and no authorization is
            // started.
            if (!agreeProtocolUtil.agree()) {
                return;
            }
            // The reply comes back asynchronously through authorizationSuccess, and only when the
            // platform map holds both unionid and openid.
            presenter.thirdPartyauthorization(this, SHARE_MEDIA.WEIXIN);
        });
        accountLoginBtn.setOnClickListener(v -> startActivity(new Intent(mContext, LoginActivity.class)));
        accountRegisterBtn.setOnClickListener(v -> startActivity(RegisterActivity.class));
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(WeixinLoginActivity.this.getClass().getName());
        super.onPause();
        // The receiver registered by onResume; the next resume registers a new one.
        unregisterReceiver(broadcastReceiver);
        // Clears the shared App.touristIsAlert flag each time the screen leaves the foreground.
        App.touristIsAlert = false;
        ActivityInfo.endPauseActivity(WeixinLoginActivity.this.getClass().getName());
    }

    @Override
    public void onDestroyView() {
        // After this the presenter's view is null, so late HTTP replies are dropped by its null
        // checks.
        presenter.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_weixin_login;
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        // Back finishes every activity in the app stack instead of returning to a previous screen.
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void weixinLoginSuccess() {
        // The presenter has just written both keys: "account" holds the user's id card number and
        // "realname" the customer's real name. An empty string is used if either is missing.
        String account = SharedPreferencesUtil.getPrefString(mContext, "account", "");
        String name = SharedPreferencesUtil.getPrefString(mContext, "realname", "");
        //登录成功后提交定位地址
        if (App.aMapLocation != null) {
            presenter.addAddress(name, account, App.aMapLocation);
        }
        //登录成功销毁登录页面
        ActivityUtils.finishAllActivitiesExceptNewest();
        ActivityUtils.startActivity(MainActivity.class);
        finish();
        // Cookies are cleared so web pages opened after this login do not carry cookies from an
        // earlier session.
        WebViewCookieUtil.clearCookie();
        AlertViewUtils.loadingDismiss(kProgressHUD);
    }

    @Override
    public void authorizationSuccess(Map<String, String> data) {
        // The HUD stays up until the presenter reports success, failure or the need to bind a
        // phone.
        AlertViewUtils.loadingShow(kProgressHUD, "授权登录中...");
        // "regPhone" is read from the app-wide preferences, defaulting to an empty string, and is
        // sent to the server as sendMobile.
        presenter.weixinLoginRequest(mContext, SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "regPhone", ""), data);
    }

    @Override
    public void weixinLoginFail(String code, String msg) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        // Only the code is shown in the error tip; msg is not displayed here.
        TipViewUtils.showError(mContext, code);
    }

    @Override
    public void addUm(String realName, String alias, String youmengTag, String bindType, int result, String resultCode, String resultMsg) {
        if (presenter != null) {
            // The push registration id is added here because the presenter's callback does not
            // carry it. The int result becomes "0" or "1".
            presenter.addUm(mContext, realName, alias, PushAgent.getInstance(this).getRegistrationId(), youmengTag, bindType, result + "", resultCode, resultMsg);
        }
    }

    @Override
    public void bindMobile(Map<String, Object> map) {
        // This is reached on server code "20000". The map is the presenter's request body, so
        // "nickname", "unionid" and "openid" come from the authorization data. They are passed to
        // BindMobileActivity under the extras sp_name, uuid and templateId, with title WEIXIN.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        Intent intent_sp = new Intent(this, BindMobileActivity.class);
        intent_sp.putExtra("sp_name", map.get("nickname").toString());
        intent_sp.putExtra("uuid", map.get("unionid").toString());
        intent_sp.putExtra("templateId", map.get("openid").toString());
        intent_sp.putExtra("title", "WEIXIN");
        startActivity(intent_sp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so it can complete the platform
        // authorization started by thirdPartyauthorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void loadPreloadData(BasePostRequest request) {

    }

    /**
     * 显示隐私 协议
     */
    private void showProtocolPrivacy() {
        try {
            // A missing flag reads as false, so a fresh install or cleared data opens the privacy
            // page. Any exception while reading it opens the page too.
            boolean isFirst = SharedPreferencesUtil.getPrefBoolean(mContext, "isFirst", false);

            if (!isFirst) {
                //第一次启动APP或者删除数据后
                startActivity(new Intent(mContext, ProtocolPrivacyActivity.class));
            }
        } catch (Exception e) {
            startActivity(new Intent(mContext, ProtocolPrivacyActivity.class));
            e.printStackTrace();
        }
    }

    /**
     * 显示通知权限设置
     */
    public void showNotifications() {
        // The dialog appears only when notifications are disabled. Its positive button opens this
        // package's app-details settings in a new task, and its negative button just dismisses it.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            new AlertDialog.Builder(mContext).setTitle("通知设置提示").setMessage("检测到您没有打开通知权限，是否去打开?").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On SDK 9 and up this uses the APPLICATION_DETAILS_SETTINGS action with a
                    // package: URI. Older versions instead target the settings app's
                    // InstalledAppDetails class and pass the package as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }


    /**
     * Holds the receiver registered by the latest initReceiver call; onPause unregisters it.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Only builds the receiver; initReceiver registers it.
     */
    private BroadcastReceiver NetworkBroadCastReceiver() {
        BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {

                // Broadcasts that arrive while the activity is finishing or destroyed are ignored,
                // so no dialog is shown on a dead window.
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                try {
                    // Only CONNECTIVITY_ACTION is handled, so the ethernet and wifi actions in the
                    // filter reach this method but change nothing. A null action throws, and the
                    // catch below swallows it.
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        boolean isConnect;// 判断是否连接了网络
                        // 获取网络连接管理器
                        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                        // The device counts as connected when an active network exists and reports
                        // isAvailable.
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            isConnect = true;
                        } else {
                            isConnect = false;
                        }
                        if (isConnect) {
                            // On reconnect, setPrivacy runs whenever App.umengFalg is false; this
                            // receiver does not change that flag.
                            if (!App.umengFalg) {
                                App.umengInitUtls.setPrivacy();
                            }
                            // Dismisses the shared no-network dialog kept in NetUtils.
                            if (NetUtils.alertDialog != null) {
                                NetUtils.alertDialog.dismiss();
                            }
                        } else {
                            // With no dialog yet, NetUtils.setNetworkMethod builds one for
                            // mContext; otherwise the existing dialog is shown again.
                            if (NetUtils.alertDialog == null) {
                                if (!isDestroyed()) {
                                    NetUtils.setNetworkMethod(mContext);
                                }
                            } else {
                                if (!isDestroyed()) {
                                    NetUtils.alertDialog.show();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        return mIntentReceiver;
    }

    /**
     * Builds a new receiver and registers it for connectivity, ethernet and wifi actions; onResume
     * calls this on every resume, and onPause unregisters it.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        broadcastReceiver = NetworkBroadCastReceiver();
        registerReceiver(broadcastReceiver, filter);
    }
}
