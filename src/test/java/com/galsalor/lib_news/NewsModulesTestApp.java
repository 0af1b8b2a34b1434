package com.galsalor.lib_news;

import android.app.Application;


import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.provider.AppConfig;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.cache.CommonCache;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_common.utils.cache.bean.SwitchModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The parts of the app's start (com.netease.nim.yunduo.App.onCreate, not in the build yet) that the
 * news screens rest on: the shared HTTP client (BaseApp), the data cache, the main service, every
 * module app of AppConfig.moduleApps that is in the build (so the modules register their
 * services, as App.initModuleData does), the router, and the switches the launcher stores (comments
 * on). While the app's ApiMainServiceImpl is not in the build, a small stand-in answers
 * IMainService: switches from the cache, other calls recorded in {@link #mainCalls}.
 */
public class NewsModulesTestApp extends BaseApp {

    public static final List<String> mainCalls = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onCreate() {
        super.onCreate();
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        HashMap<String, SwitchModel> switches = new HashMap<>();
        SwitchModel comment = new SwitchModel();
        comment.setFunctionSwitch("1");
        switches.put("comment", comment);
        ThridConstants.dataCache.addObjectACache(CommonCache.SWITCH_DATA, switches);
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
                        if (method.getName().equals("getSwitch")) {
                            return LocalCacheUtils.getSwitchModel((String) args[0]);
                        }
                        StringBuilder call = new StringBuilder(method.getName());
                        if (args != null) {
                            for (Object a : args) {
                                call.append(' ').append(a);
                            }
                        }
                        mainCalls.add(call.toString());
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
