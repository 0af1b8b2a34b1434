/*
 * Checks the messages tab of the main screen: the category grid and its badges, one category's
 * list, reading one message or all of them, and the support-chat list. badge walks a cell's views
 * for a visible BadgeView, so the same helper reads a count before the read-all and after it. The
 * last test destroys a main screen and then pushes an unread count to it.
 */
package com.netease.nim.yunduo.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.nim.reminder.ReminderManager;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.widget.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre of the messages tab, the messages of one category, read one by one or all at once, the support sessions. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends OrdersTestBase {

    /** The badge count a cell shows, "" when none. */
    private static String badge(View v) {
        if (v instanceof BadgeView) {
            // A hidden badge counts as none, so a cleared count reads as "".
            return v.getVisibility() == View.VISIBLE ? ((BadgeView) v).getText().toString() : "";
        }
        if (v instanceof ViewGroup) {
            // The search is depth first: the first child that yields a non-empty badge wins, and
            // empty children are skipped.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String b = badge(((ViewGroup) v).getChildAt(i));
                if (!b.isEmpty()) {
                    return b;
                }
            }
        }
        return "";
    }

    @Test
    public void aCategoryOfTheMessageCentreListsItsMessagesAndMarksThemRead() {
        View centre = mainTab(2, MessageFragment.class);
        RecyclerView grid = centre.findViewById(R.id.rlv_message_title_container);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("1", badge(row(grid, 1)));
        tapRow(grid, 1);
        Intent category = started(main, MessageDetailActivity.class);
        // The second cell, which shows one unread, opens the category with messageType 2.
        assertEquals(2, category.getIntExtra("messageType", 0));

        MessageDetailActivity messages = open(category);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Parcel arriving", textIn(row(list, 0), R.id.tv_title));
        tapRow(list, 0);
        // Tapping a message marks it read by its uuid, then opens it in the browser with that id
        // in the URL.
        assertEquals("msg-2", lastCall("appinteface/innerMessageNew/readMessage").get("uuid"));
        assertTrue(started(messages, BrowserActivity.class).getStringExtra("param_url").contains("msg-2"));
        click(messages, R.id.tv_head_right);
        // Read all sends the same messageType 2 that the cell opened with.
        assertEquals("2", lastCall("appinteface/innerMessageNew/readAllMessage").get("messageType"));
        // the centre counts again
        assertEquals("", badge(row(grid, 1)));
        assertEquals("1", badge(row(grid, 0)));

        // The support sessions: the chats' recent contacts
        tapRow(grid, 3);
        CustomerServiceListActivity service = open(started(main, CustomerServiceListActivity.class));
        assertEquals("客服消息", text(service, R.id.tv_head_center));
        // The support list hosts the chat library's recent-contacts fragment in
        // service_contacts_container.
        assertTrue(service.getSupportFragmentManager().findFragmentById(R.id.service_contacts_container) instanceof RecentContactsFragment);
    }

    /** A closed main screen no longer hears the chats' unread count (its views are gone). */
    @Test
    public void aClosedMainScreenNoLongerHearsTheUnreadCount() {
        // The main screen runs through to destroy before the count is pushed, and the test passes
        // as long as the update returns without throwing.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ReminderManager.getInstance().updateSessionUnreadNum(2);
    }
}
