/*
 * Collects activity, fragment, method and network timing events, pairs start and end events on one
 * background HandlerThread, and keeps bounded caches of finished methods, network requests and
 * threads. Callers post events through the package-level add methods, which wrap them in Messages
 * for ViewHandler. Nothing is processed until startWorker has run, and events sent after
 * stopWorker are dropped. Activity start or restart and end events, together with a fragment depth
 * counter, define the window in which method events are accepted. getSnapshot closes out
 * still-open methods and requests, then returns the cached entries that overlap a time window
 * along with their threads and device state. Shared maps and lists are concurrent or synchronized
 * because snapshot and clear calls read and clear them while the worker writes them.
 */
package com.welvilio.agent.view;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.ReceivedData;
import com.welvilio.agent.android.business.entity.SnapshotBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.android.engine.network.websocket.WebSocketMessage;
import com.google.gson.Gson;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.device.DeviceInfoManager;
import com.welvilio.agent.event.BaseEvent;
import com.welvilio.agent.fragment.EventRecord;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.interact.NetworkResponse;
import com.welvilio.agent.state.AppState;
import com.welvilio.agent.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewService {

    /**
     * startWorker sets these two fields and stopWorker nulls them, and sendMessage checks both
     * before every post.
     */
    private ViewHandler handler;
    private HandlerThread workerThread;
    /**
     * Message codes dispatched by ViewHandler.handleMessage. Each code fixes the payload type
     * placed in Message.obj.
     */
    private final static byte MSG_ACTIVITY_RESULT = 1;
    private final static byte MSG_FRAGMENT_RESULT = 2;
    private final static byte MSG_RESET = 3;
    private final static byte MSG_NETWORK_REQUEST = 4;
    private final static byte MSG_NETWORK_RESPONSE = 5;
    /**
     * Counts fragments that have started but not yet ended. While it is above zero, events are
     * still accepted after the activity's end event.
     */
    private volatile AtomicInteger fragmentDepth = new AtomicInteger(0);

    /**
     * Upper bound for each of methodInfos, networkInfos, matchedMethods and threadInfos. Adding to
     * a full one evicts an entry first.
     */
    private final static int MAX_CACHE_SIZE = 100;
    private final Gson gson = new Gson();
    private final static byte MSG_H5_PAGE = 6;
    /**
     * Timestamp of the latest activity start or restart event. Zero means none since the last
     * clearCaches, which makes isFiltered reject every event. End events stamped earlier than this
     * value are not recorded.
     */
    private long activityStartTime;
    /**
     * Set by the activity end event and cleared by the next start. isFiltered combines it with
     * fragmentDepth.
     */
    private boolean activityFinished;
    /**
     * Once a fragment START_METHOD event is seen, FALLBACK_START_METHOD events no longer raise
     * fragmentDepth, so one fragment start is not counted twice. It stays true until clearCaches.
     */
    private boolean fragmentStarted;

    private final ActivityViewService activityCache;
    private final FragmentTracker fragmentCache;

    /**
     * Open non-network method starts, keyed by class, declaring class, optional instance hash,
     * method name and thread id. An entry is removed when its matching end event arrives or when a
     * snapshot flushes it.
     */
    private final Map<String, BaseEvent> pendingMethods;
    /**
     * Open network request starts, keyed by URL plus uuid. A matching NetworkResponse or
     * flushPendingRequests removes them; the method end event does not.
     */
    private final Map<String, MethodEvent> pendingRequests;
    /**
     * Finished network method entries, keyed by request URL plus uuid, waiting for
     * getNetworkInfoList to pair them with a network entry under the same key.
     */
    private final Map<String, MethodInfoBean> matchedMethods;
    /**
     * One ThreadInfoBean per thread id seen in a recorded start event.
     */
    private final Map<Long, ThreadInfoBean> threadInfos;

    /**
     * Finished methods in insertion order. When the list is full, the oldest entry at index 0 is
     * dropped.
     */
    private final List<MethodInfoBean> methodInfos;
    private final List<NetworkInfoBean> networkInfos;

    private ViewService() {
        this.pendingMethods = new ConcurrentHashMap<>();
        this.pendingRequests = new ConcurrentHashMap<>();
        this.matchedMethods = new ConcurrentHashMap<>();
        this.threadInfos = new ConcurrentHashMap<>();
        this.activityCache = new ActivityViewService();
        this.fragmentCache = new FragmentTracker();

        // The synchronized wrappers guard single calls only. Iteration and size-then-remove
        // sequences below still lock the list explicitly.
        this.methodInfos = Collections.synchronizedList(new ArrayList<MethodInfoBean>());
        this.networkInfos = Collections.synchronizedList(new ArrayList<NetworkInfoBean>());
    }

    public static ViewService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Posts the event to the worker, where handleActivityResult runs later.
     */
    final void addActivityResult(ActivityEvent event) {
        sendMessage(MSG_ACTIVITY_RESULT, event);
    }


    /**
     * Handled by handleMethodEvent on the worker thread. There a start with method type 1 is
     * cached in pendingRequests.
     */
    final void addNetworkRequest(MethodEvent methodEvent) {
        sendMessage(MSG_NETWORK_REQUEST, methodEvent);
    }


    final void addFragmentEvent(EventRecord event) {
        sendMessage(MSG_FRAGMENT_RESULT, event);
    }


    /**
     * Copies only the fields needed for matching into a NetworkResponse on the calling thread, so
     * the worker never reads the NetworkData object.
     */
    final void addNetworkResponse(NetworkData networkData) {
        NetworkResponse response = new NetworkResponse();
        response.loadUrl = networkData.getLoadUrl();
        response.url = networkData.getUrl();
        response.uuid = networkData.getUuid();
        response.status = networkData.getStatus();
        response.startTime = networkData.getStartTime();
        response.endTime = networkData.getEndTime();
        sendMessage(MSG_NETWORK_RESPONSE, response);
    }


    /**
     * Parses the socket payload with Gson on the calling thread. Payloads without page data are
     * logged and dropped.
     */
    final void addH5PageMessage(WebSocketMessage message) {
        ReceivedData receivedData = gson.fromJson(message.getData(), ReceivedData.class);
        if (receivedData != null && receivedData.getPD() != null) {
            ReceivedData.PDBean pageData = receivedData.getPD();
            String url = pageData.getUrl();
            // Only http, https and file URLs are forwarded. Any other URL, including a null one,
            // is only logged.
            boolean verifyResult = url != null && (url.startsWith("https:") || url.startsWith("http:") || url.startsWith("file:"));
            if (verifyResult) {
                // The time shift happens before posting, so the worker receives values already on
                // the uptime clock.
                adjustPageTime(pageData);
                sendMessage(MSG_H5_PAGE, pageData);
            } else {
                AgentLog.getInstance().debug("ViewService H5Page url is verify false %s", pageData.getUrl());
            }
            return;
        }
        AgentLog.getInstance().debug("ViewService H5Page receivedData is %s", receivedData);
    }

    // Moves the page's wall-clock start time onto the uptime clock and rebases its end offset on it.
    private static void adjustPageTime(ReceivedData.PDBean pdb) {
        long curTime = System.currentTimeMillis();
        long upTime = SystemClock.uptimeMillis();
        long pdbNs = pdb.getNs();
        long pdbLee = pdb.getLee();
        // Example: with curTime 1,000,000, upTime 50,000, ns 990,000 and lee 200, nsOffset is
        // 50,000 - 10,000 = 40,000 and lee becomes 40,200. The int cast keeps only the low 32 bits
        // of the sum.
        long nsOffset = upTime - (curTime - pdbNs);
        pdb.setNs(nsOffset);
        pdb.setLee((int) (nsOffset + pdbLee));
        AgentLog.getInstance().debug("ViewService H5Page updateTime before ns %s, lee %s, curTime %s, upTime %s, " +
                "after ns %s, lee %s, agentStartTime %s.",
                pdbNs, pdbLee, curTime, upTime, pdb.getNs(), pdb.getLee(), TimeUtils.getInstance().getAgentStartTime());
    }


    private static boolean isHttpUrl(String url) {
        return url.startsWith("https:") || url.startsWith("http:") || url.startsWith("file:");
    }

    /**
     * Drops the event silently when the worker is not running. Any failure is swallowed so
     * instrumentation callers are never interrupted.
     */
    private void sendMessage(byte what, Object obj) {
        try {
            if (!isWorkerReady())
                return;

            // obtainMessage takes a pooled Message already targeted at this handler.
            Message message = handler.obtainMessage(what);
            message.obj = obj;
            handler.sendMessage(message);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks both fields and both loopers because stopWorker may have nulled the fields or quit
     * the thread. Any exception counts as not ready.
     */
    private boolean isWorkerReady() {
        boolean ready = false;
        try {
            ready = (workerThread != null
                    && handler != null
                    && workerThread.isAlive()
                    && workerThread.getLooper() != null
                    && handler.getLooper() != null);

        } catch (Throwable ignored) {
        }
        return ready;
    }

    /**
     * Runs on the worker thread, and the order of steps matters. A start or restart updates
     * activityStartTime and clears activityFinished before handleMethodEvent, so the start itself
     * passes isFiltered. activityFinished is set only after the end event is handled, so that end
     * event can still close its matching start.
     */
    private void handleActivityResult(ActivityEvent result) {
        if (result == null) {
            return;
        }

        // Event type 0 is a start; START_METHOD and RESTART_METHOD both open a new activity
        // window.
        if (result.getEventType() == 0 && (ActivityEvent.START_METHOD.equals(result.getMethodName())
                || ActivityEvent.RESTART_METHOD.equals(result.getMethodName()))) {
            activityStartTime = result.getTimestamp();
            activityFinished = false;
        }

        activityCache.handleActivityEvent(result);
        handleMethodEvent(result);

        if (ActivityEvent.END_METHOD.equals(result.getMethodName()) && 1 == result.getEventType()) {
            activityFinished = true;

            // When no fragment is still open, requests that never got a response become unfinished
            // network entries ending at the activity end time.
            if (fragmentDepth.get() <= 0) {
                flushPendingRequests(result.getTimestamp());
            }
        }
    }

    private void flushPendingMethods(long stopTimeMs) {
        if (pendingMethods.isEmpty())
            return;

        synchronized (pendingMethods) {
            Iterator<Map.Entry<String, BaseEvent>> it = pendingMethods.entrySet().iterator();
            while (it.hasNext()) {
                BaseEvent result = it.next().getValue();
                if (result != null) {
                    recordThreadInfo(result);
                    MethodInfoBean methodInfo = createMethodInfo(result, null, stopTimeMs);
                    if (methodInfo != null) {
                        synchronized (methodInfos) {
                            if (methodInfos.size() >= MAX_CACHE_SIZE) {
                                methodInfos.remove(0);
                            }
                            methodInfos.add(methodInfo);
                        }
                    }
                }
                it.remove();
            }
        }
    }

    /**
     * Each pending request becomes an unfinished network entry ending at stopTimeMs and is
     * removed. Errors are swallowed.
     */
    private void flushPendingRequests(long stopTimeMs) {
        if (pendingRequests.isEmpty())
            return;

        try {
            synchronized (pendingRequests) {
                Iterator<Map.Entry<String, MethodEvent>> it = pendingRequests.entrySet().iterator();
                while (it.hasNext()) {
                    MethodEvent requestEvent = it.next().getValue();
                    if (requestEvent != null) {
                        AgentLog.getInstance().debug("ViewService addNetworkCache need add ct %s, st %s, beforemi %s. ast %s",
                                activityStartTime, stopTimeMs, requestEvent, TimeUtils.getInstance().getAgentStartTime());
                        recordThreadInfo(requestEvent);
                        recordNetworkInfo(requestEvent, null, stopTimeMs);
                    }
                    it.remove();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Every still-open method is recorded as ending at the current uptime and removed from
     * pendingMethods. A later end event for it then finds no start and is not recorded twice.
     * Pending requests are flushed the same way before the window filters run.
     */
    final SnapshotBean getSnapshot(long startTimeUS, long stopTimeUS) {
        SnapshotBean snapshot = new SnapshotBean();
        long curTimeMs = SystemClock.uptimeMillis();

        if (!pendingMethods.isEmpty()) {
            synchronized (pendingMethods) {
                Iterator<Map.Entry<String, BaseEvent>> it = pendingMethods.entrySet().iterator();
                while (it.hasNext()) {
                    BaseEvent result = it.next().getValue();
                    if (result != null) {
                        recordThreadInfo(result);
                        MethodInfoBean methodInfo = createMethodInfo(result, null, curTimeMs);
                        if (methodInfo != null) {
                            synchronized (methodInfos) {
                                if (methodInfos.size() >= MAX_CACHE_SIZE) {
                                    methodInfos.remove(0);
                                }
                                methodInfos.add(methodInfo);
                            }
                        }
                    }
                    it.remove();
                }
            }
        }

        // Each open request becomes an unfinished network entry here, so it can appear in this
        // snapshot.
        flushPendingRequests(SystemClock.uptimeMillis());

        snapshot.mMethodInfo = getMethodInfoList(startTimeUS, stopTimeUS);
        // Must run after getMethodInfoList, because it appends the matched network method entries
        // to snapshot.mMethodInfo.
        snapshot.mNetworkInfo = getNetworkInfoList(startTimeUS, stopTimeUS, snapshot.mMethodInfo);
        // Runs last so that threads of both ordinary and network methods are included.
        snapshot.mThreadInfo = getThreadInfoList(snapshot.mMethodInfo);
        snapshot.mDeviceStateInfo = DeviceInfoManager.getInstance().getDeviceStateInfo();
        snapshot.mNetworkStandard = DeviceInfoManager.getInstance().getNetworkStandard();
        return snapshot;
    }

    /**
     * Runs on the worker thread. fragmentDepth is raised before handleMethodEvent and lowered
     * after it, so a fragment's start and end events are both accepted even after the activity has
     * finished.
     */
    private void handleFragmentEvent(EventRecord result) {
        if (result == null) {
            return;
        }

        fragmentCache.handleFragmentEvent(result);

        if (result.getEventType() == 0 && EventRecord.START_METHOD.equals(result.getMethodName())) {
            fragmentDepth.incrementAndGet();
            fragmentStarted = true;

        } else if (result.getEventType() == 0 && EventRecord.FALLBACK_START_METHOD.equals(result.getMethodName())
                && !fragmentStarted) {
            fragmentDepth.incrementAndGet();
        }

        handleMethodEvent(result);

        if (1 == result.getEventType() && EventRecord.END_METHOD.equals(result.getMethodName())) {
            fragmentDepth.decrementAndGet();
            // When the last open fragment ends, pending requests are flushed using this event's
            // time.
            if (fragmentDepth.get() <= 0) {
                flushPendingRequests(result.getTimestamp());
            }
        }
    }

    /**
     * Runs on the worker thread for each response queued by addNetworkResponse.
     */
    private void matchNetworkResponse(NetworkResponse response) {
        if (isFiltered(response)) {
            return;
        }
        // The request may have been cached under either the load URL or the final URL.
        String key = response.loadUrl + response.uuid;
        MethodEvent requestEvent = pendingRequests.get(key);
        if (requestEvent == null) {
            key = response.url + response.uuid;
            requestEvent = pendingRequests.get(key);
        }
        // This removes the load-URL key if it matched, otherwise the final-URL key. The request is
        // dropped from pendingRequests even when the timestamp check below rejects it.
        pendingRequests.remove(key);
        // Responses to requests started before the current activity start are not recorded.
        if (requestEvent != null && requestEvent.getTimestamp() >= activityStartTime) {
            AgentLog.getInstance().debug("ViewService NetworkInfo match success. url is %s.", requestEvent.getUrl());
            recordNetworkInfo(requestEvent, response, 0L);
            return;
        }
        AgentLog.getInstance().debug("ViewService NetworkInfo match fail, activity ct is %s, beforeNet %s. afterNet %s",
                activityStartTime, requestEvent, response);
    }

    /**
     * Handles the end of a network method. The paired entry goes to matchedMethods rather than
     * methodInfos, keyed by the start's URL plus uuid so that getNetworkInfoList can find it.
     */
    private void recordNetworkMethod(MethodEvent startEvent, MethodEvent endEvent) {
        if (startEvent == null || endEvent == null)
            return;

        MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
        if (methodInfoBean != null) {
            synchronized (matchedMethods) {
                // ConcurrentHashMap does not iterate in insertion order, so the evicted entry is
                // just the first key the iterator yields.
                if (matchedMethods.size() >= MAX_CACHE_SIZE) {
                    String firstKey = matchedMethods.keySet().iterator().next();
                    matchedMethods.remove(firstKey);
                }
                matchedMethods.put(startEvent.getUrl() + startEvent.getUuid(), methodInfoBean);
            }
        }
    }

    /**
     * Records a paired start and end into methodInfos, evicting the oldest entry when 100 are
     * already held.
     */
    private void recordMethod(BaseEvent startEvent, BaseEvent endEvent) {
        if (startEvent == null || endEvent == null)
            return;

        MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
        if (methodInfoBean != null) {
            synchronized (methodInfos) {
                if (methodInfos.size() >= MAX_CACHE_SIZE) {
                    methodInfos.remove(0);
                }
                methodInfos.add(methodInfoBean);
            }
        }
    }

    private void recordMethodAt(BaseEvent startEvent, long timestamp) {
        if (startEvent == null)
            return;

        MethodInfoBean methodInfoBean = createMethodInfo(startEvent, null, timestamp);
        if (methodInfoBean != null) {
            synchronized (methodInfos) {
                if (methodInfos.size() >= MAX_CACHE_SIZE) {
                    methodInfos.remove(0);
                }
                methodInfos.add(methodInfoBean);
            }
        }
    }

    /**
     * The first argument is the request event and must be a MethodEvent with method type 1. The
     * second, when it is a NetworkResponse, supplies the URLs and end time and marks the entry as
     * a response. Otherwise the entry is unfinished and ends at stopTimeMs, or at the current
     * uptime when stopTimeMs is 0.
     */
    private void recordNetworkInfo(BaseEvent request, BaseEvent response, long stopTimeMs) {
        if (request == null || request.getMethodType() != 1)
            return;

        NetworkInfoBean networkInfo = new NetworkInfoBean();
        if (response == null || !(response instanceof NetworkResponse)) {
            MethodEvent requestResp = (MethodEvent) request;
            // For an unfinished request, loadUrl and url both take the request URL, so
            // getNetworkInfoList looks it up under request URL plus uuid.
            networkInfo.loadUrl = requestResp.getUrl();
            networkInfo.url = requestResp.getUrl();
            networkInfo.startTimeUs = TimeUtils.toMicros(request.getTimestamp());
            networkInfo.endTimeUs = TimeUtils.toMicros(stopTimeMs == 0 ? SystemClock.uptimeMillis() : stopTimeMs);
            networkInfo.isResponse = false;
            networkInfo.uuid = requestResp.getUuid();
        } else {
            NetworkResponse networkResp = (NetworkResponse) response;
            networkInfo.loadUrl = networkResp.loadUrl;
            networkInfo.url = networkResp.url;
            // The start time always comes from the request, even when a response is given.
            networkInfo.startTimeUs = TimeUtils.toMicros(request.getTimestamp());
            networkInfo.endTimeUs = TimeUtils.toMicros(networkResp.endTime);
            networkInfo.isResponse = true;
            networkInfo.uuid = ((MethodEvent) request).getUuid();
        }

        // Eviction and insertion happen under one lock, so the list never grows past
        // MAX_CACHE_SIZE.
        synchronized (networkInfos) {
            if (networkInfos.size() >= MAX_CACHE_SIZE) {
                networkInfos.remove(0);
            }

            networkInfos.add(networkInfo);
        }
    }


    private void handlePageData(ReceivedData.PDBean pageData) {
        activityCache.addH5PageData(pageData);
    }

    // Events are dropped before an activity has started and after it and all its fragments have finished.
    private boolean isFiltered(BaseEvent baseEvent) {
        boolean result = false;
        if (activityStartTime == 0 ||
                (activityFinished && fragmentDepth.get() <= 0)) {
            result = true;
            AgentLog.getInstance().debug("ViewService handleMethod filter data is %s", baseEvent);
        }
        return result;
    }

    /**
     * Runs on the worker thread. Event type 0 caches a start, type 1 pairs an end with its cached
     * start, and other types are ignored. Method type 1 marks a network method, whose starts and
     * ends are keyed by URL plus uuid instead of class and method names.
     */
    private void handleMethodEvent(BaseEvent methodEvent) {
        if (isFiltered(methodEvent)) {
            return;
        }
        switch (methodEvent.getEventType()) {
            case 0: {
                if (methodEvent != null) {
                    try {
                        if (methodEvent.getMethodType() != 1) {
                            // Key example: an EventRecord with class A, declaring class B,
                            // instance hash 7 and method m on thread 3 gives "AB7m3". A zero hash
                            // is left out. The hash lets two live instances of the same fragment
                            // class be tracked separately.
                            String strKey = "";
                            if (methodEvent instanceof EventRecord) {
                                if (methodEvent.getClassName() != null) {
                                    strKey = strKey + "" + methodEvent.getClassName();
                                }
                                if (methodEvent.getDeclaringClassName() != null) {
                                    strKey = strKey + methodEvent.getDeclaringClassName();
                                }

                                if (((EventRecord) methodEvent).getInstanceHash() != 0) {
                                    strKey = strKey + ((EventRecord) methodEvent).getInstanceHash();
                                }
                                if (methodEvent.getMethodName() != null) {
                                    strKey = strKey + methodEvent.getMethodName();
                                }
                                strKey = strKey + methodEvent.getThreadId();
                            } else {
                                if (methodEvent.getClassName() != null) {
                                    strKey = strKey + "" + methodEvent.getClassName();
                                }
                                if (methodEvent.getDeclaringClassName() != null) {
                                    strKey = strKey + methodEvent.getDeclaringClassName();
                                }
                                if (methodEvent.getMethodName() != null) {
                                    strKey = strKey + methodEvent.getMethodName();
                                }
                                strKey = strKey + methodEvent.getThreadId();
                            }

                            // A second start with the same key is ignored while the first is still
                            // open, so the earliest start is the one that gets paired.
                            if (!pendingMethods.containsKey(strKey)) {
                                pendingMethods.put(strKey, methodEvent);
                            }
                        } else {
                            MethodEvent requestEvent = (MethodEvent) methodEvent;
                            // Duplicate request starts with the same URL and uuid are ignored in
                            // the same way.
                            if (!pendingRequests.containsKey(requestEvent.getUrl() + requestEvent.getUuid())) {
                                pendingRequests.put(requestEvent.getUrl() + requestEvent.getUuid(), requestEvent);
                            }
                        }
                    } catch (Throwable e) {
                        // Exceptions are logged rather than thrown, so one malformed event does
                        // not stop the worker loop.
                        AgentLog.getInstance().error("ViewService is error %s.", e.getMessage());
                    }
                }
                break;
            }

            case 1: {
                if (methodEvent != null) {
                    try {
                        if (methodEvent.getMethodType() != 1) {
                            // The key must be built exactly as in the start branch, or the end
                            // event will not find its start.
                            String key = "";
                            if (methodEvent instanceof EventRecord) {
                                if (methodEvent.getClassName() != null) {
                                    key = key + "" + methodEvent.getClassName();
                                }
                                if (methodEvent.getDeclaringClassName() != null) {
                                    key = key + methodEvent.getDeclaringClassName();
                                }

                                if (((EventRecord) methodEvent).getInstanceHash() != 0) {
                                    key = key + ((EventRecord) methodEvent).getInstanceHash();
                                }
                                if (methodEvent.getMethodName() != null) {
                                    key = key + methodEvent.getMethodName();
                                }
                                key = key + methodEvent.getThreadId();
                            } else {
                                if (methodEvent.getClassName() != null) {
                                    key = key + "" + methodEvent.getClassName();
                                }
                                if (methodEvent.getDeclaringClassName() != null) {
                                    key = key + methodEvent.getDeclaringClassName();
                                }
                                if (methodEvent.getMethodName() != null) {
                                    key = key + methodEvent.getMethodName();
                                }

                                key = key + methodEvent.getThreadId();
                            }

                            BaseEvent result;
                            // The lock serializes this removal with snapshot flushes, which
                            // iterate and remove under the same monitor.
                            synchronized (pendingMethods) {
                                result = pendingMethods.remove(key);
                            }
                            if (result == null) {
                                break;
                            }

                            // End events stamped before the current activity start are discarded,
                            // even though their start has already been removed.
                            if (methodEvent.getTimestamp() >= activityStartTime) {
                                recordThreadInfo(result);
                                recordMethod(result, methodEvent);
                            }
                        } else if (methodEvent != null) {
                            MethodEvent responseEvent = (MethodEvent) methodEvent;
                            String key = responseEvent.getUrl() + responseEvent.getUuid();
                            // The request is read but not removed. It stays in pendingRequests so
                            // that matchNetworkResponse or flushPendingRequests can still turn it
                            // into a network entry.
                            MethodEvent requestEvent = pendingRequests.get(key);
                            if (requestEvent == null) {
                                break;
                            }

                            if (methodEvent.getTimestamp() >= activityStartTime) {
                                recordThreadInfo(requestEvent);
                                recordNetworkMethod(requestEvent, (MethodEvent) methodEvent);
                            }

                        }
                    } catch (Throwable e) {
                        AgentLog.getInstance().error("ViewService is error %s.", e.getMessage());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void cacheMethodStart(BaseEvent methodEvent) {
        if (methodEvent == null)
            return;

        try {
            if (methodEvent.getMethodType() != 1) {
                String strKey = "";
                if (methodEvent instanceof EventRecord) {
                    if (methodEvent.getClassName() != null) {
                        strKey = strKey + "" + methodEvent.getClassName();
                    }
                    if (methodEvent.getDeclaringClassName() != null) {
                        strKey = strKey + methodEvent.getClassName();
                    }

                    if (((EventRecord) methodEvent).getInstanceHash() != 0) {
                        strKey = strKey + ((EventRecord) methodEvent).getInstanceHash();
                    }
                    if (methodEvent.getMethodName() != null) {
                        strKey = strKey + methodEvent.getClassName();
                    }
                    strKey = strKey + methodEvent.getThreadId();
                } else {
                    if (methodEvent.getClassName() != null) {
                        strKey = strKey + "" + methodEvent.getClassName();
                    }
                    if (methodEvent.getDeclaringClassName() != null) {
                        strKey = strKey + methodEvent.getClassName();
                    }
                    if (methodEvent.getMethodName() != null) {
                        strKey = strKey + methodEvent.getClassName();
                    }
                    strKey = strKey + methodEvent.getThreadId();
                }
                if (!pendingMethods.containsKey(strKey)) {
                    pendingMethods.put(strKey, methodEvent);
                }
            } else {
                MethodEvent requestEvent = (MethodEvent) methodEvent;
                if (!pendingRequests.containsKey(requestEvent.getUrl() + requestEvent.getUuid())) {
                    pendingRequests.put(requestEvent.getUrl() + requestEvent.getUuid(), requestEvent);
                }
            }
        } catch (Throwable e) {
            AgentLog.getInstance().error("ViewService is error %s.", e.getMessage());
        }
    }

    private void completeMethod(BaseEvent methodEvent) {
        if (methodEvent == null) {
            return;
        }

        try {
            if (methodEvent.getMethodType() == 1) {
                MethodEvent resultEvent = (MethodEvent) methodEvent;
                String key = resultEvent.getUrl() + resultEvent.getUuid();
                MethodEvent requestEvent = pendingRequests.get(key);
                if (requestEvent == null) {
                    return;
                }
                if (methodEvent.getTimestamp() < activityStartTime) {
                    return;
                }

                recordThreadInfo(requestEvent);

                MethodEvent startEvent = requestEvent;
                MethodEvent endEvent = (MethodEvent) methodEvent;
                if (startEvent == null || endEvent == null)
                    return;

                MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
                if (methodInfoBean != null) {
                    synchronized (matchedMethods) {
                        if (matchedMethods.size() >= MAX_CACHE_SIZE) {
                            String firstKey = matchedMethods.keySet().iterator().next();
                            matchedMethods.remove(firstKey);
                        }
                        matchedMethods.put(startEvent.getUrl() + startEvent.getUuid(), methodInfoBean);
                    }
                }

            } else {
                String key = "";
                if (methodEvent instanceof EventRecord) {
                    if (methodEvent.getClassName() != null) {
                        key = key + "" + methodEvent.getClassName();
                    }
                    if (methodEvent.getDeclaringClassName() != null) {
                        key = key + methodEvent.getClassName();
                    }
                    if (((EventRecord) methodEvent).getInstanceHash() != 0) {
                        key = key + ((EventRecord) methodEvent).getInstanceHash();
                    }
                    if (methodEvent.getMethodName() != null) {
                        key = key + methodEvent.getClassName();
                    }
                    key = key + methodEvent.getThreadId();
                } else {
                    if (methodEvent.getClassName() != null) {
                        key = key + "" + methodEvent.getClassName();
                    }
                    if (methodEvent.getDeclaringClassName() != null) {
                        key = key + methodEvent.getClassName();
                    }

                    if (methodEvent.getMethodName() != null) {
                        key = key + methodEvent.getClassName();
                    }
                    key = key + methodEvent.getThreadId();
                }
                BaseEvent result = pendingMethods.get(key);
                if (result == null) {
                    return;
                }
                pendingMethods.remove(key);

                if (methodEvent.getTimestamp() >= activityStartTime) {
                    recordThreadInfo(result);

                    BaseEvent startEvent = result;
                    BaseEvent endEvent = methodEvent;
                    if (startEvent == null || endEvent == null)
                        return;

                    MethodInfoBean methodInfoBean = createMethodInfo(startEvent, endEvent, 0);
                    if (methodInfoBean != null) {
                        synchronized (methodInfos) {
                            if (methodInfos.size() >= MAX_CACHE_SIZE) {
                                methodInfos.remove(0);
                            }
                            methodInfos.add(methodInfoBean);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            AgentLog.getInstance().error("ViewService is error %s.", e.getMessage());
        }
    }

    /**
     * Keeps the first thread info seen for each thread id, with start and end times left at zero.
     * Failures are ignored.
     */
    private void recordThreadInfo(BaseEvent methodInfo) {
        if (methodInfo == null)
            return;

        try {
            long threadId = methodInfo.getThreadId();
            if (threadInfos.containsKey(threadId))
                return;

            ThreadInfoBean threadInfo = new ThreadInfoBean();
            threadInfo.mStartTimeUs = 0;
            threadInfo.mEndTimeUs = 0;
            threadInfo.mName = methodInfo.getThreadName();
            threadInfo.mId = methodInfo.getThreadId();
            threadInfo.mType = methodInfo.getThreadType();

            // On a full map, the evicted entry is whichever key the iterator yields first.
            synchronized (threadInfos) {
                if (threadInfos.size() >= MAX_CACHE_SIZE) {
                    long key = threadInfos.keySet().iterator().next();
                    threadInfos.remove(key);
                }
                threadInfos.put(methodInfo.getThreadId(), threadInfo);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Names the entry as the simplified declaring class plus "/" plus the method name, using the
     * class name when the declaring class is empty. The end time comes from endEvent if it is
     * given, otherwise from stopTime when stopTime is non-zero.
     */
    private MethodInfoBean createMethodInfo(BaseEvent startEvent, BaseEvent endEvent, long stopTime) {
        MethodInfoBean methodInfo = new MethodInfoBean();
        methodInfo.mStartTimeUs = TimeUtils.toMicros(startEvent.getTimestamp());
        if (!StringUtils2.isEmpty(startEvent.getDeclaringClassName())) {
            methodInfo.mName = StringUtils2.simplifyClassName(startEvent.getDeclaringClassName()) + "/" + startEvent.getMethodName();
        } else {
            methodInfo.mName = StringUtils2.simplifyClassName(startEvent.getClassName()) + "/" + startEvent.getMethodName();
        }
        methodInfo.mThreadId = startEvent.getThreadId();
        if (startEvent.getMethodType() == 1) {
            methodInfo.mRequestUrl = ((MethodEvent) startEvent).getUrl();
        }
        methodInfo.mRequestGuid = "";
        methodInfo.mResponseGuid = "";
        methodInfo.mMethodType = startEvent.getMethodType();
        if (endEvent != null) {
            methodInfo.mEndTimeUs = TimeUtils.toMicros(endEvent.getTimestamp());
        } else if (stopTime != 0) {
            methodInfo.mEndTimeUs = TimeUtils.toMicros(stopTime);
        }

        // Widen zero-length methods so they remain visible.
        if (methodInfo.mStartTimeUs == methodInfo.mEndTimeUs) {
            // Example: a start and end both at 5,000 become 4,000 and 6,000.
            methodInfo.mStartTimeUs -= 1000;
            methodInfo.mEndTimeUs += 1000;
        }

        return methodInfo;
    }

    /**
     * Keeps entries that lie inside the window or overlap one edge of it. Example with window
     * 1,000 to 2,000: 500–1,500, 1,200–1,800 and 1,500–2,500 are kept. 500–2,500, which spans the
     * whole window, and 500–1,000, which ends exactly at its start, are logged and skipped.
     */
    private List<MethodInfoBean> getMethodInfoList(long startTimeUs, long stopTimeUS) {
        List<MethodInfoBean> rvList = new ArrayList<>();
        if (methodInfos.isEmpty()) {
            return rvList;
        }

        synchronized (methodInfos) {
            for (MethodInfoBean mi : methodInfos) {
                if (((mi.mStartTimeUs <= startTimeUs) && (mi.mEndTimeUs > startTimeUs) && (mi.mEndTimeUs <= stopTimeUS))
                        || (mi.mStartTimeUs >= startTimeUs) && (mi.mEndTimeUs <= stopTimeUS)
                        || (mi.mStartTimeUs < stopTimeUS) && (mi.mEndTimeUs >= stopTimeUS) && (mi.mStartTimeUs >= startTimeUs)) {
                    rvList.add(mi);
                } else {
                    AgentLog.getInstance().debug("ViewService getMethodInfoList filter ct %s st %s mi %s.",
                            startTimeUs, stopTimeUS, mi);
                }
            }
        }

        return rvList;
    }

    /**
     * Returns each distinct thread referenced by the given methods, in first-seen order. Threads
     * with no recorded ThreadInfoBean are omitted.
     */
    private List<ThreadInfoBean> getThreadInfoList(List<MethodInfoBean> methodInfoList) {
        synchronized (threadInfos) {
            List<ThreadInfoBean> rvList = new ArrayList<>();
            for (MethodInfoBean mi : methodInfoList) {
                ThreadInfoBean tifo = threadInfos.get(mi.mThreadId);
                if (tifo != null && !rvList.contains(tifo)) {
                    rvList.add(tifo);
                }
            }

            return rvList;
        }
    }


    /**
     * Unlike getMethodInfoList, this also keeps an entry that spans the whole window. An entry is
     * returned only if takeNetworkMethod finds and consumes a matched network method, inside the
     * window, under the same load URL plus uuid.
     */
    private List<NetworkInfoBean> getNetworkInfoList(long startTimeUS, long stopTimeUS, List<MethodInfoBean> methodInfoList) {
        List<NetworkInfoBean> rvList = new ArrayList<>();
        if (networkInfos.isEmpty()) {
            return rvList;
        }

        synchronized (networkInfos) {
            for (NetworkInfoBean ni : networkInfos) {
                if (((ni.startTimeUs <= startTimeUS) && (ni.endTimeUs > startTimeUS))
                        || ((ni.startTimeUs >= startTimeUS) && (ni.endTimeUs <= stopTimeUS))
                        || (ni.startTimeUs < stopTimeUS) && (ni.endTimeUs >= stopTimeUS)) {
                    if (takeNetworkMethod(ni.loadUrl + ni.uuid, startTimeUS, stopTimeUS, methodInfoList)) {
                        // An unfinished entry is returned as a copy whose end is set to the window
                        // end, leaving the cached entry unchanged for later snapshots.
                        if (!ni.isResponse) {
                            NetworkInfoBean cacheNi = new NetworkInfoBean();
                            cacheNi.startTimeUs = ni.startTimeUs;
                            cacheNi.loadUrl = ni.loadUrl;
                            cacheNi.url = ni.url;
                            cacheNi.endTimeUs = stopTimeUS;
                            cacheNi.uuid = ni.uuid;
                            rvList.add(cacheNi);
                        } else {
                            rvList.add(ni);
                        }
                    }
                } else {
                    AgentLog.getInstance().debug("ViewService getNetworkInfoList filter ct %s st %s ni %s.",
                            startTimeUS, stopTimeUS, ni);
                }
            }
        }

        return rvList;
    }

    /**
     * Consumes the matched method: on overlap it is removed from matchedMethods and appended to
     * the caller's list. Each network method is therefore reported in at most one snapshot, and a
     * later entry with the same key finds nothing.
     */
    private boolean takeNetworkMethod(String key, long startTimeUS, long stopTimeUS, List<MethodInfoBean> rvList) {
        MethodInfoBean mi = matchedMethods.get(key);
        if (null == mi) {
            return false;
        }

        if (((mi.mStartTimeUs <= startTimeUS) && (mi.mEndTimeUs > startTimeUS))
                || ((mi.mStartTimeUs >= startTimeUS) && (mi.mEndTimeUs <= stopTimeUS))
                || (mi.mStartTimeUs < stopTimeUS) && (mi.mEndTimeUs >= stopTimeUS)) {
            synchronized (methodInfos) {
                matchedMethods.remove(key);
                rvList.add(mi);
                return true;
            }
        } else {
            AgentLog.getInstance().debug("ViewService getNetworkMethodInfo filter ct %s st %s mib %s.",
                    startTimeUS, stopTimeUS, mi);
        }

        return false;
    }

    private static long convertToUs(long timeMS) {
        return TimeUtils.toMicros(timeMS);
    }


    final ActivityResultBean getActivityResult() {
        return activityCache.getCurrentResult();
    }

    final ActivityResultBean.FragmentResultBean getFragmentResult() {
        return getFragmentCache().getVisibleSnapshot();
    }

    final List<ActivityResultBean> getActivityResults() {
        return activityCache.drainResults();
    }

    final List<ActivityResultBean> getPendingActivityResults() {
        return activityCache.collectResults();
    }

    final List<ActivityResultBean.FragmentResultBean> getFragmentResults() {
        return getFragmentCache().getBeanList();
    }

    private FragmentTracker getFragmentCache() {
        return fragmentCache;
    }


    /**
     * Must be called before any event is accepted, since sendMessage drops everything while
     * handler is null. HandlerThread.getLooper waits until the started thread has prepared its
     * looper.
     */
    public final void startWorker() {
        try {
            workerThread = new HandlerThread("BR-View-HandlerThread");
            workerThread.start();
            if (null != workerThread.getLooper()) {
                handler = new ViewHandler(workerThread.getLooper());
            }
        } catch (Exception e) {
            AgentLog.getInstance().exception("view-handler startWorker error ", e);
        }
    }

    /**
     * quit stops the looper and removeCallbacksAndMessages(null) discards queued events. The
     * fields are nulled in finally, so sendMessage drops later events even if quitting failed.
     */
    public final void stopWorker() {
        try {
            if (workerThread != null) {
                workerThread.quit();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            AgentLog.getInstance().exception("view-handler stopWorker error ", e);
        } finally {
            workerThread = null;
            handler = null;
        }
    }

    /**
     * Foreground and background are forwarded to activityCache. Other states are ignored.
     */
    final void handleAppState(AppState appState) {
        if (appState == AppState.FOREGROUND) {
            activityCache.clearQuitFlag();

        } else if (appState == AppState.BACKGROUND) {
            activityCache.markQuit();
        }
    }


    /**
     * Clears everything clearCaches does, plus the collected activity results.
     */
    final void reset() {
        clearCaches();
        activityCache.clearResults();
    }

    /**
     * Returns the pairing state to its initial values. With activityStartTime at 0, isFiltered
     * rejects every event until the next activity start. The worker is not stopped, so events
     * already queued are still handled afterwards.
     */
    final void clearCaches() {
        activityStartTime = 0;
        activityFinished = false;
        fragmentStarted = false;
        fragmentDepth.set(0);
        activityCache.clearCache();
        fragmentCache.clearFragments();

        if (pendingMethods.size() > 0) {
            pendingMethods.clear();
        }
        if (methodInfos != null && methodInfos.size() > 0) {
            methodInfos.clear();
        }

        if (threadInfos.size() > 0) {
            threadInfos.clear();
        }
        if (pendingRequests.size() > 0) {
            pendingRequests.clear();
        }
        if (networkInfos != null && networkInfos.size() > 0) {
            networkInfos.clear();
        }
        if (matchedMethods.size() > 0) {
            matchedMethods.clear();
        }
    }

    final void setH5Enabled(boolean enable) {
        activityCache.setH5Enabled(enable);
    }


    final void setSlowThreshold(int stuckTime) {
        activityCache.setSlowThreshold(stuckTime);
    }

    /**
     * Runs all event handling on the worker looper, so most of the pairing state is changed by
     * that one thread. Only snapshot and clear calls touch it from other threads.
     */
    final class ViewHandler extends Handler {

        private ViewService service;

        private ViewHandler(Looper looper) {
            super(looper);
            service = ViewService.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            Object data = msg.obj;
            switch (msg.what) {
                case MSG_ACTIVITY_RESULT: {
                    if (data != null)
                        service.handleActivityResult((ActivityEvent) data);
                    break;
                }

                case MSG_FRAGMENT_RESULT: {
                    if (data != null)
                        service.handleFragmentEvent((EventRecord) data);
                    break;
                }

                // MSG_RESET carries no payload and only asks activityCache to update its quit
                // state.
                case MSG_RESET: {
                    service.activityCache.updateQuitState();
                    break;
                }

                case MSG_NETWORK_REQUEST: {
                    if (data != null)
                        service.handleMethodEvent((MethodEvent) data);
                    break;
                }

                case MSG_NETWORK_RESPONSE: {
                    if (data != null)
                        service.matchNetworkResponse((NetworkResponse) data);
                    break;
                }
                case MSG_H5_PAGE: {
                    if (data != null)
                        service.handlePageData((ReceivedData.PDBean) data);
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first loads Holder, and JVM class
     * initialization guarantees a single instance across threads.
     */
    static final class Holder {
        static final ViewService INSTANCE = new ViewService();

        private Holder() {
        }
    }

}
