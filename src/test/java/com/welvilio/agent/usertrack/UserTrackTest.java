/*
 * Drives the app's screens under Robolectric with simulated time and checks the user trail from
 * UserTrackManager2: each stay's screen or fragment, its length and its click events. The first
 * test reads the trail with getTrackList after syncing activity state, and then expects the trail
 * to be empty. The second only peeks at the array, to check that a tab shown again times its stay
 * from its return.
 */
package com.welvilio.agent.usertrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.report_new.AddReportTypeActivity;
import com.netease.nim.yunduo.ui.report_new.DevelopActivity;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.FunctionBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's trail: "my reports", adding a report type, the not-yet-open page left by its back
 * arrow, the add screen again, then the app leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTrackTest extends AgentTestBase {

    @Test
    public void trailHasEachStayWithItsTimeAndClicks() {
        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        // The 3000 ms passed here is the stay expected below for both "my reports" and its list
        // fragment.
        pass(3000);
        click(reports.get(), R.id.tv_head_right);
        ActivityController<AddReportTypeActivity> add = over(reports);
        pass(2000);
        click(add.get(), R.id.view_type);
        ActivityController<DevelopActivity> develop = over(add);
        pass(1000);
        View arrow = develop.get().findViewById(R.id.img_head_left);
        click(arrow);
        // The add screen is back on show from here, so its second stay is the 500 ms passed next,
        // which is track 4.
        back(develop, add);
        pass(500);
        add.pause().stop();
        // Pausing and stopping the add screen ends its last stay, and the trail is read only after
        // this sync.
        CoreManager.syncActivityState();

        List<UserTrackBean> tracks = UserTrackManager2.getTrackList();
        // Five stays in order: the list fragment, "my reports", the add screen, the develop screen
        // and the add screen again.
        assertEquals(tracks.toString(), 5, tracks.size());
        // the list fragment's stay ends with its screen's
        assertEquals(NewReportListFragment.class.getName(), tracks.get(0).mFragmentName);
        assertStay(3000, tracks.get(0));
        assertEquals(NewReportActivity.class.getName(), tracks.get(1).mActivityName);
        assertStay(3000, tracks.get(1));
        assertEquals(AddReportTypeActivity.class.getName(), tracks.get(2).mActivityName);
        assertStay(2000, tracks.get(2));
        assertEquals(DevelopActivity.class.getName(), tracks.get(3).mActivityName);
        assertStay(1000, tracks.get(3));
        // The click event joins the screen's simple name with the view's simple class name and its
        // id entry name.
        String tap = "onClick(DevelopActivity," + arrow.getClass().getSimpleName() + "#img_head_left)";
        assertTrue(events(tracks.get(3)).toString(), events(tracks.get(3)).contains(tap));
        assertEquals(AddReportTypeActivity.class.getName(), tracks.get(4).mActivityName);
        assertStay(500, tracks.get(4));
        // each track is handed out once
        assertTrue(UserTrackManager2.getTrackList().isEmpty());
    }

    /** A tab the user comes back to: the screen on show counts its stay from its return. */
    @Test
    public void tabShownAgainCountsItsStayFromItsReturn() {
        signIn("cust_1001");
        ViewGroup tabs = open(intent(MainActivity.class)).findViewById(R.id.navigateTabBar);
        // Child 4 gets 1000 ms and child 0 then gets 2000 ms. A stay counted from the first visit
        // would be 3000 ms, not 2000.
        tabs.getChildAt(4).performClick();
        settle();
        pass(1000);
        tabs.getChildAt(0).performClick();
        settle();
        pass(2000);
        UserTrackBean[] tracks = UserTrackManager2.peekBeanArray();
        assertStay(2000, tracks[tracks.length - 1]);
    }

    /** The stay is the time passed, plus the few ms Robolectric lets pass drawing a screen. */
    private static void assertStay(long ms, UserTrackBean track) {
        // The window is [ms, ms + 100), so for 3000 any stay from 3000 to 3099 ms passes.
        assertTrue(track.toString(), track.mStayingTime >= ms && track.mStayingTime < ms + 100);
    }

    private static List<String> events(UserTrackBean track) {
        List<String> events = new ArrayList<String>();
        for (FunctionBean function : track.mFunctions) {
            events.add(function.mEvent);
        }
        return events;
    }
}
