/*
 * Connects the agent's trackers to InteractService. start launches the service's worker and
 * registers this singleton with five trackers. After that, each callback forwards its event to a
 * service method on the caller's thread. stop unregisters from the trackers, stops the worker and
 * clears the service's results, so results must be collected before stopping. The started flag
 * guards only start; stop runs all of its steps even if start was never called.
 */
package com.welvilio.agent.interact;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityEventListener;
import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.android.business.entity.InteractResultBean;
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
 * Drives the slow-interaction service (InteractService): while started, hands it the activity,
 * fragment, method, network and app state events of the trackers.
 */
public final class InteractTracker implements ActivityEventListener, FragmentEventListener, MethodEventListener,
        NetworkDataListener, AppStateListener {

    private static final InteractTracker INSTANCE = new InteractTracker();

    /**
     * Read and written only inside the synchronized start and stop.
     */
    private boolean started;

    private InteractTracker() {
    }

    public static InteractTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // The worker is started before any registration, so it is already running when the first
        // forwarded event arrives.
        InteractService.getInstance().startWorker();
        ActivityTracker.getInstance().register(this);
        FragmentEventTracker.getInstance().register(this);
        MethodEventTracker.getInstance().register(this);
        NetworkDataTracker.getInstance().register(this);
        AppStateTracker.getInstance().register(this);
    }

    public synchronized void stop() {
        // Clearing the flag lets a later start register again.
        started = false;
        ActivityTracker.getInstance().unregister(this);
        FragmentEventTracker.getInstance().unregister(this);
        MethodEventTracker.getInstance().unregister(this);
        NetworkDataTracker.getInstance().unregister(this);
        AppStateTracker.getInstance().unregister(this);
        // Unregistering comes first, so no new events reach the service while its worker stops and
        // its results are cleared.
        InteractService.getInstance().stopWorker();
        InteractService.getInstance().clearInteractResults();
    }

    /**
     * A click handler on the main thread that runs longer than ms is a slow interaction.
     */
    public void setSlowThreshold(int ms) {
        InteractService.getInstance().setSlowThreshold(ms);
    }

    /**
     * The slow interactions so far, the visit on show included; the service keeps none.
     */
    public List<InteractResultBean> collectResults() {
        return InteractService.getInstance().collectInteractResults();
    }

    @Override
    public void onActivityEvent(ActivityEvent event) {
        InteractService.getInstance().onActivityEvent(event);
    }

    @Override
    public void onEventRecord(EventRecord record) {
        InteractService.getInstance().onEventRecord(record);
    }

    /**
     * Fragment tracker resets are not passed on to the service.
     */
    @Override
    public void onReset() {
    }

    /**
     * Method events go to the service's onNetworkEvent, while finished HTTP transactions below go
     * to onHttpRequest.
     */
    @Override
    public void onLifecycleEvent(MethodEvent event) {
        InteractService.getInstance().onNetworkEvent(event);
    }

    @Override
    public void onSessionEvent(NetworkData data) {
        InteractService.getInstance().onHttpRequest(data);
    }

    @Override
    public void onAppEvent(AppState state) {
        InteractService.getInstance().onAppState(state);
    }
}
