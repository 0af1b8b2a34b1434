/*
 * Each bridge method does one of two things. It hands work to the H5Contract view on the UI thread
 * through onMain, or it posts an EventBus event straight from the calling thread. Replies to the
 * page come from the view or from the event subscribers, not from here. Payment takes two steps:
 * wxPay stores the link in payUrl, and intentWxPay opens it later. The page cannot call
 * intentWxPay, because it has no @JavascriptInterface annotation.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.FinishEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.utils.GoBackEvent;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.html5.H5Contract;

import org.greenrobot.eventbus.EventBus;

/**
 * 内置浏览器的 JS 桥(页面中的 window.jsobj)：页面调用这些方法使用原生功能，结果经浏览器页面以
 * javascript:xxx() 回传给页面。JS 调用不在主线程，涉及界面的都转到主线程执行。
 */
public class MySonicJavaScriptInterface {

    /**
     * Public, and the same object as activity; it is the Context used to start the payment intent
     * and the chat.
     */
    public Context context;
    private final Activity activity;
    private final H5Contract.view view;
    private String payUrl;

    public MySonicJavaScriptInterface(Activity activity, H5Contract.view view) {
        this.activity = activity;
        this.context = activity;
        this.view = view;
    }

    /**
     * Hands the work to the activity's UI thread through runOnUiThread.
     */
    private void onMain(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /** 页面要求登录：检查本地登录状态，已登录时把登录信息传给页面(appLoginResult) */
    @JavascriptInterface
    public void appLogin() {
        onMain(view::jsAppLogin);
    }

    /** 用账号密码登录另一个账号，json: {idCard, pwd, jumpFlag, jumpUrl} */
    @JavascriptInterface
    public void loginByAccount(final String json) {
        // Parsing runs on the bridge thread; if GsonUtil returns null, the call is dropped without
        // reaching the view.
        final UserInfoBean bean = GsonUtil.changeGsonToBean(json, UserInfoBean.class);
        if (bean != null) {
            onMain(() -> view.login(context, bean));
        }
    }

    /** 切换到工作账号 */
    @JavascriptInterface
    public void changeAccount(final String customerUuid) {
        onMain(() -> view.toChangeAccounts(customerUuid));
    }

    /** 切换个人/工作身份 */
    @JavascriptInterface
    public void appChangeAccount(final String customerUuid) {
        onMain(() -> view.appToChangeAccounts(customerUuid));
    }

    /** 设备标识，回传 setMacAddress */
    @JavascriptInterface
    public void getMacAddress() {
        onMain(view::getMacInfo);
    }

    /** 应用版本，回传 appNowVersion */
    @JavascriptInterface
    public void getAppVersion() {
        // There is no view call here: the version reply depends on whatever handles
        // EVENT_JSVERSION_SUCCESS.
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_JSVERSION_SUCCESS));
    }

    /** 微信支付：先申请存储权限，得到后打开支付链接(intentWxPay) */
    @JavascriptInterface
    public void wxPay(final String url) {
        // Kept for intentWxPay; a later wxPay call replaces a link that has not been opened yet.
        payUrl = url;
        onMain(view::getPermissionPay);
    }

    public void intentWxPay() {
        // Nothing opens until wxPay has stored a non-empty link.
        if (TextUtils.isEmpty(payUrl)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void hideTab(final String permission) {
        onMain(() -> view.hideTab(permission));
    }

    /** 联系客服 */
    @JavascriptInterface
    public void toChat(final String sessionId) {
        onMain(() -> NIMUtils.webGoToChat(context, sessionId));
    }

    /** 回到“我的” */
    @JavascriptInterface
    public void toMy() {
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_H5_2ME));
    }

    /** 退出登录 */
    @JavascriptInterface
    public void appLogout() {
        // deleteUm is queued on the UI thread while the quit event is posted at once, so the event
        // may be posted before deleteUm has run.
        onMain(view::deleteUm);
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_APP_QUIT));
    }

    @JavascriptInterface
    public void goBack() {
        // The event is posted from the JS thread; the back navigation is left to its subscribers.
        EventBus.getDefault().post(new GoBackEvent(true));
    }

    @JavascriptInterface
    public void closeWebview() {
        EventBus.getDefault().post(new FinishEvent());
    }
}
