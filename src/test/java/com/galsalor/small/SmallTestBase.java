package com.galsalor.small;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_digital_newspaper.fragment.HomeNewspaperFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it) and the steps the tests share: signing in,
 * following the screen the program started, settling the requests, reading list rows.
 */
public abstract class SmallTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("app.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server");
        if (server != null) {
            server.stop();
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a customer in as the login screens leave it ("sp_user") with a server session; returns its token. */
    protected String signIn(String customerUuid) {
        String token = server.state().newSession(customerUuid, false).tokenId;
        app().getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit()
                .putString("sp_customerUuid", customerUuid).putString("sp_tokenId", token).commit();
        return token;
    }

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
    }

    /** The next screen the program started (from the application or from the given screens). */
    protected Intent nextStarted(Activity... from) {
        for (Activity a : from) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) {
                return i;
            }
        }
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would, and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A newspaper category grid (HomeNewspaperFragment) shown in a host screen, as a category tab would be. */
    protected RecyclerView newspaperGrid(FragmentActivity host, String category, String showType) {
        Fragment tab = HomeNewspaperFragment.buildNewspaperFragment(category, showType);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        layout(host.getWindow().getDecorView(), 1920);
        return tab.getView().findViewById(com.galsalor.lib_digital_newspaper.R.id.rv_newspaper);
    }

    /** Lays the screen out in a tall window, so every row of its lists is bound. */
    protected static void layout(View root) {
        layout(root, 20000);
    }

    protected static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end as a finger would, in a phone-sized window (pull-up loads more). */
    protected void scrollToEnd(RecyclerView list) {
        layout(list.getRootView(), 1920);
        list.scrollBy(0, 1);
        list.scrollBy(0, 1000000);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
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

    /** The row at position, scrolled into view and bound. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // lay the list out again in its own size
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** Taps the row at position. */
    protected static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parameters of the last request to the endpoint (null if none). */
    protected Map<String, String> last(String key) {
        List<StubServer.Call> c = calls(key);
        return c.isEmpty() ? null : c.get(c.size() - 1).params;
    }

    /** Requests to the endpoint, with or without the "api/" path prefix of the app's address. */
    protected List<StubServer.Call> calls(String key) {
        List<StubServer.Call> out = new ArrayList<>(server.calls("api/" + key));
        out.addAll(server.calls(key));
        return out;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
