/*
 * Records a bounded history of screen visits on one background worker. sendActivityEvent,
 * sendFragmentEvent and sendMethodEvent serialize an event into a Message for a HandlerThread, and
 * its UserTrackHandler routes each one to handleActivityEvent, handleFragmentEvent or
 * handleMethodEvent. Those handlers keep per-activity and per-fragment start and end times plus
 * capped lists of lifecycle and click entries. When a screen closes, they turn that state into a
 * UserTrackBean appended to userTracks, a list capped at the larger of the two ref counts.
 * pollUserTracks hands out unread records in batches of fragmentRefCount, tracking progress in
 * readCursor and rescuing evicted unread records through pendingTracks, while getLatestUserTracks
 * and getTracksWithCurrent return the newest activityRefCount records. startWorker must run before
 * events are accepted; until then, and after stopWorker, posts are dropped.
 */
package com.welvilio.agent.usertrack;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import com.welvilio.agent.member.MemberInfo;
import com.welvilio.agent.android.business.entity.FunctionBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.event.BaseEvent;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.fragment.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton whose handle methods run on the worker thread from startWorker, while the send, poll
 * and snapshot methods are called from other threads; userTracks, pendingTracks and fragmentTracks
 * are accessed inside synchronized blocks.
 */
public class UserTrackManager {
    //每个方法列表及fragment轨迹的最大数量
    private final static int MAX_TRACK_COUNT = 50;

    //Activity事件类型
    private static final byte TYPE_ACTIVITY = 1;
    //fragment事件类型
    private static final byte TYPE_FRAGMENT = 2;
    //通用method事件类型
    private static final byte TYPE_METHOD = 3;
    //Activity事件key
    private static final String KEY_ACTIVITY_DATA = "activity_data";
    //fragment事件key
    private static final String KEY_FRAGMENT_DATA = "fragment_data";
    //通用method事件key
    private static final String KEY_METHOD_DATA = "method_data";

    //worker线程
    private HandlerThread handlerThread;
    //worker线程的Handler
    private Handler handler;

    /**
     * Class name taken from the latest accepted activity event; "Launcher" is the placeholder
     * restored by resetState and used by buildCurrentTrack when the name is null.
     */
    private String currentActivityName = "Launcher";
    //记录上个Activity已存在生命周期
    private volatile String lastActivityKey = "";
    //记录上个method已存在生命周期
    private volatile String lastMethodKey = "";

    //读取的指针
    private volatile AtomicInteger readCursor = new AtomicInteger(0);
    /**
     * Size of the snapshot returned by getLatestUserTracks and getTracksWithCurrent, where 0 makes
     * both return empty arrays; with fragmentRefCount it sets the cache cap through
     * getMaxCacheSize, so with the defaults of 20 and 0 userTracks holds at most 20 records.
     */
    private final AtomicInteger activityRefCount = new AtomicInteger(20);
    /**
     * Batch size for pollUserTracks; while it is 0, polling returns nothing and records evicted
     * from userTracks are not saved to pendingTracks.
     */
    private final AtomicInteger fragmentRefCount = new AtomicInteger(0);
    /**
     * Closed screen visits, oldest first; addUserTrack evicts from the front once the size reaches
     * getMaxCacheSize, and readCursor indexes into this list, so compound reads and writes take
     * its monitor explicitly.
     */
    private final List<UserTrackBean> userTracks = Collections.synchronizedList(new LinkedList<UserTrackBean>());
    /**
     * Records evicted from userTracks before pollUserTracks reached them; addUserTrack and
     * pollUserTracks change it only while holding the userTracks lock, and the next poll returns
     * these first and then clears the list.
     */
    private final List<UserTrackBean> pendingTracks = Collections.synchronizedList(new LinkedList<UserTrackBean>());


    //fragment用户轨迹信息
    private final SparseArray<FragmentUserTrack> fragmentTracks = new SparseArray<FragmentUserTrack>();

    /**
     * Lifecycle and click entries of the current activity, capped at MAX_TRACK_COUNT by
     * addFunction; copied into the activity's record on onStop and then cleared by resetState.
     */
    private final List<FunctionBean> functions = new ArrayList<FunctionBean>();

    /**
     * Hash of the fragment that received the latest type-0 fragment event; buildCurrentTrack uses
     * it to find the open fragment, and resetState and clearAll set it back to 0.
     */
    private int currentFragmentHash;

    /**
     * Start and end of the current activity visit after toValidTimestamp: startTime is set on
     * onResume and endTime on onStop, and resetState sets both back to 0.
     */
    private long startTime;
    private long endTime;

    /**
     * Lazy holder: the JVM initializes Holder, and so creates the single instance, on the first
     * getInstance call, and class initialization runs only once even under concurrent calls.
     */
    static class Holder {
        static final UserTrackManager INSTANCE = new UserTrackManager();
    }
    private UserTrackManager(){

    }
    public static UserTrackManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 处理Activity对外事件
     */
    private void handleActivityEvent(ActivityEvent event){
        // Runs on the worker thread. An event whose name and type, joined into one string, equal
        // those of the previous activity event is ignored, so a callback delivered twice in a row
        // is recorded once.
        if (event != null) {
            if (lastActivityKey.equals(event.getEventName() + event.getEventType())) {
                return;
            }
            currentActivityName = event.getClassName();
            // Type 0 events only add entries and set the start time, and type 1 onStop closes the
            // visit; any other type changes only currentActivityName and the repeat key.
            switch (event.getEventType()) {
                case 0:
                    if(ActivityEvent.ON_RESUME.equals(event.getEventName())){
                        startTime = toValidTimestamp(event.getTime());
                    }
                    if(ActivityEvent.ON_CREATE.equals(event.getEventName())|| ActivityEvent.ON_PAUSE.equals(event.getEventName())
                        ||ActivityEvent.ON_RESUME.equals(event.getEventName())|| ActivityEvent.ON_STOP.equals(event.getEventName())){
                        addFunction(toValidTimestamp(event.getTime()),event.getClassName(), event.getEventName(), functions);
                    }
                    break;
                case 1:
                    // Order matters here: endTime is set first so addUserTrack(null) can compute
                    // the staying time, and resetState runs after the entries have been copied.
                    // Example: startTime 5000 and endTime 8000 give a record with staying time
                    // 3000.
                    if (ActivityEvent.ON_STOP.equals(event.getEventName())) {
                        endTime = toValidTimestamp(event.getTime());
                        addUserTrack(null);
                        resetState();
                    }
                    break;
            }
            // Updated even when the type matched no case, so any different event lets a later
            // repeat through.
            lastActivityKey = "";
            lastActivityKey = event.getEventName() + event.getEventType();

        }
    }

    /**
     * Converts the raw time with TimeUtils.toTimestamp and replaces a zero or negative result with
     * the fixed 10000, so stored times always pass the "> 0" checks in addUserTrack and
     * buildCurrentTrack.
     */
    private static long toValidTimestamp(long time) {
        long timestamp = TimeUtils.toTimestamp(time);
        return timestamp <= 0 ? 10000 : timestamp;
    }


    /**
     * The bean is built before the null check, so a null list just drops it. At MAX_TRACK_COUNT
     * entries the oldest is removed first, so a list holding 50 entries keeps the newest 50 after
     * the add. Any exception is swallowed and the entry is lost.
     */
    private static void addFunction(long startTime,String className, String event, List<FunctionBean> list) {
        try {
            FunctionBean function = new FunctionBean();
            function.mStartTime = startTime;
            function.mClassName = className;
            function.mEvent = event;
            if(list == null){
                return;
            }
            if (list.size() >= MAX_TRACK_COUNT) {
                list.remove(0);
            }
            list.add(function);
        }catch (Throwable e){
        }
    }

    /**
     * Turns either a closing fragment (non-null argument) or the current activity (null) into a
     * UserTrackBean and appends it, holding the userTracks lock throughout so pollUserTracks never
     * sees the list and readCursor mid-update.
     */
    private void addUserTrack(FragmentUserTrack fragmentTrack) {
        try {
            synchronized (userTracks) {
                UserTrackBean trackBean;
                if (fragmentTrack != null) {
                    // A fragment never tied to an activity name is not recorded.
                    if (fragmentTrack.activityName == null) {
                        return;
                    }
                    trackBean = new UserTrackBean();
                    // Staying time is kept only when both times are set and the end is after the
                    // start; otherwise start and staying time are both 0. Example: start 12000 and
                    // end 15500 give staying time 3500.
                    if (fragmentTrack.startTime > 0 && fragmentTrack.endTime > 0 && fragmentTrack.endTime - fragmentTrack.startTime > 0) {
                        trackBean.mStartTime = fragmentTrack.startTime;
                        trackBean.mStayingTime = (fragmentTrack.endTime - fragmentTrack.startTime);
                    } else {
                        trackBean.mStartTime = 0;
                        trackBean.mStayingTime =  0;
                    }
                    trackBean.mActivityName = fragmentTrack.activityName;
                    trackBean.mFragmentName = fragmentTrack.fragmentName;
                    trackBean.mFunctions = new ArrayList<FunctionBean>();
                    // Entries are moved rather than shared: the bean gets a copy and the source
                    // list is cleared, so the next visible period of the same fragment starts
                    // empty.
                    if (fragmentTrack.functions != null && fragmentTrack.functions.size() > 0) {
                        trackBean.mFunctions.addAll(fragmentTrack.functions);
                        fragmentTrack.functions.clear();
                    }
                }else {
                    trackBean = new UserTrackBean();
                    if (startTime > 0 && endTime > 0 && endTime - startTime > 0) {
                        trackBean.mStartTime = startTime;
                        trackBean.mStayingTime = (endTime - startTime);
                    } else {
                        trackBean.mStartTime = 0;
                        trackBean.mStayingTime =  0;
                    }
                    trackBean.mActivityName = currentActivityName;
                    trackBean.mFragmentName = "";
                    trackBean.mFunctions = new ArrayList<FunctionBean>();
                    // Copied but not cleared here; handleActivityEvent clears the list through
                    // resetState right after.
                    if (functions.size() > 0) {
                        trackBean.mFunctions.addAll(functions);
                    }
                }
                CoreManager.getInstance();
                trackBean.mMemberId = MemberInfo.getMemberId();
                // When the cache is full, the oldest record is evicted and readCursor drops by one
                // because every remaining index shifts down. With a cap of 20, cursor 5 becomes 4
                // and the evicted record had already been polled; cursor 0 becomes -1, so the
                // record was never polled and is saved in pendingTracks when fragmentRefCount is
                // positive.
                if (userTracks.size() >= getMaxCacheSize() && userTracks.size() > 0) {
                    readCursor.getAndDecrement();
                    if (readCursor.get() < 0 && fragmentRefCount.get() > 0) {
                        // pendingTracks drops its own oldest entry only once it is above the cap,
                        // so it stays at most one above getMaxCacheSize.
                        if (pendingTracks.size() > getMaxCacheSize()) {
                            pendingTracks.remove(0);
                        }
                        pendingTracks.add(userTracks.get(0));
                    }

                    userTracks.remove(0);
                    userTracks.add(trackBean);
                } else {
                    userTracks.add(trackBean);
                }
            }
        }catch (Throwable throwable){
        }
    }

    /**
     * Clears all activity-level state after the activity's record is saved, every fragment track
     * included, so fragments of the next activity start from new entries.
     */
    private void resetState() {
        currentFragmentHash = 0;
        currentActivityName = "Launcher";
        startTime = 0;
        endTime = 0;
        functions.clear();
        fragmentTracks.clear();
    }

    /**
     * 获取gather缓存最大数
     * @return 返回Activity缓存阈值或Fragment缓存阈值
     */
    private int getMaxCacheSize(){
        // Cap for userTracks and pendingTracks, and the gate in the send methods; it is 0 only
        // when both counts are 0. The defaults give max(20, 0) = 20.
        return Math.max(activityRefCount.get(), fragmentRefCount.get());
    }

    /**
     * 获取ActivityBeat本地缓存的最大记录数
     * @return 返回ActivityBeat缓存阈值
     */
    private int getActivityRefCount(){
        return activityRefCount.get();
    }

    /**
     * 设置ActivityBeat本地缓存的最大记录数
     * @param count ActivityBeat缓存的最大记录数
     * 说明：
     *  <p>假如count的值小于零，则不该变化缓存阈值
     *</p>
     */
    final void setActivityRefCount(int count){
        // Unlike setFragmentRefCount, this setter does not stop collection when both counts reach
        // 0; the send methods then drop events because getMaxCacheSize is 0.
        if(count >= 0){
            activityRefCount.getAndSet(count);
        }
    }

    /**
     * 获取FragmentBeat本地缓存的最大记录数
     * @return 返回FragmentBeat缓存阈值
     */
    private int getFragmentRefCount(){
        return fragmentRefCount.get();
    }

    /**
     * 设置FragmentBeat本地缓存的最大记录数
     * @param count FragmentBeat缓存的最大记录数
     * 说明：
     *  <p>假如count的值小于零，则不该变化缓存阈值
     *</p>
     */
    final void setFragmentRefCount(int count){
        if(count >= 0){
            fragmentRefCount.getAndSet(count);
        }
        // Checked on every call, even when count was negative and ignored, so collection also
        // stops if both counts were already 0.
        if(activityRefCount.get() == 0 && fragmentRefCount.get() == 0){
            CoreManager.getInstance().getUserTrackController().stop();
        }
    }

    /**
     * 判断Activity缓存阈值和Fragment缓存阈值是否都为0，都为0的时候关闭数据采集
     */
    private void stopIfIdle(){
        if(activityRefCount.get() == 0 && fragmentRefCount.get() == 0){
            CoreManager.getInstance().getUserTrackController().stop();
        }

    }
    //Consumer thread
    private void handleFragmentEvent(EventRecord beat) {
        // Only type 0 events are handled. Each one first makes this fragment the current one and
        // fetches or creates its track; the event name then decides whether a visible period
        // starts or ends.
        if(beat == null){
            return;
        }
        try {
            if (beat.getEventType() == 0) {
                currentFragmentHash = beat.getHash();
                FragmentUserTrack fragmentTrack = getFragmentTrack(beat);
                // onCreate and onResume are always recorded as entries; the other names are
                // recorded only when they open or close a period.
                if (EventRecord.ON_CREATE.equals(beat.getEventName())|| EventRecord.ON_RESUME.equals(beat.getEventName())) {
                    addFunction(toValidTimestamp(beat.getTime()),beat.getFragmentName(), beat.getEventName(), fragmentTrack.functions);
                }
                if (EventRecord.ON_RESUME.equals(beat.getEventName())) {
                    fragmentTrack.startTime = toValidTimestamp(beat.getTime());
                    // Once setUserVisibleHint has been seen for this fragment, onResume no longer
                    // sets visibility from the hidden flag and the hint alone decides it.
                    if (!fragmentTrack.hasUserVisibleHint) {
                        fragmentTrack.visible = !beat.isHidden();
                    }
                } else if (EventRecord.ON_HIDDEN_CHANGED.equals(beat.getEventName())) {
                    // When shown, a new period starts and the entry name gets the flag appended,
                    // the event name followed by "/false". When hidden, the period ends and
                    // addUserTrack saves it and empties the fragment's entries.
                    if (!beat.isHidden()) {
                        fragmentTrack.startTime = toValidTimestamp(beat.getTime());
                        fragmentTrack.visible = true;
                        addFunction(toValidTimestamp(beat.getTime()),beat.getFragmentName(), beat.getEventName() + "/" + beat.isHidden(), fragmentTrack.functions);
                    } else {
                        fragmentTrack.endTime = toValidTimestamp(beat.getTime());
                        fragmentTrack.visible = false;
                        addUserTrack(fragmentTrack);
                    }
                } else if (EventRecord.SET_USER_VISIBLE_HINT.equals(beat.getEventName())) {
                    // Sets the flag read by the onResume branch, then opens or closes a period as
                    // onHiddenChanged does, with the suffix "/true" on the entry when visible.
                    fragmentTrack.hasUserVisibleHint = true;
                    if (beat.isVisibleToUser()) {
                        fragmentTrack.startTime = toValidTimestamp(beat.getTime());
                        fragmentTrack.visible = true;
                        addFunction(toValidTimestamp(beat.getTime()),beat.getFragmentName(), beat.getEventName() + "/" + beat.isVisibleToUser(), fragmentTrack.functions);
                    } else if (!beat.isVisibleToUser()) {
                        fragmentTrack.endTime = toValidTimestamp(beat.getTime());
                        fragmentTrack.visible = false;
                        addUserTrack(fragmentTrack);
                    }
                } else if (EventRecord.ON_PAUSE.equals(beat.getEventName())) {
                    // Closes the period only while the fragment is visible, so one already closed
                    // by a hide or an invisible hint is not saved again; visible itself is left
                    // unchanged.
                    if (fragmentTrack != null && fragmentTrack.visible) {
                        fragmentTrack.endTime = toValidTimestamp(beat.getTime());
                        addFunction(toValidTimestamp(beat.getTime()), beat.getFragmentName(),beat.getEventName(), fragmentTrack.functions);
                        addUserTrack(fragmentTrack);
                    }
                }
            }
        }catch (Throwable throwable){

        }
    }

    /**
     * 保存或更新Fragment相关信息
     */
    private FragmentUserTrack getFragmentTrack(EventRecord beat) {
        // Looks up the track by hash under the fragmentTracks lock and creates it with the
        // fragment name and an empty entry list on first sight; it returns null only when an
        // exception was swallowed.
        FragmentUserTrack fragmentTrack = null;
        try {
            synchronized (fragmentTracks) {
                fragmentTrack = fragmentTracks.get(beat.getHash());
                if (fragmentTrack == null) {
                    fragmentTrack = new FragmentUserTrack();
                    fragmentTrack.fragmentHash = beat.getHash();
                    // add class name
                    fragmentTrack.fragmentName = beat.getFragmentName();
                    fragmentTrack.functions = new ArrayList<FunctionBean>();
                    // At MAX_TRACK_COUNT entries one is dropped first; SparseArray keeps keys
                    // sorted, so removeAt(0) drops the entry with the smallest hash, not the
                    // oldest one.
                    if (fragmentTracks.size() >= MAX_TRACK_COUNT) {
                        fragmentTracks.removeAt(0);
                    }
                    fragmentTracks.put(beat.getHash(), fragmentTrack);
                }
                // Refreshed on every event, so the track follows the activity named by the latest
                // event.
                fragmentTrack.activityName = beat.getClassName();
            }
        } catch (Exception e) {
        }
        return fragmentTrack;
    }

    //Consumer thread
    private void handleMethodEvent(MethodEvent event) {
        if(event == null){
            return;
        }
        try {
            // Only click events of type 0 are recorded, and a click whose name and type equal
            // those of the previous method event is skipped.
            if(event.getCategory() == MethodEvent.CATEGORY_CLICK && event.getEventType() == 0) {
                if (lastMethodKey.equals(event.getEventName() + event.getEventType())) {
                    return;
                }
                String className = event.getClassName();
                synchronized (fragmentTracks) {
                    int sameFragmentEventCount = 0;
                    FragmentUserTrack sameFragmentTrack = null;
                    // Finds fragment tracks whose name contains the clicked class name as a
                    // substring; among several matches the one iterated last, the largest hash,
                    // wins. A class name equal to a fragment name matches, and so does a shorter
                    // name that is part of it.
                    for (int i = 0; i < fragmentTracks.size(); i++) {
                        FragmentUserTrack fragmentTrack = fragmentTracks.valueAt(i);
                        if (fragmentTrack != null && fragmentTrack.fragmentName != null && fragmentTrack.fragmentName.contains(className)) {
                            sameFragmentTrack = fragmentTrack;
                            sameFragmentEventCount++;
                        }
                    }

                    // A matching fragment receives the entry in its own list; otherwise it goes to
                    // the activity-level list.
                    if (sameFragmentEventCount > 0) {
                        FragmentUserTrack track = fragmentTracks.get(sameFragmentTrack.fragmentHash);
                        if(track != null){
                            addFunction(toValidTimestamp(event.getTime()),event.getClassName(),buildMethodName(event),track.functions);
                        }
                    } else {
                        addFunction(toValidTimestamp(event.getTime()),event.getClassName(), buildMethodName(event), functions);
                    }
                }
            }
            // Updated for every non-null event, non-click ones included, so any other method event
            // between two identical clicks lets the second one through.
            lastMethodKey = "";
            lastMethodKey = event.getEventName() + event.getEventType();
        }catch (Throwable e){
        }
    }

    private static String buildMethodName(MethodEvent event) {
        // For clicks the name is extended with form, target and id, with parentheses only when a
        // form name exists. Name onClick, form Login, target submit and id ok give
        // onClick(Login,submit#ok); without the form it is onClicksubmit#ok. Null parts are
        // skipped.
        String eventName = event.getEventName();
        if (event.getCategory() == MethodEvent.CATEGORY_CLICK) {
            boolean hasFormName = false;
            if (event.getFormName() != null) {
                hasFormName = true;
                eventName += "(" + event.getFormName() + ",";
            }
            if (event.getTargetName() != null) {
                eventName += event.getTargetName();
            }
            if (event.getTargetId() != null) {
                eventName += "#" + event.getTargetId();
            }
            if (hasFormName) {
                eventName += ")";
            }
        }
        return eventName;
    }

    /**
     * 获取用户生命周期
     * @return  返回Fragment或Activity的轨迹信息
     */
    final List<UserTrackBean> pollUserTracks(){
        // Returns the next batch of unread records, at most fragmentRefCount of them, or an empty
        // list while that count is 0. It runs under the userTracks lock so addUserTrack cannot
        // shift indexes meanwhile; an exception returns whatever was collected.
        List<UserTrackBean> removeList = new ArrayList<UserTrackBean>();
        try {
            int refCount = getFragmentRefCount();
            if (refCount > 0) {
                synchronized (userTracks) {
                    if (pendingTracks.size() > 0) {
                        // Evicted but unread records come first. With more of them than the batch
                        // size, the first refCount are returned, the rest are discarded by the
                        // clear below, and the cursor restarts at 0 because nothing in userTracks
                        // has been read.
                        if (pendingTracks.size() > refCount) {
                            for (int i = 0; i < refCount; i++) {
                                removeList.add(pendingTracks.get(i));
                            }
                            readCursor.getAndSet(0);
                        } else {
                            // Otherwise every pending record is returned and the rest of the batch
                            // is filled from the front of userTracks, with the cursor set to how
                            // many were taken. Example: refCount 10, 3 pending and 20 cached give
                            // the 3 pending plus userTracks[0..6], and cursor 7.
                            removeList.addAll(pendingTracks);
                            int offset = refCount - pendingTracks.size();
                            if (offset > userTracks.size()) {
                                removeList.addAll(userTracks);
                                readCursor.getAndSet(userTracks.size());
                            } else {
                                for (int i = 0; i < offset; i++) {
                                    removeList.add(userTracks.get(i));
                                }
                                readCursor.getAndSet(offset);
                            }
                        }
                        pendingTracks.clear();
                    } else if (readCursor.get() >= 0) {
                        // Normal path, reading from the cursor. With 20 cached, cursor 5 and
                        // refCount 10, 15 unread exceed 10, so indexes 5..14 are returned and the
                        // cursor moves to 15; the next call returns 15..19 and sets it to 20. A
                        // negative cursor with nothing pending yields an empty batch.
                        if (userTracks.size() - readCursor.get() > refCount) {
                            int start = readCursor.get();
                            for (int i = start; i < start + refCount; i++) {
                                removeList.add(userTracks.get(i));
                            }
                            readCursor.getAndSet(start + refCount);
                        } else {
                            for (int i = readCursor.get(); i < userTracks.size(); i++) {
                                removeList.add(userTracks.get(i));
                            }
                            readCursor.getAndSet(userTracks.size());
                        }
                    }


                }
            }
        }catch (Throwable throwable){

        }
        return removeList;
    }

    /**
     * 获取 Fragment 或 Activity 的轨迹信息
     * @return 返回Fragment或Activity的轨迹信息
     */
    final UserTrackBean[] getTracksWithCurrent(){
        // Returns up to activityRefCount records ending with the still-open screen, which is
        // appended only when it has at least one entry.
        UserTrackBean[] traces = new UserTrackBean[0];
        if (activityRefCount.get() <= 0) {
            return traces;
        }
        try {
            traces = getLatestUserTracks();
            UserTrackBean currentTrack = buildCurrentTrack();
            if (currentTrack.mFunctions != null && currentTrack.mFunctions.size() > 0) {
                // At the limit the array is shifted left by one, dropping the oldest. With a limit
                // of 20 and 20 records, elements 1..19 move to 0..18 and the current track takes
                // slot 19. Below the limit the array grows by one instead.
                if(traces.length >= activityRefCount.get()){
                    System.arraycopy(traces, 1, traces, 0, traces.length - 1);
                }else {
                    UserTrackBean[] newTraces = new UserTrackBean[traces.length + 1];
                    System.arraycopy(traces, 0, newTraces, 0, traces.length);
                    traces = newTraces;
                }
                traces[traces.length - 1] = currentTrack;
            }
        } catch(Throwable throwable){

        }
        return traces;
    }

    /**
     * 获取 Fragment 或 Activity 的轨迹信息,不包含当前界面
     * @return 返回Fragment或Activity的轨迹信息
     */
    final UserTrackBean[] getLatestUserTracks(){
        // Copies the newest activityRefCount records, oldest first, under the userTracks lock,
        // without moving readCursor. With 25 cached and a limit of 20 the index is 5, so elements
        // 5..24 fill slots 0..19; with 8 cached, all 8 are returned.
        if (activityRefCount.get() <= 0) {
            return new UserTrackBean[0];
        }
        synchronized (userTracks) {
            UserTrackBean[] tracks;
            if(userTracks.size() > activityRefCount.get()){
                int index = userTracks.size() - activityRefCount.get();
                tracks = new UserTrackBean[activityRefCount.get()];

                for(int i = index;i<userTracks.size();i++){
                    tracks[i - index] = userTracks.get(i);
                }
            }else {
                tracks = new UserTrackBean[userTracks.size()];
                userTracks.toArray(tracks);
            }
            return tracks;
        }
    }

    private UserTrackBean buildCurrentTrack(){
        UserTrackBean trackBean = new UserTrackBean();
        try {
            // Describes the open screen without closing it: the current fragment if its track is
            // still in fragmentTracks, otherwise the current activity. Entry lists are copied into
            // a new list, so entries added later do not appear in the returned bean.
            FragmentUserTrack currentFragment = fragmentTracks.get(currentFragmentHash);
            if (currentFragment != null) {
                if(currentFragment.activityName == null){
                    trackBean.mActivityName = "Launcher";
                }else{
                    trackBean.mActivityName = currentFragment.activityName;
                }
                trackBean.mStartTime = currentFragment.startTime;
                trackBean.mFragmentName = currentFragment.fragmentName;
                // An unset end time, or one left from an earlier visible period, is filled with the
                // current uptime and written back, so later calls before the screen closes reuse
                // that same end time.
                if (currentFragment.endTime <= 0 || currentFragment.endTime <= currentFragment.startTime) {
                    currentFragment.endTime = toValidTimestamp(SystemClock.uptimeMillis());
                }
                if (currentFragment.endTime - currentFragment.startTime > 0) {
                    trackBean.mStayingTime = (currentFragment.endTime - currentFragment.startTime);
                }

                trackBean.mFunctions = new ArrayList<FunctionBean>();
                if (currentFragment.functions != null && currentFragment.functions.size() > 0) {
                    trackBean.mFunctions.addAll(currentFragment.functions);
                }
            } else {
                if(currentActivityName == null){
                    trackBean.mActivityName = "Launcher";
                }else{
                    trackBean.mActivityName = currentActivityName;
                }
                trackBean.mFragmentName = "";
                trackBean.mStartTime = startTime;
                // Only an unset activity end time is filled with the current uptime and written
                // back, so later snapshots before onStop reuse that end time until resetState sets
                // it back to 0.
                if (endTime <= 0) {
                    endTime = toValidTimestamp(SystemClock.uptimeMillis());
                }
                if (endTime - startTime > 0) {
                    trackBean.mStayingTime = (endTime - startTime);
                }

                trackBean.mFunctions = new ArrayList<FunctionBean>();
                if (functions.size() > 0) {
                    trackBean.mFunctions.addAll(functions);
                }
            }
            CoreManager.getInstance();
            trackBean.mMemberId = MemberInfo.getMemberId();
        }catch (Throwable throwable){

        }
        return trackBean;
    }

    final void sendActivityEvent(ActivityEvent event){
        // Dropped while both ref counts are 0, and inside postMessage while the worker is not
        // running.
        if(getMaxCacheSize() > 0){
            postMessage(TYPE_ACTIVITY, KEY_ACTIVITY_DATA, event);
        }
    }

    //Producer thread
    private void postMessage(byte type, String key, BaseEvent event){
        try{
            if(!isHandlerReady()){
                return;
            }

            // The event becomes the single Serializable entry of a Bundle under the key that
            // handleMessage reads for the same what value, so the type and key passed in must
            // belong together.
            Message message = handler.obtainMessage(type);
            Bundle bundle = new Bundle(1);
            bundle.putSerializable(key, event);
            message.setData(bundle);
            // Readiness is checked again just before sending, since stopWorker can clear the
            // handler while the message is being built.
            if(isHandlerReady()){
                handler.sendMessage(message);
            }
        }catch (Throwable throwable){

        }
    }

    private boolean isHandlerReady(){
        try {
            // True only while both fields are set, the thread is alive and both loopers exist; any
            // exception counts as not ready.
            return  handlerThread != null && handler != null && handlerThread.isAlive()
                    && handler.getLooper() != null && handlerThread.getLooper() != null;
        }catch (Throwable e){
            return false;
        }
    }

    final void sendFragmentEvent(EventRecord event){
        if(getMaxCacheSize() > 0){
            postMessage(TYPE_FRAGMENT, KEY_FRAGMENT_DATA, event);
        }
    }

    final void sendMethodEvent(MethodEvent event){
        if(getMaxCacheSize() > 0){
            postMessage(TYPE_METHOD, KEY_METHOD_DATA, event);
        }
    }

    /**
     * Bound to the worker looper, so all three handle methods run one at a time on that single
     * thread.
     */
    final class UserTrackHandler extends Handler {
        private UserTrackManager owner;

        private UserTrackHandler(Looper looper) {
            super(looper);
            owner = UserTrackManager.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            // A message without data, or with a what value other than the three types, is ignored.
            Bundle data = msg.getData();
            if(data == null){
                return;
            }
            switch (msg.what){
                case TYPE_ACTIVITY:
                    ActivityEvent activityEvent = (ActivityEvent) data.getSerializable(KEY_ACTIVITY_DATA);
                    owner.handleActivityEvent(activityEvent);
                    break;
                case TYPE_FRAGMENT:
                    EventRecord fragmentEvent = (EventRecord) data.getSerializable(KEY_FRAGMENT_DATA);
                    owner.handleFragmentEvent(fragmentEvent);
                    break;
                case TYPE_METHOD:
                    MethodEvent methodEvent = (MethodEvent) data.getSerializable(KEY_METHOD_DATA);
                    owner.handleMethodEvent(methodEvent);
                    break;

            }
        }
    }

    final void startWorker(){
        try {
            // Must run before any event is accepted. HandlerThread.getLooper blocks until the new
            // thread has prepared its looper, so the handler is bound to a running queue; a
            // failure is logged and leaves the manager not ready.
            handlerThread = new HandlerThread("BR-UserTrack-HandlerThread");
            handlerThread.start();
            if(handlerThread.getLooper() != null){
                handler = new UserTrackHandler(handlerThread.getLooper());
            }
        }catch (Exception e){
            AgentLog.getInstance().error("ut-handler startWorker error ", e);
        }
    }

    final void stopWorker(){
        try {
            // Quits the looper and drops queued messages; the finally block always nulls both
            // fields, so isHandlerReady returns false and later posts are dropped until
            // startWorker runs again.
            if(handlerThread != null)
                handlerThread.quit();
            if(handler != null)
                handler.removeCallbacksAndMessages(null);
        }catch (Exception e){
            AgentLog.getInstance().error("ut-handler stopWorker error ", e);
        }finally {
            handlerThread = null;
            handler = null;
        }

    }

    final void clearAll(){
        // Empties the cached, pending and fragment tracks and the activity entries, each list
        // under its own lock, and rewinds the cursor; the activity name and its start and end
        // times are left as they are.
        synchronized (userTracks){
            userTracks.clear();
        }
        synchronized (pendingTracks){
            pendingTracks.clear();
        }
        synchronized (fragmentTracks){
            fragmentTracks.clear();
        }
        functions.clear();
        currentFragmentHash = 0;
        readCursor.getAndSet(0);
    }

    /**
     * Per-fragment state, stored in fragmentTracks under fragmentHash.
     */
    final static class FragmentUserTrack {
        /**
         * Current visible period after toValidTimestamp; buildCurrentTrack also fills endTime when
         * a snapshot is taken while the fragment is still open.
         */
        private long startTime;
        private long endTime;
        /**
         * Activity from the latest event for this fragment; addUserTrack skips the fragment while
         * this is null.
         */
        public String activityName;
        private String fragmentName;
        private int fragmentHash;
        private List<FunctionBean> functions;
        /**
         * visible gates the onPause close; hasUserVisibleHint, once set, stops onResume from
         * changing visible.
         */
        private boolean visible;
        private boolean hasUserVisibleHint;

        /**
         * Clears the period times and the entries; the hash, names and flags are kept.
         */
        private void reset() {
            startTime = 0;
            endTime = 0;
            if (functions != null && functions.size() > 0) {
                functions.clear();
            }
        }

        @Override
        public final String toString() {
            return "FragmentUserTrack{" +
                    "mActivityName='" + activityName + '\'' +
                    ", hashCode=" + fragmentHash +
                    ", startTimeUs=" + startTime +
                    ", endTimeUs=" + endTime +
                    ", mFragmentName='" + fragmentName + '\'' +
                    ", isVisible=" + visible +
                    ", functions=" + functions +
                    ", hasUserVisibleHint=" + hasUserVisibleHint +
                    '}';
        }
    }
}
