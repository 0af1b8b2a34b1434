/*
 * Asks a guest to log in, and the button opens WeixinLoginActivity. onResume also runs on return
 * from that screen: once the user is logged in, it posts EVENT_REFRESH_PAGE and closes this alert.
 * An EVENT_ALERT_LOGIN_CLOSE event also closes it.
 */
package com.netease.nim.yunduo.ui.alert;

import android.content.Context;

import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.utils.AppLoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游客需要登录时的提示：去登录打开登录页；登录成功回到这里时通知主页刷新(EVENT_REFRESH_PAGE)，主页再关闭本提示(EVENT_ALERT_LOGIN_CLOSE)
 */
public class AlertLoginActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_alert_login;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Registered here and paired with the unregister in onDestroyView, so events reach this
        // screen only while it lives.
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_alert_login).setOnClickListener(v -> startActivity(WeixinLoginActivity.class));
        findViewById(R.id.tv_alert_login_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold: loginState is "1", with a missing value counting as "0", and
        // the account is not a tourist. Because onResume also runs on first display, an already
        // logged-in user sees the alert close at once.
        boolean loggedIn = "1".equals(SharedPreferencesUtil.getPrefString(this, "loginState", "0"))
                && !AppLoginUtils.isTourists();
        if (loggedIn) {
            EventBus.getDefault().post(new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESH_PAGE));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEventEntity event) {
        if (event.getType() == CommonEvent.EVENT_ALERT_LOGIN_CLOSE) {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
    }
}
