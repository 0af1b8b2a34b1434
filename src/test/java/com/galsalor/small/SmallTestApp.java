package com.galsalor.small;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.provider.AppConfig;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The parts of the app's start (com.netease.nim.yunduo.App.onCreate) the smaller news modules rest
 * on: the shared HTTP client (BaseApp), the data cache, the main service, every module app of
 * AppConfig.moduleApps in the build (SharedApp, BuyApp, ActionApp with the AppValueService...),
 * and the router. While the app's ApiMainServiceImpl is not in the build, a recorder answers
 * IMainService: its calls land in {@link #mainCalls} ("name arg1 arg2 ..."), getOrderUrl gives the
 * server's order page.
 */
public class SmallTestApp extends BaseApp {

    public static final List<String> mainCalls = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onCreate() {
        super.onCreate();
        mainCalls.clear();
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        initModuleData(this);
        ARouter.getInstance().init(this);
    }

    @Override
    public void initModuleData(Application app) {
        JGServiceFactory.getInstance().putService(IMainService.class, mainService());
        for (String name : AppConfig.moduleApps) {
            try {
                ((BaseApp) Class.forName(name).getDeclaredConstructor().newInstance()).initModuleData(app);
            } catch (ReflectiveOperationException | LinkageError e) {
                // that module is not in the build yet
            }
        }
    }

    private static IMainService mainService() {
        try {
            return (IMainService) Class.forName("com.netease.nim.yunduo.ApiMainServiceImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return (IMainService) Proxy.newProxyInstance(IMainService.class.getClassLoader(), new Class[]{IMainService.class},
                    (proxy, method, args) -> {
                        StringBuilder call = new StringBuilder(method.getName());
                        if (args != null) {
                            for (Object a : args) {
                                call.append(' ').append(a instanceof Class ? ((Class<?>) a).getName() : a);
                            }
                        }
                        mainCalls.add(call.toString());
                        if (method.getName().equals("getOrderUrl")) {
                            return System.getProperty("app.server") + "/pages/order.html?customerUuid=" + args[0];
                        }
                        Class<?> r = method.getReturnType();
                        return r == boolean.class ? false : r == int.class ? 0 : null;
                    });
        }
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
