/*
 * Measures how long an app launch takes and, when the launch is slow, gathers a snapshot of the
 * methods, network requests and threads that ran during it. The record and post methods wrap
 * timing events as Message objects and send them to a handler on a shared background looper, so
 * caching and pairing run off the caller's thread. The methods described as called by the message
 * handler cache start events in pending maps under string keys, pair them with end events into
 * capped method and network lists, and shift those times when a cold start is corrected.
 * collectStartUpBean computes the load time, builds a snapshot if the launch exceeds the cold or
 * warm threshold, and then calls reset. State is shared across threads through concurrent maps,
 * synchronized lists, a volatile flag and atomic values, and compound updates lock on the
 * collection itself.
 */
package com.welvilio.agent.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.SnapshotBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.device.DeviceInfoManager;
import com.welvilio.agent.event.BaseEvent;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.event.EventRecord;
import com.welvilio.agent.interact.NetworkResponse;
import com.welvilio.agent.state.AppState;
import com.welvilio.agent.thread.HandlerThreadManager;
import com.welvilio.agent.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/*package*/class AppStartUpService {
    /**
     * Placeholder class name: buildMethodInfo will not use it as a method's class prefix, and
     * getMethodInfoList swaps it for the current Activity name when building a snapshot.
     */
    private static final String DEFAULT_ACTIVITY_NAME = "Launcher"; // 默认的Activity名称
    /**
     * 20,000,000 µs, which is 20 s; handleLaunchRecord compares it with the converted uptime of a
     * cold-start ACTIVITY_CREATE start event, and at or above it the time offset is computed,
     * below it the offset fields are cleared.
     */
    private static final int MIN_COLD_START_TIME_US = 20 * 1000 * 1000; // 需要校正时间偏移的启动时间下限(微秒)
    /**
     * Caps the method list, the network list, the network-method map and the thread map; when
     * full, a list drops index 0 and a map drops whichever key its iterator returns first.
     */
    private static final int MAX_CACHE_SIZE = 100; // 最大缓存数量

    // 消息的类别
    static final int MSG_START_EVENT = 1;
    /**
     * Message.what codes set by sendEventMessage: both halves of recordStartUpEvent go out as
     * MSG_START_EVENT, postActivityEnd uses MSG_END_EVENT, and each post method uses its matching
     * code.
     */
    static final int MSG_END_EVENT = 2;
    static final int MSG_NETWORK_REQUEST = 3;
    static final int MSG_NETWORK_RESPONSE = 4;
    static final int MSG_APP_STATE = 5;

    //// 数据缓存 ////
    // 缓存方法信息
    private final Map<String, BaseEvent> pendingMethodCalls;
    // 缓存网络信息
    final Map<String, MethodEvent> pendingNetworkRequests;
    // 存储使用响应回调的方式的网络
    final Map<String, MethodInfoBean> networkMethodCache;
    // 缓存线程信息
    private final Map<Long, ThreadInfoBean> threadInfoCache;
    // 方法信息缓存
    final List<MethodInfoBean> methodInfoList;
    // 网络信息缓存
    final List<NetworkInfoBean> networkInfoList;

    /**
     * Makes recordLoadTime compute the load time once per launch; a LAUNCH_START event clears it
     * so the next launch can be measured.
     */
    final AtomicBoolean loadTimeRecorded = new AtomicBoolean(false);

    /*package*/volatile boolean appStartFinished;
    /**
     * Holds the uptimeMillis of the last BACKGROUND change; 0 means the app has not gone to
     * background yet, and onAppStateChanged skips the warm-start check in that case.
     */
    private long backgroundTimeMs; // 记录进入后台的时间(毫秒)
    /**
     * Read in recordLoadTime when the launch ends and copied into each snapshot built afterwards.
     */
    private String networkStandard; // 网络制式
    /**
     * Set only when handleLaunchRecord applies a cold-start offset; collectStartUpBean uses it as
     * the start of the snapshot window when it and the offset are both positive.
     */
    long newColdStartTimeUs; // 冷启动校正后的起始时间.微秒

    /**
     * Null until startColdStart or a LAUNCH_START event creates it, and set back to null by reset
     * after a result has been collected.
     */
    AppStartResultBean appStartResult; // 记录应用启动耗时结果

    /**
     * Written by recordActivityEnd on the caller's thread; handleLaunchRecord subtracts it from
     * the next cold-start ACTIVITY_CREATE start to get the offset.
     */
    long appStartToCreateUs; // 记录Activity创建结束的时间点.微秒
    /**
     * When positive it has already been added to every cached record time; collectStartUpBean
     * checks it to pick the corrected window.
     */
    long brBgRunningTimeUs;  // 用于校正缓存时间的偏移量.微秒
    /**
     * Starts as the placeholder and is replaced by the shortened class name of the latest Activity
     * seen; buildMethodInfo and getMethodInfoList use it for methods that have no usable class.
     */
    private String currentActivityName; // 正在生命周期的Activity名称

    // 异步线程事件委托处理
    private Handler handler;
    /**
     * Both thresholds are in milliseconds and are compared with mLoadTimeUs / 1000; the atomics
     * let a setter on one thread publish to the collecting thread.
     */
    private final AtomicInteger coldStartThresholdMs = new AtomicInteger(5 * 1000); // 冷启动阈值
    private final AtomicInteger warmStartThresholdMs = new AtomicInteger(2 * 1000); // 热启动阈值

    /**
     * If the default handler thread is not available, handler stays null; isHandlerReady then
     * returns false and every posted event is dropped without error.
     */
    AppStartUpService() {
        currentActivityName = DEFAULT_ACTIVITY_NAME;

        try {
            // Binding to the shared default looper makes every message in this class run on one
            // thread, in the order it was sent.
            handler = new StartupMessageHandler(this, HandlerThreadManager.getInstance().getDefaultHandler().getLooper());
        } catch (Exception e) {
            // ignore
        }

        // Concurrent maps allow single get and put calls from several threads; iteration and
        // size-then-evict steps still lock the map object, as the later blocks do.
        this.pendingMethodCalls = new ConcurrentHashMap<>();
        this.pendingNetworkRequests = new ConcurrentHashMap<>();
        this.networkMethodCache = new ConcurrentHashMap<>();
        this.threadInfoCache = new ConcurrentHashMap<>();
        // synchronizedList covers single calls only, so each iteration in this class is wrapped in
        // synchronized(list) as Collections requires.
        this.methodInfoList = Collections.synchronizedList(new ArrayList<MethodInfoBean>());
        this.networkInfoList = Collections.synchronizedList(new ArrayList<NetworkInfoBean>());
    }

    /**
     * 开始冷启动的手工插桩功能
     *
     * @param uptimeMillis 开始时间(毫秒)
     * @param activity     需要记录的Activity
     * @param methodName   需要记录的方法名称
     */
    final void startColdStart(Context activity, long uptimeMillis, String methodName) {
        // A fresh bean with start time 0 means that unless handleLaunchRecord later corrects it,
        // recordLoadTime measures the load time as the converted end uptime itself.
        appStartResult = new AppStartResultBean();
        appStartResult.mStartTimeUs = 0L;
        appStartResult.isColdStart = true;

        // Without a context the earlier Activity name, or the placeholder, is kept as the event's
        // class.
        if (activity != null) {
            currentActivityName = StringUtils2.shortClassName(activity.getClass().getName());
        }

        // Event type 0 marks a start; routeStartUpEvent parks it in pendingMethodCalls until an
        // end with the same class, owner, method name and thread id arrives.
        recordStartUpEvent(currentActivityName, methodName, 0, uptimeMillis);
    }

    /**
     * 手工处理attachBaseContext事件
     */
    final void recordAttachBaseContext() {
        // Event type 1 marks an end, so it becomes a method record only if a matching
        // attachBaseContext start, under the same class name and thread, is still pending.
        this.recordStartUpEvent(currentActivityName, "attachBaseContext", 1, SystemClock.uptimeMillis());
    }

    /**
     * 记载每一次Activity的onCreate方法,分为Activity结束和开始事件时间(毫秒)
     *
     * @param activityName 需要记录的Activity名称
     */
    final void recordActivityStart(String activityName) {
        // Only the stored name is shortened; the event itself carries the full activityName, so
        // its pending key is built from the full name.
        if (activityName != null) {
            currentActivityName = StringUtils2.shortClassName(activityName);
        }
        // An ACTIVITY_CREATE start is what triggers the cold-start offset check in
        // handleLaunchRecord.
        this.recordStartUpEvent(activityName, ActivityEvent.ACTIVITY_CREATE, 0, SystemClock.uptimeMillis());
    }

    /**
     * 记载每一次Activity的onCreate方法,分为Activity结束和开始事件时间(毫秒)
     *
     * @param activityName 需要记录的Activity名称
     */
    final void recordActivityEnd(String activityName) {
        // One timestamp is used for both the end event and appStartToCreateUs so the two agree
        // exactly.
        final long uptimeMillis = SystemClock.uptimeMillis();

        // 记录Activity结束时间
        this.recordStartUpEvent(activityName, ActivityEvent.ACTIVITY_CREATE, 1, uptimeMillis);
        // This field is written at once, while the end event is handled later on the handler
        // thread; the next ACTIVITY_CREATE start reads it there.
        appStartToCreateUs = convertToMicros(uptimeMillis);
    }

    /**
     * 手工注册记录的事件消息
     */
    private void recordStartUpEvent(String methodClass, String methodName, int event, long uptimeMillis) {
        // All manual events are method-type 0, so routeStartUpEvent sends them down the method
        // path and never treats them as network requests.
        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setClassName(methodClass);
        activityEvent.setTime(uptimeMillis);
        activityEvent.setMethodName(methodName);
        activityEvent.setEventType(event);
        activityEvent.setThreadName(Thread.currentThread().getName());
        activityEvent.setThreadId(Thread.currentThread().getId());
        activityEvent.setMethodType(0);
        // The thread type is 0 on the main looper and 1 elsewhere; cacheThreadInfo copies it into
        // the thread record.
        final boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        activityEvent.setThreadType(isMainThread ? 0 : 1);
        // Start and end records both go out under MSG_START_EVENT; the eventType field inside the
        // event is what routeStartUpEvent uses to tell them apart.
        sendEventMessage(MSG_START_EVENT, activityEvent);
    }

    /**
     * 注册ActivityEvent事件
     */
    final void postActivityEnd(ActivityEvent activityEvent) {
        sendEventMessage(MSG_END_EVENT, activityEvent);
    }

    /**
     * 注册EventRecord事件
     */
    public final void postEventRecord(EventRecord eventRecord) {
        sendEventMessage(MSG_APP_STATE, eventRecord);
    }

    /**
     * 注册网络请求事件消息
     */
    final void postNetworkRequest(MethodEvent methodEvent) {
        sendEventMessage(MSG_NETWORK_REQUEST, methodEvent);
    }

    /**
     * 注册网络响应事件消息
     */
    final void postNetworkInfo(NetworkData networkData) {
        // The NetworkData fields are copied into a new NetworkResponse at post time, so the
        // handler thread works on those values, not the live object.
        NetworkResponse networkResponse = new NetworkResponse();
        networkResponse.loadUrl = networkData.getLoadUrl();
        networkResponse.url = networkData.getUrl();
        networkResponse.uuid = networkData.getUuid();
        networkResponse.status = networkData.getStatus();
        networkResponse.startTime = networkData.getStartTime();
        networkResponse.endTime = networkData.getEndTime();

        sendEventMessage(MSG_NETWORK_RESPONSE, networkResponse);
    }

    /**
     * 匹配网络请求与响应(由消息处理器调用)
     */
    void matchNetworkInfo(NetworkResponse networkResponse) {
        // Responses arrive here on the handler thread; a null message object is ignored.
        if (networkResponse == null) {
            return;
        }

        // The request side is cached under url+uuid, so the response is first tried under
        // loadUrl+uuid and then under url+uuid; for example loadUrl "r1", url "u1" and uuid "7"
        // try "r17" and then "u17".
        String key = networkResponse.loadUrl + networkResponse.uuid;
        MethodEvent beforeMi = pendingNetworkRequests.get(key);

        if (beforeMi == null) {
            key = networkResponse.url + networkResponse.uuid;
            beforeMi = pendingNetworkRequests.get(key);
        }

        // The key left in the variable is removed whether or not a match was found, so a matched
        // request cannot be paired a second time or flushed later as unanswered.
        pendingNetworkRequests.remove(key);

        // Once the launch has finished a matched request is still removed but no network record is
        // kept.
        if (beforeMi != null && !appStartFinished) {
            AgentLog.getInstance().debug("AppStartUpService NetworkInfo match success. url is %s.", beforeMi.getUrl());
            this.addNetworkInfo(beforeMi, networkResponse, 0);
        } else {
            AgentLog.getInstance().debug("AppStartUpService NetworkInfo match fail, beforeNet %s. afterNet %s", beforeMi, networkResponse);
        }
    }

    /**
     * 用于接收和处理Activity的事件记录(由消息处理器调用)
     */
    void handleLaunchRecord(ActivityEvent activityEvent) {
        // The whole handling step swallows any Throwable, so a bad event is dropped silently and
        // the handler thread keeps running.
        try {
            // 启动时间达到20秒时,计算并校正时间偏移
            if (appStartResult != null && appStartResult.isColdStart && ActivityEvent.ACTIVITY_CREATE.equals(activityEvent.getMethodName()) && activityEvent.getEventType() == 0) {
                long loadTimeUs = convertToMicros(activityEvent.getTime());

                // Example: an ACTIVITY_CREATE start converted to 25,000,000 µs with
                // appStartToCreateUs at 3,000,000 gives an offset and new start of 22,000,000.
                if (loadTimeUs >= MIN_COLD_START_TIME_US) {
                    // 计算时间偏移量
                    brBgRunningTimeUs = loadTimeUs - appStartToCreateUs;
                    newColdStartTimeUs = loadTimeUs - appStartToCreateUs;

                    // Moving the start means recordLoadTime later measures from the corrected
                    // point instead of from 0.
                    appStartResult.mStartTimeUs = newColdStartTimeUs;

                    AgentLog.getInstance().debug("AppStartUpService loadTime max is %s, brBgRunningTime %s. appStartToCreateUs %s. newColdStartTimeUs %s",
                            loadTimeUs, brBgRunningTimeUs, appStartToCreateUs, newColdStartTimeUs);

                    // 调整连接时间和方法消耗时间
                    if (brBgRunningTimeUs > 0) {
                        // The isEmpty check is only a shortcut outside the lock; the iteration
                        // itself must hold the list lock because the list is a synchronizedList.
                        if (!networkInfoList.isEmpty()) {
                            synchronized (networkInfoList) {
                                for (NetworkInfoBean networkInfoBean : networkInfoList) {
                                    if (networkInfoBean != null) {
                                        networkInfoBean.startTimeUs = networkInfoBean.startTimeUs + brBgRunningTimeUs;
                                        networkInfoBean.endTimeUs = networkInfoBean.endTimeUs + brBgRunningTimeUs;
                                    }
                                }
                            }
                        }

                        if (!methodInfoList.isEmpty()) {
                            synchronized (methodInfoList) {
                                for (MethodInfoBean methodInfoBean : methodInfoList) {
                                    if (methodInfoBean != null) {
                                        methodInfoBean.mStartTimeUs = methodInfoBean.mStartTimeUs + brBgRunningTimeUs;
                                        methodInfoBean.mEndTimeUs = methodInfoBean.mEndTimeUs + brBgRunningTimeUs;
                                    }
                                }
                            }
                        }

                        // 调整网络方法缓存的时间
                        if (!networkMethodCache.isEmpty()) {
                            // Locking the map object lines this loop up with matchNetworkMethod,
                            // finishEvent and getNetworkMethodInfo, which also lock it while
                            // evicting, adding or removing.
                            synchronized (networkMethodCache) {
                                for (MethodInfoBean mi : networkMethodCache.values()) {
                                    if (mi != null) {
                                        mi.mStartTimeUs = mi.mStartTimeUs + brBgRunningTimeUs;
                                        mi.mEndTimeUs = mi.mEndTimeUs + brBgRunningTimeUs;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 否则清零
                    brBgRunningTimeUs = 0;
                    appStartToCreateUs = 0;
                }
            }

            // 开始接受此启动时间
            if (ActivityEvent.LAUNCH_START.equals(activityEvent.getMethodName()) && activityEvent.getEventType() == 0) {
                // 初始化
                appStartResult = new AppStartResultBean();
                appStartResult.mStartTimeUs = convertToMicros(activityEvent.getTime());
                // 遇到新的起点,那么把该标记置为false
                this.loadTimeRecorded.set(false);
            }

            // 分发事件
            this.routeStartUpEvent(activityEvent);

            // Only the end half of LAUNCH_END finishes the launch.
            if (ActivityEvent.LAUNCH_END.equals(activityEvent.getMethodName()) &&
                    1 == activityEvent.getEventType()) {
                // The flag is set before the load time is taken; from then on, end events still
                // clear their pending starts but produce no records.
                appStartFinished = true;
                this.recordLoadTime(activityEvent.getTime());
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Adds brBgRunningTimeUs to the start and end of each cached network, method and
     * network-method record, the same shift handleLaunchRecord applies; it does nothing when the
     * offset is 0 or negative.
     */
    private void shiftCachedRecords() {
        if (brBgRunningTimeUs <= 0) {
            return;
        }

        if (!networkInfoList.isEmpty()) {
            synchronized (networkInfoList) {
                for (NetworkInfoBean networkInfoBean : networkInfoList) {
                    if (networkInfoBean != null) {
                        networkInfoBean.startTimeUs = networkInfoBean.startTimeUs + brBgRunningTimeUs;
                        networkInfoBean.endTimeUs = networkInfoBean.endTimeUs + brBgRunningTimeUs;
                    }
                }
            }
        }

        if (!methodInfoList.isEmpty()) {
            synchronized (methodInfoList) {
                for (MethodInfoBean methodInfoBean : methodInfoList) {
                    if (methodInfoBean != null) {
                        methodInfoBean.mStartTimeUs = methodInfoBean.mStartTimeUs + brBgRunningTimeUs;
                        methodInfoBean.mEndTimeUs = methodInfoBean.mEndTimeUs + brBgRunningTimeUs;
                    }
                }
            }
        }

        // 调整网络方法缓存的时间
        if (!networkMethodCache.isEmpty()) {
            synchronized (networkMethodCache) {
                for (MethodInfoBean mi : networkMethodCache.values()) {
                    if (mi != null) {
                        mi.mStartTimeUs = mi.mStartTimeUs + brBgRunningTimeUs;
                        mi.mEndTimeUs = mi.mEndTimeUs + brBgRunningTimeUs;
                    }
                }
            }
        }
    }

    /*
     * 获取启动耗时
     */
    private void recordLoadTime(long uptimeMillis) {
        // Any Throwable is swallowed, and the flag then stays false, so a later call can still
        // record the load time.
        try {
            // 如果已记录过,那么就忽略掉
            if (!loadTimeRecorded.get()) {
                // The second check under the lock keeps two racing callers, such as the handler
                // thread and collectStartUpBean, from both computing the value.
                synchronized (loadTimeRecorded) {
                    if (loadTimeRecorded.get()) {
                        return;
                    }

                    // Without a bean nothing is measured and the flag stays false.
                    if (appStartResult != null) {
                        // Example: a start of 2,000,000 µs and an end converted to 5,500,000 µs
                        // give a load time of 3,500,000 µs.
                        appStartResult.mLoadTimeUs = convertToMicros(uptimeMillis) - appStartResult.mStartTimeUs;
                        // 记录当前的网络状态
                        networkStandard = DeviceInfoManager.getInstance().getNetworkStandard();

                        // 追加未完成的网络请求
                        this.addNetworkCache(uptimeMillis);

                        // 记录结束
                        loadTimeRecorded.set(true);
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * 获取快照数据
     */
    final AppStartResultBean collectStartUpBean(boolean needLoadTime) {
        // 记录当前状态
        AgentLog.getInstance().debug("AppStartUpService addStartUpBean %s, agentStartTime %s, activity %s reportSwitch %s. needAllData %s.",
                appStartResult, TimeUtils.getInstance().getAgentStartTime(), ActivityTracker.getInstance().getCurrentActivity(), TimeUtils.getInstance().isReportEnabled(), needLoadTime);

        // With reporting disabled, null is returned and no state is changed, so the data stays
        // available for a later call.
        if (!TimeUtils.getInstance().isReportEnabled()) {
            return null;
        }

        AppStartResultBean result = null;

        try {
            // A bean counts only if startColdStart marked it cold or onAppStateChanged marked it
            // warm; a bean made only by LAUNCH_START has neither flag, so this block skips it.
            if (appStartResult != null && (appStartResult.isWarnStart || appStartResult.isColdStart)) {
                // 需要时补记启动耗时
                if (needLoadTime) {
                    // If LAUNCH_END never arrived, this fills in the load time up to now; if it
                    // was already recorded, the guard makes the call do nothing.
                    this.recordLoadTime(SystemClock.uptimeMillis());
                }

                // 有启动耗时才生成结果
                if (appStartResult != null && appStartResult.mLoadTimeUs > 0) {
                    result = appStartResult;

                    // 判断是否冷启动
                    if (appStartResult.isColdStart && appStartResult.mLoadTimeUs / 1000 >= this.coldStartThresholdMs.get()) {
                        // With a corrected start the window is newColdStartTimeUs to that plus the
                        // load time; otherwise it runs from 0, matching a start time of 0.
                        if (brBgRunningTimeUs > 0 && newColdStartTimeUs > 0) {
                            appStartResult.mSnapshotBean = buildSnapshot(newColdStartTimeUs, newColdStartTimeUs + appStartResult.mLoadTimeUs);
                        } else {
                            appStartResult.mSnapshotBean = buildSnapshot(0, appStartResult.mLoadTimeUs);
                        }
                    } else if (appStartResult.isWarnStart && appStartResult.mLoadTimeUs / 1000 >= this.warmStartThresholdMs.get()) {
                        // 热启动
                        appStartResult.mSnapshotBean = buildSnapshot(appStartResult.mStartTimeUs, appStartResult.mStartTimeUs + appStartResult.mLoadTimeUs);
                    }

                    // 重置启动信息
                    reset();
                }
            }
        } catch (Throwable t) {
            // Any failure while building yields null rather than a half-filled result.
            result = null;
        }

        return result;
    }

    /**
     * 处理收集到的所有信息(由消息处理器调用)
     */
    void routeStartUpEvent(BaseEvent baseEvent) {
        // Type 0 is a start and type 1 an end; any other value falls through and is ignored.
        int eventType = baseEvent.getEventType();
        if (eventType == 0) {
            try {
                if (baseEvent != null) {
                    // recordLaunchTime 直接记录为方法
                    if ("recordLaunchTime".equals(baseEvent.getMethodName())) {
                        // 缓存线程信息
                        cacheThreadInfo(baseEvent);
                        recordMethodEnd(baseEvent, baseEvent.getTime());
                        return;
                    }

                    // 网络请求类型
                    if (baseEvent.getMethodType() == 1) {
                        MethodEvent methodEvent = (MethodEvent) baseEvent;

                        // The key is url then uuid, skipping null parts; url "u1" with uuid null
                        // gives "u1", so requests without uuids to the same url share a key.
                        String key = "";

                        if (methodEvent.getUrl() != null) {
                            key = key + methodEvent.getUrl();
                        }

                        if (methodEvent.getUuid() != null) {
                            key = key + methodEvent.getUuid();
                        }

                        // 未缓存过的网络请求才缓存
                        if (!pendingNetworkRequests.containsKey(key)) {
                            pendingNetworkRequests.put(key, (MethodEvent) baseEvent);
                        }
                    } else {
                        // The key is class, owner, method name and thread id joined with no
                        // separator; for example "Main", no owner, "onCreate" and thread 1 give
                        // "MainonCreate1".
                        String key = "";

                        if (baseEvent.getClassName() != null) {
                            key = key + baseEvent.getClassName();
                        }

                        if (baseEvent.getOwnerName() != null) {
                            key = key + baseEvent.getOwnerName();
                        }

                        if (baseEvent.getMethodName() != null) {
                            key = key + baseEvent.getMethodName();
                        }

                        key += baseEvent.getThreadId();

                        // 缓存方法开始事件
                        if (!pendingMethodCalls.containsKey(key)) {
                            pendingMethodCalls.put(key, baseEvent);
                        }
                    }
                }
            } catch (Throwable t) {
                AgentLog.getInstance().error("AppStartUpService is error %s.", t.getMessage());
            }
        } else if (eventType == 1) {
            try {
                if (baseEvent != null) {
                    // 网络请求类型
                    if (baseEvent.getMethodType() == 1) {
                        MethodEvent methodEvent = (MethodEvent) baseEvent;

                        String key = "";

                        if (methodEvent.getUrl() != null) {
                            key = key + methodEvent.getUrl();
                        }

                        if (methodEvent.getUuid() != null) {
                            key = key + methodEvent.getUuid();
                        }

                        // A network end does not remove the pending request; it stays there so
                        // matchNetworkInfo can still pair the later response, or recordLoadTime
                        // can flush it as unanswered.
                        MethodEvent beforeMi = pendingNetworkRequests.get(key);

                        if (beforeMi == null) {
                            return;
                        }

                        // After the launch finishes, the end of a request is ignored and its start
                        // stays pending.
                        if (!appStartFinished) {
                            cacheThreadInfo(beforeMi);
                            matchNetworkMethod(beforeMi, (MethodEvent) baseEvent);
                        }
                    } else {
                        String key = "";

                        if (baseEvent.getClassName() != null) {
                            key = key + baseEvent.getClassName();
                        }

                        if (baseEvent.getOwnerName() != null) {
                            key = key + baseEvent.getOwnerName();
                        }

                        if (baseEvent.getMethodName() != null) {
                            key = key + baseEvent.getMethodName();
                        }

                        key += baseEvent.getThreadId();

                        // A method end without a cached start, for example one that began before
                        // caching or was already evicted, is ignored.
                        BaseEvent beforeMethodInfoBean = pendingMethodCalls.get(key);

                        if (beforeMethodInfoBean == null) {
                            return;
                        }

                        // 删除缓存
                        pendingMethodCalls.remove(key);

                        // 如果已经appStartFinished完成,那么直接忽略了
                        if (!appStartFinished) {
                            cacheThreadInfo(beforeMethodInfoBean);
                            // recordMethodInfo pairs the cached start with this end and appends to
                            // the capped method list.
                            recordMethodInfo(beforeMethodInfoBean, baseEvent);
                        }
                    }
                }
            } catch (Throwable t) {
                AgentLog.getInstance().error("AppStartUpService is error %s.", t.getMessage());
            }
        }
    }

    /*
     * 缓存开始事件
     */
    private void cacheStartEvent(BaseEvent baseEvent) {
        // Caches a start event the same way as the type-0 branch of routeStartUpEvent:
        // recordLaunchTime is stored at once, network starts go to pendingNetworkRequests and
        // others to pendingMethodCalls.
        if (baseEvent == null) {
            return;
        }

        try {
            // recordLaunchTime 直接记录为方法
            if ("recordLaunchTime".equals(baseEvent.getMethodName())) {
                // 缓存线程信息
                cacheThreadInfo(baseEvent);
                recordMethodEnd(baseEvent, baseEvent.getTime());
                return;
            }

            // 网络请求类型
            if (baseEvent.getMethodType() == 1) {
                MethodEvent methodEvent = (MethodEvent) baseEvent;

                String key = "";

                if (methodEvent.getUrl() != null) {
                    key = key + methodEvent.getUrl();
                }

                if (methodEvent.getUuid() != null) {
                    key = key + methodEvent.getUuid();
                }

                // 未缓存过的网络请求才缓存
                if (!pendingNetworkRequests.containsKey(key)) {
                    pendingNetworkRequests.put(key, (MethodEvent) baseEvent);
                }
            } else {
                String key = "";

                if (baseEvent.getClassName() != null) {
                    key = key + baseEvent.getClassName();
                }

                if (baseEvent.getOwnerName() != null) {
                    key = key + baseEvent.getOwnerName();
                }

                if (baseEvent.getMethodName() != null) {
                    key = key + baseEvent.getMethodName();
                }

                key += baseEvent.getThreadId();

                // 缓存方法开始事件
                if (!pendingMethodCalls.containsKey(key)) {
                    pendingMethodCalls.put(key, baseEvent);
                }
            }
        } catch (Throwable throwable) {
            AgentLog.getInstance().error("AppStartUpService is error %s.", throwable.getMessage());
        }
    }

    /*
     * 处理结束事件
     */
    void finishEvent(BaseEvent baseEvent) {
        // Handles an end event the same way as the type-1 branch of routeStartUpEvent, building
        // and storing the method record inline.
        if (baseEvent == null) {
            return;
        }

        try {
            // 网络请求类型
            if (baseEvent.getMethodType() == 1) {
                MethodEvent methodEvent = (MethodEvent) baseEvent;

                String key = "";

                if (methodEvent.getUrl() != null) {
                    key = key + methodEvent.getUrl();
                }

                if (methodEvent.getUuid() != null) {
                    key = key + methodEvent.getUuid();
                }

                MethodEvent beforeMi = pendingNetworkRequests.get(key);

                if (beforeMi == null) {
                    return;
                }

                // 如果已经appStartFinished完成,那么直接忽略了.
                if (appStartFinished) {
                    return;
                }

                cacheThreadInfo(beforeMi);
                MethodEvent afterMethodEvent = (MethodEvent) baseEvent;
                if (beforeMi != null && afterMethodEvent != null) {
                    MethodInfoBean methodInfoBean = buildMethodInfo(beforeMi, afterMethodEvent, 0);

                    synchronized (networkMethodCache) {
                        // At 100 entries, one key is dropped before the new one is added, so the
                        // map never exceeds MAX_CACHE_SIZE.
                        if (networkMethodCache.size() >= MAX_CACHE_SIZE) {
                            Iterator<Map.Entry<String, MethodInfoBean>> it = networkMethodCache.entrySet().iterator();
                            String firstId = it.next().getKey();
                            networkMethodCache.remove(firstId);
                        }

                        // This entry is later found by getNetworkMethodInfo using a network
                        // record's loadUrl plus uuid.
                        networkMethodCache.put(beforeMi.getUrl() + beforeMi.getUuid(), methodInfoBean);
                    }
                }
            } else {
                String key = "";

                if (baseEvent.getClassName() != null) {
                    key = key + baseEvent.getClassName();
                }

                if (baseEvent.getOwnerName() != null) {
                    key = key + baseEvent.getOwnerName();
                }

                if (baseEvent.getMethodName() != null) {
                    key = key + baseEvent.getMethodName();
                }

                key += baseEvent.getThreadId();

                BaseEvent beforeMethodInfoBean = pendingMethodCalls.get(key);

                if (beforeMethodInfoBean == null) {
                    return;
                }

                // 删除缓存
                pendingMethodCalls.remove(key);

                // 如果已经appStartFinished完成,那么直接忽略了
                if (appStartFinished) {
                    return;
                }

                cacheThreadInfo(beforeMethodInfoBean);
                if (beforeMethodInfoBean != null && baseEvent != null) {
                    MethodInfoBean methodInfoBean = buildMethodInfo(beforeMethodInfoBean, baseEvent, 0);
                    synchronized (methodInfoList) {
                        // Removing index 0 drops the oldest record, so the list keeps the latest
                        // 100 methods.
                        if (methodInfoList.size() >= MAX_CACHE_SIZE) {
                            methodInfoList.remove(0);
                        }

                        methodInfoList.add(methodInfoBean);
                    }
                }
            }
        } catch (Throwable throwable) {
            AgentLog.getInstance().error("AppStartUpService is error %s.", throwable.getMessage());
        }
    }

    private void matchNetworkMethod(MethodEvent beforeMi, MethodEvent afterMi) {
        // Turns a request's start and end into a method record and stores it in
        // networkMethodCache, evicting one entry if 100 are already held.
        if (beforeMi != null && afterMi != null) {
            MethodInfoBean methodInfoBean = buildMethodInfo(beforeMi, afterMi, 0);

            synchronized (networkMethodCache) {
                if (networkMethodCache.size() >= MAX_CACHE_SIZE) {
                    Iterator<Map.Entry<String, MethodInfoBean>> it = networkMethodCache.entrySet().iterator();
                    String firstId = it.next().getKey();
                    networkMethodCache.remove(firstId);
                }

                networkMethodCache.put(beforeMi.getUrl() + beforeMi.getUuid(), methodInfoBean);
            }
        }
    }

    /**
     * 缓存线程信息
     */
    private void cacheThreadInfo(BaseEvent baseEvent) {
        // Only the first event seen for a thread id is stored; later events from the same thread
        // do not update its name or type.
        if (baseEvent == null) {
            return;
        }

        try {
            // 判断是否缓存 ps: 只有按照id判断
            long id = baseEvent.getThreadId();
            if (threadInfoCache.containsKey(id)) {
                return;
            }

            ThreadInfoBean afterThread = new ThreadInfoBean();
            // Thread records carry no timing; both times stay 0.
            afterThread.mStartTimeUs = 0;
            afterThread.mEndTimeUs = 0;

            afterThread.mName = baseEvent.getThreadName();
            afterThread.mId = baseEvent.getThreadId();
            afterThread.mType = baseEvent.getThreadType();

            // Eviction and insertion are locked together so concurrent callers cannot both evict
            // at a size of 100.
            synchronized (threadInfoCache) {
                if (threadInfoCache.size() >= MAX_CACHE_SIZE) {
                    Iterator<Map.Entry<Long, ThreadInfoBean>> it = threadInfoCache.entrySet().iterator();
                    long firstId = it.next().getKey();
                    threadInfoCache.remove(firstId);
                }

                // 加入到缓存
                threadInfoCache.put(baseEvent.getThreadId(), afterThread);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存方法信息
     */
    private void recordMethodInfo(BaseEvent before, BaseEvent after) {
        // Pairs a start with its end into one record and appends it to the method list, dropping
        // the oldest at 100.
        if (before != null && after != null) {
            MethodInfoBean methodInfoBean = buildMethodInfo(before, after, 0);
            synchronized (methodInfoList) {
                if (methodInfoList.size() >= MAX_CACHE_SIZE) {
                    methodInfoList.remove(0);
                }

                methodInfoList.add(methodInfoBean);

            }
        }
    }

    /**
     * 记录启动过程中没有完整的执行完毕的方法(一般为执行结束的情况下)
     */
    private void recordMethodEnd(BaseEvent before, long endTime) {
        // With after null, the end time comes from endTime; flushPendingMethods and
        // recordLaunchTime use this path.
        final BaseEvent after = null;

        if (before == null) {
            return;
        }

        MethodInfoBean methodInfoBean = buildMethodInfo(before, after, endTime);
        synchronized (methodInfoList) {
            if (methodInfoList.size() >= MAX_CACHE_SIZE) {
                methodInfoList.remove(0);
            }

            methodInfoList.add(methodInfoBean);
        }
    }

    /**
     * 构建方法信息
     */
    private MethodInfoBean buildMethodInfo(BaseEvent before, BaseEvent after, long uptimeMillis) {
        // The start always comes from before; the name prefers the owner, then a class other than
        // the placeholder, then the current Activity name.
        MethodInfoBean methodInfoBean = new MethodInfoBean();
        methodInfoBean.mStartTimeUs = convertToMicros(before.getTime()); // 转换为微秒
        if (!StringUtils2.isEmpty(before.getOwnerName())) {
            // Example: an owner of "a.b.Foo" and method "run" give the shortened owner name plus
            // "/run".
            methodInfoBean.mName = StringUtils2.shortClassName(before.getOwnerName()) + "/" + before.getMethodName();
        } else if (!StringUtils2.isEmpty(before.getClassName()) && !DEFAULT_ACTIVITY_NAME.equals(before.getClassName())) {
            methodInfoBean.mName = StringUtils2.shortClassName(before.getClassName()) + "/" + before.getMethodName();
        } else {
            // The Activity name is taken as it is at build time; if that is still the placeholder,
            // getMethodInfoList swaps it later.
            methodInfoBean.mName = currentActivityName + "/" + before.getMethodName();
        }

        methodInfoBean.mThreadId = before.getThreadId();

        // Only network records carry a request url.
        if (before.getMethodType() == 1) {
            methodInfoBean.mRequestUrl = ((MethodEvent) before).getUrl();
        }

        methodInfoBean.mRequestGuid = "";
        methodInfoBean.mResponseGuid = "";

        methodInfoBean.mMethodType = before.getMethodType();

        // If after is null and uptimeMillis is 0, the end time is left unset.
        if (after != null) {
            methodInfoBean.mEndTimeUs = convertToMicros(after.getTime()); // 转换为微秒
        } else if (uptimeMillis != 0) {
            methodInfoBean.mEndTimeUs = convertToMicros(uptimeMillis); // 转换为微秒
        }

        // Equal times are widened: 4,000,000 µs becomes 3,999,000–4,001,000; a start of 1,000 or
        // less is not lowered, so it cannot go negative.
        if (methodInfoBean.mStartTimeUs == methodInfoBean.mEndTimeUs) {
            if (methodInfoBean.mStartTimeUs > 1000) {
                methodInfoBean.mStartTimeUs = methodInfoBean.mStartTimeUs - 1000;
            }

            methodInfoBean.mEndTimeUs = methodInfoBean.mEndTimeUs + 1000;
        }

        return methodInfoBean;
    }

    /**
     * 缓存网络结束事件
     */
    private void addNetworkCache(long endTime) {
        // Each pending request is turned into an unanswered network record ending at endTime and
        // then removed, leaving the pending map empty.
        if (pendingNetworkRequests.isEmpty()) {
            return;
        }

        try {
            // Locking the map keeps this drain from interleaving with other code that also locks
            // it.
            synchronized (pendingNetworkRequests) {
                Iterator<Map.Entry<String, MethodEvent>> iterator = pendingNetworkRequests.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, MethodEvent> next = iterator.next();
                    MethodEvent bean = next.getValue();

                    if (bean != null) {
                        AgentLog.getInstance().debug("AppStartUpService addNetworkCache need add beforemi %s. ast %s", bean, TimeUtils.getInstance().getAgentStartTime());
                        addNetworkInfo(bean, null, endTime);
                    } else {
                        AgentLog.getInstance().debug("AppStartUpService addNetworkCache no need add beforemi %s. ast %s", bean, TimeUtils.getInstance().getAgentStartTime());
                    }

                    // The entry is removed even when its value is null, so the loop always drains
                    // the map.
                    iterator.remove();
                }
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * 把未结束的方法按给定时间记录为结束
     */
    private void flushPendingMethods(long endTime) {
        // Each pending method start becomes a record ending at endTime and is then removed, so
        // unfinished calls appear in the snapshot.
        if (pendingMethodCalls.isEmpty()) {
            return;
        }

        synchronized (pendingMethodCalls) {
            Iterator<Map.Entry<String, BaseEvent>> iterator = pendingMethodCalls.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BaseEvent> next = iterator.next();
                BaseEvent bean = next.getValue();

                if (bean != null) {
                    // 进行当前event缓存
                    cacheThreadInfo(bean);
                    recordMethodEnd(bean, endTime);
                }

                iterator.remove();
            }
        }
    }

    /**
     * Only network starts are accepted; type-0 events return early.
     */
    final void addNetworkInfo(BaseEvent before, BaseEvent after, long endTime) {
        if (before == null) {
            return;
        }

        if (before.getMethodType() != 1) {
            return;
        }

        NetworkInfoBean networkInfoBean = new NetworkInfoBean();
        // A real response takes its end time from response.endTime and both urls from the
        // response; the start still comes from the request.
        if (after != null && after instanceof NetworkResponse) {
            NetworkResponse response = (NetworkResponse) after;
            networkInfoBean.loadUrl = response.loadUrl;
            networkInfoBean.url = response.url;

            networkInfoBean.startTimeUs = convertToMicros(before.getTime()); // 转换为微秒
            networkInfoBean.endTimeUs = convertToMicros(response.endTime);

            networkInfoBean.isResponse = true;

            networkInfoBean.uuid = ((MethodEvent) before).getUuid();
        } else {
            MethodEvent mi = (MethodEvent) before;
            networkInfoBean.loadUrl = mi.getUrl();
            networkInfoBean.url = mi.getUrl();
            networkInfoBean.startTimeUs = convertToMicros(before.getTime()); // 转换为微秒
            // Without a response, both url fields are the request url, and an endTime of 0 means
            // now.
            networkInfoBean.endTimeUs = convertToMicros(endTime == 0 ? SystemClock.uptimeMillis() : endTime);

            networkInfoBean.isResponse = false;

            networkInfoBean.uuid = mi.getUuid();
        }

        // Like the method list, the network list keeps the latest 100 entries.
        synchronized (networkInfoList) {
            if (networkInfoList.size() >= MAX_CACHE_SIZE) {
                networkInfoList.remove(0);
            }

            networkInfoList.add(networkInfoBean);
        }
    }

    /**
     * 获取方法信息集合
     */
    private List<MethodInfoBean> getMethodInfoList(long startUsTime, long endUsTime) {
        // Returns a new list, so reset clearing methodInfoList later does not empty a snapshot
        // built from it.
        List<MethodInfoBean> result = new ArrayList<>();

        // 判断是否要清洗数据
        synchronized (methodInfoList) {
            for (MethodInfoBean methodInfo : methodInfoList) {
                // This accepts methods that straddle the window start (or span the whole window),
                // lie inside it, or straddle its end. For example, with window 1,000,000–3,000,000,
                // 500,000–1,500,000 and 500,000–3,500,000 are kept and 100–900,000 is dropped.
                if (methodInfo.mStartTimeUs <= startUsTime && methodInfo.mEndTimeUs >= startUsTime) {
                    // OK
                } else if ((methodInfo.mStartTimeUs >= startUsTime && methodInfo.mEndTimeUs <= endUsTime)) {
                    // OK
                } else if (methodInfo.mStartTimeUs <= endUsTime && methodInfo.mEndTimeUs >= endUsTime && methodInfo.mStartTimeUs >= startUsTime) {
                    // OK
                } else {
                    AgentLog.getInstance().debug("AppStartUpService getMethodInfoList filter ct %s st %s ni %s.", startUsTime, endUsTime, methodInfo);
                    continue;
                }

                // 替换默认的Activity名称
                if (methodInfo.mName.contains(DEFAULT_ACTIVITY_NAME)) {
                    methodInfo.mName = methodInfo.mName.replace(DEFAULT_ACTIVITY_NAME, currentActivityName);
                }

                result.add(methodInfo);
            }
        }

        return result;
    }

    /**
     * 获取线程信息列表
     */
    private List<ThreadInfoBean> getThreadInfoList(List<MethodInfoBean> methodInfos) {
        // Looks up the thread record for each method's thread id, keeping each record once and in
        // first-seen order; methods whose thread was evicted add nothing.
        synchronized (threadInfoCache) {
            List<ThreadInfoBean> threadInfos = new ArrayList<>();
            for (MethodInfoBean methodInfo : methodInfos) {
                long id = methodInfo.mThreadId;
                ThreadInfoBean threadInfo = threadInfoCache.get(id);
                if (threadInfo != null) {
                    if (!threadInfos.contains(threadInfo)) {
                        threadInfos.add(threadInfo);
                    }
                }
            }

            return threadInfos;
        }
    }

    /**
     * 获取网络信息列表
     */
    private List<NetworkInfoBean> getNetworkInfoList(long startTime, long endTime, List<MethodInfoBean> mis) {
        // Same window test as for methods, except that a request ending exactly at the window
        // start, or starting exactly at its end, is dropped.
        List<NetworkInfoBean> result = new ArrayList<>();

        if (networkInfoList.isEmpty()) {
            return result;
        }

        synchronized (networkInfoList) {
            for (NetworkInfoBean networkInfoBean : networkInfoList) {
                if (networkInfoBean.startTimeUs <= startTime && networkInfoBean.endTimeUs > startTime) {
                    // 在时间范围内
                } else if (networkInfoBean.startTimeUs >= startTime && networkInfoBean.endTimeUs <= endTime) {
                    // 在时间范围内
                } else if (networkInfoBean.startTimeUs < endTime && networkInfoBean.endTimeUs >= endTime) {
                    // 在时间范围内
                } else {
                    AgentLog.getInstance().debug("AppStartUpService getNetworkInfoList filter ct %s st %s ni %s.", startTime, endTime, networkInfoBean);
                    continue;
                }

                // 只保留有对应方法记录的网络请求
                if (getNetworkMethodInfo(networkInfoBean.loadUrl + networkInfoBean.uuid, startTime, endTime, mis)) {
                    // 标记是否走了onResponse回调
                    if (!networkInfoBean.isResponse) {
                        // An unanswered request is copied with its end clamped to the window end,
                        // so the cached record keeps its own end time.
                        NetworkInfoBean network = new NetworkInfoBean();
                        network.startTimeUs = networkInfoBean.startTimeUs;
                        network.loadUrl = networkInfoBean.loadUrl;
                        network.url = networkInfoBean.url;
                        network.endTimeUs = endTime;
                        network.uuid = networkInfoBean.uuid;
                        network.isResponse = networkInfoBean.isResponse;
                        result.add(network);
                    } else {
                        result.add(networkInfoBean);
                    }
                }

            }

            return result;
        }
    }

    // 在时间范围内的网络方法记录从缓存移入方法列表
    private boolean getNetworkMethodInfo(String key, long startTime, long endTime, List<MethodInfoBean> mis) {
        // A hit moves the record out of networkMethodCache into the snapshot's method list, so
        // each network method appears in at most one snapshot.
        final MethodInfoBean methodInfo = networkMethodCache.get(key);

        // 数据校验
        if (methodInfo == null || mis == null) {
            return false;
        }

        // 进行数据验证
        if (methodInfo.mStartTimeUs <= startTime && methodInfo.mEndTimeUs > startTime) {
        } else if ((methodInfo.mStartTimeUs >= startTime && methodInfo.mEndTimeUs <= endTime)) {
        } else if (methodInfo.mStartTimeUs < endTime && methodInfo.mEndTimeUs >= endTime) {
        } else {
            // An out-of-window record is left in the cache, so it is cleared only by reset.
            AgentLog.getInstance().debug("AppStartUpService getNetworkMethodInfo filter ct %s st %s mib %s.", startTime, endTime, methodInfo);
            return false;
        }

        // 清理数据
        synchronized (networkMethodCache) {
            networkMethodCache.remove(key);

            // 加入到当前方法列表中
            mis.add(methodInfo);
        }

        return true;
    }

    /**
     * Builds a snapshot for a window given in microseconds, using the cached lists.
     */
    private SnapshotBean buildSnapshot(long startTime, long endTime) {
        SnapshotBean snapshotBean = new SnapshotBean();

        // Pending methods are flushed first so unfinished calls count as ending now.
        final long curr = SystemClock.uptimeMillis();

        // 清洗所有未完成的方法
        flushPendingMethods(curr);

        // 追加未完成的网络请求
        addNetworkCache(SystemClock.uptimeMillis());

        // 获取方法栈信息
        snapshotBean.mMethodInfo = getMethodInfoList(startTime, endTime);

        // 获取网络请求栈信息
        snapshotBean.mNetworkInfo = getNetworkInfoList(startTime, endTime, snapshotBean.mMethodInfo);

        // 获取线程栈信息
        snapshotBean.mThreadInfo = getThreadInfoList(snapshotBean.mMethodInfo);

        // 获取当前设备状态信息
        snapshotBean.mDeviceStateInfo = DeviceInfoManager.getInstance().getDeviceStateInfo();

        // 获取网络制式
        snapshotBean.mNetworkStandard = networkStandard;

        return snapshotBean;
    }

    /**
     * 由于记录的时间精度是使用毫秒(ms),但是存储的时候使用的是微秒(μs)
     */
    private static long convertToMicros(long uptimeMillis) {
        // Every time stored in this class goes through here, so all cached values and thresholds
        // share one microsecond scale.
        return TimeUtils.toMicros(uptimeMillis);
    }

    /**
     * When the handler is not ready, or sending throws, the event is dropped without error.
     */
    private void sendEventMessage(int eventCode, BaseEvent baseEvent) {
        try {
            if (isHandlerReady()) {
                Message message = handler.obtainMessage(eventCode);
                message.obj = baseEvent;
                handler.sendMessage(message);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Returns true only when the shared default thread and this handler both have a looper; any
     * exception counts as not ready.
     */
    private boolean isHandlerReady() {
        boolean result = false;
        try {
            if (HandlerThreadManager.getInstance().getDefaultThread() != null &&
                    HandlerThreadManager.getInstance().getDefaultThread().getLooper() != null &&
                    handler != null &&
                    handler.getLooper() != null) {
                result = true;
            }
        } catch (Throwable throwable) {
        }

        return result;
    }

    /**
     * Reads the volatile flag, so another thread sees the latest value set by the handler thread
     * or by onAppStateChanged.
     */
    final boolean isAppStartFinished() {
        return appStartFinished;
    }

    final void onAppStateChanged(AppState apiState) {
        try {
            if (apiState == AppState.FOREGROUND) {
                // backgroundTimeMs holds uptimeMillis, so this compares milliseconds. For example,
                // background at 100,000 and foreground at 131,000 gives 31,000 > 30,000, which
                // marks a warm start, but only if a bean exists.
                if (backgroundTimeMs > 0 && SystemClock.uptimeMillis() - backgroundTimeMs > 30 * 1000 && appStartResult != null) {
                    appStartResult.isWarnStart = true;
                }

                if (backgroundTimeMs > 0) {
                    AgentLog.getInstance().debug("AppStartUpService activity is %s, background time is %s.",
                            ActivityTracker.getInstance().getCurrentActivity(), SystemClock.uptimeMillis() - backgroundTimeMs);
                }
            } else if (apiState == AppState.BACKGROUND) {
                // Going to background clears appStartFinished, so events from the next foreground
                // launch are recorded again.
                backgroundTimeMs = SystemClock.uptimeMillis();
                appStartFinished = false;
            }
        } catch (Exception throwable) {
        }
    }

    /**
     * 设置冷启动阈值(ms)
     */
    final void setColdStartThresholdMs(int coldStartThresholdMs) {
        // The returned old value is not used; the atomic makes the new threshold visible to the
        // collecting thread.
        this.coldStartThresholdMs.getAndSet(coldStartThresholdMs);
    }

    /**
     * 设置热启动阈值(ms)
     */
    final void setWarmStartThresholdMs(int warmStartThresholdMs) {
        // Warm-start threshold in milliseconds, compared with mLoadTimeUs / 1000 in
        // collectStartUpBean.
        this.warmStartThresholdMs.getAndSet(warmStartThresholdMs);
    }

    // 重置启动信息
    final void reset() {
        // loadTimeRecorded, appStartFinished, backgroundTimeMs and networkStandard survive this
        // reset. They are reset by LAUNCH_START and BACKGROUND, or overwritten.
        appStartResult = null;
        appStartToCreateUs = 0;
        brBgRunningTimeUs = 0;
        newColdStartTimeUs = 0;

        // Clearing every cache, including the pending starts, means a later end event can no
        // longer pair with a start from before the reset.
        methodInfoList.clear();
        threadInfoCache.clear();
        networkInfoList.clear();

        pendingMethodCalls.clear();
        pendingNetworkRequests.clear();

        networkMethodCache.clear();
    }


    /**
     * 重新创建Handler
     */
    private void recreateHandler() {
        // Builds a new StartupMessageHandler on the shared default looper, as the constructor
        // does; on failure the old handler is kept.
        try {
            handler = new StartupMessageHandler(this, HandlerThreadManager.getInstance().getDefaultHandler().getLooper());
        } catch (Exception e) {
            // ignore
        }
    }
}
