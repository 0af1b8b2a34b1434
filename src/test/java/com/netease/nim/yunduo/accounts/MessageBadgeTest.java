package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    private static String shownBadges(MainActivity main) {
        StringBuilder sb = new StringBuilder();
        collect(main.findViewById(R.id.navigateTabBar), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getId() == R.id.tab_badge && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void emptyCountMapShowsNoBadge() {
        signIn("cust_1001");
        MainActivity main = open(MainActivity.class);
        String before = shownBadges(main);
        main.dataForMessage(new HashMap<String, Integer>());
        assertFalse(shownBadges(main).contains("3"));
        Map<String, Integer> counts = new HashMap<>();
        counts.put("all", 3);
        main.dataForMessage(counts);
        assertTrue(before, shownBadges(main).contains("3"));
    }
}
