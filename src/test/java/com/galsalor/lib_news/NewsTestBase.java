package com.galsalor.lib_news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.netease.nim.yunduo.ui.login.VersionCheckPresenter;
import com.netease.nim.yunduo.ui.mymain.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in server for each test with the launcher's switches loaded from it, and the steps the
 * tests share: opening the news tab in the main screen, reading and tapping list rows.
 */
public abstract class NewsTestBase {

    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start();
        // the switches (comments on, ...) as the launcher loads them into ThridConstants.dataCache
        VersionCheckPresenter launcher = new VersionCheckPresenter(null);
        launcher.onCreate();
        launcher.getVersionController(app());
        server.settle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a customer in, as the login screens leave it in "sp_user". */
    protected void signIn(String customerUuid, String loginName) {
        app().getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit()
                .putString("sp_customerUuid", customerUuid).putString("sp_login_name", loginName).commit();
    }

    /** The main screen as the launcher opens it, showing its first tab: the news tab it got from INewsService. */
    protected FragmentActivity openNewsTab() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.settle();
        return main;
    }

    /** The item types of a BaseRecyclerAdapter<ItemBean> list, in order. */
    protected static List<Integer> types(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (Object o : ((BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            out.add(((ItemBean) o).getItem_type());
        }
        return out;
    }

    /** The row objects of the given type, in order. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> objects(RecyclerView list, int type) {
        List<T> out = new ArrayList<>();
        for (Object o : ((BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            if (((ItemBean) o).getItem_type() == type) {
                out.add((T) ((ItemBean) o).getObject());
            }
        }
        return out;
    }

    protected static int count(List<Integer> types, int type) {
        int n = 0;
        for (int t : types) {
            if (t == type) {
                n++;
            }
        }
        return n;
    }

    /** The row's view, scrolled into place and laid out. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown; " + list.getChildCount() + " rows on screen from "
                    + (list.getChildCount() == 0 ? -1 : list.getChildAdapterPosition(list.getChildAt(0))) + ", list " + list.getWidth() + "x" + list.getHeight()
                    + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** Taps the row as a finger would (the adapter's item listener sits on the row's view). */
    protected void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        server.settle();
    }

    /** Scrolls the list to its end, as a reader does to load the next page. */
    protected void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollBy(0, 1);
        list.scrollBy(0, -1000000);
        layout(list);
        list.scrollBy(0, 1000000);
        server.settle();
    }

    /** Lets the screen lay itself out again (the main looper's frames), as often as views ask for it. */
    protected static void layout(View v) {
        View root = v.getRootView();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!root.isLayoutRequested() && !v.isLayoutRequested()) {
                break;
            }
        }
    }

    /** The next screen the app asked to open (null if none). */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static String screen(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
