package com.galsalor.lib_action.support;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.provider.AppConfig;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The parts of the app's start (com.netease.nim.yunduo.App.onCreate, which does not register the
 * main service IMainService yet) that the activity, author and topic screens rest on: the shared
 * HTTP client (BaseApp), the data cache, every module app of AppConfig.moduleApps (they register
 * their services and the AppValueService, as App.initModuleData has them do) and the router. A
 * module service that nothing in the build registers yet (the main service, ...) is answered by a
 * stand-in that records each call in {@link #calls} ("IMainService.goUserLogin", ...).
 */
public class EventAuthorTopicTestApp extends BaseApp {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** The arguments of each recorded call, in the order of {@link #calls}. */
    public static final List<Object[]> callArgs = Collections.synchronizedList(new ArrayList<Object[]>());

    @Override
    public void onCreate() {
        super.onCreate();
        calls.clear();
        callArgs.clear();
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        initModuleData(this);
        ARouter.getInstance().init(this);
    }

    @Override
    public void initModuleData(Application app) {
        for (Class<?> service : new Class<?>[]{IMainService.class, IActionService.class, IAuthorService.class,
                ITopicService.class, IDetailsService.class, INewsService.class, ISharedService.class, IBuyService.class}) {
            JGServiceFactory.getInstance().putService((Class<Object>) service, null);
        }
        for (String name : AppConfig.moduleApps) {
            try {
                ((BaseApp) Class.forName(name).getDeclaredConstructor().newInstance()).initModuleData(app);
            } catch (ReflectiveOperationException | LinkageError e) {
                // that module is not in the build yet
            }
        }
        for (Class<?> service : new Class<?>[]{IMainService.class, IActionService.class, IAuthorService.class,
                ITopicService.class, IDetailsService.class, INewsService.class, ISharedService.class, IBuyService.class}) {
            if (JGServiceFactory.getInstance().getService(service) == null) {
                JGServiceFactory.getInstance().putService((Class<Object>) service, recorder(service));
            }
        }
    }

    private static Object recorder(Class<?> service) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(proxy) : service.getSimpleName();
            }
            StringBuilder call = new StringBuilder(service.getSimpleName()).append('.').append(method.getName());
            if (args != null) {
                for (Object a : args) {
                    call.append(' ').append(a instanceof Class ? ((Class<?>) a).getName() : a);
                }
            }
            calls.add(call.toString());
            callArgs.add(args == null ? new Object[0] : args.clone());
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : null;
        });
    }

    /** The recorded calls that start with {@code prefix}. */
    public static List<String> callsTo(String prefix) {
        List<String> out = new ArrayList<>();
        synchronized (calls) {
            for (String c : calls) {
                if (c.startsWith(prefix)) {
                    out.add(c);
                }
            }
        }
        return out;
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
