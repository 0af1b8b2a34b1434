/*
 * Implements IRouter by passing the route key "depth_report/list" with DepthReportActivity to the
 * shared ARouter instance in putActivity.
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.galsalor.lib_depth_report.activity.DepthReportActivity;

public class ActivityUtil1634264454528 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("depth_report/list", DepthReportActivity.class);

    }
}
