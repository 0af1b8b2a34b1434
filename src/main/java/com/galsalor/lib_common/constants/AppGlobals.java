package com.galsalor.lib_common.constants;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * The running Application, for code that has no Context at hand.
 */
public class AppGlobals {

    private static Method sCurrentApplication;

    /**
     * The application of this process, taken from the framework (ActivityThread) on each call, so
     * nobody has to set it; null before the application object exists.
     */
    @SuppressLint("PrivateApi")
    public static Application getsApplication() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
