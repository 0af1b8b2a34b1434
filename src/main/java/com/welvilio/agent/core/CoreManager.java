package com.welvilio.agent.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.interact.InteractTracker;
import com.welvilio.agent.appstate.AppStateListener;
import com.welvilio.agent.appstate.AppStateTracker;
import com.welvilio.agent.context.ContextHolder;
import com.welvilio.agent.fragment.FragmentEventTracker;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.startup.AppStartManager;
import com.welvilio.agent.state.AppState;
import com.welvilio.agent.thread.HandlerThreadManager;
import com.welvilio.agent.usertrack.UserTrackManager2;
import com.welvilio.agent.view.ViewTracker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The agent's core: started from the Application's attachBaseContext (AppStateInfo), it reads the
 * agent's preferences, starts the services the module switches leave on (start-up time, user track,
 * screen load times, slow interactions), uploads what they collected when the app goes to the
 * background and when the JVM exits.
 */
public final class CoreManager implements AppStateListener {

    /** How many user tracks one upload takes. */
    static final int TRACKS_PER_UPLOAD = 20;

    private static final String[] WORKER_THREADS = {"BR-View-HandlerThread", "BR-UserTrack-HandlerThread",
            "BR-Interact-HandlerThread", "BR-Default-Thread"};
    private static final long WORKER_WAIT_MS = 500;

    private static final CoreManager INSTANCE = new CoreManager();

    LoggerManager logger = new LoggerManager("WelvilioAgent.core");
    DataUploader jvmExitUploader;

    private final AgentState agentState = new AgentState();
    private final UserTrackManager2 userTrackController = new UserTrackManager2(this);
    private Application app;
    JvmExitCallback jvmExitCallback;

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the agent once for the application; app is the Application, base its base context (or
     * null).
     */
    public synchronized void start(Application app, Context base) {
        if (app == null || (agentState.started && app == this.app)) {
            return;
        }
        stop();
        this.app = app;
        Context context = base != null ? base : app;
        ContextHolder.add(app);
        ContextHolder.add(base);
        TimeUtils.getInstance().init(context);
        ServiceConfig config = ServiceConfig.load();
        logger.info("agent start " + config);
        jvmExitUploader = new DataUploader(context);

        ActivityTracker.getInstance().attach(app);
        if (config.appStartUp) {
            AppStartManager.getInstance().attach(app, base, "attachBaseContext");
            AppStartManager.getInstance().start();
            AppStartManager.getInstance().onInitialized();
        }
        if (config.session) {
            UserTrackManager2.setFragmentRefCount(TRACKS_PER_UPLOAD);
            userTrackController.start();
            userTrackController.onInitialized();
        }
        if (config.activity) {
            ViewTracker.getInstance().setH5Enabled(config.webView);
            ViewTracker.getInstance().start();
        }
        if (config.lagInteract) {
            InteractTracker.getInstance().start();
        }
        AppStateTracker.getInstance().register(this);
        jvmExitCallback = new JvmExitCallback(this);
        try {
            Runtime.getRuntime().addShutdownHook(jvmExitCallback);
        } catch (IllegalStateException | SecurityException e) {
            AgentLog.getInstance().error("CoreManager no JVM exit upload", e);
        }
        TimeUtils.getInstance().setReportEnabled(true);
        agentState.started = true;
    }

    /**
     * Stops every service; collected data is dropped.
     */
    public synchronized void stop() {
        if (!agentState.started) {
            return;
        }
        agentState.started = false;
        TimeUtils.getInstance().setReportEnabled(false);
        AppStateTracker.getInstance().unregister(this);
        try {
            Runtime.getRuntime().removeShutdownHook(jvmExitCallback);
        } catch (IllegalStateException | SecurityException e) {
            // the JVM is exiting already
        }
        InteractTracker.getInstance().stop();
        ViewTracker.getInstance().stop();
        userTrackController.stop();
        AppStartManager.getInstance().stop();
        FragmentEventTracker.getInstance().reset();
        ContextHolder.clear();
        logger.info("agent stop");
    }

    public AgentState getAgentState() {
        return agentState;
    }

    public UserTrackManager2 getUserTrackController() {
        return userTrackController;
    }

    /**
     * Collects and uploads now, on the calling thread (not the main thread: it waits for the
     * network); returns what DataUploader.upload returns.
     */
    public int upload(int type) {
        DataUploader uploader = jvmExitUploader;
        return uploader == null ? DataUploader.NO_URL : uploader.upload(type);
    }

    /**
     * The app went to the background: what was collected is uploaded on the agent's thread.
     */
    @Override
    public void onAppEvent(AppState state) {
        if (state == AppState.BACKGROUND && agentState.started) {
            HandlerThreadManager.getInstance().getDefaultHandler().post(new Runnable() {
                @Override
                public void run() {
                    upload(DataUploader.TYPE_BACKGROUND);
                }
            });
        }
    }

    /**
     * Lets the screen and user-track workers catch up with the events already handed to them, so
     * the current screen read next is up to date.
     */
    public static void syncActivityState() {
        awaitWorkers(WORKER_THREADS[0], WORKER_THREADS[1]);
    }

    /**
     * Waits (at most half a second each) until every worker of the agent (the services' and the
     * shared one) has handled what it was given.
     */
    public static void awaitWorkers() {
        awaitWorkers(WORKER_THREADS);
    }

    private static void awaitWorkers(String... names) {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() * 2 + 8];
        int count = root.enumerate(threads, true);
        for (int i = 0; i < count; i++) {
            Thread thread = threads[i];
            if (thread == Thread.currentThread() || !(thread instanceof HandlerThread)) {
                continue;
            }
            for (String name : names) {
                if (name.equals(thread.getName())) {
                    await((HandlerThread) thread);
                }
            }
        }
    }

    private static void await(HandlerThread thread) {
        try {
            if (thread.getLooper() == null) {
                return;
            }
            final CountDownLatch latch = new CountDownLatch(1);
            if (new Handler(thread.getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    latch.countDown();
                }
            })) {
                latch.await(WORKER_WAIT_MS, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Whether the agent runs.
     */
    public static final class AgentState {

        private volatile boolean started;

        public boolean isStarted() {
            return started;
        }
    }

    /**
     * The JVM-exit hook: uploads what is left.
     */
    public static final class JvmExitCallback extends Thread {

        final CoreManager coreManager;

        JvmExitCallback(CoreManager coreManager) {
            super("BR-JvmExit-Thread");
            this.coreManager = coreManager;
        }

        @Override
        public void run() {
            new JvmExitUploadTask(this).uploadJvmExitInfo();
        }
    }
}
