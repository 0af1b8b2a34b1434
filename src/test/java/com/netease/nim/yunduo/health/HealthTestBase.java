package com.netease.nim.yunduo.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalor.lib_common.router.ARouter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it) and the steps the health tests share:
 * signing in, opening a screen with the Intent the program sends, typing, tapping, settling the
 * requests, following the screen a tap started, reading rows and the codes the server "sent".
 */
public abstract class HealthTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /**
     * Signs a customer in as the login screens leave it ("sp_user", written through the app's
     * SPUtils, whose store outlives one test's Application) with a server session.
     */
    protected void signIn(String customerUuid) {
        String token = server.state().newSession(customerUuid, false).tokenId;
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.clear();
        sp.put("sp_customerUuid", customerUuid);
        sp.put("sp_tokenId", token);
    }

    /** The screens a test opened, closed after it (so none stays subscribed to the event bus). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test itself
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            opened.add(controller);
            T activity = controller.setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** "My reports", by the call the Mine tab's report entry makes. */
    protected NewReportActivity openMyReports() {
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.mine.activity.NewReportActivity", null);
        NewReportActivity screen = open(shadowOf(app()).getNextStartedActivity());
        layout(screen);
        return screen;
    }

    /** "My reports" as the user reaches it: the main screen's Mine tab, its report entry. */
    protected NewReportActivity openMyReportsFromMineTab() {
        MainActivity main = open(intent(MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.navigateTabBar)).getChildAt(4).performClick();
        settle();
        main.findViewById(R.id.ll_report).performClick();
        for (Intent i = started(main); i != null; i = started(main)) {
            if (NewReportActivity.class.getName().equals(i.getComponent().getClassName())) {
                NewReportActivity screen = open(i);
                layout(screen);
                return screen;
            }
        }
        throw new AssertionError("the report entry opened nothing");
    }

    protected Intent intent(Class<?> type) {
        return new Intent(app(), type);
    }

    /** The screen the given one started last (taken off the list), or null. */
    protected Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(app()).getNextStartedActivity();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the one-line rows of a list container. */
    protected static List<String> rows(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) activity.findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                out.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return out;
    }

    /** The row of a list container whose text starts with prefix. */
    protected static View row(Activity activity, int id, String prefix) {
        LinearLayout group = activity.findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(prefix)) {
                return child;
            }
        }
        throw new AssertionError("no row " + prefix + " in " + rows(activity, id));
    }

    /** The text of the last toast, also of one shown with its own view (blankj's ToastUtils). */
    protected String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            TextView view = findText(toast.getView());
            return view == null ? null : view.getText().toString();
        }
        return text;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A file the server keeps (an SMS it "sent", a picture code it drew), or null. */
    protected String serverFile(String name) {
        byte[] bytes = server.state().file(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The last request the server got for the endpoint. */
    protected StubServer.Call lastCall(String key) {
        List<StubServer.Call> calls = server.calls(key);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
    }

    /** Lays the screen out in a tall window, so every row of its lists is bound. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
