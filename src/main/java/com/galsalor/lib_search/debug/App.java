/*
 * Application class that initialises ARouter in onCreate. It wraps onCreate and attachBaseContext
 * between AppStateInfo begin and end calls, which receive the class name or the context.
 */
package com.galsalor.lib_search.debug;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.android.engine.external.AppStateInfo;
import com.galsalor.lib_common.router.ARouter;

public class App extends Application {
    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(getClass().getName());
        super.onCreate();
        ARouter.getInstance().init(this);
        AppStateInfo.onCreateAppEnd(getClass().getName());
    }

    @Override
    public void attachBaseContext(Context base) {
        AppStateInfo.attachBaseContextBegin(this,base);
        super.attachBaseContext(base);
        AppStateInfo.attachBaseContextEnd(this);
    }
}
