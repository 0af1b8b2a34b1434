package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mymain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The message badge takes an empty count map (no counts on the server) as no unread messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest extends AccountsTestBase {

    /** The message tab's badge text when shown, else "" (other tabs carry their own real counts). */
    private static String messageBadge(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.navigateTabBar);
        String title = main.getString(R.string.main_tab_message);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if (title.contentEquals(((TextView) tab.findViewById(R.id.tab_title)).getText())) {
                TextView badge = tab.findViewById(R.id.tab_badge);
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        throw new AssertionError("no message tab");
    }

    @Test
    public void emptyCountMapShowsNoBadge() {
        signIn("cust_1001");
        MainActivity main = open(MainActivity.class);
        main.dataForMessage(new HashMap<String, Integer>());
        assertEquals("", messageBadge(main));
        Map<String, Integer> counts = new HashMap<>();
        counts.put("all", 3);
        main.dataForMessage(counts);
        assertEquals("3", messageBadge(main));
    }
}
