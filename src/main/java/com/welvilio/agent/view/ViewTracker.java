/*
 * Connects the agent's event trackers to the single ViewService. start registers this one instance
 * with six trackers, and each callback forwards its event unchanged to one ViewService method.
 * stop unregisters from all six, then stops the service's worker and resets it. The started flag
 * and the synchronized start and stop make a second start a no-op until stop has run.
 */
package com.welvilio.agent.view;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityEventListener;
import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.engine.network.websocket.WebMessageListener;
import com.welvilio.agent.android.engine.network.websocket.WebMessageTracker;
import com.welvilio.agent.android.engine.network.websocket.WebSocketMessage;
import com.welvilio.agent.appstate.AppStateListener;
import com.welvilio.agent.appstate.AppStateTracker;
import com.welvilio.agent.fragment.EventRecord;
import com.welvilio.agent.fragment.FragmentEventListener;
import com.welvilio.agent.fragment.FragmentEventTracker;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.method.MethodEventListener;
import com.welvilio.agent.method.MethodEventTracker;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.network.NetworkDataListener;
import com.welvilio.agent.network.NetworkDataTracker;
import com.welvilio.agent.state.AppState;

import java.util.List;

/**
 * Drives the screen load service (ViewService): while started, hands it the activity, fragment,
 * method, network, web page and app state events of the trackers.
 */
public final class ViewTracker implements ActivityEventListener, FragmentEventListener, MethodEventListener,
        NetworkDataListener, AppStateListener, WebMessageListener {

    private static final ViewTracker INSTANCE = new ViewTracker();

    /**
     * Read and written only inside the synchronized start and stop; it keeps start from
     * registering this listener twice with any tracker.
     */
    private boolean started;

    private ViewTracker() {
    }

    public static ViewTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The load result of the screen on show now, or null when the agent is not started.
     */
    public static ActivityResultBean getCurrentActivityResult() {
        return ViewService.getInstance().getActivityResult();
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        // The flag is set and the worker started before any registration, so no event is forwarded
        // before startWorker has been called.
        started = true;
        ViewService.getInstance().startWorker();
        ActivityTracker.getInstance().register(this);
        FragmentEventTracker.getInstance().register(this);
        MethodEventTracker.getInstance().register(this);
        NetworkDataTracker.getInstance().register(this);
        AppStateTracker.getInstance().register(this);
        WebMessageTracker.getInstance().register(this);
    }

    /**
     * stop does not check started: calling it twice unregisters and resets again, and clears
     * started so a later start registers afresh.
     */
    public synchronized void stop() {
        started = false;
        ActivityTracker.getInstance().unregister(this);
        FragmentEventTracker.getInstance().unregister(this);
        MethodEventTracker.getInstance().unregister(this);
        NetworkDataTracker.getInstance().unregister(this);
        AppStateTracker.getInstance().unregister(this);
        WebMessageTracker.getInstance().unregister(this);
        // Listeners are removed first, then the worker is stopped and the service reset, in that
        // order.
        ViewService.getInstance().stopWorker();
        ViewService.getInstance().reset();
    }

    /**
     * Screens that load in ms or more get a snapshot; 0 or less turns the results off.
     */
    public void setSlowThreshold(int ms) {
        ViewService.getInstance().setSlowThreshold(ms);
    }

    public void setH5Enabled(boolean enabled) {
        ViewService.getInstance().setH5Enabled(enabled);
    }

    /**
     * The results so far, the screen on show included (marked as quit); the service keeps none.
     */
    public List<ActivityResultBean> collectResults() {
        return ViewService.getInstance().getPendingActivityResults();
    }

    @Override
    public void onActivityEvent(ActivityEvent event) {
        ViewService.getInstance().addActivityResult(event);
    }

    @Override
    public void onEventRecord(EventRecord record) {
        ViewService.getInstance().addFragmentEvent(record);
    }

    /**
     * Does nothing: the reset from the tracker that calls it is not passed on to ViewService.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onLifecycleEvent(MethodEvent event) {
        // Every MethodEvent goes to addNetworkRequest, including begins and ends of traced methods
        // and clicks; nothing here filters by method type.
        ViewService.getInstance().addNetworkRequest(event);
    }

    @Override
    public void onSessionEvent(NetworkData data) {
        // Finished transactions come from NetworkDataTracker; each carries the loadUrl and uuid of
        // its begin event.
        ViewService.getInstance().addNetworkResponse(data);
    }

    @Override
    public void onAppEvent(AppState state) {
        // Each FOREGROUND or BACKGROUND change from AppStateTracker is passed on as it is.
        ViewService.getInstance().handleAppState(state);
    }

    @Override
    public void onWebMessage(WebSocketMessage message) {
        // Web page messages are forwarded whether or not H5 is enabled; setH5Enabled only sets the
        // flag on the service.
        ViewService.getInstance().addH5PageMessage(message);
    }
}
