/*
 * Runs as a started Service that turns posted MessageEvents into app-wide actions: setting up the
 * app, logging in, navigating and logging out. On creation it registers with the default EventBus
 * and builds one LoginPresenter. Every MessageEvent reaches both subscriber methods, and the
 * event's main-thread flag decides which one acts. The MAIN handler covers quit, going to the "my"
 * tab, three login paths, login timeout and account sign-out, while the BACKGROUND handler only
 * runs initApp. The two logout paths clear push aliases, preference keys, caches and WebView
 * cookies, sign out of NIM and then open a login screen.
 */
package com.netease.nim.yunduo;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.Utils;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.OkHttp3Instrumentation;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.base.BaseService;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.login.LoginPresenter;
import com.netease.nim.yunduo.ui.login.biometric.LoginByFingerPrintActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.font.CustomViewWithTypefaceSupport;
import com.netease.nim.yunduo.utils.font.TextField;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * description ： 全局的事件处理服务，通过EventBus接收事件并进行分发处理
 */
@Instrumented
public class EventBusService extends Service implements BaseService {

    private Intent intent;
    /**
     * Created once in onCreate and set to null in onDestroy; autoLogin, wxLogin, qqLogin and
     * timeOut2Login do nothing while it is null.
     */
    private LoginPresenter loginPresenter;
    /**
     * Non-null exactly while the online-status subscription is registered; yxListen uses it to
     * avoid registering twice and onDestroy uses it to unsubscribe.
     */
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        //注册事件
        EventBus.getDefault().register(this);

        if (null == loginPresenter) {
            loginPresenter = new LoginPresenter(this);
            loginPresenter.onCreate();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loginPresenter) {
            loginPresenter = null;
        }
        if (null != onlineStatusObserver) {
            // Passing false removes the same observer instance that yxListen registered with true;
            // the field is then cleared so a later yxListen can register again.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
            onlineStatusObserver = null;
        }
        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            // The guard makes unregister run only while this instance is still a subscriber.
            EventBus.getDefault().unregister(this);
        }
        if (null != intent) {
            intent = null;
        }
        this.stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No per-start work is done here; all work arrives through the EventBus subscriptions.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so any bindService call on this service fails with this
        // exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /***************************************init application**************************************/

    @Override
    public void initApp() {
        //初始化okhttp
        initOkhttp();
        //初始化自定义字体
        initFont();
        //初始化网易云信监听
        yxListen();

        // 初始化二维码扫描的屏幕参数
        ZXingLibrary.initDisplayOpinion(this);

    }

    /***************************************auto login**************************************/

    @Override
    public void autoLogin() {
        // Delegates entirely to the presenter and does nothing before onCreate or after onDestroy.
        if (null != loginPresenter) {
            loginPresenter.autoLogin();
        }
    }

    @Override
    public void wxLogin() {
        if (null != loginPresenter) {
            // Missing preferences come back as empty strings, so the presenter never gets null
            // values; the second argument is always passed empty.
            String loginName = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "loginname", "");
            String unionid = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "unionid", "");
            String openid = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "openid", "");

            loginPresenter.autowxlogin(AppGlobals.getsApplication(), "", loginName, unionid, openid);
        }
    }

    @Override
    public void qqLogin() {
        if (null != loginPresenter) {
            // Reads the same three keys as wxLogin, so both login paths share one stored set of
            // loginname, unionid and openid values.
            String loginName = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "loginname", "");
            String unionid = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "unionid", "");
            String openid = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "openid", "");

            loginPresenter.autoqqlogin(AppGlobals.getsApplication(), "", loginName, unionid, openid);
        }
    }

    @Override
    public void toMy() {
        // This local Intent shadows the intent field, which stays untouched.
        Intent intent = new Intent();
        intent.setClass(EventBusService.this, MainActivity.class);
        intent.putExtra("intent_2home", 4);
        ActivityUtils.startActivity(intent);
    }


    @Override
    public void umOutAccount() {
        System.out.println("-----------------------------umOutAccount");

        //获取缓存中的用户信息
        ASimpleCacheUtils mACache = new ASimpleCacheUtils(getApplicationContext());
        // The "userbean" cache entry may be missing; alias removal is then skipped, as in
        // quitApp.
        CustomerInfoBean mInfoBean = (CustomerInfoBean) mACache.getObjectCache("userbean");
        // Fetched before the null check because disable further down uses the same agent even when
        // no cached user exists.
        PushAgent mPushAgent = PushAgent.getInstance(Utils.getApp());
        if (mInfoBean != null) {
            // The alias is StringUtil's prefix followed by the ID-card value, removed under alias
            // type "1"; quitApp removes it in the same form.
            String idCode = mInfoBean.getIdCard();
            //友盟删除别名
            mPushAgent.deleteAlias(StringUtil.getAliasPrefix() + idCode, "1", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String msg) {

                }
            });

            //通过接口删除用户别名
            if (loginPresenter != null) {
                loginPresenter.deleteUmAlias(mInfoBean.getIdCard());
            }
        }

        //注销状态变为游客状态
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
        // Unlike quitApp, this path also blanks realname and removes the login-name and nick-name
        // keys below.
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "0");
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", "");

        //取消通知栏
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        //WebView注销时清除缓存信息
        CookieSyncManager.createInstance(AppGlobals.getsApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // sync flushes the cookie removal made through CookieManager to storage.
        CookieSyncManager.getInstance().sync();

        // This service has no case for EVENT_LOGINOUTH5ACTIVITY_SUCCESS or EVENT_LOGINOUTH5_SUCCESS;
        // they are posted with the main flag for other subscribers.
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGINOUTH5ACTIVITY_SUCCESS));
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGINOUTH5_SUCCESS));

        //清空 sp 缓存的信息
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        spUtils.remove("sp_NOWcustomerUuid");
        spUtils.remove("sp_WORKcustomerUuid");
        spUtils.remove("sp_customerUuid");
        spUtils.remove("sp_login_name");
        spUtils.remove("sp_nick_name");
        //清空缓存数据
        CacheUtils.getInstance("cache_user_info").clear();
        //退出网易云信
        NIMClient.getService(AuthService.class).logout();

        // Both callbacks are empty, so the outcome of turning push off is not acted on.
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });


        //注销直播
        NIMUtils.logout();
        TcLoginMgrUtil.LoginOut();
        loginPresenter.loginOut();

        Intent intent;
        // The App flag chooses the fingerprint login screen; otherwise WeixinLoginActivity is
        // opened with the extra isLogin set to yes.
        if (App.isEnablePrintLogin()) {
            intent = new Intent(getApplicationContext(), LoginByFingerPrintActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), WeixinLoginActivity.class);
            intent.putExtra("isLogin", "yes");
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context such as this service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void timeOut2Login(boolean force, boolean needReconnect) {
        // Without a presenter nothing happens, not even the quit event.
        if (null == loginPresenter) {
            return;
        }

        // The presenter logout runs first in every call that passes the null check.
        loginPresenter.loginOut();

        // With a reconnect allowed and no force, only the presenter logout happens. Every shown
        // caller passes (true, true), so EVENT_APP_QUIT is always posted and routed back to quitApp.
        if ((needReconnect && !force)) {
            return;
        }

        if (null == intent) {
            intent = new Intent();
        }

        // Posting instead of calling quitApp directly sends the work through onMainThreadEvent, so
        // quitApp runs on the main thread whatever thread called this method.
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_APP_QUIT));
    }

    @Override
    public void quitApp() {
        //获取缓存中的用户信息
        ASimpleCacheUtils mACache = new ASimpleCacheUtils(getApplicationContext());
        // If the cached "userbean" is absent, alias cleanup is skipped and the rest of the logout
        // still runs.
        CustomerInfoBean mInfoBean = (CustomerInfoBean) mACache.getObjectCache("userbean");
        if (mInfoBean != null) {
            String idCode = mInfoBean.getIdCard();
            PushAgent mPushAgent = PushAgent.getInstance(Utils.getApp());
            //友盟删除别名
            mPushAgent.deleteAlias(StringUtil.getAliasPrefix() + idCode, "1", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String msg) {

                }
            });

            //通过接口删除用户别名
            if (loginPresenter != null) {
                loginPresenter.deleteUmAlias(mInfoBean.getIdCard());
            }
        }


        //注销状态变为游客状态
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");
        // Unlike umOutAccount, realname is kept, and only three of the sp_user keys are removed
        // below.
        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "0");

        //取消通知栏
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        //WebView注销时清除缓存信息
        CookieSyncManager.createInstance(AppGlobals.getsApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGINOUTH5ACTIVITY_SUCCESS));
        EventBus.getDefault().post(new MessageEvent(true, CommonEvent.EVENT_LOGINOUTH5_SUCCESS));

        //清空 sp 缓存的信息
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        if (null != spUtils) {
            spUtils.remove("sp_NOWcustomerUuid");
            spUtils.remove("sp_WORKcustomerUuid");
            spUtils.remove("sp_customerUuid");
        }

        CacheUtils cacheUtils = CacheUtils.getInstance("cache_user_info");
        if (null != cacheUtils) {
            cacheUtils.clear();
        }

        //退出网易云信
        NIMClient.getService(AuthService.class).logout();

        PushAgent mPushAgent = PushAgent.getInstance(Utils.getApp());
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
        App.touristIsAlert = true;
        ActivityUtils.startActivity(new Intent(getApplicationContext(), WeixinLoginActivity.class));
        // Finishes the activities stacked above WeixinLoginActivity and keeps that activity itself
        // (false); the last argument asks for the transition animation.
        ActivityUtils.finishToActivity(WeixinLoginActivity.class, false, true);
    }

    @Override
    public void initFont() {
        // TextViews without their own fontPath attribute fall back to fonts/pingfang_medium.ttf
        // from assets; CustomViewWithTypefaceSupport gets the font through setTypeface, and
        // TextField through the textFieldStyle attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/pingfang_medium.ttf")
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(CustomViewWithTypefaceSupport.class)
                .addCustomStyle(TextField.class, R.attr.textFieldStyle)
                .build()
        );
    }

    @Override
    public void initOkhttp() {
        // PersistentCookieStore keeps cookies across app restarts, so the shared HTTP client
        // reuses session cookies between launches.
        CookieJarImpl cookieJar = new CookieJarImpl(
                new PersistentCookieStore(getApplicationContext()));
        // Interceptors run in the order added, logging under the tag "tags" and then
        // ServerRedirectInterceptor; connect and read timeouts are 30000 ms, that is 30 s each,
        // and the write timeout keeps OkHttp's default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("tags"))
                .addInterceptor(new com.galsalor.lib_common.net.ServerRedirectInterceptor())
                .cookieJar(cookieJar)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS);
        // builder is always an OkHttpClient.Builder, so the condition is always false and the
        // client given to OkHttpUtils always comes from OkHttp3Instrumentation.builderInit.
        OkHttpUtils.initClient(!(builder instanceof OkHttpClient.Builder) ? builder.build() : OkHttp3Instrumentation.builderInit(builder));
    }

    @Override
    public void yxListen() {
        // Every login event runs initApp, and this guard keeps repeated calls from registering
        // more than one observer.
        if (onlineStatusObserver != null) {
            return;
        }
        onlineStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                // Every other status code is ignored.
                if (statusCode == StatusCode.KICKOUT) {
                    // Being kicked out goes through timeOut2Login(true, true), which always ends
                    // in EVENT_APP_QUIT and so in quitApp.
                    timeOut2Login(true, true);
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }


    /**
     * EventBus 注册
     * MAIN 订阅模式，函数将在主线程运行，不能执行耗时操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(MessageEvent messageEvent) {
        // EventBus hands each MessageEvent to both subscriber methods; returning here when the
        // flag is false leaves such events to onBackgroundEvent, so at most one of the two methods
        // acts on any event.
        if (!messageEvent.isMainThred()) {
            return;
        }

        // EVENT_AUTOLOGIN, 15400 and 16500 each run initApp before their login attempt, so
        // setup always comes first.
        switch (messageEvent.getType()) {
            case CommonEvent.EVENT_APP_QUIT:
                quitApp();
                break;
            case CommonEvent.EVENT_H5_2ME:
                toMy();
                break;
            case CommonEvent.EVENT_AUTOLOGIN:
                initApp();
                autoLogin();
                break;
            case 15400:
                initApp();
                wxLogin();
                break;
            case 16500:
                initApp();
                qqLogin();
                break;
            // A login timeout takes the same forced path as a kickout, ending in quitApp by way of
            // a second posted event.
            case CommonEvent.EVENT_LOGIN_TIME_OUT:
                timeOut2Login(true, true);
                break;
            // Runs the fuller sign-out, which also clears name keys and may open the fingerprint
            // login screen instead of WeixinLoginActivity.
            case CommonEvent.EVENT_OUTACCOUNT_SUCCESS:
                umOutAccount();
                break;
            default:
                break;
        }
    }

    /**
     * 在EventBus中，如果事件处理方法是 BACKGROUND 模式，在事件发布线程是非主线程时，事件处理方法会执行于发布事件线程；
     * 在事件发布线程是主线程时，事件处理方法会执行于后台线程
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBackgroundEvent(MessageEvent messageEvent) {

        // The mirror of the MAIN handler: only events posted with isMainThred false get here, so
        // EVENT_SERVICE_INIT_APP must be posted with false to run initApp off the main thread.
        if (messageEvent.isMainThred()) {
            return;
        }

        switch (messageEvent.getType()) {

            case CommonEvent.EVENT_SERVICE_INIT_APP:
                initApp();
                break;
            default:
                break;
        }
    }
}
