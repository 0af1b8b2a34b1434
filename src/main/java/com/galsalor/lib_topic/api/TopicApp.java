package com.galsalor.lib_topic.api;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_topic.api.impl.ApiTopicServiceImpl;
import com.galsalor.lib_topic.api.impl.AppValueServiceImpl;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

/**
 * Module entry point of the topic (专题) module, named in AppConfig.moduleApps: registers
 * ITopicService. This module's AppValueService is registered only when no other module has
 * registered one (the activity module's, which also carries the protocol address, is preferred).
 */
public class TopicApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(ITopicService.class, new ApiTopicServiceImpl());
        if (JGServiceFactory.getInstance().getService(AppValueService.class) == null) {
            AppValueService appValueService = new AppValueServiceImpl();
            JGServiceFactory.getInstance().putService(AppValueService.class, appValueService);
            AppJoint.register(AppValueService.class, appValueService);
        }
    }

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void appTerminate() {

    }

    @Override
    public void appTrimMemory(int level) {

    }
}
