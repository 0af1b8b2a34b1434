/*
 * Implements IRouter by passing the route key "building" and BuildIngActivity to the shared
 * ARouter instance each time putActivity runs.
 */
package com.galsalor.util;

import com.galsalor.lib_common.base.BuildIngActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;

public class ActivityUtil1634264439669 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("building", BuildIngActivity.class);

    }
}
