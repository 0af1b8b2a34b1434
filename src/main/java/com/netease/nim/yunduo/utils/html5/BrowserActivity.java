/*
 * Hosts a single H5 page in an X5 WebView and acts as the view side of H5Contract, bridging the
 * page and native features. Launch extras are read in bindLayout. doBusiness wires the views,
 * EventBus and a local broadcast receiver, then calls initH5, which configures the WebView,
 * exposes MySonicJavaScriptInterface as "jsobj" and starts the load. shouldOverrideUrlLoading
 * intercepts page navigation and turns URL substrings into native screens, EventBus posts or
 * finish calls. Native results go back to the page as "javascript:" URLs loaded on the main
 * thread, while H5Presenter callbacks store login and account data in preferences and caches. The
 * static urlSet and mContext are shared by every instance and reset in onDestroy.
 */
package com.netease.nim.yunduo.utils.html5;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.Utils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.welvilio.agent.android.engine.external.X5WebViewInstrumentation;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.jhzl.common.entity.OrderCard;
import com.jhzl.common.entity.ProductCard;
import com.jhzl.common.utils.MySpUtils;
import com.joker.annotation.PermissionsCustomRationale;
import com.joker.annotation.PermissionsDenied;
import com.joker.annotation.PermissionsGranted;
import com.joker.annotation.PermissionsNonRationale;
import com.joker.api.Permissions4M;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.author.bean.WorkChangeBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.FinishEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.livevideo.LiveAnchorActivity;
import com.netease.nim.yunduo.ui.livevideo.PlayBackActivity;
import com.netease.nim.yunduo.ui.livevideo.VideoReplayActivity;
import com.netease.nim.yunduo.ui.mine.order.OrderListActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.mymain.MySonicJavaScriptInterface;
import com.netease.nim.yunduo.ui.selfService.SelfServiceActivity;
import com.netease.nim.yunduo.utils.AppLoginUtils;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.GoBackEvent;
import com.netease.nim.yunduo.utils.GotoProductUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.MyDeviceUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;
import com.netease.nim.yunduo.view.LoadingAnimateView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance owns one WebView and one H5Presenter field; several callbacks replace the
 * presenter with a fresh H5Presenter, so later presenter calls go to the newest one.
 */
@Instrumented
public class BrowserActivity extends BaseActivity implements H5Contract.view {
    private static final String TAG = "BrowserActivity";
    /**
     * Created in doBusiness and recreated by jsAppLogin, toChangeAccounts, login and
     * appToChangeAccounts; onDestroyView sets it to null, which is why deleteUm and addUm check it
     * first.
     */
    private H5Presenter presenter;

    /**
     * Null before doBusiness and after onDestroyView, so the runnables that load script URLs check
     * it again before use.
     */
    public WebView webView;

    /**
     * Intent extra key for the page address; open and loginResult write it and bindLayout reads
     * it.
     */
    public static final String PARAM_URL = "param_url";
    /**
     * Address to load; setTransparent also matches it against the two live page URLs, and for PDF
     * documents it is appended to the pdf.html asset path.
     */
    private String url;

    RelativeLayout rl_browser_title_bar;
    private ImageView backBtn;
    private TextView tv_browser_title;
    View v_divider_line;
    // "needRefreshMessage"
    public static final String NEED_REFRESH_MESSAGE = "needRefreshMessage";
    private String title;
    /**
     * When it equals PDF, ignoring case, initH5 shows the title bar and renders url through the
     * bundled pdf.html instead of loading it directly.
     */
    private String docType;
    private boolean needRefresh;
    // 为true时返回键不交给H5处理
    private boolean isBack;

    /**
     * Animated placeholder that initH5 shows before the first load and that each onPageFinished
     * hides and stops.
     */
    private LoadingAnimateView loadingView;
    /**
     * Request code of the single-Uri chooser; onActivityResult uses it to tell which pending
     * callback to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code of the Uri-array chooser started from onShowFileChooser.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Pending single-Uri callback from the openFileChooser overloads; onActivityResult answers and
     * clears it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array callback from onShowFileChooser; onActivityResult answers it, with null or an
     * empty array when no file came back, then clears it.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Listens for local "countRefresh" broadcasts; registered in doBusiness and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver receiver;
    private MySonicJavaScriptInterface sonicJavaScriptInterface;
    /**
     * Set from a gotoStartLive URL's type parameter, or to "live" for product replays; onResume
     * reloads the page once when it reads "live" and then resets it to empty.
     */
    private String type = "";
    /**
     * Static list of URLs shared by all instances. onKeyDown pops the last entry and goBack drops
     * the first, and each goes back only if entries remain. onDestroy empties it.
     */
    public static List<String> urlSet = new ArrayList<>();
    /**
     * Static reference to the current instance, set in doBusiness and onResume. onDestroy clears
     * it only when it still points at the instance being destroyed, so a newer instance keeps its
     * value.
     */
    public static Context mContext;

    /**
     * 跳转页面
     */
    public static void open(String url,String docType,String title) {
        // Builds the intent from the application context; the extra keys match those read in
        // bindLayout, and a non-empty title also turns on the title bar in initH5.
        Intent intent = new Intent(Utils.getApp(), BrowserActivity.class);
        intent.putExtra(BrowserActivity.PARAM_URL, url);
        intent.putExtra("docType", docType);
        intent.putExtra("title",title);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens the page with no title or document type, so the title bar stays hidden and the URL
     * loads directly.
     */
    public static void open(String url) {
        Intent intent = new Intent(Utils.getApp(), BrowserActivity.class);
        intent.putExtra(BrowserActivity.PARAM_URL, url);
        ActivityUtils.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        // Copies the launch extras into fields and returns the layout; docType and title may be
        // null, and initH5 treats that as absent.
        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        docType = intent.getStringExtra("docType");
        title = intent.getStringExtra("title");
        needRefresh = intent.getBooleanExtra(NEED_REFRESH_MESSAGE, false);
        return R.layout.activity_browser;
    }

    @Override
    public void jsAppLogin() {
        //进行app登录
        presenter = new H5Presenter(this);
        // A fresh presenter replaces any earlier one before the login check; H5LoginResult handles
        // the outcome.
        presenter.onCreate();
        presenter.requestCheckH5Login();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the isBack extra is set, keys go through normal dispatch, so onKeyDown handles the
        // back key natively.
        if (isBack) {
            return super.dispatchKeyEvent(event);
        }
        // Every back event except the key-up is consumed and announced to the page as a
        // 'nativeback' DOM event, leaving navigation to the H5 code. Because super is skipped for
        // the key-down, onKeyDown never sees this back press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            webView.evaluateJavascript("javascript:window.dispatchEvent(new Event('nativeback'))", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    @Override
    public void loginOutForH5() {
        try {
            // Script URLs must be loaded on the main thread, so the runnable runs inline when
            // already there and is posted to the main looper otherwise; any exception is
            // swallowed.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.loadUrl("javascript:appLoginoutWeb()");
                    }
                }
            };
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void deleteUm() {
        if (null != presenter) {
            // The ID card comes from the object cached under "userbean", not from the page.
            CustomerInfoBean userBean = (CustomerInfoBean) new ASimpleCacheUtils(this).getObjectCache("userbean");
            presenter.deleteUm(userBean.getIdCard());
        }
    }

    /**
     * Set by login from the user bean. "0" makes loginResult open MainActivity; any other
     * non-empty value opens jumpUrl in a new BrowserActivity.
     */
    private String jumpFlag = "0";
    /**
     * Built in login only when jumpFlag is not "0".
     */
    private String jumpUrl = "";

    @Override
    public void addUm(String realName, String idCard, String youmengTag, String bindType, int result, String resultCode, String resultMsg) {
        if (presenter != null) {
            // Adds this device's push registration ID and passes the int result as text, so 0
            // becomes "0".
            presenter.addUm(this, realName,
                    idCard, PushAgent.getInstance(Utils.getApp()).getRegistrationId(), youmengTag,
                    bindType, result + "", resultCode, resultMsg);
        }
    }

    /**
     * Session ID taken from the last intercepted chat URL; orderInfoData and productCardInfoData
     * pass it to NIMUtils to open the chat.
     */
    private String accountId;
    /**
     * Holds the orgUuid parameter of the last intercepted chat URL.
     */
    private String orgUuid;

    @Override
    public void orderInfoData(String msg) {
        // A null or empty payload is ignored silently; a payload that parses to null shows a toast
        // instead.
        if(msg!=null&&!msg.isEmpty()) {
            OrderCard orderCard = JSONObject.parseObject(msg, OrderCard.class);
            if (orderCard == null) {
                ToastUtils.showShort(this,"获取客服卡片信息有误!");
            } else {
                // isFrom 2 marks an order card and 1 a product card. Both are stored under the
                // same "sp_customer_card" key, so only the latest card is kept when the chat
                // opens.
                orderCard.setIsFrom(2);
                MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(orderCard));
                NIMUtils.orderToChat(this,accountId);
            }
        }
    }

    /**
     * 产品
     */
    @Override
    public void productCardInfoData(String msg) {
        if(msg!=null&&!msg.isEmpty()) {
            ProductCard productCard = JSONObject.parseObject(msg, ProductCard.class);
            if (productCard == null) {
                ToastUtils.showShort(this,"获取客服卡片信息有误!");
            } else {
                // Same steps as orderInfoData, but with a ProductCard payload and isFrom 1.
                productCard.setIsFrom(1);
                MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(productCard));
                NIMUtils.productToChat(this,accountId);
            }
        }
    }

    @Override
    public void getMacInfo() {
        // The address is read on the calling thread and delivered through webView.post, which runs
        // the runnable on the UI thread; the runnable rechecks webView because the page may be
        // torn down first.
        final String macAddress = MyDeviceUtils.getMacAddress();
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                String url = "javascript:setMacAddress('" + macAddress + "')";
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * 检查app登录后回调，如果成功登录，则把登录结果传给H5
     *
     * @param boolValue
     */
    @Override
    public void H5LoginResult(boolean boolValue) {
        // Only a successful check is forwarded to the page; false leaves it untouched.
        if (boolValue) {
            outLoginSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutForH5Activity(MessageEvent messageEvent) {
        // Events flagged as not for the main thread are dropped before the type switch.
        if (!messageEvent.isMainThred()) return;
        switch (messageEvent.getType()) {
            case CommonEvent.EVENT_LOGINOUTH5ACTIVITY_SUCCESS:
                loginOutForH5();
                break;
            case CommonEvent.EVENT_JSVERSION_SUCCESS:
                appNowVersion();
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {

        // mContext is set first because the download, receiver and URL handlers below use it.
        this.mContext = this;
        presenter = new H5Presenter(this);
        presenter.onCreate();
        webView = (WebView) findViewById(R.id.webview);
        // Remote debugging of the page contents is turned on unconditionally.
        WebView.setWebContentsDebuggingEnabled(true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Downloads are not handled in the app: the URL goes to whatever activity handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        loadingView = (LoadingAnimateView) findViewById(R.id.iv_loading);

        backBtn = (ImageView) findViewById(R.id.backBtn);
        rl_browser_title_bar = (RelativeLayout) findViewById(R.id.rl_browser_title_bar);
        v_divider_line = findViewById(R.id.v_divider_line);

        tv_browser_title = (TextView) findViewById(R.id.tv_browser_title);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BrowserActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });


        // Paired with the unregister in onDestroyView; the @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        // Must follow the webView lookup, since setTransparent also clears the WebView background.
        setTransparent(BrowserActivity.this);
        // initH5 uses webView, loadingView and the title views found above, and it starts the
        // first load.
        initH5();
        IntentFilter filter = new IntentFilter();
        filter.addAction("countRefresh");
        // Read from the intent; dispatchKeyEvent checks it on every key.
        isBack = getIntent().getBooleanExtra("isBack", false);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (webView != null) {
                    // Each "countRefresh" broadcast asks the page to refresh its coupons by
                    // calling reflushcashCoupon.
                    webView.loadUrl("javascript:reflushcashCoupon()");
                }
            }
        };
        // Registered through mContext, which is this instance at this point; onDestroy unregisters
        // with this.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, filter);
    }

    /**
     * 设置背景透明
     *
     * @param activity
     */
    private void setTransparent(Activity activity) {
        // Without a URL there is nothing to match, so the window stays opaque.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the two live pages get a translucent window, so the screen beneath shows through.
        if (url.contains("https://bh5.shop.example/live/liveSet?token=") || url.contains("https://bh5.shop.example/live/liveProducts?token=")) {
            try {
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.getWindow().getDecorView().setBackground(null);
                // getActivityOptions and convertToTranslucent are not public Activity API, so they
                // are reached by reflection. The listener type is found by scanning Activity's
                // nested classes for a name containing TranslucentConversionListener.
                Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
                getActivityOptions.setAccessible(true);
                Object options = getActivityOptions.invoke(activity);
                Class<?>[] classes = Activity.class.getDeclaredClasses();
                Class<?> translucentConversionListenerClazz = null;
                for (Class clazz : classes) {
                    if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                        translucentConversionListenerClazz = clazz;
                    }
                }
                Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz, ActivityOptions.class);
                convertToTranslucent.setAccessible(true);
                // A null listener is passed. Any reflection failure is printed, and the
                // backgrounds below are cleared anyway.
                convertToTranslucent.invoke(activity, null, options);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // The layout root and the WebView are made transparent too; otherwise their own
            // backgrounds would hide the translucent window.
            findViewById(R.id.browser_ll).setBackgroundResource(R.color.transparent);
            webView.setBackgroundColor(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        switch (newConfig.orientation) {
            // Landscape swaps FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN and portrait reverses
            // this, so the status bar shows only in portrait.
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏，隐藏状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏，显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Points the static context back at this instance, since another BrowserActivity may have
        // taken it while this one was covered.
        mContext = this;
        // A live or replay screen started from this page sets type to "live". Returning here
        // reloads the page once and clears the flag, so later resumes do not reload.
        if (type.equals("live")) {
            webView.reload();
            type = "";
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    private void initH5() {

        WebSettings webSettings = this.webView.getSettings();
        // JavaScript must be on for the "jsobj" bridge and for the javascript: URLs this class
        // loads.
        webSettings.setJavaScriptEnabled(true);

        // Removing any existing "jsobj" first makes the name map only to the new interface object.
        this.webView.removeJavascriptInterface("jsobj");
        // The interface gets this activity twice, as context and as the H5Contract view, and its
        // context field is also set directly.
        sonicJavaScriptInterface = new MySonicJavaScriptInterface(this, this);
        sonicJavaScriptInterface.context = this;
        this.webView.addJavascriptInterface(sonicJavaScriptInterface, "jsobj");
        //解决WebView调⽤localStorage问题
        webSettings.setDomStorageEnabled(true);
        //为了不让webView缩放
        webSettings.setUseWideViewPort(false);
        // The whole user agent is replaced by "Android", so pages see that string instead of the
        // WebView default.
        webSettings.setUserAgentString("Android");
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(true);    //Enable Disable Zoom
        webSettings.setBuiltInZoomControls(false);    //Enable Disable Zoom
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content mode exists from API 21 on; compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewClient webviewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Every finished page, including later navigations, hides and stops the loading
                // animation.
                X5WebViewInstrumentation.webViewPageFinished(webView,url);
                super.onPageFinished(webView, url);
                // hide loading image
                loadingView.setVisibility(View.GONE);
                loadingView.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // On each page start, needRefresh posts the token refresh event. A stored identity
                // other than "work" triggers presenter.loginCheck, and an empty identity skips the
                // check.
                super.onPageStarted(view, url, favicon);
                // 刷新首页的token
                if (needRefresh) {
                    EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_REFRESHMESSAGE_SUCCESS));
                }
                // 查询下角色，是否为消费者
                if (StringUtil.isNotNull(SharedPreferencesUtil.getPrefString(BrowserActivity.this, "identity", ""))) {
                    if (!SharedPreferencesUtil.getPrefString(BrowserActivity.this, "identity", "").equals("work")) {
                        if (null != presenter) presenter.loginCheck();
                    }
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Rules are checked top to bottom on substring matches, so the first rule that
                // returns decides. The logoff rule does not return, so later rules still apply.
                System.out.println("-----------------------------切换账号3:"+url);
                // Logging off records logOutByUser as "1" and quits the app only when loginState
                // is "1"; the URL then continues through the remaining checks.
                if (url.contains("logoff/app/login")) {
                    //退出登录
                    String loginstatus = SharedPreferencesUtil.getPrefString(mContext, "loginState", "0");
                    SPUtils.getInstance("sp_user").put("logOutByUser", "1");
                    if (loginstatus.equals("1")) {
                        AppLoginUtils.quitApp();
                    }
                }
                // These addresses act as exit signals. The screen switches tabs or opens native
                // order screens and closes itself, returning true so the WebView never loads them.
                if (url.contains("logoff/app/index")) {
                    EventBusUtils.changeTabbar("home");
                    finish();
                    return true;
                }
                // Both branches open OrderListActivity on WAIT_DELIVERY in the mall section. The
                // second also sets FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an
                // existing OrderListActivity in the task.
                if (url.contains("order/checkOrder?form=detail") || url.contains("order/checkOrder?form=shopcart") || url.contains("order/list?code=WAIT_DELIVERY")) {
                    Intent intent = new Intent(mContext, OrderListActivity.class);
                    intent.putExtra("status", "WAIT_DELIVERY");
                    intent.putExtra("code", "mall");
                    startActivity(intent);
                    finish();
                    return true;

                }
                if (url.contains("order/checkOrder?form=orderList") || url.contains("order/checkOrder?form=orderDetail")) {
                    Intent intent = new Intent(mContext, OrderListActivity.class);
                    intent.putExtra("status", "WAIT_DELIVERY");
                    intent.putExtra("code", "mall");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    return true;

                }
                if (url.contains("backToHomePage")) {
                    EventBusUtils.changeTabbar("home");
                    finish();
                    return true;
                }

                // Payback URLs marked detail or shopcart open the unpaid order list; any other
                // payback URL just closes the page.
                if (url.contains("order/payback")) {
                    if (url.contains("form=detail") || url.contains("form=shopcart")) {
                        Intent intent = new Intent(mContext, OrderListActivity.class);
                        intent.putExtra("status", "WAIT_PAY");
                        intent.putExtra("code", "mall");
                        startActivity(intent);
                        finish();

                    } else {
                        finish();
                    }

                    return true;

                }
                if (url.contains("AppCloseWebview")) {
                    finish();
                    return true;
                }

                if (url.contains("live/closePopup")) {
                    finish();
                    return true;
                }
                // Live control URLs carry their payload in one query parameter; it is posted in a
                // MessageEventEntity for the live screen and the page closes. For example,
                // live/sendCoupon?json=X posts X with LIVE_SEND_COUPON.
                if (url.contains("live/startExplainProduct")) {
                    EventBus.getDefault().post(new MessageEventEntity(true, RequestParametersUtil.getOneParameter(url, "productId"), CommonEvent.LIVE_EXPLAIN_PRODUCT));
                    finish();
                    return true;
                }

                if (url.contains("live/finishExplainProduct")) {
                    EventBus.getDefault().post(new MessageEventEntity(true, RequestParametersUtil.getOneParameter(url, "productId"), CommonEvent.LIVE_CANCEL_PRODUCT));
                    finish();
                    return true;
                }


                if (url.contains("live/sendCoupon")) {
                    EventBus.getDefault().post(new MessageEventEntity(true, RequestParametersUtil.getOneParameter(url, "json"), CommonEvent.LIVE_SEND_COUPON));
                    finish();
                    return true;
                }
                if (url.contains("live/setMirror")) {
                    EventBus.getDefault().post(new MessageEventEntity(true, RequestParametersUtil.getOneParameter(url, "isMirror"), CommonEvent.LIVE_SEND_MIRROR));
                    finish();
                    return true;
                }

                // Type "live" opens LiveAnchorActivity with push and pull parameters; any other
                // type opens PlayBackActivity. Both get the shared fields below. The type is kept
                // so onResume reloads this page after a live session.
                if (url.contains("gotoStartLive")) {
                    String id = RequestParametersUtil.getOneParameter(url, "id");
                    String authorId = RequestParametersUtil.getOneParameter(url, "authorId");
                    Log.w("ftx", "id = " + id);
                    Log.w("ftx", "authorId = " + authorId);
                    type = RequestParametersUtil.getOneParameter(url, "type");
                    Intent intent;
                    if (type.equals("live")) {
                        String pushType = RequestParametersUtil.getOneParameter(url, "pushType");
                        intent = new Intent(mContext, LiveAnchorActivity.class);
                        intent.putExtra("userType", RequestParametersUtil.getOneParameter(url, "userType"));
                        intent.putExtra("pushType", pushType);
                        intent.putExtra("groupId", RequestParametersUtil.getOneParameter(url, "groupId"));
                        intent.putExtra("pushUrl", RequestParametersUtil.getOneParameter(url, "pushUrl"));
                        intent.putExtra("rtmppullUrl", RequestParametersUtil.getOneParameter(url, "rtmppullUrl"));
                    } else {
                        intent = new Intent(mContext, PlayBackActivity.class);
                        intent.putExtra("userType", RequestParametersUtil.getOneParameter(url, "userType"));
                    }
                    intent.putExtra("id", RequestParametersUtil.getOneParameter(url, "id"));
                    intent.putExtra("liveId", RequestParametersUtil.getOneParameter(url, "liveId"));
                    intent.putExtra("playbackId", RequestParametersUtil.getOneParameter(url, "playbackId"));
                    intent.putExtra("authorId", RequestParametersUtil.getOneParameter(url, "authorId"));
                    intent.putExtra("thumbnailUrl", RequestParametersUtil.getOneParameter(url, "thumbnailUrl"));
                    intent.putExtra("title", RequestParametersUtil.getOneParameter(url, "title"));
                    intent.putExtra("token", RequestParametersUtil.getOneParameter(url, "token"));
                    intent.putExtra("fileId", RequestParametersUtil.getOneParameter(url, "fileId"));
                    // haveProduct must be numeric text, because Integer.valueOf throws on anything
                    // else.
                    intent.putExtra("haveProduct", Integer.valueOf(RequestParametersUtil.getOneParameter(url, "haveProduct")));
                    // The new screen starts first; the page then closes only when it was opened
                    // with flag "fromPush".
                    mContext.startActivity(intent);
                    Log.e("LiveLog", "-------xin新字段---传--" + RequestParametersUtil.getOneParameter(url, "userType"));

                    // 如果为从push打开的webview,则此时关闭页面，避免不在当前app时，出现其他activity
                    if (getIntent().getStringExtra("flag") != null) if (getIntent().getStringExtra("flag").equals("fromPush")) {
                        finish();
                    }
                    return true;
                }

                // Product replay sets type to "live" so the page reloads when the user comes back.
                if (url.contains("live/productReplayVideo")) {
                    type = "live";
                    Intent intent = new Intent(mContext, VideoReplayActivity.class);
                    intent.putExtra("authorId", RequestParametersUtil.getOneParameter(url, "authorId"));
                    intent.putExtra("liveId", RequestParametersUtil.getOneParameter(url, "liveId"));
                    intent.putExtra("fileId", RequestParametersUtil.getOneParameter(url, "fileId"));
                    intent.putExtra("productId", RequestParametersUtil.getOneParameter(url, "productId"));
                    mContext.startActivity(intent);
                    // 如果为从push打开的webview,则此时关闭页面，避免不在当前app时，出现其他activity
                    if (getIntent().getStringExtra("flag") != null) if (getIntent().getStringExtra("flag").equals("fromPush")) {
                        finish();
                    }
                    return true;
                }
                // For userType "1", opening the settings index re-syncs the WebView cookies and
                // closes the page instead.
                if (url.contains("ydcustomer/toMySettingIndex") && App.userType.equals("1")) {
                    WebViewCookieUtil.clearCookie();
                    WebViewCookieUtil.insertCookie();
                    finish();
                    return true;
                }
                // Chat links are handled natively. sessionId is saved for the card callbacks, and
                // an orderInfo JSON parameter requests order details by its orderId. A productId
                // requests the product card under key "itemid". With neither, the raw URL goes to
                // NIMUtils.h5GoToChat.
                if(url.contains("h5/#/chat")){
                    accountId = NIMUtils.getParams(url,"sessionId");
                    String orderInfo = NIMUtils.getParams(url,"orderInfo");
                    if(orderInfo!=null&&!orderInfo.isEmpty()){
                        JSONObject jsonObject = JSON.parseObject(orderInfo);
                        presenter.requestOrderInfo(jsonObject.getString("orderId"));
                    }
                    String productId = NIMUtils.getParams(url,"productId");
                    orgUuid = NIMUtils.getParams(url,"orgUuid");
                    if(productId!=null&&!productId.isEmpty()){
                        Map<String,String> params = new HashMap<>();
                        params.put("itemid",productId);
                        presenter.requestProductCardInfo(params);
                    }else if(orderInfo.isEmpty()){
                        NIMUtils.h5GoToChat(mContext,url);
                    }
                    return true;
                }

                // tel: links are handed to the system instead of being loaded.
                if (url.startsWith("tel:")) {
                    // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("front/product/toProduct/")) {
                    // Product links open the native product page through GotoProductUtils.
                    GotoProductUtils.toOpen(mContext, url);
                    // 如果为从push打开的webview,则此时关闭页面，避免不在当前app时，出现其他activity
                    if (getIntent().getStringExtra("flag") != null) if (getIntent().getStringExtra("flag").equals("fromPush")) {
                        finish();
                    }
                    return true;
                }

                // position comes from the query, split on "?" and then on "=". For example,
                // toContactDetail?position=7 gives the parts position and 7, so position is "7"
                // and the group is "bx". Positions 6 to 9 open SelfServiceActivity for their
                // group; any other value falls through to default loading.
                if (url.contains("contactEngineer/toContactDetail?position=")) {
                    String position = "";

                    if (url.contains("?")) {
                        String[] parameter1 = url.split("\\?");
                        if (parameter1.length > 1 && parameter1[1] != null && parameter1[1].contains("position=")) {
                            String tag = "position";
                            String[] mlst = parameter1[1].split("=");
                            for (int i = 0; i < mlst.length; i++) {
                                if (tag.equalsIgnoreCase(mlst[i])) {
                                    if (mlst.length > i + 1) {
                                        position = mlst[i + 1];
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(position)) {
                        String group = "";
                        switch (position) {
                            case "6":
                                group = "cd";
                                break;
                            case "7":
                                group = "bx";
                                break;
                            case "8":
                                group = "kt";
                                break;
                            case "9":
                                group = "xyj";
                                break;
                            default:
                                break;
                        }
                        if (!TextUtils.isEmpty(group)) {
                            SelfServiceActivity.startSelfServiceActivity(BrowserActivity.this, group);
                            return true;
                        }
                    }
                }

                // Unmatched URLs get the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Each error callback keeps the default behavior and also reports to
                // X5WebViewInstrumentation.
                X5WebViewInstrumentation.onReceivedError(webView,errorCode,description,failingUrl);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                X5WebViewInstrumentation.onReceivedError(webView,webResourceRequest,webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                X5WebViewInstrumentation.onReceivedHttpError(webView,webResourceRequest,webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                X5WebViewInstrumentation.onReceivedSslError(webView,sslErrorHandler,sslError);
            }
        };
        // A WebView instance has its client registered through X5WebViewInstrumentation; the
        // direct setWebViewClient call is the other branch.
        if(!(webView instanceof WebView)){
            webView.setWebViewClient(webviewClient);
        }else{
            X5WebViewInstrumentation.setsetWebViewClient(webView,webviewClient);
        }

        // MyWebChromeClient supplies the file chooser. Cookies are cleared and re-inserted before
        // the first loadUrl so that request carries the current session.
        webView.setWebChromeClient(new MyWebChromeClient());
        // 同步cookie
        WebViewCookieUtil.clearCookie();
        WebViewCookieUtil.insertCookie();

        // A non-empty title shows a white title bar and pushes the WebView down by 44dp with a top
        // margin.
        if (!TextUtils.isEmpty(title)) {
            tv_browser_title.setText(title);
            rl_browser_title_bar.setBackground(getResources().getDrawable(R.color.white));
            rl_browser_title_bar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relayparam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relayparam.setMargins(0, DensityUtil.dip2px(this, 44), 0, 0);
            this.webView.setLayoutParams(relayparam);
        }
        // PDF documents get a fixed title and a divider, and the address is passed after "?" to
        // the bundled pdf.html. Unlike the title case, no top margin is set here.
        if("PDF".equalsIgnoreCase(docType)){
            tv_browser_title.setText(R.string.descBook);
            rl_browser_title_bar.setBackground(getResources().getDrawable(R.color.white));
            rl_browser_title_bar.setVisibility(View.VISIBLE);
            v_divider_line.setVisibility(View.VISIBLE);
            this.webView.loadUrl("file:///android_asset/pdf.html?" + url);
        }else{
            this.webView.loadUrl(url);
        }

        // loading image show
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }



    public void outLoginSuccess() {
        // Joins the stored customer UUID, session ID and token ID with commas; for example u1, s1
        // and t1 become appLoginResult('u1,s1,t1'), which the page splits on commas.
        String outLoginStr = SPUtils.getInstance("sp_user").getString("sp_customerUuid") + "," + SPUtils.getInstance("sp_user").getString("sp_sessionId") + "," + SPUtils.getInstance("sp_user").getString("sp_tokenId");

        // 把登录结果传给H5页面
        final String strJs = outLoginStr;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String url = "javascript:appLoginResult('" + strJs + "')";
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        };
        // Runs inline on the main thread and posts otherwise, as WebView calls must happen on the
        // UI thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i(TAG, "webView:" + webView);
        // Reached for the back key only when dispatchKeyEvent passes it to super, that is when
        // isBack is set. Each press pops the last urlSet entry, and goes back only if history
        // exists and an entry is left; otherwise it finishes. With two entries, the first press
        // goes back and the second finishes.
        if (null != webView) {
            LogUtil.e(TAG, "urlsize0:" + urlSet.size());
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    LogUtil.e(TAG, "urlsize1:" + urlSet.size());
                    if (urlSet.size()>0){
                        LogUtil.e(TAG, "urlsize2:" +  urlSet.get(urlSet.size() - 1));
                        urlSet.remove(urlSet.size() - 1);
                        if (urlSet.size()>0){
                            LogUtil.e(TAG, "urlsize3:" +  urlSet.get(urlSet.size() - 1));
                        }
                        if (urlSet.size()>0){
                            webView.goBack();
                            return  true;
                        }else{
                            finish();
                            return  true;
                        }
                    }else{
                        finish();
                        return  true;
                    }
                } else {
                    finish();
                    return  true;
                }
            }
        }
        // Other keys, or a null WebView, return false without calling super.onKeyDown.
        return false;
    }


    /**
     * Storage permission request code; the annotated callbacks below are bound to it.
     */
    private final int READ_CODE = 101;

    @Override
    public void getPermissionPay() {
        // The outcome reaches storageGranted, storageDenied or the rationale handlers through
        // onRequestPermissionsResult.
        Permissions4M.get(this)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(READ_CODE)
                .requestPageType(0)
                .request();
    }

    @Override
    public void toChangeAccounts(String customerUuid) {
        // The progress dialog opened here is dismissed in fail or in the change-account result
        // callbacks.
        ProgressDialogHelper.show(this, "");
        //WebView切换账号
        presenter = new H5Presenter(this);
        presenter.onCreate();
        presenter.toChangeAccounts(customerUuid);
    }

    @Override
    public void login(Context context, UserInfoBean userBean) {
        // A jumpFlag other than "0" sets jumpUrl to the first 29 characters of the fixed API base
        // followed by the bean's jump URL; a null or empty jumpFlag leaves loginResult without
        // navigation.
        jumpFlag = userBean.getJumpFlag();
        if (StringUtil.isNotNull(jumpFlag)) {
            if (!jumpFlag.equals("0")) {
                jumpUrl = "https://appapi.example/prdapi/".substring(0, 29) + userBean.getJumpUrl();
            }
        }
        presenter = new H5Presenter(this);
        presenter.onCreate();
        // Logs in through a new presenter, with the bean's ID card as account and its password.
        presenter.login(this, userBean.getIdCard(), userBean.getPwd(), ",", "");
    }

    @Override
    public void fail(String msg) {
        // The dialog is dismissed on every failure; only the "qiefail" message escalates to an app
        // quit event.
        ProgressDialogHelper.dismissDialog();
        if (StringUtil.isNotNull(msg)) {
            if (msg.equals("qiefail")) {
                EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_APP_QUIT));
            }
        }
    }


    @Override
    public void loginResult(String result) {
        // The price refresh is posted on every result; navigation happens only when jumpFlag is
        // non-empty.
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_REFRESH_PRICE));
        if (StringUtil.isNotNull(jumpFlag)) {
            if (jumpFlag.equals("0")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("intent_2home", 0);
                // MainActivity opens for a result with request code 101 and extra intent_2home set
                // to 0.
                startActivityForResult(intent, 101);
            } else {
                //页面跳转
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra(BrowserActivity.PARAM_URL, jumpUrl);
                startActivity(intent);
            }
        }
    }

    @Override
    public void appToChangeAccounts(String customerUuid) {
        //app切换账号
        presenter = new H5Presenter(this);
        presenter.onCreate();
        presenter.appToChangeAccounts(customerUuid);
    }

    @Override
    public void resultAppToChangeAccounts(Object obj) {
        // A null bean leaves all stored state unchanged. Otherwise App.userType is updated before
        // the type is checked.
        ProgressDialogHelper.dismissDialog();
        String objJsonStr = (String) obj;
        WorkChangeBean changeBean = GsonUtil.changeGsonToBean(objJsonStr, WorkChangeBean.class);
        if (changeBean != null) {
            SPUtils mSPUtils = SPUtils.getInstance("sp_user");
            App.userType = changeBean.getNowUserType();

            // With a type present, account and realname are blanked. Type "1" marks a consumer and
            // stores only the NOW session keys. Any other type marks work and stores the same
            // values under both the WORK and NOW keys; event 29700 is then posted.
            if (StringUtil.isNotNull(changeBean.getNowUserType())) {
                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", "");
                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", "");
                //表示当前用户是消费者
                if (changeBean.getNowUserType().equals("1")) {
                    SharedPreferencesUtil.put(this, "identity", "personage");
                    SharedPreferencesUtil.put(this, "logintype", "login");
                    mSPUtils.put("sp_NOWcustomerUuid", changeBean.getNowCustomerUuid());
                    mSPUtils.put("sp_NOWsessionId", changeBean.getSessionId());
                    mSPUtils.put("sp_NOWtokenId", changeBean.getTokenId());
                } else {
                    SharedPreferencesUtil.put(this, "identity", "work");
                    SharedPreferencesUtil.put(this, "logintype", "login");
                    mSPUtils.put("sp_WORKcustomerUuid", changeBean.getNowCustomerUuid());
                    mSPUtils.put("sp_WORKsessionId", changeBean.getSessionId());
                    mSPUtils.put("sp_WORKtokenId", changeBean.getTokenId());
                    mSPUtils.put("sp_NOWcustomerUuid", changeBean.getNowCustomerUuid());
                    mSPUtils.put("sp_NOWsessionId", changeBean.getSessionId());
                    mSPUtils.put("sp_NOWtokenId", changeBean.getTokenId());
                }

                //切换账号成功，发消息处理
                EventBus.getDefault().post(new MessageEvent(true, 29700));
            }
        }
    }

    @Override
    public void resultChangeAccount(Object obj) {
        ProgressDialogHelper.dismissDialog();
        // Expects the response JSON to hold a CustomerLoginInfo object. Its fields fill the WORK
        // preference keys and the cache_user_info cache, and the identity becomes work.
        JSONObject jsonObject = JSON.parseObject((String) obj);
        WorkChangeBean changeBean = GsonUtil.changeGsonToBean(jsonObject.getJSONObject("CustomerLoginInfo").toString(), WorkChangeBean.class);
        if (changeBean != null) {
            SharedPreferencesUtil.put(this, "identity", "work");
            SharedPreferencesUtil.put(this, "appversion", changeBean.getVersion());
            SPUtils mSPUtils = SPUtils.getInstance("sp_user");
            mSPUtils.put("sp_WORKcustomerUuid", changeBean.getCustomerUuid());
            mSPUtils.put("sp_WORKsessionId", changeBean.getSessionId());
            mSPUtils.put("sp_WORKtokenId", changeBean.getTokenId());
            CacheUtils mCacheUtils = CacheUtils.getInstance("cache_user_info");
            mCacheUtils.put("cache_customerUuid", changeBean.getCustomerUuid());
            mCacheUtils.put("cache_sessionId", changeBean.getSessionId());
            mCacheUtils.put("cache_tokenId", changeBean.getTokenId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions4M routes the result to the methods annotated with READ_CODE below before the
        // framework handler runs.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 存储权限申请成功的回调
     */
    @PermissionsGranted(READ_CODE)
    public void storageGranted() {
        // 权限申请成功时候执行方法
        sonicJavaScriptInterface.intentWxPay();
    }

    /**
     * Denial only shows a long toast; intentWxPay is not called.
     */
    @PermissionsDenied(READ_CODE)
    public void storageDenied() {
        // 权限申请失败时候执行方法
        ToastUtils.showLong(AppGlobals.getsApplication(), "存储权限申请失败");
    }

    /**
     * 提示用户自定义一个提示框
     */
    @PermissionsCustomRationale(READ_CODE)
    public void storageCustomRationale() {
        // Shows the app's own explanation; confirming re-requests with requestOnRationale so the
        // system prompt appears again.
        new AlertDialog.Builder(this)
                .setMessage("存储权限申请：\n我们需要您开启您的存储权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(BrowserActivity.this)
                                .requestOnRationale()    // 强制执行
                                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .requestCodes(READ_CODE)
                                .request();
                    }
                })
                .show();
    }

    @PermissionsNonRationale(READ_CODE)
    public void storageNonRationale(int requestCode, final Intent intent) {
        // When further prompts are blocked, the dialog offers the settings intent supplied by
        // Permissions4M; cancel just closes it.
        if (requestCode == READ_CODE) {
            new AlertDialog.Builder(this)
                    .setMessage("用户您好，我们需要访问您的存储权限\n请点击前往设置页面\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityUtils.startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishEvent fe) {
        // Every registered BrowserActivity receives the event, so one FinishEvent closes them all.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBack(GoBackEvent goBackEvent) {
        System.out.println("---------type url1:" + urlSet.size());
        // A GoBackEvent for the activity drops the first urlSet entry and goes back only if
        // history exists and entries remain; every other case finishes. This removes the oldest
        // entry, while onKeyDown pops the newest.
        if (goBackEvent.isActivity() && webView != null) {
            if (webView.canGoBack()) {
                if (urlSet.size() > 0) {
                    for (Iterator<String> it = urlSet.iterator(); it.hasNext(); ) {
                        it.next();
                        it.remove();
                        break;
                    }
                    if (urlSet.size() > 0) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    //把app版本号传给H5页面
    public void appNowVersion() {
        // Sends the app version name to appNowVersion on the main thread when
        // EVENT_JSVERSION_SUCCESS arrives; exceptions are swallowed.
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String version = ToolUtils.getVersionName(mContext);
                    String url = "javascript:appNowVersion('" + version + "')";
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            };
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Required by H5Contract.view; this and the next two callbacks do nothing in this screen.
     */
    @Override
    public void hideTab(String promission) {

    }

    @Override
    public void onKefuInfoData(String msg) {

    }

    @Override
    public void refreshCurrentPage() {

    }

    /**
     * The three openFileChooser overloads match the single-Uri callback signatures and all lead to
     * openFileChooserImpl. onShowFileChooser uses the Uri-array path.
     */
    @Instrumented
    private class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the callback will be answered later, in
            // onActivityResult.
            openFileChooserImplForAndroid5(filePathCallback, fileChooserParams.getAcceptTypes());
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Reports progress to the instrumentation before the default handling.
            X5WebViewInstrumentation.setProgressChanged(view,newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Stores the callback, then asks any app offering openable content to pick an image; the
     * result returns with FILECHOOSER_RESULTCODE.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        setUploadMessage(uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        BrowserActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg, String[] acceptTypes) {
        setUploadMessageForAndroid5(uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptTypes.length == 0) {
            i.setType("image/*");
        } else {
            if (acceptTypes[0].contains("image")) {
                i.setType("image/*");
            }
            if (acceptTypes[0].contains("video")) {
                i.setType("video/*");
            }
            if (acceptTypes[0].isEmpty()) {
                i.setType("image/*");
            }
        }
        // Wrapped in an explicit ACTION_CHOOSER so the user is asked which app to use each time.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        BrowserActivity.this.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onDestroy() {
        // Resets App.kefuFlag and unregisters the coupon receiver. It releases the static context
        // only if it still points here, then empties the shared urlSet, which affects any other
        // open BrowserActivity too.
        super.onDestroy();
        App.kefuFlag = false;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        if (mContext == this) {
            mContext = null;
        }
        urlSet.clear();
        LogUtil.i( "--type--222-----------清空urlSet");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick still answers the pending callback with null, so the page's file input
        // is not left waiting. Any request code other than FILECHOOSER_RESULTCODE, including 101,
        // is treated as the array chooser here.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null != mUploadMessage)
                    mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else {

                if (null != mUploadMessageForAndroid5)
                    mUploadMessageForAndroid5.onReceiveValue(null);
                mUploadMessageForAndroid5 = null;
            }
            return;
        }

        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A successful single-Uri pick that returns no data leaves mUploadMessage set; only a
            // non-null Uri is delivered and cleared.
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK
                    ? null : intent.getData();
            if (result != null && null != mUploadMessage) {

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ?
                    null : intent.getData();
            // The array callback gets one Uri or an empty array and is cleared in both cases.
            if (null != result) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * Called by openFileChooserImpl; a new call replaces any unanswered callback.
     */
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setUploadMessageForAndroid5(ValueCallback<Uri[]> uploadMessageForAndroid5) {
        mUploadMessageForAndroid5 = uploadMessageForAndroid5;
    }


    @Override
    public void onDestroyView() {
        LogUtil.e(TAG, "onDestroyView()");
        // Drops the presenter, then blanks the page and clears its history. The WebView is
        // detached from its parent before it is destroyed, and the field is nulled so later posted
        // runnables skip it.
        if (presenter != null)
            presenter = null;

        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        // Pairs with the register call in doBusiness.
        EventBus.getDefault().unregister(this);
    }

}
