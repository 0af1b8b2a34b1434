package com.galsalor.lib_common;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;

/**
 * The news modules' application base as a test application: BaseApp.onCreate sets up the shared
 * OkHttp client (with the server setting) as the app does.
 */
public class TestNewsApp extends BaseApp {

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
