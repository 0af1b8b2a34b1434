/*
 * Starts the application. At creation it records the status-bar height, sets up the data cache and
 * current-activity tracking, and registers services. It then builds and initializes every module
 * app listed in AppConfig, and finally starts routing, IM, optional push and the event service.
 * The module apps are created once by reflection and cached, and the same instances receive
 * initModuleData, initModuleApp, appTrimMemory and appTerminate. Much of the shared state lives in
 * public static fields that other code reads and writes, such as the current activity and the push
 * device token.
 */
package com.netease.nim.yunduo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.galsalor.lib_action.api.impl.AppValueServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.provider.AppConfig;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.jhzl.configer.AppValueService;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.welvilio.agent.android.engine.external.AppStateInfo;

import io.github.prototypez.appjoint.AppJoint;

/**
 * The application: sets up the shared layers (services of every module, router, caches, IM and
 * push) and starts the event service that handles start-up, login and log-out events.
 */
public class App extends BaseApp {
    private static final String TAG = "App";
    /**
     * Preference key behind isEnablePrintLogin and setEnablePrintLogin.
     */
    private static final String KEY_ENABLE_PRINT_LOGIN = "enablePrintLogin";

    public static Application app;
    public static Activity currActivity;
    public static String customerUuid;
    public static String tokenId;
    public static String deviceToken = "";
    public static String clipboardStr = "";
    public static boolean touristIsAlert;
    public static boolean isNeedAllRefresh;
    public static boolean orderListReload;
    public static int nimUnReadNumber;
    public static String userType = "";
    /** Status bar height in dp. */
    public static int statusBarHeight;
    public static String locationTitle;
    public static String locationContent;
    public static boolean kefuFlag;
    public static boolean isFromMessage;
    public static AMapLocation aMapLocation;
    public static boolean umengFalg;
    public static UmengInitUtls umengInitUtls = new UmengInitUtls();

    @Override
    public void attachBaseContext(Context base) {
        // The AppStateInfo begin and end calls bracket super.attachBaseContext, the same pattern
        // onCreate uses around its whole body.
        AppStateInfo.attachBaseContextBegin(this, base);
        super.attachBaseContext(base);
        AppStateInfo.attachBaseContextEnd(this);
    }

    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(getClass().getName());
        super.onCreate();
        app = this;
        // getIdentifier returns 0 when the system has no status_bar_height dimension, and
        // statusBarHeight then stays 0. Pixels are divided by density and truncated: 63 px at
        // density 2.75 gives 22.9, stored as 22.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = (int) (getResources().getDimensionPixelSize(statusBarId) / getResources().getDisplayMetrics().density);
        }
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        // Module data runs before module app setup, so every module's services are registered
        // before any module initializes; this also puts IMainService in place for nimInit below.
        initModuleData(this);
        initModuleApp(this);
        ARouter.getInstance().init(this);
        // Looks up the ApiMainServiceImpl that initModuleData registered, so this call must stay
        // after initModuleData.
        JGServiceFactory.getInstance().getService(IMainService.class).nimInit(this);
        // Application.onCreate runs once in each process of the app; the UI kit is set up only in
        // the main one.
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
        }
        // Push registers at start only once the privacy terms were agreed to (ProtocolPrivacyActivity).
        if (SharedPreferencesUtil.getPrefBoolean(this, "isFirst", false)) {
            umengInitUtls.setPrivacy();
        }
        startService(new Intent(this, EventBusService.class));
        AppStateInfo.onCreateAppEnd(getClass().getName());
    }

    /** Registers the app's own service and lets every module app named in AppConfig register theirs. */
    @Override
    public void initModuleData(Application application) {
        // the news modules' settings (base URL, skin, channel): AppConstants and CommonNet read them
        // when first loaded, so they are registered before anything else
        AppValueService appValueService = new AppValueServiceImpl();
        JGServiceFactory.getInstance().putService(AppValueService.class, appValueService);
        AppJoint.register(AppValueService.class, appValueService);
        JGServiceFactory.getInstance().putService(IMainService.class, new ApiMainServiceImpl());
        for (BaseApp moduleApp : moduleApps()) {
            moduleApp.initModuleData(application);
        }
    }

    @Override
    public void initModuleApp(Application application) {
        for (BaseApp moduleApp : moduleApps()) {
            moduleApp.initModuleApp(application);
        }
    }

    private BaseApp[] moduleAppInstances;

    /**
     * Creates the module apps on first use from the class names in AppConfig.moduleApps and caches
     * them, so all four fan-out methods reach the same instances. Each class needs an accessible
     * no-argument constructor. Any class that cannot be loaded or built stops start-up with an
     * IllegalStateException naming it. An empty AppConfig.moduleApps gives an empty array, and the
     * fan-outs then do nothing.
     */
    private BaseApp[] moduleApps() {
        if (moduleAppInstances == null) {
            moduleAppInstances = new BaseApp[AppConfig.moduleApps.length];
            for (int i = 0; i < AppConfig.moduleApps.length; i++) {
                try {
                    moduleAppInstances[i] = (BaseApp) Class.forName(AppConfig.moduleApps[i]).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("module app " + AppConfig.moduleApps[i], e);
                }
            }
        }
        return moduleAppInstances;
    }

    @Override
    public void appTerminate() {
        for (BaseApp moduleApp : moduleApps()) {
            moduleApp.appTerminate();
        }
    }

    @Override
    public void appTrimMemory(int level) {
        for (BaseApp moduleApp : moduleApps()) {
            moduleApp.appTrimMemory(level);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The system callback is forwarded to appTrimMemory, which passes the same level on to
        // each module app.
        super.onTrimMemory(level);
        appTrimMemory(level);
    }

    /** Whether this device signs in by fingerprint (asked of the server at start). */
    public static boolean isEnablePrintLogin() {
        // The flag is stored as the string "1" or "0"; a missing key reads as "0", so the default
        // is false. Like the setter, this needs app to have been set by onCreate.
        return "1".equals(SharedPreferencesUtil.getPrefString(app, KEY_ENABLE_PRINT_LOGIN, "0"));
    }

    /**
     * Uses the static app, so it only works once onCreate has assigned it.
     */
    public static void setEnablePrintLogin(boolean enable) {
        SharedPreferencesUtil.put(app, KEY_ENABLE_PRINT_LOGIN, enable ? "1" : "0");
    }

    /** Push registration, done once the user has agreed to the privacy terms. */
    public static class UmengInitUtls {
        /**
         * umengFalg is set when registration is requested, not when it succeeds. deviceToken keeps
         * its empty default until onSuccess delivers a token, and a failure is only logged.
         */
        public void setPrivacy() {
            umengFalg = true;
            PushAgent.getInstance(app).register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String token) {
                    deviceToken = token;
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.w(TAG, "push registration failed: " + code + " " + message);
                }
            });
        }
    }

    /**
     * Keeps currActivity pointing at the latest created or resumed activity. For example, A is
     * resumed, then B is created and resumed, then A is destroyed; currActivity stays B because
     * only the matching activity clears it.
     */
    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currActivity == activity) {
                currActivity = null;
            }
        }
    }
}
