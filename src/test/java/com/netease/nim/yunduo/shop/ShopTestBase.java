package com.netease.nim.yunduo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.product_category.ProductCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it), a signed-in customer, and the steps the
 * shop tests share: settling the requests, opening the screen the program started, laying out.
 */
public abstract class ShopTestBase {

    protected static final String CUSTOMER = "cust-shop-1";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("app.server", server.url());
        String token = server.state().newSession(CUSTOMER, false).tokenId;
        app().getSharedPreferences("sp_user", Context.MODE_PRIVATE).edit()
                .putString("sp_customerUuid", CUSTOMER).putString("sp_tokenId", token).commit();
        App.customerUuid = CUSTOMER;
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

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
    }

    /** The calls the server answered for a path key. */
    protected List<StubServer.Call> calls(String key) {
        return new ArrayList<>(server.calls(key));
    }

    /** The last call to a path key. */
    protected StubServer.Call lastCall(String key) {
        List<StubServer.Call> list = calls(key);
        if (list.isEmpty()) {
            throw new AssertionError("no call to " + key);
        }
        return list.get(list.size() - 1);
    }

    /** The next screen the program started (from the given screens, else from the application). */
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
            layout(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and lets what it started answer. */
    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** The category browser as the program opens it: the empty cart's "go shopping" button. */
    protected ProductCategoryActivity openCategoriesFromCart() {
        ShoppingCartActivity cart = open(new Intent(app(), ShoppingCartActivity.class));
        cart.findViewById(R.id.btn_cart_goto_shoping).performClick();
        return open(nextStarted(cart));
    }

    /** Lays the screen out in a tall window, so every row of its lists is bound. */
    protected static void layout(View root) {
        // twice: what the first pass posts (a list rebuilt with a new adapter) is laid out by the second
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20000);
        }
    }
}
