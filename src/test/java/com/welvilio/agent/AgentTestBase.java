package com.welvilio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galsalor.lib_common.router.ARouter;
import com.netease.nim.yunduo.health.HealthTestBase;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The agent watches the app's own screens: "my reports" (with its list fragment and its requests),
 * opened as the Mine tab's report entry opens it, and the screens its taps start, each shown over
 * the one before as the system would (the one below pauses, the new one comes up, the one below
 * stops). Time passes only when a test lets it.
 */
public abstract class AgentTestBase extends HealthTestBase {

    /** "My reports", as the Mine tab's entry starts it; not created yet. */
    protected ActivityController<NewReportActivity> myReports() {
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.mine.activity.NewReportActivity", null);
        return Robolectric.buildActivity(NewReportActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    /** The screen a tap on below started, shown over it. */
    protected <T extends Activity> ActivityController<T> over(ActivityController<? extends Activity> below) {
        return over(below, 0);
    }

    /** The same, the new screen taking loadMs from its creation (and its first requests) to its start. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> over(ActivityController<? extends Activity> below, long loadMs) {
        Intent intent = started(below.get());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> above = Robolectric.buildActivity(type, intent);
            below.pause();
            above.create();
            settle();
            pass(loadMs);
            above.start().postCreate(null).resume().visible();
            below.stop();
            settle();
            return above;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen over below has finished: below comes back. */
    protected static void back(ActivityController<? extends Activity> above, ActivityController<? extends Activity> below) {
        above.pause();
        below.restart().resume();
        above.stop().destroy();
    }

    protected static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
