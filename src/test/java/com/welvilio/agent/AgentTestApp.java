package com.welvilio.agent;

import android.app.Application;
import android.content.Context;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.router.ARouter;
import com.welvilio.agent.android.engine.external.AppStateInfo;

/**
 * Stands in for the app's Application (com.netease.nim.yunduo.App) until it compiles: the same
 * AppStateInfo calls around attachBaseContext and onCreate, on BaseApp, which builds the app's
 * OkHttp client through the agent, and the router set up as the app does.
 */
public class AgentTestApp extends BaseApp {

    @Override
    public void attachBaseContext(Context base) {
        AppStateInfo.attachBaseContextBegin(this, base);
        super.attachBaseContext(base);
        AppStateInfo.attachBaseContextEnd(this);
    }

    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(getClass().getName());
        super.onCreate();
        ARouter.getInstance().init(this);
        AppStateInfo.onCreateAppEnd(getClass().getName());
    }

    @Override
    public void initModuleData(Application app) {
    }

    @Override
    public void initModuleApp(Application app) {
    }

    @Override
    public void appTerminate() {
    }

    @Override
    public void appTrimMemory(int level) {
    }
}
