package com.welvilio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.galsalor.lib_common.permission.PermissionRequestCallback;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Opens the app's screens the way the app does (the intent the app starts, run by Robolectric's
 * activity controller) and lets time pass.
 * <p>
 * Stop-gap: of the app's screens only the permission screen runs yet (the others wait for the
 * data binding mapper), so a bare Activity stands in for "another screen" where a test needs two.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * The permission screen, opened by the app's own launcher method from outside any screen (as a
     * new task); it stays up asking.
     */
    public static ActivityController<ApplyPermissionActivity> permissionScreen(final Application app) {
        Context outside = new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        ApplyPermissionActivity.luanchActivity(outside, new String[]{Manifest.permission.CAMERA}, 7,
                new PermissionRequestCallback() {
                    @Override
                    public void permissionSuccess() {
                    }

                    @Override
                    public void permissionCancled() {
                    }

                    @Override
                    public void permissionDenied() {
                    }
                });
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyPermissionActivity.class, intent);
    }

    /**
     * Another screen, shown over the given one: it pauses, the other comes up, it stops.
     */
    public static ActivityController<Activity> openOver(ActivityController<? extends Activity> below) {
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class);
        below.pause();
        other.setup();
        below.stop();
        return other;
    }

    /**
     * The screen over the given one closes: it pauses, the one below comes back, it stops.
     */
    public static void closeOver(ActivityController<? extends Activity> above, ActivityController<? extends Activity> below) {
        above.pause();
        below.restart().resume();
        above.stop().destroy();
    }

    public static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
