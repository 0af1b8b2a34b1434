/*
 * Drives a cold start of the app under Robolectric against one server that is shared by the whole
 * class, whose address is published through the "app.server" system property before the test runs.
 * The single test first calls StartProgram.signPackage and StartProgram.startServices on the
 * application, then builds the launcher. It polls the launcher once per simulated second until the
 * launcher starts the main screen. It then checks the visitor session and the switch cache the
 * launcher left behind, opens MainActivity with that same Intent, and walks its tab bar.
 */
package com.netease.nim.yunduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.constants.ThridConstants;
import com.netease.nim.yunduo.ui.login.VersionCheckActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.widget.MainNavigateTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StartProgram;
import stubserver.StubServer;

/** The program's start: App sets up, the launcher checks in with the server and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any test method builds an activity, so app code that reads "app.server"
        // during start-up sees this server's URL.
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    private static void settle() {
        StartProgram.settle();
    }

    @Test
    public void theLauncherSignsInAVisitorLoadsTheSwitchesAndOpensTheMainScreenWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        StartProgram.signPackage(app);
        StartProgram.startServices(app);

        ActivityController<VersionCheckActivity> launcher = Robolectric.buildActivity(VersionCheckActivity.class).setup();
        Intent next = null;
        // Makes at most ten rounds. Each round settles pending work, then asks whether the
        // launcher started anything. If it did not, the main looper advances one simulated second,
        // so delayed posts of up to about ten seconds get to run. The loop stops as soon as next
        // is non-null.
        for (int second = 0; second < 10 && next == null; second++) {
            settle();
            next = shadowOf(launcher.get()).getNextStartedActivity();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        assertNotNull("the launcher opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself once it has handed off to the main screen.
        assertTrue(launcher.get().isFinishing());
        // A customer uuid starting with "tourists_" shows that the launcher signed in a visitor,
        // since no account was stored beforehand.
        assertTrue(SPUtils.getInstance("sp_user").getString("sp_customerUuid").startsWith("tourists_"));
        assertNotNull(ThridConstants.dataCache.getObjectCache("switchMap"));

        // Building from next, rather than from a fresh Intent, gives MainActivity whatever extras
        // the launcher put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        MainNavigateTabBar bar = main.findViewById(R.id.navigateTabBar);
        String[] titles = {"首页", "报告", "消息", "购物车", "我的", "视频"};
        // Expects exactly six tab children, matched in order against titles.
        assertEquals(titles.length, bar.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        assertTrue(bar.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.center_btn).getVisibility());

        // Index 4 is the "我的" tab. The selection is checked only after settle lets its requests
        // finish.
        bar.getChildAt(4).performClick();
        settle();
        assertTrue(bar.getChildAt(4).isSelected());

        bar.getChildAt(5).performClick();
        settle();
        assertTrue(bar.getChildAt(5).isSelected());
        // The "视频" tab's rv_tab list is expected to hold five entries once its data has loaded.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_tab)).getAdapter().getItemCount());
    }
}
