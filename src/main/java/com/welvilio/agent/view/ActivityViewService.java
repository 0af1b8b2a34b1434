/*
 * Turns activity lifecycle events into timing results, and keeps them in a list capped at 100
 * until a caller drains it. Type 0 events fill in the current activity's name and create time; a
 * type 1 start sets its launch time. A type 1 stop flushes: one result for each cached H5 page,
 * one for each fragment result held by ViewService, then one for the activity itself.
 * buildResultBean copies the accumulated times into a new bean and refuses while there is no
 * create time. When a load meets the slow threshold, it attaches a snapshot. Where both locks are
 * needed, the activityResults monitor is always taken before h5PageData's.
 */
package com.welvilio.agent.view;

import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.ReceivedData;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.util.HashUtils;
import com.welvilio.agent.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityViewService {
    private static long timeoutMs = 10000L;
    /**
     * Cap on activityResults: adding at the cap first removes index 0, the oldest result, so the
     * list holds at most 100.
     */
    private static final int maxCache = 100;
    /**
     * Copied into each new result's mIsQuit; markQuit sets it and clearCache or clearQuitFlag
     * clears it.
     */
    private boolean quit;
    /**
     * In milliseconds. A load at or above it attaches a snapshot, and a value of 0 or below makes
     * isEnabled false, so flushPending does nothing.
     */
    private AtomicInteger slowThreshold = new AtomicInteger(2000);
    /**
     * When false, addH5ViewResult records nothing, yet pages still enter and leave h5PageData.
     */
    private AtomicBoolean h5Switch = new AtomicBoolean(true);
    /**
     * True until the first init or restart event. While it is true, results without a launch time
     * are refused.
     */
    private boolean firstLaunch = true;
    /**
     * Set when a stop event flushes, so that collectResults only marks quit state instead of
     * flushing again; init and restart clear it.
     */
    private AtomicBoolean loadPending = new AtomicBoolean(false);
    /**
     * Set when collectResults itself flushes; init and restart clear it.
     */
    private AtomicBoolean fragmentPending = new AtomicBoolean(false);
    /**
     * Accumulates the timing of the activity now shown; each result bean copies its fields rather
     * than sharing it.
     */
    private ActivityResultBean currentActivity = new ActivityResultBean();

    private final List<ActivityResultBean> activityResults = Collections.synchronizedList(new ArrayList<>());
    private final List<ReceivedData.PDBean> h5PageData = Collections.synchronizedList(new ArrayList<>());



    /**
     * Type 0 events set the name and the create time, type 1 events record start and stop, and
     * other types are ignored. Example: a create at 1,000,000 us followed by a type 1 start at
     * 1,500,000 us gives mLaunchTimeUs 500,000.
     */
    protected final void handleActivityEvent(ActivityEvent activityEvent) {
        int type = activityEvent.getType();
        if(type != 0){
            if(type == 1){
                if(activityEvent.getAction().equals(ActivityEvent.ACTION_START)){
                    currentActivity.mStartTimeUs = TimeUtils.toUs(activityEvent.getTime());
                    // The launch time is only derived once a create time exists; otherwise it
                    // keeps its earlier value.
                    if(currentActivity.mCreateTimeUs>0){
                        currentActivity.mLaunchTimeUs = currentActivity.mStartTimeUs-currentActivity.mCreateTimeUs;
                    }
                }else if(activityEvent.getAction().equals(ActivityEvent.ACTION_STOP)){
                    currentActivity.mEndTimeUs = TimeUtils.toUs(activityEvent.getTime());
                    // Passing loadPending records that the stop has already flushed, which changes
                    // what collectResults does later.
                    flushPending(activityEvent.getTime(),loadPending);
                }

            }
        }else{
            currentActivity.mActivityName = activityEvent.getActivityName();
            if(!ActivityEvent.ACTION_INIT.equals(activityEvent.getAction()) && !ActivityEvent.ACTION_RESTART.equals(activityEvent.getAction())){
                if(ActivityEvent.ACTION_CREATE.equals(activityEvent.getAction())){
                    // Create and type 0 start only fill an unset create time, so the earliest of
                    // them wins.
                    if(currentActivity.mCreateTimeUs<=0){
                        currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
                    }
                }else if (ActivityEvent.ACTION_START.equals(activityEvent.getAction())) {
                    if (currentActivity.mCreateTimeUs <= 0) {
                        currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
                    }
                }
            }else{
                // Init or restart begins a fresh launch: firstLaunch is cleared for good, both
                // pending flags are reset, and the create time is overwritten even if it was
                // already set.
                firstLaunch = false;
                loadPending.set(false);
                fragmentPending.set(false);
                currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
            }
        }

    }

    /**
     * Applies the same rules as the type 0 branch of handleActivityEvent.
     */
    private void updateActivityBean(ActivityEvent activityEvent) {
        currentActivity.mActivityName = activityEvent.getActivityName();

        if (ActivityEvent.ACTION_INIT.equals(activityEvent.getAction()) ||
                ActivityEvent.ACTION_RESTART.equals(activityEvent.getAction())) {
            firstLaunch = false;
            loadPending.set(false);
            fragmentPending.set(false);
            currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
        } else if (ActivityEvent.ACTION_CREATE.equals(activityEvent.getAction())) {
            if (currentActivity.mCreateTimeUs <= 0) {
                currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
            }
        } else if (ActivityEvent.ACTION_START.equals(activityEvent.getAction())) {
            if (currentActivity.mCreateTimeUs <= 0) {
                currentActivity.mCreateTimeUs = TimeUtils.toUs(activityEvent.getTime());
            }
        }
    }


    /**
     * Applies the same rules as the type 1 branch of handleActivityEvent.
     */
    private void handleLifecycleEvent(ActivityEvent activityEvent) {
        if (activityEvent.getAction().equals(ActivityEvent.ACTION_START)) {
            currentActivity.mStartTimeUs = TimeUtils.toUs(activityEvent.getTime());
            if (currentActivity.mCreateTimeUs > 0) {
                currentActivity.mLaunchTimeUs = currentActivity.mStartTimeUs - currentActivity.mCreateTimeUs;
            }
        } else if (activityEvent.getAction().equals(ActivityEvent.ACTION_STOP)) {
            currentActivity.mEndTimeUs = TimeUtils.toUs(activityEvent.getTime());
            flushPending(activityEvent.getTime(), loadPending);
        }
    }

    /**
     * Moves everything pending into activityResults, in this order: cached H5 pages ending now,
     * fragment results ending at the current uptime, then the activity itself ending at time.
     * After that it sets resultLoaded and clears the ViewService caches. The empty check is
     * repeated once the activityResults lock is held.
     */
    private void flushPending(long time, AtomicBoolean resultLoaded) {
        if (isEnabled() && !currentActivity.isEmpty()) {
            synchronized (activityResults) {
                if (currentActivity.isEmpty()) {
                    return;
                }
                if (!h5PageData.isEmpty()) {
                    synchronized (h5PageData) {
                        for (ReceivedData.PDBean pdBean : h5PageData) {
                            addH5ViewResult(pdBean, null);
                        }
                    }
                }
                List<ActivityResultBean.FragmentResultBean> fragmentResults = ViewService.Holder.INSTANCE.getFragmentResults();
                for (ActivityResultBean.FragmentResultBean fragmentResult : fragmentResults) {
                    addFragmentResult(SystemClock.uptimeMillis(), fragmentResult);
                }
                // A null fragment makes buildResultBean produce the activity's own result, which
                // carries the end time.
                addFragmentResult(time, null);
                resultLoaded.set(true);
                ViewService.Holder.INSTANCE.clearCaches();

            }
        }
    }

    private boolean isEnabled() {
        return this.slowThreshold.get() > 0;
    }

    /**
     * Resets the current activity and the quit flag and drops cached H5 pages; activityResults is
     * left as it is.
     */
    final void clearCache() {
        this.currentActivity.clear();
        this.quit = false;
        if (h5PageData.size() > 0) {
            synchronized (this.h5PageData) {
                this.h5PageData.clear();
            }
        }
    }

    private static long convertTime(long mills) {
        return TimeUtils.toUs(mills);
    }

    private void flushFragments() {
        for (ActivityResultBean.FragmentResultBean fragmentResult : ViewService.Holder.INSTANCE.getFragmentResults()) {
            addFragmentResult(SystemClock.uptimeMillis(), fragmentResult);
        }
    }

    /**
     * A null from buildResultBean means nothing is stored; at the cap, the oldest entry is dropped
     * before the add.
     */
    private void addFragmentResult(long endTime, ActivityResultBean.FragmentResultBean fragmentResultBean) {
        ActivityResultBean activityResultBean = buildResultBean(endTime, fragmentResultBean, true);

        if (activityResultBean == null) {
            return;
        }
        if (activityResults.size() >= maxCache) {
            this.activityResults.remove(0);
        }
        this.activityResults.add(activityResultBean);
    }

    /**
     * Builds a new result from currentActivity, either for the given fragment or, when the
     * fragment is null, for the activity itself. If the activity never started, endTime is used as
     * its start. Example: create 2,000,000 us and endTime converted to 2,800,000 us give a launch
     * of 800,000 us, which is 800 ms and under the default threshold of 2000.
     */
    private ActivityResultBean buildResultBean(long endTime, ActivityResultBean.FragmentResultBean fragmentResultBean, boolean checkPerformance) {
        // && binds tighter than ||, so a missing create time always refuses. During the first
        // launch, a launch time of 0 or less also refuses.
        if (firstLaunch && currentActivity.mLaunchTimeUs <= 0 || currentActivity.mCreateTimeUs <= 0) {
            AgentLog.getInstance().info("ViewService first activity is %s !", currentActivity);
            return null;
        }

        ActivityResultBean activityResultBean = new ActivityResultBean();
        activityResultBean.mCreateTimeUs = currentActivity.mCreateTimeUs;


        if (currentActivity.mStartTimeUs == 0 && activityResultBean.mCreateTimeUs > 0) {
            activityResultBean.mStartTimeUs = TimeUtils.toUs(endTime);
            activityResultBean.mLaunchTimeUs = activityResultBean.mStartTimeUs - activityResultBean.mCreateTimeUs;
        } else {
            activityResultBean.mStartTimeUs = currentActivity.mStartTimeUs;
            activityResultBean.mLaunchTimeUs = currentActivity.mLaunchTimeUs;
        }

        // An empty name is replaced with Launcher on currentActivity itself, so later results keep
        // that name too.
        if (StringUtils2.isEmpty(currentActivity.mActivityName)) {
            currentActivity.mActivityName = "Launcher";
        }
        activityResultBean.mActivityName = currentActivity.mActivityName;
        // The id is hashed from the activity name, unless the fragment below has a name, in which
        // case the fragment name is used.
        activityResultBean.mActivityId = HashUtils.toId(currentActivity.mActivityName);
        activityResultBean.mType = ActivityResultBean.TYPE_NATIVE;
        activityResultBean.mIsQuit = quit;
        activityResultBean.mFragmentResults = new ArrayList<>();

        if (fragmentResultBean != null) {
            if (!StringUtils2.isEmpty(fragmentResultBean.mFragmentName)) {
                activityResultBean.mActivityId = HashUtils.toId(fragmentResultBean.mFragmentName);
            }
            // The fragment bean passed in is changed in place: a missing start or end is filled
            // from endTime, and the load time is recomputed when the start was missing.
            if (fragmentResultBean.mStartTimeUs == 0 && fragmentResultBean.mCreateTimeUs > 0) {
                fragmentResultBean.mStartTimeUs = TimeUtils.toUs(endTime);
                fragmentResultBean.mLoadTimeUs = fragmentResultBean.mStartTimeUs - fragmentResultBean.mCreateTimeUs;
            }
            if (fragmentResultBean.mEndTimeUs == 0) {
                fragmentResultBean.mEndTimeUs = TimeUtils.toUs(endTime);
            }
            activityResultBean.mFragmentResults.add(fragmentResultBean);
            if (checkPerformance) {
                // Dividing the load in us by 1000 gives ms. Example: 2,500,000 us is 2500 ms,
                // which is at or above the default 2000, so a snapshot over the fragment's
                // create-to-start window is attached.
                long frtMs = fragmentResultBean.mLoadTimeUs / 1000;
                if (frtMs >= slowThreshold.get()) {
                    activityResultBean.mSnapshotBean = ViewService.Holder.INSTANCE.getSnapshot(fragmentResultBean.mCreateTimeUs, fragmentResultBean.mStartTimeUs);
                    AgentLog.getInstance().info("ViewService happen slow viewload, fragment %s loadTime %s. ct %s, st %s.",
                            fragmentResultBean.mFragmentName, fragmentResultBean.mLoadTimeUs, fragmentResultBean.mCreateTimeUs, fragmentResultBean.mStartTimeUs);

                }
            }
        } else {
            // Only activity results get an end time here; it falls back to endTime when no stop
            // was seen.
            activityResultBean.mEndTimeUs = currentActivity.mEndTimeUs == 0 ? TimeUtils.toUs(endTime) : currentActivity.mEndTimeUs;
        }

        // The activity's own launch time gets the same ms check; getCurrentResult passes false, so
        // it never takes snapshots.
        if (fragmentResultBean == null && checkPerformance) {
            long frtMs = activityResultBean.mLaunchTimeUs / 1000;
            if (frtMs >= slowThreshold.get()) {
                activityResultBean.mSnapshotBean = ViewService.Holder.INSTANCE.getSnapshot(activityResultBean.mCreateTimeUs, activityResultBean.mStartTimeUs);
                AgentLog.getInstance().info("ViewService happen slow viewload, activity %s loadTime %s. ct %s, st %s.",
                        activityResultBean.mActivityName, activityResultBean.mLaunchTimeUs, activityResultBean.mCreateTimeUs, activityResultBean.mStartTimeUs);
            }

        }
        return activityResultBean;
    }

    /**
     * Builds a live result for the current activity and the fragment that ViewService reports,
     * ending now. It returns null when the agent has not started or buildResultBean refuses. The
     * result is not added to activityResults.
     */
    final ActivityResultBean getCurrentResult() {
        if (!CoreManager.getInstance().getAgentState().isStarted()) {
            AgentLog.getInstance().info("ViewService is no started, curactivity is null !");
            return null;
        }

        ActivityResultBean.FragmentResultBean fragmentResultBean = ViewService.Holder.INSTANCE.getFragmentResult();
        return buildResultBean(SystemClock.uptimeMillis(), fragmentResultBean, false);
    }

    final void addH5PageData(ReceivedData.PDBean pdBean) {
        // Both locks are held, activityResults first, because closing a page writes to
        // activityResults. At most one older page is closed per call, and the new page is always
        // cached. Example: a cached page with lee 500 and a new page with ns 800 records the old
        // page ending at the new page's ns.
        synchronized (this.activityResults) {
        synchronized (this.h5PageData) {
            if (h5PageData.isEmpty()) {
                this.h5PageData.add(pdBean);
            } else {
                // The first cached page that ended before this one starts is closed by it
                Iterator<ReceivedData.PDBean> iterator = this.h5PageData.iterator();
                while (iterator.hasNext()) {
                    ReceivedData.PDBean next = iterator.next();
                    if (pdBean.getNs() > next.getLee()) {
                        addH5ViewResult(next, pdBean);
                        iterator.remove();
                        break;
                    }
                }
                this.h5PageData.add(pdBean);
            }
        }
        }
    }

    /**
     * Records every cached page as ending now, but leaves the pages in the cache.
     */
    private void flushH5Pages() {
        if (this.h5PageData.isEmpty()) {
            return;
        }
        synchronized (this.h5PageData) {
            for (ReceivedData.PDBean pdBean : this.h5PageData) {
                addH5ViewResult(pdBean, null);
            }
        }
    }

    /**
     * The page's ns becomes its create time and lee its start, so the load time is their
     * difference. The end is the next page's ns, or now when curBean is null.
     */
    private void addH5ViewResult(ReceivedData.PDBean preBean, ReceivedData.PDBean curBean) {
        AgentLog.getInstance().info("ViewService addH5ViewResult prePageData %s,curPageData %s. h5PageSwitch is %s.", preBean, curBean, this.h5Switch.get());
        if (preBean != null && this.h5Switch.get()) {
            ActivityResultBean activityResultBean = new ActivityResultBean();
            activityResultBean.mCreateTimeUs = TimeUtils.toUs(preBean.getNs());
            activityResultBean.mStartTimeUs = TimeUtils.toUs(preBean.getLee());
            activityResultBean.mLaunchTimeUs = activityResultBean.mStartTimeUs - activityResultBean.mCreateTimeUs;
            activityResultBean.mActivityName = preBean.getUrl();
            activityResultBean.mType = ActivityResultBean.TYPE_PAGE;
            if (!StringUtils2.isEmpty(preBean.getUrl())) {
                activityResultBean.mActivityId = HashUtils.toId(preBean.getUrl());
            }
            activityResultBean.mFragmentResults = new ArrayList<>();

            if (curBean == null) {
                activityResultBean.mEndTimeUs = TimeUtils.toUs(SystemClock.uptimeMillis());
            } else {
                activityResultBean.mEndTimeUs = TimeUtils.toUs(curBean.getNs());
            }
            activityResultBean.mIsQuit = quit;

            // Same cap rule as addFragmentResult: the oldest result is removed first.
            if (this.activityResults.size() >= maxCache) {
                this.activityResults.remove(0);
            }
            this.activityResults.add(activityResultBean);
        }
    }

    /**
     * Marks quit, then takes one of two paths. If a stop already flushed, it only flags the newest
     * results as quit; otherwise it flushes now using fragmentPending. Either way the list is
     * drained and returned.
     */
    final List<ActivityResultBean> collectResults() {
        markQuit();
        if (loadPending.get()) {
            updateQuitState();
        } else {
            flushPending(SystemClock.uptimeMillis(), fragmentPending);
        }
        return drainResults();
    }

    /**
     * The copy and the clear happen under the list's own monitor, which its synchronized add also
     * uses, so a result added between them cannot be lost.
     */
    final List<ActivityResultBean> drainResults() {
        synchronized (activityResults) {
            List<ActivityResultBean> copy = new ArrayList<>(this.activityResults);
            clearResults();
            return copy;
        }
    }

    final void clearQuitFlag() {
        this.quit = false;
    }

    final void markQuit() {
        this.quit = true;
    }

    /**
     * Marks the newest result as quit, then walks back through older entries. For the same
     * activity name, it marks the newest entry that has fragment results; it also marks the newest
     * H5 page result.
     */
    final void updateQuitState() {
        if (this.activityResults.isEmpty()) {
            return;
        }
        synchronized (this.activityResults) {
            if (this.activityResults.size() > 0) {
                ActivityResultBean lastResultBean = this.activityResults.get(this.activityResults.size() - 1);
                if (lastResultBean == null) {
                    return;
                }
                lastResultBean.mIsQuit = true;
                String curActivityName = lastResultBean.mActivityName;
                boolean fragmentNotUpdate = true;
                boolean pageNotUpdate = true;

                // Walk back over the results of the last activity and mark the newest fragment and page result as quit
                for (int i = this.activityResults.size() - 2; i >= 0; i--) {
                    ActivityResultBean resultBean = this.activityResults.get(i);

                    // An entry created before the newest one belongs to an earlier activity, so
                    // the walk ends there. Example: newest create 5,000,000 us and an entry at
                    // 4,000,000 us stops it.
                    if (resultBean == null || resultBean.mCreateTimeUs < lastResultBean.mCreateTimeUs) {
                        AgentLog.getInstance().info("ViewService updateIsQuitState break activity %s contain arb %s.", resultBean, lastResultBean);
                        return;
                    }

                    if (fragmentNotUpdate && resultBean.mFragmentResults != null && resultBean.mFragmentResults.size() > 0 &&
                            resultBean.mActivityName.equals(curActivityName)) {
                        resultBean.mIsQuit = true;
                        fragmentNotUpdate = false;
                    }

                    if (pageNotUpdate && resultBean.mType == ActivityResultBean.TYPE_PAGE) {
                        resultBean.mIsQuit = true;
                        pageNotUpdate = false;
                    }


                }
            }
        }
    }


    /**
     * The check without the lock skips locking when the list is empty; the size check is repeated
     * under the lock.
     */
    protected final void clearResults() {
        if (this.activityResults.isEmpty()) {
            return;
        }

        synchronized (this.activityResults) {
            if (this.activityResults.size() > 0) {
                this.activityResults.clear();
            }
        }
    }

    final void setSlowThreshold(int threshold) {
        slowThreshold.getAndSet(threshold);
    }

    final void setH5Enabled(boolean enabled) {
        h5Switch.getAndSet(enabled);
    }
}
