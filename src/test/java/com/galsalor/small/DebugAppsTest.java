package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_search.activity.NewSearchActivity;
import com.galsalor.lib_search.debug.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J18: the search module run on its own starts from its debug App, which loads the routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DebugAppsTest {

    @Test
    public void searchDebugAppLoadsTheRoutes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ARouter.getInstance().jumpActivity("lib_search/new_search", null);
        assertEquals(NewSearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
