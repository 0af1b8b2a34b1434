// Start runner: starts the stand-in server, starts the app from its launcher under Robolectric, follows the screens it opens and prints what the last one shows.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PlaceService;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, run as a JUnit class (not named *Test, so {@code mvn test} leaves it out):
 * <pre>
 *   mvn -B test -Dtest=StartProgram -DfailIfNoTests=false
 * </pre>
 * It starts {@link StubServer} on a free loopback port, sets the system property
 * {@code app.server} to it (the app's OkHttp clients then send every request there), launches
 * the activity that the manifest's MAIN/LAUNCHER intent-filter names, and follows each activity
 * started from there (up to {@code -Dstart.steps}, default 8), letting the main looper and the
 * server settle and simulated time pass (up to {@code -Dstart.waitSeconds}, default 10, per
 * screen, so count-downs such as a splash advert run out). Then it prints the last screen: the
 * activity, the visible texts and content descriptions of its view tree, an open dialog and the
 * toasts shown, and the requests the server answered. With native graphics
 * ({@code -Drobolectric.graphicsMode=NATIVE}) it also writes the screen to
 * {@code -Dstart.screenshot} (default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        checkApplicationClass();
        server = StubServer.start(Integer.getInteger("stubserver.port", 0));
        System.setProperty("app.server", server.url());
        System.out.println("[start] stand-in server at " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("app.server");
    }

    /** Robolectric records the services the app starts; create them, as the system would. */
    @SuppressWarnings("unchecked")
    public static void startServices(Application app) throws ClassNotFoundException {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
            System.out.println("[start] starting service " + cls.getName());
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
    }

    /** An installed app always has a signing certificate; give Robolectric's package one, as the system would. */
    public static void signPackage(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signPackage(app);
        startServices(app);
        Intent launch = launcherIntent(app);
        int steps = Integer.getInteger("start.steps", 8);
        int waitSeconds = Integer.getInteger("start.waitSeconds", 10);

        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        List<String> path = new ArrayList<>();
        Throwable crash = null;
        Intent next = launch;
        for (int step = 0; next != null && step < steps; step++) {
            Class<? extends Activity> cls;
            try {
                cls = activityClass(app, next);
            } catch (Throwable t) {
                crash = t;
                System.out.println("[start] no activity for " + next + ": " + t);
                break;
            }
            path.add(cls.getName());
            System.out.println("[start] opening " + cls.getName());
            ActivityController<? extends Activity> prev = opened.isEmpty() ? null : opened.get(opened.size() - 1);
            ActivityController<? extends Activity> c;
            try {
                if (prev != null) {
                    prev.pause();
                }
                c = Robolectric.buildActivity(cls, next).setup();
                if (prev != null) {
                    prev.stop();
                    if (prev.get().isFinishing()) {
                        prev.destroy();
                    }
                }
            } catch (Throwable t) {
                crash = t;
                System.out.println("[start] " + cls.getName() + " failed to start:");
                t.printStackTrace(System.out);
                break;
            }
            opened.add(c);
            next = null;
            try {
                for (int waited = 0; ; waited++) {
                    settle();
                    next = nextStarted(app, c.get());
                    if (next != null || waited >= waitSeconds || c.get().isFinishing() && !hasPendingWork()) {
                        break;
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
            } catch (Throwable t) {
                crash = t;
                System.out.println("[start] " + cls.getName() + " failed while running:");
                t.printStackTrace(System.out);
                break;
            }
        }

        Activity shown = null;
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isFinishing()) {
                shown = opened.get(i).get();
                break;
            }
        }
        if (shown == null && !opened.isEmpty()) {
            shown = opened.get(opened.size() - 1).get();
        }
        List<Activity> beneath = new ArrayList<>();
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity a = opened.get(i).get();
            if (a != shown && !a.isFinishing()) {
                beneath.add(a);
            }
        }
        report(path, shown, beneath);
        if (crash != null) {
            throw new AssertionError("the program stopped on a crash (see above)", crash);
        }
        if (shown == null) {
            fail("no screen was shown");
        }
    }

    /**
     * Fails with a plain message when the manifest names an Application class that is not in the
     * build (Robolectric would stop on it before the program starts).
     */
    private static void checkApplicationClass() throws IOException {
        File manifest = new File("src/main/AndroidManifest.xml");
        if (!manifest.isFile()) {
            return;
        }
        String xml = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        Matcher pkg = Pattern.compile("<manifest[^>]*\\bpackage=\"([^\"]+)\"").matcher(xml);
        Matcher app = Pattern.compile("<application[^>]*\\bandroid:name=\"([^\"]+)\"").matcher(xml);
        if (!pkg.find() || !app.find()) {
            return;
        }
        String name = app.group(1).startsWith(".") ? pkg.group(1) + app.group(1) : app.group(1);
        try {
            Class.forName(name, false, StartProgram.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            fail("the manifest's application class " + name + " is not in the build yet "
                    + "(still in the pom's exclude list?), so the program can't start");
        }
    }

    /** The MAIN/LAUNCHER activity of the app's package, or a failure saying there is none yet. */
    private static Intent launcherIntent(Application app) {
        Intent probe = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(probe, 0);
        if (found == null || found.isEmpty()) {
            fail("no launcher: src/main/AndroidManifest.xml has no activity with an intent-filter of "
                    + "action android.intent.action.MAIN and category android.intent.category.LAUNCHER "
                    + "(the launcher, the version-check screen, is not in the build yet)");
        }
        ActivityInfo ai = found.get(0).activityInfo;
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(ai.packageName, ai.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName cn = intent.getComponent();
        String name;
        if (cn != null) {
            name = cn.getClassName();
        } else {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri == null || ri.activityInfo == null) {
                throw new AssertionError("no activity in the manifest answers " + intent);
            }
            name = ri.activityInfo.name;
        }
        return (Class<? extends Activity>) Class.forName(name, true, StartProgram.class.getClassLoader());
    }

    /** The next activity started (by the activity or through the application context), or null. */
    private static Intent nextStarted(Application app, Activity current) {
        Intent i = shadowOf(current).getNextStartedActivity();
        if (i == null) {
            i = shadowOf(app).getNextStartedActivity();
        }
        return i;
    }

    /** Dispatchers of the clients the app has handed to OkHttpUtils (it replaces its client as it starts), and the place service's. */
    private static final Set<Dispatcher> DISPATCHERS = new HashSet<>();
    private static final Object CLIENTS_IDLE = new Object();

    /**
     * Lets the app finish what it started, the tests' and the start runner's one wait: runs the main
     * looper until it is idle and the app's HTTP clients (and the map place service stand-in's) have
     * no call running or queued (a call's reply is posted to the main looper before the call counts
     * as finished). Fails when the calls are still running after 60 s.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + 60_000_000_000L;
        try {
            do {
                main.idle();
                synchronized (CLIENTS_IDLE) {
                    while (!clientsIdle()) {
                        long left = (deadline - System.nanoTime()) / 1_000_000L;
                        if (left <= 0) {
                            throw new AssertionError("the app's requests did not finish in 60 s");
                        }
                        CLIENTS_IDLE.wait(left);
                    }
                }
                main.idle();
            } while (!main.isIdle() || !clientsIdle());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean clientsIdle() {
        for (Dispatcher current : new Dispatcher[]{OkHttpUtils.getInstance().getOkHttpClient().dispatcher(),
                PlaceService.CLIENT.dispatcher()}) {
            if (DISPATCHERS.add(current)) {
                current.setIdleCallback(() -> {
                    synchronized (CLIENTS_IDLE) {
                        CLIENTS_IDLE.notifyAll();
                    }
                });
            }
        }
        for (Dispatcher d : DISPATCHERS) {
            if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPendingWork() {
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    // ---- the report ----

    private static void report(List<String> path, Activity shown, List<Activity> beneath) {
        StringBuilder out = new StringBuilder();
        out.append("\n==================== the program's screen ====================\n");
        out.append("path: ").append(String.join(" -> ", path)).append('\n');
        if (shown != null) {
            out.append("screen: ").append(shown.getClass().getName())
                    .append(shown.isFinishing() ? " (finishing)" : "").append('\n');
            if (shown.getTitle() != null && shown.getTitle().length() > 0) {
                out.append("title: ").append(shown.getTitle()).append('\n');
            }
            out.append("visible texts:\n");
            List<String> lines = new ArrayList<>();
            View root = shown.getWindow().getDecorView();
            walk(root, lines);
            if (lines.isEmpty()) {
                out.append("  (none)\n");
            }
            for (String l : lines) {
                out.append("  ").append(l).append('\n');
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.getWindow() != null) {
                out.append("open dialog:\n");
                List<String> dl = new ArrayList<>();
                walk(d.getWindow().getDecorView(), dl);
                for (String l : dl) {
                    out.append("  ").append(l).append('\n');
                }
            }
            for (Activity under : beneath) {
                out.append("beneath it, ").append(under.getClass().getName()).append(":\n");
                List<String> ul = new ArrayList<>();
                walk(under.getWindow().getDecorView(), ul);
                for (String l : ul) {
                    out.append("  ").append(l).append('\n');
                }
            }
            String png = screenshot(root);
            if (png != null) {
                out.append("screenshot: ").append(png).append('\n');
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            out.append("last toast: ").append(ShadowToast.getTextOfLatestToast())
                    .append(" (").append(ShadowToast.shownToastCount()).append(" shown)\n");
        }
        out.append("server requests:\n");
        for (StubServer.Call c : server.calls()) {
            String reply = c.reply.length() > 160 ? c.reply.substring(0, 160) + "..." : c.reply;
            out.append("  ").append(c.method).append(' ').append(c.key).append(" -> ")
                    .append(c.status).append(' ').append(reply).append('\n');
        }
        out.append("==============================================================\n");
        System.out.println(out);
    }

    /** Visible TextViews' texts and views' content descriptions, in tree order. */
    private static void walk(View v, List<String> lines) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                lines.add(t.toString().replace('\n', ' ').trim() + id);
            }
        }
        CharSequence desc = v.getContentDescription();
        if (desc != null && desc.toString().trim().length() > 0) {
            lines.add("(description) " + desc.toString().trim() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(g.getChildAt(i), lines);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return "   [" + v.getResources().getResourceEntryName(v.getId()) + "]";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Draws the screen to a PNG when Robolectric runs native graphics; else null. */
    private static String screenshot(View root) {
        GraphicsMode.Mode mode;
        try {
            mode = ConfigurationRegistry.get(GraphicsMode.Mode.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (mode != GraphicsMode.Mode.NATIVE) {
            System.out.println("[start] no screenshot: Robolectric runs legacy graphics "
                    + "(add -Drobolectric.graphicsMode=NATIVE for one)");
            return null;
        }
        try {
            int w = root.getWidth();
            int h = root.getHeight();
            if (w <= 0 || h <= 0) {
                DisplayMetrics dm = root.getResources().getDisplayMetrics();
                w = dm.widthPixels;
                h = dm.heightPixels;
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File f = new File(System.getProperty("start.screenshot", "target/start-screen.png")).getAbsoluteFile();
            File dir = f.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (OutputStream o = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            return f.getPath();
        } catch (Throwable t) {
            System.out.println("[start] no screenshot: " + t);
            return null;
        }
    }
}
