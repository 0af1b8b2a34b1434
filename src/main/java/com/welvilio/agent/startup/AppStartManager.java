/*
 * A process-wide singleton that feeds app start timing into one AppStartUpService. attach()
 * records the Application and base contexts in ContextHolder. On the first call that finds them
 * already recorded, it corrects the stored start uptime, creates the service, begins the cold
 * start and calls start(). start() registers the singleton with the activity, event record,
 * method, network and app state trackers, whose callbacks forward each event to the service until
 * it reports app start finished. stop() unregisters from all five trackers, resets the service and
 * drops it, after which getStartResult() returns null.
 */
package com.welvilio.agent.startup;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityEventListener;
import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.state.AppState;
import com.welvilio.agent.appstate.AppStateListener;
import com.welvilio.agent.appstate.AppStateTracker;
import com.welvilio.agent.context.ContextHolder;
import com.welvilio.agent.core.ServiceConfig;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.event.EventRecord;
import com.welvilio.agent.event.EventRecordListener;
import com.welvilio.agent.event.EventRecordTracker;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.method.MethodEventListener;
import com.welvilio.agent.method.MethodEventTracker;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.network.NetworkDataListener;
import com.welvilio.agent.network.NetworkDataTracker;
import com.welvilio.agent.thread.BaseService;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App启动时长对外服务类
 */
public final class AppStartManager extends BaseService
        implements AppStateListener, MethodEventListener, NetworkDataListener, ActivityEventListener,
        EventRecordListener {

    /**
     * Created lazily by attach() or start() and set back to null by stop() or release(); every
     * callback checks it for null before use.
     */
    private AppStartUpService appStartService;
    private String tag;
    /**
     * 服务是否已启动
     */
    private volatile AtomicBoolean started;
    /**
     * 前一个事件的名称与类型
     */
    private volatile String lastEventKey = "";
    /**
     * 重复的开始事件计数
     */
    private volatile AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Set to false by the first attach() call that gets past context registration and never set
     * back, so the cold start block runs at most once.
     */
    private AtomicBoolean notStarted = new AtomicBoolean(true);

    /**
     * Only the holder class calls this, passing a null config.
     */
    private AppStartManager(ServiceConfig config) {
        super(config);
        this.started = new AtomicBoolean(false);
    }

    @Override
    public void onAppEvent(AppState status) {
        if (status != null) {
            if (appStartService != null) {
                appStartService.onAppStateChanged(status);
            }
        }
    }

    public static AppStartManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onInitialized() {

    }

    /**
     * 处理启动mark
     */
    public void addStartupMark(String activityName) {
        // Marks are dropped before attach() has created the service and once the service reports
        // app start finished.
        if (activityName != null && appStartService != null && !appStartService.isAppStartFinished()) {
            appStartService.recordActivityStart(activityName);
        }
    }

    public void addStartupNote(String activityName) {
        if (activityName != null && appStartService != null && !appStartService.isAppStartFinished()) {
            appStartService.recordActivityEnd(activityName);
        }
    }

    /**
     * 根据targetMethod处理方法信息
     */
    @Override
    public void onLifecycleEvent(MethodEvent methodEvent) {
        if (methodEvent != null && appStartService != null
                && !appStartService.isAppStartFinished()) {
            appStartService.routeStartUpEvent(methodEvent);
        }
    }

    @Override
    public void onSessionEvent(NetworkData session) {
        // Reads the field once so the null check and the call use the same instance even if stop()
        // clears it in between.
        AppStartUpService service = appStartService;
        if (session != null && service != null && !service.isAppStartFinished()) {
            service.postNetworkInfo(session);
        }
    }

    public synchronized void attach(Application app, Context base, String name) {
        // A call whose contexts are not yet in ContextHolder only registers them and returns, and
        // the timing work runs on a later call that finds them registered. For attachBaseContext
        // the test uses base, and a null base falls straight through; for any other name the test
        // uses app.
        if (app == null) {
            TimeUtils.LOG.e("Application context is NULL !!!  Base Context: " + base);
            return;
        }
        if (base == null) {
            TimeUtils.LOG.d("base context is Null, application context :" + app);
        }
        if ("attachBaseContext".equals(name)) {
            if ((base != null) && !ContextHolder.contains(base)) {
                ContextHolder.add(app);
                ContextHolder.add(base);
                return;
            }
        } else if (!ContextHolder.contains(app)) {
            ContextHolder.add(app);
            if (base != null) {
                ContextHolder.add(base);
            }
            return;
        }

        if (notStarted.get()) {
            notStarted.set(false);
            long recordedStart = TimeUtils.getInstance().getStartUptime();
            // On the main thread, the thread's CPU time approximates how long the process has been
            // running; off it the offset is 0, so processStart equals uptime.
            long threadCpuTime;
            if (Looper.getMainLooper() == Looper.myLooper()) {
                threadCpuTime = SystemClock.currentThreadTimeMillis();
            } else {
                threadCpuTime = 0L;
            }
            long uptime = SystemClock.uptimeMillis();
            // 以当前uptime减去主线程CPU时间估算进程启动时刻
            long processStart = uptime - threadCpuTime;
            // The stored start only ever moves earlier, and is skipped when this is a
            // recordLaunchTime call that finds a launch time already recorded. Example: uptime
            // 5000 ms and CPU time 300 ms give processStart 4700, so a stored start of 4900
            // becomes 4700 and the elapsed-realtime start is shifted back by the same 300 ms.
            if ((!"recordLaunchTime".equals(name) || !TimeUtils.getInstance().isLaunchTimeRecorded())
                    && recordedStart > processStart) {
                TimeUtils.getInstance().setStartUptime(processStart);
                TimeUtils.getInstance().setStartElapsedRealtime(SystemClock.elapsedRealtime() - threadCpuTime);
            }

            if (appStartService == null) {
                appStartService = new AppStartUpService();
            }

            // The cold start receives the current uptime, not the corrected estimate.
            appStartService.startColdStart(app, uptime, name);

            ContextHolder.add(app);
            if (base != null) {
                ContextHolder.add(base);
            }

            // Registers with the trackers so their events start reaching the service.
            start();
        }

    }

    public void flushStartup(Context base) {

        // The base argument is not used; only the service's attach-base-context record is taken,
        // and only while start is unfinished.
        if (appStartService != null && !appStartService.isAppStartFinished()) {
            appStartService.recordAttachBaseContext();
        }
    }

    @Override
    public boolean start() {

        // START_BEGIN and START_END are reported on every call, START_SUCCESS only on the call
        // that actually registers.
        changeState("AppStartUpService", ServiceState.START_BEGIN);

        if (!started.get()) {
            started.getAndSet(true);
            if (appStartService == null) {
                appStartService = new AppStartUpService();
            }
            ActivityTracker.getInstance().register(this);
            EventRecordTracker.getInstance().register(this);
            MethodEventTracker.getInstance().register(this);
            NetworkDataTracker.getInstance().register(this);
            AppStateTracker.getInstance().register(this);
            changeState("AppStartUpService", ServiceState.START_SUCCESS);
        }

        changeState("AppStartUpService", ServiceState.START_END);

        return false;
    }

    @Override
    public boolean stop() {

        changeState("AppStartUpService", ServiceState.STOP_BEGIN);

        // Clearing the flag lets a later start() register again with a fresh service.
        started.getAndSet(false);
        ActivityTracker.getInstance().unregister(this);
        EventRecordTracker.getInstance().unregister(this);
        MethodEventTracker.getInstance().unregister(this);
        NetworkDataTracker.getInstance().unregister(this);
        AppStateTracker.getInstance().unregister(this);
        if (appStartService != null) {
            appStartService.reset();
        }
        appStartService = null;

        changeState("AppStartUpService", ServiceState.STOP_END);

        return false;
    }

    /**
     * 根据类型处理Activity事件
     */
    @Override
    public void onActivityEvent(ActivityEvent event) {
        if (event != null && appStartService != null && !appStartService.isAppStartFinished()) {
            // Any Throwable raised while routing is caught and discarded, so it does not propagate
            // to the tracker that dispatched the event.
            try {
                // Example for one Activity with events 0, 0, 1, 1: the first 0 is forwarded
                // because the key differs, and the second 0 counts as a repeat (count 1). The
                // first 1 is swallowed by decrementing the count to 0, and the last 1 is
                // forwarded. A repeated type 0 event therefore hides one type 1 event.
                if (event.getEventType() == 0) {

                    if (lastEventKey != null && !lastEventKey.equals(event.getName() + event.getEventType())) {
                        appStartService.handleLaunchRecord(event);
                        pendingCount.getAndSet(0);
                    } else {
                        pendingCount.incrementAndGet();
                    }
                }
                if (event.getEventType() == 1) {
                    if (pendingCount.get() == 0) {
                        appStartService.handleLaunchRecord(event);
                    } else {
                        pendingCount.decrementAndGet();
                    }
                }
                // Events of any other type are not forwarded but still replace the key.
                lastEventKey = "";
                lastEventKey = event.getName() + event.getEventType();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onEventRecord(EventRecord record) {
        if (record != null && appStartService != null && !appStartService.isAppStartFinished()) {
            appStartService.routeStartUpEvent(record);
        }
    }

    /**
     * 获取启动结果
     */
    public AppStartResultBean getStartResult(boolean isEnd) {
        // Null before attach() has created the service and after stop() or release() has dropped
        // it.
        if (appStartService == null) {
            return null;
        }

        return appStartService.collectStartUpBean(isEnd);
    }

    /**
     * 释放appStartService
     */
    private void release() {
        // Same teardown as the end of stop(), without unregistering from the trackers.
        if (appStartService != null) {
            appStartService.reset();
        }
        appStartService = null;
    }

    /**
     * 设置Service层的启动阈值
     *
     * @param offset
     */
    public void recordStartOffset(int offset) {
        // Zero or negative values, and calls made before the service exists, are ignored; this one
        // sets the cold start threshold.
        if (offset > 0 && appStartService != null) {
            appStartService.setColdStartThresholdMs(offset);
        }
    }

    /**
     * 设置Service层的热启动阈值
     *
     * @param offset
     */
    public void recordEndOffset(int offset) {
        // Same rules as recordStartOffset; this one sets the warm start threshold.
        if (offset > 0 && appStartService != null) {
            appStartService.setWarmStartThresholdMs(offset);
        }
    }

    private static final class InstanceHolder {

        /**
         * Built on the first getInstance() call through the holder idiom, which the class loader
         * initializes once.
         */
        private static final AppStartManager INSTANCE = new AppStartManager(null);

        private InstanceHolder() {
        }
    }
}
