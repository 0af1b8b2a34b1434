/*
 * Bridges the activity, fragment and method event trackers to the shared UserTrackManager
 * instance. start() starts that instance's worker and registers this object with all three
 * trackers; after that, each listener callback drops null events and forwards the rest to the
 * matching send method. stop() undoes this: it unregisters from the trackers, clears the instance
 * and stops its worker. The static helpers give callers direct access to the collected tracks and
 * to the activity and fragment counts on that same instance. start and stop are synchronized, so
 * the started flag cannot change between its check and its update.
 */
package com.welvilio.agent.usertrack;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityEventListener;
import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.fragment.EventRecord;
import com.welvilio.agent.fragment.FragmentEventListener;
import com.welvilio.agent.fragment.FragmentEventTracker;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.method.MethodEventListener;
import com.welvilio.agent.method.MethodEventTracker;
import com.welvilio.agent.thread.BaseService;

import java.util.List;

public final class UserTrackManager2 extends BaseService
        implements MethodEventListener, ActivityEventListener, FragmentEventListener {
    /**
     * Set by start and cleared by stop; it stops a second start from registering this listener
     * twice.
     */
    private volatile boolean started;

    public UserTrackManager2(CoreManager coreManager) {
        super(coreManager);
    }

    @Override
    public final synchronized boolean start() {
        logStatus("UserTrack", Status.STARTING);
        // Only a start after construction or after stop does any work; a repeated start logs
        // START_FAILED and returns false.
        if (!started) {
            started = true;
            UserTrackManager.Holder.INSTANCE.startWorker();
            ActivityTracker.getInstance().register(this);
            FragmentEventTracker.getInstance().register(this);
            MethodEventTracker.getInstance().register(this);
            logStatus("UserTrack", Status.STARTED);
            return true;
        }
        logStatus("UserTrack", Status.START_FAILED);
        return false;
    }

    @Override
    public final synchronized boolean stop() {
        logStatus("UserTrack", Status.STOPPING);
        // stop does not check the flag: it always unregisters, clears and stops the worker and
        // returns true, even if start was never called.
        started = false;
        ActivityTracker.getInstance().unregister(this);
        FragmentEventTracker.getInstance().unregister(this);
        MethodEventTracker.getInstance().unregister(this);
        UserTrackManager.Holder.INSTANCE.clearAll();
        UserTrackManager.Holder.INSTANCE.stopWorker();
        logStatus("UserTrack", Status.STOPPED);
        return true;
    }

    private static void addSessionListener(MethodEvent trace) {
        if (trace != null) {
            UserTrackManager.Holder.INSTANCE.sendMethodEvent(trace);
        }
    }

    private static void addRecordListener(EventRecord info) {
        if (info != null) {
            UserTrackManager.Holder.INSTANCE.sendFragmentEvent(info);
        }
    }

    private static void addActivityListener(ActivityEvent activityEvent) {
        if (activityEvent != null) {
            UserTrackManager.Holder.INSTANCE.sendActivityEvent(activityEvent);
        }
    }

    private static UserTrackBean[] takeBeanArray() {
        return UserTrackManager.Holder.INSTANCE.getLatestUserTracks();
    }

    public static List<UserTrackBean> getTrackList() {
        return UserTrackManager.Holder.INSTANCE.pollUserTracks();
    }

    public static UserTrackBean[] peekBeanArray() {
        return UserTrackManager.Holder.INSTANCE.getTracksWithCurrent();
    }

    /**
     * Despite its name, setLimit only sets the activity ref count on the shared instance.
     */
    public static void setLimit(int limit) {
        UserTrackManager.Holder.INSTANCE.setActivityRefCount(limit);
    }

    public static void setFragmentRefCount(int count) {
        UserTrackManager.Holder.INSTANCE.setFragmentRefCount(count);
    }

    private static void updateQuitState() {
        UserTrackManager.Holder.INSTANCE.clearAll();
    }

    @Override
    public final void onActivityEvent(ActivityEvent activityEvent) {
        if (activityEvent == null) {
            return;
        }
        if (activityEvent == null) {
            return;
        }
        UserTrackManager.Holder.INSTANCE.sendActivityEvent(activityEvent);
    }

    @Override
    public final void onEventRecord(EventRecord eventRecord) {
        if (eventRecord == null) {
            return;
        }
        if (eventRecord == null) {
            return;
        }
        UserTrackManager.Holder.INSTANCE.sendFragmentEvent(eventRecord);
    }

    @Override
    public final void onLifecycleEvent(MethodEvent methodEvent) {
        if (methodEvent == null) {
            return;
        }
        if (methodEvent == null) {
            return;
        }
        UserTrackManager.Holder.INSTANCE.sendMethodEvent(methodEvent);
    }

    /**
     * A reset needs no work here, because all tracked state lives in the shared instance and only
     * stop clears it.
     */
    @Override
    public final void onReset() {

    }

}
