/*
 * Base Application that, once the process starts, stores static references to itself and its
 * context. It then looks up the current process name and runs the shared setup only when that name
 * is found. The setup builds the app-wide OkHttp client, initialises the utility library and sets
 * screen-size scaling. Every exception during this startup is printed and swallowed, so the app
 * keeps running with whatever setup finished. Subclasses supply the module, termination and
 * memory-trim hooks.
 */
package com.galsalor.lib_common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.net.ServerRedirectInterceptor;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.OkHttp3Instrumentation;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 基础应用
 */
@Instrumented
public abstract class BaseApp extends MultiDexApplication {

    /**
     * Static so any class can reach a Context without one passed in; it stays null until onCreate
     * has run.
     */
    public static Context appContext;
    public static Application app;
    public static boolean isOpenMainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            appContext = getApplicationContext();
            app = this;
            // If the current pid is missing from the running-process list, the name is null and
            // initModuleData is skipped, so no network or utility setup happens.
            String processName = getProcessName(this);
            if (null != processName) {
                initModuleData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initModuleData() {
        // All three steps share one try block, so an exception in setOkhttps also skips Utils.init
        // and the layout setup.
        try {
            setOkhttps();
            Utils.init(this);
            AutoLayoutConifg.getInstance().useDeviceSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMANService() {
    }

    /**
     * 初始化网络请求
     */
    private void setOkhttps() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every log line goes out at error level under the tag "request", so it shows even
                // with verbose levels filtered.
                Log.e("request", "OkHttpMessage:" + message);
            }
        });
        // 只记录请求行和响应状态，不输出请求头与请求体
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so the logger is outermost: it records the request
        // before ServerRedirectInterceptor sees it and the response after it returns. Connect and
        // read timeouts are 30 s each; the write timeout keeps the builder default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(loggingInterceptor)
                .addInterceptor(new ServerRedirectInterceptor())
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS);
        // The builder goes through the instrumentation hook, which builds the client; that client
        // is then installed as the one OkHttpUtils uses for every request.
        OkHttpClient okhttps = OkHttp3Instrumentation.builderInit(builder);
        OkHttpUtils.initClient(okhttps);
    }

    /**
     * 获取进程
     */
    protected String getProcessName(Context context) {
        try {
            // A null service, an empty list with no match, or any exception all lead to a null
            // result.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == android.os.Process.myPid() && info.processName != null) {
                    return info.processName;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化模块数据
     */
    public abstract void initModuleData(Application app);

    /**
     * 初始化模块App
     */
    public abstract void initModuleApp(Application app);

    /**
     * 应用终止
     */
    public abstract void appTerminate();

    public abstract void appTrimMemory(int level);

}
