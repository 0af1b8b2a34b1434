/*
 * Wraps onCreate and attachBaseContext in AppStateInfo begin and end calls that receive the class
 * name or contexts.
 */
package com.galsalor.lib_character.debug;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.android.engine.external.AppStateInfo;

public class App extends Application {
    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(getClass().getName());
        // Super runs between the hooks so that they bracket the framework's own work.
        super.onCreate();
        AppStateInfo.onCreateAppEnd(getClass().getName());
    }

    @Override
    public void attachBaseContext(Context base) {
        AppStateInfo.attachBaseContextBegin(this, base);
        super.attachBaseContext(base);
        AppStateInfo.attachBaseContextEnd(this);
    }
}
