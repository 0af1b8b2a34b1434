/*
 * Resolves a screen name to an Activity class and starts it from the most recently created or
 * resumed activity. init scans the class path for com.galsalor.util.ActivityUtil* tables, or the
 * app's dex file when the class path yields none. It then instantiates each table that implements
 * IRouter and calls putActivity. jumpActivity consults routes first and falls back to loading the
 * name as a class. A lifecycle tracker registered by init keeps currentActivity current. Without
 * init, jumps start from the application held by AppGlobals, with a new-task flag.
 */
package com.galsalor.lib_common.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galsalor.lib_common.constants.AppGlobals;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Opens screens across modules. A screen is named either by a path registered through
 * addActivity (the com.galsalor.util.ActivityUtil* route tables, loaded by init) or by the fully
 * qualified name of its Activity class.
 */
public class ARouter {

    private static final String TAG = "ARouter";
    /**
     * Package and class-name prefix of the route tables.
     */
    static final String ROUTE_PACKAGE = "com.galsalor.util";
    static final String ROUTE_PREFIX = "ActivityUtil";

    private static final ARouter INSTANCE = new ARouter();

    /**
     * Maps each path to its Activity class. A later addActivity for the same path replaces the
     * earlier class.
     */
    private final Map<String, Class<?>> routes = new ConcurrentHashMap<>();
    private Application application;
    /**
     * The reference is weak so that a destroyed activity can be collected. It holds an empty
     * reference rather than null, so get() can always be called on it.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Loads every route table (com.galsalor.util.ActivityUtil* implementing IRouter) and follows
     * the resumed activity, so jumps start from it rather than from the application.
     */
    public void init(Application app) {
        // A tracker is registered only when the application changes. Calling init again with the
        // same app reloads the tables without adding a second tracker. Trackers of an earlier app
        // stay registered but stop updating, because current() turns false for them.
        if (application != app) {
            application = app;
            currentActivity = new WeakReference<>(null);
            app.registerActivityLifecycleCallbacks(new ActivityTracker(app));
        }
        // The names come sorted, so tables load in name order. For a path that two tables
        // register, the later name wins, for example ActivityUtilB over ActivityUtilA.
        for (String className : findRouteTables(app)) {
            try {
                Class<?> clazz = Class.forName(className);
                // A table must have a no-argument constructor. Any failure in loading or running
                // it, including a class it refers to being absent, is caught below.
                if (IRouter.class.isAssignableFrom(clazz) && !clazz.isInterface()) {
                    ((IRouter) clazz.getDeclaredConstructor().newInstance()).putActivity();
                }
            } catch (Throwable e) {
                // A table whose target screen is absent from this build is skipped.
                Log.w(TAG, "route table " + className + " not loaded: " + e);
            }
        }
    }

    /**
     * Registers {@code path} for {@code activity}.
     */
    public void addActivity(String path, Class<?> activity) {
        if (path != null && activity != null) {
            routes.put(path, activity);
        }
    }

    /**
     * Opens the screen named by {@code path} (a registered path, else a class name) with
     * {@code bundle} as extras (may be null). Unknown names are logged and ignored.
     */
    public void jumpActivity(String path, Bundle bundle) {
        Class<?> target = resolve(path);
        if (target == null) {
            Log.e(TAG, "no screen for " + path);
            return;
        }
        Activity activity = currentActivity.get();
        // A finishing activity is passed over, and the application is used instead.
        Context context = activity != null && !activity.isFinishing() ? activity : applicationContext();
        if (context == null) {
            Log.e(TAG, "no context to open " + path);
            return;
        }
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android needs a new task when an activity is started from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    Class<?> resolve(String path) {
        if (path == null) {
            return null;
        }
        // A registered path takes precedence over a class of the same name.
        Class<?> target = routes.get(path);
        if (target != null) {
            return target;
        }
        try {
            // LinkageError covers a class that exists but fails to load or initialise. Either
            // failure gives null, which jumpActivity logs.
            return Class.forName(path);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private Context applicationContext() {
        return application != null ? application : AppGlobals.getsApplication();
    }

    /**
     * Class names of the route tables: read from the class path (a folder or a jar) and, on a
     * device, from the app's dex files.
     */
    static Set<String> findRouteTables(Context context) {
        // The TreeSet drops names found in more than one place and keeps them sorted for init.
        Set<String> names = new TreeSet<>();
        String dir = ROUTE_PACKAGE.replace('.', '/');
        try {
            ClassLoader loader = ARouter.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Decoding turns escapes in the URL path, such as %20, back into the
                    // characters of the folder name.
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            addIfRouteTable(names, ROUTE_PACKAGE + "." + file.getName());
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        JarFile jar = ((JarURLConnection) connection).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            // Every entry of the jar is examined, and addIfRouteTable keeps only
                            // direct members of the route package.
                            addIfRouteTable(names, entries.nextElement().getName().replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "class path not readable: " + e);
        }
        // The dex file is read only when the class path found no table.
        if (names.isEmpty() && context != null) {
            addFromDex(names, context);
        }
        return names;
    }

    @SuppressWarnings("deprecation")
    private static void addFromDex(Set<String> names, Context context) {
        try {
            dalvik.system.DexFile dex = new dalvik.system.DexFile(context.getPackageCodePath());
            Enumeration<String> entries = dex.entries();
            while (entries.hasMoreElements()) {
                // Dex entries are dotted class names, and the suffix lets them pass the same
                // filter as file names.
                addIfRouteTable(names, entries.nextElement() + ".class");
            }
            dex.close();
        } catch (Throwable e) {
            Log.w(TAG, "dex not readable: " + e);
        }
    }

    private static void addIfRouteTable(Set<String> names, String fileName) {
        // Names with $ are nested or anonymous classes and are never taken as tables.
        if (!fileName.endsWith(".class") || fileName.contains("$")) {
            return;
        }
        String className = fileName.substring(0, fileName.length() - ".class".length());
        // The indexOf check rejects subpackages. com.galsalor.util.ActivityUtilMain has no dot
        // past the package's own and is kept, while com.galsalor.util.ActivityUtilX.Foo has one
        // and is dropped.
        if (className.startsWith(ROUTE_PACKAGE + "." + ROUTE_PREFIX)
                && className.indexOf('.', ROUTE_PACKAGE.length() + 1) < 0) {
            names.add(className);
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final Application app;

        ActivityTracker(Application app) {
            this.app = app;
        }

        private boolean current() {
            // This becomes false once init has been called with another application, so this
            // tracker stops moving currentActivity.
            return application == app;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (current()) {
                // The activity is recorded at creation as well as at resume, so a jump made during
                // onCreate starts from the new activity.
                currentActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (current()) {
                currentActivity = new WeakReference<>(activity);
            }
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
            // The reference is cleared only when the destroyed activity is the one held, so
            // destroying an older activity leaves the current one in place.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
