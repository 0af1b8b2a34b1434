package com.netease.nim.yunduo.ui.order.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.mine.order.OrderListActivity;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it), a signed-in customer, and the steps the
 * order tests share: opening a screen with the Intent the program sends, settling the requests,
 * following the screen a tap started, reading and tapping list rows, asking the server.
 */
public abstract class OrdersTestBase {

    protected static final String CUSTOMER = "cust_1001";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("app.server", server.url());
        String token = server.state().newSession(CUSTOMER, false).tokenId;
        // through the app's SPUtils, whose store outlives one test's Application
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.clear();
        sp.put("sp_customerUuid", CUSTOMER);
        sp.put("sp_tokenId", token);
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

    /** Opens the activity the intent names, as startActivity would, and lets its requests finish. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T open(Class<T> type, android.os.Bundle extras) {
        Intent intent = new Intent(app(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(intent);
    }

    /** The checkout of a buy-now of the TV, as the product page opens it. */
    protected OrderConfirmActivity checkout() {
        ask("interface/front/productData/H5/details/addOrBuyProducts/app",
                "{\"product\":\"p-1001\",\"isQuick\":\"true\",\"buyCount\":1}");
        return open(new Intent(app(), OrderConfirmActivity.class).putExtra("isQuick", "true").putExtra("customerUuid", CUSTOMER));
    }

    /** The next activity the screen started. */
    protected Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /** The first started activity of that class, skipping the others started before it. */
    protected Intent started(Activity from, Class<?> wanted) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (wanted.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(wanted.getSimpleName() + " was not started from " + from.getClass().getSimpleName());
    }

    /** The main screen, opened by the last call of mainTab. */
    protected MainActivity main;

    /** Opens the main screen and chooses its tab at index; returns the view of the tab's fragment of that type. */
    protected View mainTab(int index, Class<? extends Fragment> type) {
        main = open(new Intent(app(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.navigateTabBar)).getChildAt(index).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The order list as the Mine tab opens it on an order state (levels other than 1 give the code "mall"). */
    protected OrderListActivity orderList(String status) {
        return open(new Intent(app(), OrderListActivity.class).putExtra("status", status).putExtra("code", "mall"));
    }

    /** The orders of the tab the list shows. */
    protected RecyclerView shownTab(OrderListActivity list) {
        ViewPager pager = list.findViewById(R.id.order_viewpager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.order_list_fra);
    }

    /** Taps the button of that name in the button bar of an order card or an order screen. */
    protected void tapButton(View holder, String name) {
        RecyclerView buttons = holder.findViewById(R.id.button_recycler);
        for (int k = 0; k < buttons.getAdapter().getItemCount(); k++) {
            TextView b = row(buttons, k).findViewById(R.id.button_name);
            if (name.contentEquals(b.getText())) {
                b.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** Picks reason i on the action sheet the screen's reason row opens, as a tap on it answers. */
    protected void chooseReason(Activity screen, int index) {
        click(screen, R.id.exchange_reason);
        Intent sheetIntent = started(screen, ActionSheetActivity.class);
        ActionSheetActivity sheet = open(sheetIntent);
        row((RecyclerView) sheet.findViewById(R.id.action_sheet_list), index).performClick();
        shadowOf(screen).receiveResult(sheetIntent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
    }

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist, and returns row i's view. */
    protected View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            throw new AssertionError("no row " + i + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return holder.itemView;
    }

    /** Taps a row where a finger would: on the row, or else on the first view inside it that takes taps. */
    protected void tapRow(RecyclerView list, int i) {
        View target = clickable(row(list, i));
        (target == null ? row(list, i) : target).performClick();
        settle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View found = clickable(g.getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The params of the last call to the endpoint (key as the server routes it). */
    protected java.util.Map<String, String> lastCall(String key) {
        List<StubServer.Call> calls = server.calls(key);
        if (calls.isEmpty()) {
            throw new AssertionError("no call to " + key);
        }
        return calls.get(calls.size() - 1).params;
    }

    /** Asks the server directly as the signed-in customer (JSON body); returns the reply's data. */
    protected JsonElement ask(String key, String json) {
        try {
            JsonObject body = JsonParser.parseString(json).getAsJsonObject();
            body.addProperty("customerUuid", CUSTOMER);
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/prdapi/" + key).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The customer's order with that id, as the order list gives it. */
    protected JsonObject order(String id) {
        for (JsonElement e : ask("user/center/v0/queryMallOrderList/app",
                "{\"pageNum\":0,\"pageSize\":100,\"status\":\"ALL\",\"queryType\":\"1\"}").getAsJsonObject().getAsJsonArray("list")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }
}
