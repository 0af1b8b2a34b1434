/*
 * Implements IRouter by passing the route key "news/channelsub" with NewsChanneleActivity to the
 * shared ARouter instance in putActivity.
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.galsalor.lib_news.activity.NewsChanneleActivity;

public class ActivityUtil1634264454942 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("news/channelsub", NewsChanneleActivity.class);

    }
}
