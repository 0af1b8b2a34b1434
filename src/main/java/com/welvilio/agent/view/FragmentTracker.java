/*
 * Keeps timing and visibility per fragment in an insertion-ordered map, keyed by fragment id and
 * capped at 50 entries. Type 0 events fill in create and end times and the user-visible hint,
 * while type 1 events record start, load time and hide changes. Whenever a fragment becomes
 * visible, touchFragment moves it to the end of the map, so the map order runs from least to most
 * recently shown. getVisibleSnapshot returns a copy of the last visible entry in that order, and
 * clearFragments empties the map. Steps that read and then change the map hold its monitor.
 */
package com.welvilio.agent.view;

import android.os.SystemClock;

import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.fragment.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FragmentTracker {
    /**
     * Cap on the map: a new fragment at the cap evicts the first key in insertion order, which is
     * the least recently shown or created.
     */
    private static long maxFragments = 50L;

    /**
     * A LinkedHashMap in insertion order, not access order, so recency comes only from
     * touchFragment removing and re-adding an entry.
     */
    private final Map<Integer, ActivityResultBean.FragmentResultBean> fragments = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Type 0: init always sets the create time, create or start set it only if unset, destroy sets
     * the end time and hides the fragment, and the user-visible hint sets visibility. Type 1:
     * start records the start and load = start - create, and hide toggles visibility. Example:
     * create 3,000,000 us and start 3,400,000 us give a load of 400,000 us.
     */
    public final void handleFragmentEvent(EventRecord eventRecord) {
        int type = eventRecord.getType();
        if (type != 0) {
            if (type == 1) {
                ActivityResultBean.FragmentResultBean fragmentResultBean = getOrCreateBean(eventRecord);
                if (EventRecord.ACTION_START.equals(eventRecord.getAction())) {
                    fragmentResultBean.mStartTimeUs = TimeUtils.toUs(eventRecord.getTime());
                    fragmentResultBean.mLoadTimeUs = fragmentResultBean.mStartTimeUs - fragmentResultBean.mCreateTimeUs;
                    // Once a user-visible hint has been seen, that hint alone decides visibility,
                    // so a start leaves it unchanged.
                    if (fragmentResultBean.mHasUserVisibleHint) {
                        return;
                    }
                    // A fragment is visible at start unless the event says it is hidden; only a
                    // visible start moves it to the newest position.
                    fragmentResultBean.mVisible = !eventRecord.isHidden();
                    if (fragmentResultBean.mVisible) {
                        touchFragment(eventRecord.getFragmentId());
                    }
                } else if (EventRecord.ACTION_HIDE.equals(eventRecord.getAction())) {
                    if (eventRecord.isHidden()) {
                        fragmentResultBean.mVisible = false;
                    } else {
                        fragmentResultBean.mVisible = true;
                        touchFragment(eventRecord.getFragmentId());
                    }

                }
            }
        } else {
            ActivityResultBean.FragmentResultBean fragmentResultBean = getOrCreateBean(eventRecord);
            if (!EventRecord.ACTION_INIT.equals(eventRecord.getAction())) {
                if (EventRecord.ACTION_CREATE.equals(eventRecord.getAction())) {
                    if (fragmentResultBean.mCreateTimeUs <= 0) {
                        fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
                    }
                } else if (EventRecord.ACTION_START.equals(eventRecord.getAction())) {
                    if (fragmentResultBean.mCreateTimeUs <= 0) {
                        fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
                    }
                } else if (EventRecord.ACTION_DESTROY.equals(eventRecord.getAction())) {
                    fragmentResultBean.mEndTimeUs = TimeUtils.toUs(eventRecord.getTime());
                    fragmentResultBean.mVisible = false;
                } else if (EventRecord.ACTION_USER_VISIBLE_HINT.equals(eventRecord.getAction())) {
                    fragmentResultBean.mHasUserVisibleHint = true;
                    if (eventRecord.isUserVisible()) {
                        fragmentResultBean.mVisible = true;
                        touchFragment(eventRecord.getFragmentId());
                    } else {
                        fragmentResultBean.mVisible = false;
                    }
                }
            } else {
                fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
            }
        }

    }

    /**
     * Applies the same rules as the type 0 branch of handleFragmentEvent.
     */
    private void updateFragmentBean(EventRecord eventRecord) {
        ActivityResultBean.FragmentResultBean fragmentResultBean = getOrCreateBean(eventRecord);
        if (EventRecord.ACTION_INIT.equals(eventRecord.getAction())) {
            fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
        } else if (EventRecord.ACTION_CREATE.equals(eventRecord.getAction())) {
            if (fragmentResultBean.mCreateTimeUs <= 0) {
                fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
            }
        } else if (EventRecord.ACTION_START.equals(eventRecord.getAction())) {
            if (fragmentResultBean.mCreateTimeUs <= 0) {
                fragmentResultBean.mCreateTimeUs = TimeUtils.toUs(eventRecord.getTime());
            }
        } else if (EventRecord.ACTION_DESTROY.equals(eventRecord.getAction())) {
            fragmentResultBean.mEndTimeUs = TimeUtils.toUs(eventRecord.getTime());
            fragmentResultBean.mVisible = false;
        } else if (EventRecord.ACTION_USER_VISIBLE_HINT.equals(eventRecord.getAction())) {
            fragmentResultBean.mHasUserVisibleHint = true;
            if (eventRecord.isUserVisible()) {
                fragmentResultBean.mVisible = true;
                touchFragment(eventRecord.getFragmentId());
            } else {
                fragmentResultBean.mVisible = false;
            }
        }
    }

    /**
     * Works like the type 1 branch, except that a start marks the fragment visible whether or not
     * the event says it is hidden.
     */
    private void handleFragmentLoad(EventRecord eventRecord) {
        ActivityResultBean.FragmentResultBean fragmentResultBean = getOrCreateBean(eventRecord);
        if (EventRecord.ACTION_START.equals(eventRecord.getAction())) {
            fragmentResultBean.mStartTimeUs = TimeUtils.toUs(eventRecord.getTime());
            fragmentResultBean.mLoadTimeUs = fragmentResultBean.mStartTimeUs - fragmentResultBean.mCreateTimeUs;
            if (fragmentResultBean.mHasUserVisibleHint) {
                return;
            }
            fragmentResultBean.mVisible = true;
            touchFragment(eventRecord.getFragmentId());
        } else if (EventRecord.ACTION_HIDE.equals(eventRecord.getAction())) {
            if (eventRecord.isHidden()) {
                fragmentResultBean.mVisible = false;
            } else {
                fragmentResultBean.mVisible = true;
                touchFragment(eventRecord.getFragmentId());
            }
        }
    }


    private static long convertTime(long mills) {
        return TimeUtils.toUs(mills);
    }


    /**
     * Finds the bean by fragment id, or creates one carrying the name and id. Lookup, eviction and
     * insert share one lock, so the map never goes above 50. Example: with 50 entries, a new id
     * first removes the oldest key, then adds itself, leaving 50.
     */
    private ActivityResultBean.FragmentResultBean getOrCreateBean(EventRecord eventRecord) {
        synchronized (this.fragments) {
            ActivityResultBean.FragmentResultBean fragmentResultBean = this.fragments.get(eventRecord.getFragmentId());
            if (fragmentResultBean == null) {
                fragmentResultBean = new ActivityResultBean.FragmentResultBean();
                fragmentResultBean.mFragmentName = eventRecord.getFragmentName();
                fragmentResultBean.hashCode = eventRecord.getFragmentId();
                // Drop the oldest entry once the cache is full
                if (fragments.size() >= maxFragments && fragments.keySet() != null && fragments.keySet().iterator() != null) {
                    fragments.remove(fragments.keySet().iterator().next());
                }
                fragments.put(eventRecord.getFragmentId(), fragmentResultBean);
            }
            return fragmentResultBean;
        }
    }

    // Re-inserts the fragment so it becomes the newest entry in insertion order
    private void touchFragment(int hash) {
        synchronized (this.fragments) {
            ActivityResultBean.FragmentResultBean fragmentResultBean = this.fragments.get(hash);
            // An id with no bean, or whose stored id differs, is left where it is.
            if (fragmentResultBean == null || fragmentResultBean.hashCode != hash) {
                return;
            }
            this.fragments.remove(hash);
            this.fragments.put(hash,fragmentResultBean);
        }
    }

    /**
     * Returns the first entry in map order, the least recently shown or created, or null when the
     * map is empty.
     */
    private ActivityResultBean.FragmentResultBean getFirstBean() {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            synchronized (this.fragments) {
                Iterator<Map.Entry<Integer, ActivityResultBean.FragmentResultBean>> iterator = this.fragments.entrySet().iterator();
                return iterator.hasNext() ? iterator.next().getValue() : null;
            }
        }
        return null;
    }

    /**
     * Keeps the last visible entry in map order, which is the most recently shown one. It returns
     * a new bean, so changes to the result do not reach the bean in the map.
     */
    final ActivityResultBean.FragmentResultBean getVisibleSnapshot() {
        if(fragments.size()<=0){
            return null;
        }
        ActivityResultBean.FragmentResultBean visible=null;
        synchronized (this.fragments){
            for(Map.Entry<Integer, ActivityResultBean.FragmentResultBean> entry:this.fragments.entrySet()){
                if(entry.getValue().mVisible){
                    visible = entry.getValue();
                }
            }
            if(visible!=null){
                ActivityResultBean.FragmentResultBean fragmentResultBean = new ActivityResultBean.FragmentResultBean();
                fragmentResultBean.hashCode = visible.hashCode;
                fragmentResultBean.mStartTimeUs =visible.mStartTimeUs;
                // The load time is 0 when the fragment never started, 100000 us when it started
                // but its recorded load is 0, and otherwise the recorded load. The end time falls
                // back to now.
                fragmentResultBean.mLoadTimeUs =(visible.mStartTimeUs ==0)?0L:(visible.mLoadTimeUs==0L)?100000L:visible.mLoadTimeUs;
                fragmentResultBean.mEndTimeUs = (visible.mEndTimeUs==0L)?TimeUtils.toUs(SystemClock.uptimeMillis()):visible.mEndTimeUs;
                fragmentResultBean.mFragmentName = visible.mFragmentName;
                fragmentResultBean.mCreateTimeUs =visible.mCreateTimeUs;
                fragmentResultBean.mVisible = visible.mVisible;
                fragmentResultBean.mHasUserVisibleHint =visible.mHasUserVisibleHint;
                return fragmentResultBean;
            }
        }
        return null;

    }

    /**
     * The name of the fragment on show in the view service's tracker, or null.
     */
    public static String getCurrentFragmentName() {
        ActivityResultBean.FragmentResultBean visible = ViewService.getInstance().getFragmentResult();
        return visible == null ? null : visible.mFragmentName;
    }

    /**
     * A copy of the values in map order, oldest first. ArrayList copies through toArray, which the
     * synchronized view runs under the map's lock.
     */
    final List<ActivityResultBean.FragmentResultBean> getBeanList() {
        return new ArrayList<>(this.fragments.values());
    }


    /**
     * The check without the lock skips locking when the map is empty; the map is cleared under the
     * lock.
     */
    final void clearFragments() {
        if (this.fragments.isEmpty()) {
            return;
        } else {
            synchronized (this.fragments){
                if(this.fragments.size()>0){
                    this.fragments.clear();
                }
            }
        }
    }
}
