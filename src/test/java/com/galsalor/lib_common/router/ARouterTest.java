/*
 * Checks ARouter.jumpActivity under Robolectric by reading the started Intent back from the shadow
 * of the application or of a front activity. A name opens a screen either as a route path such as
 * "building" or as a fully qualified activity class name. A name that matches neither, and null,
 * starts nothing. With no activity in front, the Intent carries FLAG_ACTIVITY_NEW_TASK; with one
 * in front, it is started from that activity without the flag.
 */
package com.galsalor.lib_common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.galsalor.lib_common.base.BuildIngActivity;
import com.galsalor.lib_common.permission.ApplyPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens opened through ARouter: by a path of a com.galsalor.util route table (loaded by App's
 * init) and by class name, as the news modules call it.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registeredPathOpensItsScreenWithTheExtras() {
        Bundle extras = new Bundle();
        extras.putString("title", "深度报道");
        // IndexAdapter's default branch: the "building" route of ActivityUtil1634264439669
        ARouter.getInstance().jumpActivity("building", extras);

        // getNextStartedActivity hands out each started Intent once, in order, and returns null
        // when none is left.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BuildIngActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("深度报道", intent.getStringExtra("title"));
        // no activity in front: started from the application, in a new task
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void classNameOpensTheScreenEvenWithoutARoute() {
        ARouter.getInstance().jumpActivity("com.galsalor.lib_common.base.BuildIngActivity", null);
        assertEquals(BuildIngActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An empty Bundle behaves the same as null extras here.
        ARouter.getInstance().jumpActivity(ApplyPermissionActivity.class.getName(), new Bundle());
        assertEquals(ApplyPermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownNameOpensNothing() {
        ARouter.getInstance().jumpActivity("main/no_such_route", null);
        ARouter.getInstance().jumpActivity("com.galsalor.lib_none.NoSuchActivity", null);
        ARouter.getInstance().jumpActivity(null, null);
        // One null check covers all three calls, since none of them may have queued an Intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void jumpStartsFromTheScreenInFront() {
        // setup takes the activity through create, start and resume, so it counts as the screen in
        // front.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        ARouter.getInstance().jumpActivity("building", null);

        // The Intent is read from the front activity's shadow, not the application's, which shows
        // which context started it.
        Intent intent = shadowOf(front).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BuildIngActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
