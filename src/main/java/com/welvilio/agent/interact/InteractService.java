/*
 * Builds "slow interaction" reports by pairing start and end events for activities, fragments,
 * methods and network requests on one background handler thread. Public entry points post messages
 * to that thread, where starts are held in pending maps until matching ends or network responses
 * arrive, turning them into method, thread and network records. A main-thread step longer than the
 * slow threshold marks the current activity. On pause, overtime or a collect call, the records
 * that overlap the activity's time window are copied into an InteractResultBean. startWorker must
 * run before any events, or they are silently dropped.
 */
package com.welvilio.agent.interact;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.android.business.entity.ThreadInfoBean;
import com.welvilio.agent.device.DeviceInfoManager;
import com.welvilio.agent.usertrack.UserTrackManager2;
import com.welvilio.agent.view.ViewTracker;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.util.StringUtils2;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.core.TimeUtils;
import com.welvilio.agent.state.AppState;
import com.welvilio.agent.event.BaseEvent;
import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.fragment.EventRecord;
import com.welvilio.agent.view.FragmentTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InteractService {

	/** 默认慢环节阈值,单位ms. */
	private static final int DEFAULT_SLOW_THRESHOLD_MS = 1000;
	/** 最大交互结果保存数. */
	private static final int MAX_INTERACT_RESULTS = 50;
	/** 方法/线程/网络缓存最大条数. */
	private static final int MAX_CACHE_SIZE = 100;

	/** Activity消息. */
	private static final byte MSG_ACTIVITY = 1;
	/** Fragment消息. */
	private static final byte MSG_FRAGMENT = 2;
	/** 交互事件消息(方法/网络). */
	private static final byte MSG_INTERACT = 3;
	private static final byte MSG_REDIRECT = 4;
	/** 网络响应消息. */
	private static final byte MSG_NETWORK_RESPONSE = 5;
	/** 超时检测消息. */
	private static final byte MSG_OVERTIME = 6;

	/** 超时阈值59.9s. */
	private static final long OVERTIME_MS = 59 * 1000 + 900;

	/**
	 * Both set by startWorker and nulled by stopWorker; every message path checks them through
	 * isWorkerRunning or a null test first.
	 */
	private HandlerThread workerThread;
	private Handler workerHandler;

	/**
	 * Runs on workerThread and dispatches each message type to the matching service method, so all
	 * matching and caching steps run one at a time on that thread.
	 */
	final class InteractHandler extends Handler {

		private InteractService service;

		private InteractHandler(Looper looper) {
			super(looper);
			service = InteractService.this;
		}

		@Override
		public final void handleMessage(Message msg) {
			Object obj = msg.obj;

			// A null payload is ignored for every type except MSG_OVERTIME, which needs no
			// payload; unknown codes fall through to default and do nothing.
			switch (msg.what) {
			case MSG_ACTIVITY:
				if (obj != null) {
					service.handleActivityEvent((ActivityEvent) obj);
				}
				break;

			case MSG_FRAGMENT:
				if (obj != null) {
					service.handleEventRecord((EventRecord) obj);
				}
				break;

			case MSG_INTERACT:
				if (obj != null) {
					service.handleNetworkEvent((MethodEvent) obj);
				}
				break;

			case MSG_NETWORK_RESPONSE:
				if (obj != null) {
					service.matchNetworkResponse((NetworkResponse) obj);
				}
				break;
			case MSG_OVERTIME:
				service.checkOvertime();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 获取工作线程Handler，未启动返回null
	 **/
	private Handler getHandlerIfAlive() {
		if (isWorkerRunning()) {
			return workerHandler;
		}
		return null;
	}

	/**
	 * Atomic so a threshold set from another thread is seen by the next checkSlowInteract on the
	 * worker thread.
	 */
	private final AtomicInteger slowThresholdMs = new AtomicInteger(DEFAULT_SLOW_THRESHOLD_MS);

	/**
	 * Set by checkSlowInteract and cleared in saveInteractResult's finally block, so at most one
	 * result is saved per detected slow step.
	 */
	private volatile boolean slowInteractDetected;
	/**
	 * Activity snapshot taken at the moment a slow step was found; the pause path of
	 * saveInteractResult reports it instead of the current activity.
	 */
	private ActivityResultBean cachedActivity;
	/**
	 * Start of the current interaction window, taken from the launching event's getTimestampMs();
	 * 0 means no window is open, and events with earlier timestamps are dropped.
	 */
	private volatile long launchTimeUs;
	private String currentActivityName = "Launcher";
	/**
	 * Passed as the isUploaded flag to saveInteractResult, which always sets it true once a save
	 * attempt has run; a launch, resume or first create resets both flags.
	 */
	private final AtomicBoolean overtimeSent = new AtomicBoolean(false);
	private final AtomicBoolean pauseSent = new AtomicBoolean(false);
	private volatile boolean inBackground;
	private volatile boolean overtimeTriggered;
	/**
	 * Start events waiting for their end event, keyed by class, source, method and thread id;
	 * network starts use URL plus uuid instead.
	 */
	private final Map<String, BaseEvent> pendingMethods = new ConcurrentHashMap<String, BaseEvent>();
	private final Map<String, MethodEvent> pendingNetworks = new ConcurrentHashMap<String, MethodEvent>();
	/**
	 * Method records of completed network calls keyed by request URL plus uuid, consumed by
	 * matchCachedNetwork when a result is assembled.
	 */
	private final Map<String, MethodInfoBean> methodCache = new ConcurrentHashMap<String, MethodInfoBean>();
	private final Map<Long, ThreadInfoBean> threadCache = new ConcurrentHashMap<Long, ThreadInfoBean>();
	/**
	 * Synchronized lists lock on themselves, so the synchronized blocks below cover multi-step
	 * reads and writes such as size-check-then-remove.
	 */
	private final List<InteractResultBean> interactResults = Collections
			.synchronizedList(new ArrayList<InteractResultBean>());
	private final List<MethodInfoBean> methodInfos = Collections
			.synchronizedList(new ArrayList<MethodInfoBean>());
	private final List<NetworkInfoBean> networkInfos = Collections
			.synchronizedList(new ArrayList<NetworkInfoBean>());

	public static InteractService getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/** 静态内部类单例持有者 */
	static final class SingletonHolder {

		static final InteractService INSTANCE = new InteractService();

		private SingletonHolder() {
		}
	}

	private InteractService() {
	}

	/**
	 * 启动工作线程
	 */
	protected final void startWorker() {
		try {
			workerThread = new HandlerThread("BR-Interact-HandlerThread");
			workerThread.start();
			if (workerThread.getLooper() != null) {
				workerHandler = new InteractHandler(workerThread.getLooper());
			}
		} catch (Exception e) {
			e.printStackTrace();
			AgentLog.getInstance().error("interact-handler startWorker error ", e);
		}
	}

	/**
	 * 停止工作线程并清除待处理消息，释放资源
	 */
	protected final void stopWorker() {
		try {
			if (workerThread != null) {
				workerThread.quit();
			}
			if (workerHandler != null) {
				workerHandler.removeCallbacksAndMessages(null);
			}
		} catch (Throwable t) {
			AgentLog.getInstance().error("interact-handler stopWorker error ", t);
		} finally {
			workerThread = null;
			workerHandler = null;
		}
	}

	/**
	 * 清空交互结果列表
	 */
	public final void clearInteractResults() {
		// Skips taking the lock when the list is already empty.
		if (interactResults.isEmpty()) {
			return;
		}

		synchronized (interactResults) {
			interactResults.clear();
		}
	}

	/**
	 * Activity 事件
	 */
	final void onActivityEvent(ActivityEvent event) {
		sendMessage(MSG_ACTIVITY, event);
	}

	/**
	 * 事件记录
	 */
	final void onEventRecord(EventRecord event) {
		sendMessage(MSG_FRAGMENT, event);
	}

	/**
	 * 网络 事件
	 */
	final void onNetworkEvent(MethodEvent event) {
		sendMessage(MSG_INTERACT, event);
	}

	/**
	 * 网络请求完成后，将响应信息交给工作线程与请求开始事件匹配
	 */
	final void onHttpRequest(NetworkData info) {
		NetworkResponse resp = new NetworkResponse();
		resp.loadUrl = info.getLoadUrl();
		resp.url = info.getUrl();
		resp.uuid = info.getUuid();
		resp.status = info.getStatus();
		resp.errorCode = info.getErrorCode();
		resp.endTime = info.getEndTime();
		sendMessage(MSG_NETWORK_RESPONSE, resp);
	}

	/**
	 * Messages are dropped without error when the worker is not running, and any exception while
	 * posting is swallowed.
	 */
	private void sendMessage(byte what, Object obj) {
		try {
			if (isWorkerRunning()) {
				Message msg = workerHandler.obtainMessage(what);
				msg.obj = obj;
				workerHandler.sendMessage(msg);
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * All five conditions must hold; a thread that was started but whose looper is gone, or any
	 * exception, yields false.
	 */
	private boolean isWorkerRunning() {
		try {
			return workerThread != null
					&& workerHandler != null
					&& workerThread.isAlive()
					&& workerThread.getLooper() != null
					&& workerHandler.getLooper() != null;
		} catch (Throwable t) {
		}
		return false;
	}

	/**
	 * The first start for a key wins: a duplicate start with the same key is ignored until the
	 * earlier one is consumed.
	 */
	private void cacheInteractStart(BaseEvent start) {
		if (start == null) {
			return;
		}

		// 事件类型1为网络事件
		if (start.getMethodType() == 1) {
			MethodEvent net = (MethodEvent) start;
			final String key = net.getRequestUrl() + net.getUuid();
			if (!pendingNetworks.containsKey(key)) {
				pendingNetworks.put(key, net);
			}
		} else {
			final String key = new StringBuilder().append(start.getClassName())
					.append(start.getSourceName()).append(start.getMethodName())
					.append(start.getThreadId()).toString();
			if (!pendingMethods.containsKey(key)) {
				pendingMethods.put(key, start);
			}
		}
	}

	/**
	 * Looks up the start by the same key cacheInteractStart used; an end with no stored start is
	 * dropped.
	 */
	private void handleInteractEnd(BaseEvent end) {
		if (end == null) {
			return;
		}

		// 事件类型1为网络事件
		if (end.getMethodType() == 1) {
			MethodEvent netEnd = (MethodEvent) end;
			// The pending network entry is left in place here, so matchNetworkResponse or
			// flushPendingNetworks can still consume it later.
			final String key = netEnd.getRequestUrl() + netEnd.getUuid();
			MethodEvent start = pendingNetworks.get(key);
			if (start == null) {
				return;
			}
			if (end.getTimestampMs() < launchTimeUs) {
				return;
			}
			// 先缓存线程信息
			recordThreadInfo(start);
			// Records a method entry for the network call in methodCache rather than methodInfos,
			// so it only reaches a result through matchCachedNetwork.
			cacheNetworkMethod(start, netEnd);
		} else {
			final String key = new StringBuilder().append(end.getClassName())
					.append(end.getSourceName()).append(end.getMethodName())
					.append(end.getThreadId()).toString();
			BaseEvent start = pendingMethods.get(key);
			if (start == null) {
				return;
			}
			// The start is removed before the launch-time check, so even an end older than the
			// current window frees its pending slot.
			pendingMethods.remove(key);
			// 起止均在主线程(线程类型0)且事件类型不为0时，判断是否为慢环节
			if (start.getThreadType() == 0
					&& end.getThreadType() == 0
					&& start.getMethodType() != 0) {
				// The slow check runs before the launch-time filter, so a slow step that began in
				// an earlier window still marks the interaction.
				checkSlowInteract(start, end);
			}
			if (end.getTimestampMs() < launchTimeUs) {
				return;
			}
			recordThreadInfo(start);
			addMethodInfo(start, end);
		}
	}

	private void cacheNetworkMethod(MethodEvent start, MethodEvent end) {
		if (start == null || end == null) {
			return;
		}

		MethodInfoBean mib = createMethodInfo(start, end);
		// At capacity, one entry chosen by the map's iteration order is dropped before the new key
		// is stored, keeping the cache at 100 entries.
		synchronized (methodCache) {
			if (methodCache.size() >= MAX_CACHE_SIZE) {
				// 删除迭代到的第一个元素
				String key = methodCache.keySet().iterator().next();
				methodCache.remove(key);
			}
			methodCache.put(start.getRequestUrl() + start.getUuid(), mib);
		}
	}

	/**
	 * Appends a completed method record; when the list holds 100 entries, the first entry whose
	 * type is neither 0 nor 5 is removed, so the list can grow past 100 if every entry is type 0
	 * or 5.
	 */
	private void addMethodInfo(BaseEvent start, BaseEvent end) {
		if (start == null || end == null) {
			return;
		}

		MethodInfoBean mib = createMethodInfo(start, end);
		synchronized (methodInfos) {
			if (methodInfos.size() >= MAX_CACHE_SIZE) {
				Iterator<MethodInfoBean> it = methodInfos.iterator();
				while (it.hasNext()) {
					MethodInfoBean info = it.next();
					// 类型0和5的方法信息保留，删除第一个其他类型的
					if (info.mMethodType != 0
							&& info.mMethodType != 5) {
						it.remove();
						break;
					}
				}
				// 仍然是满的也保存,新的总比老的好
				methodInfos.add(mib);
			} else {
				methodInfos.add(mib);
			}
		}
	}

	/**
	 * Builds the record from the start's name and thread and both timestamps converted by
	 * toUptimeUs; the name is the simple source name, or the simple class name when the source is
	 * empty, plus "/" and the method name.
	 */
	private MethodInfoBean createMethodInfo(BaseEvent start, BaseEvent end) {
		MethodInfoBean item = new MethodInfoBean();
		item.mStartTimeUs = toUptimeUs(start.getTimestampMs());
		if (!StringUtils2.isEmpty(start.getSourceName())) {
			item.mName = StringUtils2.getSimpleName(start.getSourceName()) + "/" + start.getMethodName();
		} else {
			item.mName = StringUtils2.getSimpleName(start.getClassName()) + "/" + start.getMethodName();
		}
		item.mThreadId = start.getThreadId();
		if (start.getMethodType() == 1) {
			item.mRequestUrl = ((MethodEvent) start).getRequestUrl();
		}
		item.mRequestGuid = "";
		item.mResponseGuid = "";
		item.mEndTimeUs = toUptimeUs(end.getTimestampMs());
		item.mMethodType = start.getMethodType();
		// A zero-length span is widened by 1000 on each side, e.g. start and end both 5,000,000
		// become 4,999,000 and 5,001,000, so overlap checks can still match it.
		if (item.mStartTimeUs == item.mEndTimeUs) {
			item.mStartTimeUs -= 1000;
			item.mEndTimeUs += 1000;
		}
		return item;
	}

	/**
	 * Stores one ThreadInfoBean per thread id, taken from the first start seen on that thread;
	 * start and end times stay 0.
	 */
	private void recordThreadInfo(BaseEvent start) {
		if (start == null) {
			return;
		}

		try {
			long threadId = start.getThreadId();
			if (threadCache.containsKey(threadId)) {
				return;
			}

			ThreadInfoBean info = new ThreadInfoBean();
			info.mStartTimeUs = 0;
			info.mEndTimeUs = 0;
			info.mName = start.getThreadName();
			info.mId = start.getThreadId();
			info.mType = start.getThreadType();
			synchronized (threadCache) {
				// At capacity, the first entry whose id is not the main thread's is evicted, so
				// main-thread info is kept.
				if (threadCache.size() >= MAX_CACHE_SIZE) {
					Iterator<Map.Entry<Long, ThreadInfoBean>> it = threadCache.entrySet()
							.iterator();

					while (it.hasNext()) {
						Map.Entry<Long, ThreadInfoBean> entry = it.next();
						if (entry.getValue() != null) {
							// 删除非主线程信息
							if (entry.getValue().mId != Looper
									.getMainLooper().getThread().getId()) {
								it.remove();
								break;
							}
						}
					}
				}

				threadCache.put(start.getThreadId(), info);
			}
		} catch (Exception e) {
		}
	}

	private void checkSlowInteract(BaseEvent start, BaseEvent end) {
		// Compares the start-to-end difference with the threshold, e.g. with 1000 ms a 1000 ms
		// step is not slow and a 1001 ms step is.
		long costTimeMs = end.getTimestampMs() - start.getTimestampMs();
		if (costTimeMs > slowThresholdMs.get()) {
			slowInteractDetected = true;
			// 同步最新的Activity运行信息
			CoreManager.syncActivityState();
			// 将当前Activity结果缓存
			cachedActivity = ViewTracker.getCurrentActivityResult();
			AgentLog.getInstance().info("happen interact method %s execute time is %d, activity is %s. ",
					start.getMethodName(), costTimeMs, cachedActivity);
		}
	}

	/**
	 * Assembles one result when a slow step was flagged; the flag is checked again under the list
	 * lock so two callers cannot both save the same detection.
	 */
	private void saveInteractResult(boolean isOvertime, long endTimeMs, AtomicBoolean isUploaded) {
		if (!slowInteractDetected) {
			return;
		}

		synchronized (interactResults) {
			if (!slowInteractDetected) {
				return;
			}

			try {
				InteractResultBean item = new InteractResultBean();
				// Overtime reports the activity as it is now; the pause path reports the snapshot
				// cached when the slow step was found.
				if (isOvertime) {
					// 超时未进入后台
					CoreManager.syncActivityState();
					item.mActivityResult = ViewTracker.getCurrentActivityResult();
					AgentLog.getInstance().info(
							"interact type is overtime cacheActivity is %s.", item.mActivityResult);
				} else {
					// 进入后台
					item.mActivityResult = cachedActivity;
					AgentLog.getInstance().info("interact type is onPause cacheActivity is %s.",
							item.mActivityResult);
				}
				// Returning here still runs the finally block, so isUploaded is set and the slow
				// flag cleared even when nothing is saved.
				if (item.mActivityResult == null) {
					return;
				}
				long ct = item.mActivityResult.mCreateTimeUs;
				// When fragment results exist, the first fragment gets the end time, the
				// activity's end is zeroed and the window starts at that fragment's create time
				// instead of the activity's.
				if (item.mActivityResult.mFragmentResults != null
						&& item.mActivityResult.mFragmentResults.size() > 0) {
					ActivityResultBean.FragmentResultBean fr = item.mActivityResult.mFragmentResults.get(0);
					if (fr != null) {
						fr.mEndTimeUs = toUptimeUs(endTimeMs);
						item.mActivityResult.mEndTimeUs = 0;
						ct = fr.mCreateTimeUs;
					}
				} else {
					item.mActivityResult.mEndTimeUs = toUptimeUs(endTimeMs);
				}
				item.mActivityResult.mIsQuit = inBackground;
				item.mDeviceStateInfo = DeviceInfoManager.getInstance()
						.getDeviceStateInfo();
				item.mNetworkStandard = DeviceInfoManager.getInstance()
						.getNetworkStandard();
				// The window ends at the last recorded method's end, or at the current uptime in
				// microseconds when no method was recorded.
				MethodInfoBean mi = getLastMethodInfo();
				long et = SystemClock.uptimeMillis() * 1000;
				if (mi != null) {
					et = mi.mEndTimeUs;
				}
				int st = slowThresholdMs.get();
				CoreManager.syncActivityState();
				item.mUserTrack = UserTrackManager2.peekBeanArray();
				// The microsecond span from the activity's create time is divided by 1000 and
				// compared with the millisecond threshold: 1,500,000 gives 1500 > 1000 and is
				// collected, 800,000 gives 800 and is only logged.
				if ((et - item.mActivityResult.mCreateTimeUs) / 1000 <= st) {
					AgentLog.getInstance()
							.info("interact time %d < %d, ar is %s , last methodInfo is %s ",
									(et - item.mActivityResult.mCreateTimeUs), st,
									item.mActivityResult, mi);
				} else {
					// Order matters: collectNetworkInfos appends matched network method records to
					// mMethodInfo, and collectThreadInfos then covers their threads as well.
					item.mMethodInfo = collectMethodInfos(ct, et);
					item.mNetworkInfo = collectNetworkInfos(ct, et, item.mMethodInfo);
					item.mThreadInfo = collectThreadInfos(item.mMethodInfo);
					// Keeps at most 50 results by dropping the oldest before adding.
					if (interactResults.size() >= MAX_INTERACT_RESULTS) {
						// 达到最大值，则删除老的一个
						interactResults.remove(0);
					}
					interactResults.add(item);
				}
			} catch (Throwable t) {
			} finally {
				isUploaded.set(true);
				slowInteractDetected = false;
			}
		}
	}

	private void saveInteractResultUnlocked(boolean isOvertime, long endTimeMs) {
		try {
			InteractResultBean item = new InteractResultBean();
			if (isOvertime) {
				// 超时未进入后台
				CoreManager.syncActivityState();
				item.mActivityResult = ViewTracker.getCurrentActivityResult();
				AgentLog.getInstance().info(
						"interact type is overtime cacheActivity is %s.", item.mActivityResult);
			} else {
				// 进入后台
				item.mActivityResult = cachedActivity;
				AgentLog.getInstance().info("interact type is onPause cacheActivity is %s.",
						item.mActivityResult);
			}
			if (item.mActivityResult == null) {
				return;
			}
			long ct = item.mActivityResult.mCreateTimeUs;
			if (item.mActivityResult.mFragmentResults != null
					&& item.mActivityResult.mFragmentResults.size() > 0) {
				ActivityResultBean.FragmentResultBean fr = item.mActivityResult.mFragmentResults.get(0);
				if (fr != null) {
					fr.mEndTimeUs = toUptimeUs(endTimeMs);
					item.mActivityResult.mEndTimeUs = 0;
					ct = fr.mCreateTimeUs;
				}
			} else {
				item.mActivityResult.mEndTimeUs = toUptimeUs(endTimeMs);
			}
			item.mActivityResult.mIsQuit = inBackground;
			item.mDeviceStateInfo = DeviceInfoManager.getInstance()
					.getDeviceStateInfo();
			item.mNetworkStandard = DeviceInfoManager.getInstance()
					.getNetworkStandard();
			MethodInfoBean mi = getLastMethodInfo();
			long et = SystemClock.uptimeMillis() * 1000;
			if (mi != null) {
				et = mi.mEndTimeUs;
			}
			int st = slowThresholdMs.get();
			CoreManager.syncActivityState();
			item.mUserTrack = UserTrackManager2.peekBeanArray();
			if ((et - item.mActivityResult.mCreateTimeUs) <= st) {
				AgentLog.getInstance()
						.info("interact time %d < %d, ar is %s , last methodInfo is %s ",
								(et - item.mActivityResult.mCreateTimeUs), st,
								item.mActivityResult, mi);
			} else {
				item.mMethodInfo = collectMethodInfos(ct, et);
				item.mNetworkInfo = collectNetworkInfos(ct, et, item.mMethodInfo);
				item.mThreadInfo = collectThreadInfos(item.mMethodInfo);
				if (interactResults.size() >= MAX_INTERACT_RESULTS) {
					// 达到最大值，则删除老的一个
					interactResults.remove(0);
				}
				interactResults.add(item);
			}
		} catch (Throwable t) {
		}
	}

	private void resetState() {
		inBackground = false;
		overtimeTriggered = false;
		launchTimeUs = 0;
		pendingMethods.clear();
		methodInfos.clear();
		threadCache.clear();
		pendingNetworks.clear();
		networkInfos.clear();
		methodCache.clear();
	}

	private static long toUptimeUs(long ms) {
		return TimeUtils.toUptimeUs(ms);
	}

	/**
	 * Selects records that span ct, lie inside ct..et, or span et; e.g. with ct=1000 and et=5000,
	 * spans 800-1200, 2000-3000 and 4800-6000 are kept and 6000-7000 is not.
	 */
	private List<MethodInfoBean> collectMethodInfos(long ct, long et) {
		List<MethodInfoBean> result = new ArrayList<MethodInfoBean>();
		if (methodInfos.isEmpty()) {
			return result;
		}

		synchronized (methodInfos) {
			for (MethodInfoBean mib : methodInfos) {
				if ((mib.mStartTimeUs <= ct && mib.mEndTimeUs >= ct)
						|| (mib.mStartTimeUs >= ct && mib.mEndTimeUs <= et)
						|| (mib.mStartTimeUs <= et && mib.mEndTimeUs >= et)) {
					result.add(mib);
				}
			}
		}
		return result;
	}

	/**
	 * Returns each distinct cached thread used by the given methods once, in first-use order;
	 * methods whose thread was never cached add nothing.
	 */
	private List<ThreadInfoBean> collectThreadInfos(List<MethodInfoBean> methodInfos) {
		synchronized (threadCache) {
			List<ThreadInfoBean> result = new ArrayList<ThreadInfoBean>();
			for (MethodInfoBean mib : methodInfos) {
				long threadId = mib.mThreadId;
				ThreadInfoBean tib = threadCache.get(threadId);
				if (tib != null && !result.contains(tib)) {
					result.add(tib);
				}
			}
			return result;
		}
	}

	/**
	 * Here st is the window end; pending requests are flushed first so calls still without a
	 * response also take part in the overlap test.
	 */
	private List<NetworkInfoBean> collectNetworkInfos(long ct, long st,
			List<MethodInfoBean> methods) {
		List<NetworkInfoBean> nitems = new ArrayList<NetworkInfoBean>();
		synchronized (networkInfos) {
			flushPendingNetworks(SystemClock.uptimeMillis());
			for (NetworkInfoBean ni : networkInfos) {
				// Same overlap rule as collectMethodInfos, but with strict comparisons on one side
				// of each boundary, so a request ending exactly at ct or starting exactly at st is
				// skipped.
				if ((ni.startTimeUs <= ct && ni.endTimeUs > ct)
						|| (ni.startTimeUs >= ct && ni.endTimeUs <= st)
						|| (ni.startTimeUs < st && ni.endTimeUs >= st)) {
					final String key = ni.loadUrl + ni.uuid;
					// A network record is included only if its method record in methodCache also
					// overlaps the window.
					if (matchCachedNetwork(key, ct, st, methods)) {
						if (!ni.isResponse) {
							// 请求超时，截取ct - st
							NetworkInfoBean nib = new NetworkInfoBean();
							nib.startTimeUs = ni.startTimeUs;
							nib.url = ni.url;
							nib.loadUrl = ni.loadUrl;
							nib.endTimeUs = st;
							nib.uuid = ni.uuid;
							nib.isResponse = ni.isResponse;
							nitems.add(nib);
						} else {
							nitems.add(ni);
						}
					}
				} else {
					AgentLog.getInstance().info(
							"InteractService getNetworkInfoList filter ct %s st %s ni %s.",
							ct, st, ni);
				}
			}
		}
		return nitems;
	}

	/**
	 * Turns every pending network start into a record with no response, ending at the given
	 * uptime, and empties pendingNetworks.
	 */
	private void flushPendingNetworks(long eventEndTimeMs) {
		try {
			Iterator<Map.Entry<String, MethodEvent>> it = pendingNetworks.entrySet().iterator();
			while (it.hasNext()) {
				MethodEvent ni = it.next().getValue();

				if (ni != null) {
					AgentLog.getInstance()
							.info("InteractService addNetworkCache need add ct %s, beforemi %s. ast %s",
									launchTimeUs, ni, TimeUtils.getClock()
											.getSnapshot());
					addNetworkInfo(ni, null, eventEndTimeMs);
				} else {
					AgentLog.getInstance()
							.info("InteractService addNetworkCache no need add ct %s, beforemi %s. ast %s",
									launchTimeUs, ni, TimeUtils.getClock()
											.getSnapshot());
				}
				it.remove();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * On a match the cache entry is removed and its method record appended to the caller's list,
	 * so each cached network method is reported at most once.
	 */
	private boolean matchCachedNetwork(String key, long ct, long st,
			List<MethodInfoBean> methods) {
		MethodInfoBean mib = methodCache.get(key);
		if (mib == null) {
			return false;
		}
		if ((mib.mStartTimeUs <= ct && mib.mEndTimeUs > ct)
				|| (mib.mStartTimeUs >= ct && mib.mEndTimeUs <= st)
				|| (mib.mStartTimeUs < st && mib.mEndTimeUs >= st)) {
			synchronized (methodInfos) {
				methodCache.remove(key);
				methods.add(mib);
				return true;
			}
		} else {
			AgentLog.getInstance().info(
					"InteractService getNetworkMethodInfo filter ct %s st %s mib %s.", ct,
					st, mib);
		}
		return false;
	}

	final void setSlowThreshold(int slowThreshold) {
		// Takes effect from the next checkSlowInteract; saves compare against the value read at
		// that time.
		slowThresholdMs.getAndSet(slowThreshold);
	}

	/**
	 * Called when results are fetched: it marks the app as backgrounded, saves any flagged slow
	 * step, and, if overtimeSent is set, may mark the newest result as quit before draining the
	 * list.
	 */
	final List<InteractResultBean> collectInteractResults() {
		inBackground = true;
		saveInteractResult(false, SystemClock.uptimeMillis(), pauseSent);
		if (overtimeSent.get()) {
			try {
				if (!interactResults.isEmpty()) {
					synchronized (interactResults) {
						if (interactResults.size() > 0) {
							InteractResultBean item = interactResults.get(interactResults.size() - 1);
							if (item == null) {
								return drainInteractResults();
							}
							ActivityResultBean ar = item.mActivityResult;
							if (ar == null) {
								return drainInteractResults();
							}
							// The newest result is marked quit only if its activity is the current
							// one or "Launcher", and its first fragment is the current fragment or
							// it has an empty fragment list.
							if (ar.mActivityName.equals(currentActivityName)
									|| "Launcher".equals(ar.mActivityName)) {
								String fragmentName = FragmentTracker.getCurrentFragmentName();
								if (fragmentName != null && ar.mFragmentResults != null
										&& ar.mFragmentResults.size() > 0
										&& fragmentName.equals(ar.mFragmentResults.get(0).mFragmentName)) {
									ar.mIsQuit = true;
								}
								// 没有fragment结果时也标记为退出
								if (ar.mFragmentResults != null
										&& ar.mFragmentResults.size() == 0) {
									ar.mIsQuit = true;
								}
								AgentLog.getInstance().info(
										"InteractService updateIsQuitState activity %s, fragment %s", currentActivityName, fragmentName);
							}
						}
					}
				}
			} catch (Throwable t) {
			}
		}
		return drainInteractResults();
	}

	/**
	 * Copies then clears while holding the list lock, so results added concurrently are neither
	 * lost nor returned twice; the lock is reentrant, so clearInteractResults can take it again.
	 */
	final List<InteractResultBean> drainInteractResults() {
		synchronized (interactResults) {
			List<InteractResultBean> copy = new ArrayList<InteractResultBean>(interactResults);
			clearInteractResults();
			return copy;
		}
	}

	/**
	 * Returns the most recently appended method record, whose end time bounds the saved window.
	 */
	private MethodInfoBean getLastMethodInfo() {
		if (methodInfos.isEmpty()) {
			return null;
		}
		synchronized (methodInfos) {
			if (methodInfos.size() > 0) {
				return methodInfos.get(methodInfos.size() - 1);
			}
		}
		return null;
	}

	private void updateActivityQuitState() {
		try {
			if (interactResults.isEmpty()) {
				return;
			}
			synchronized (interactResults) {
				if (interactResults.size() > 0) {
					InteractResultBean item = interactResults.get(interactResults.size() - 1);
					if (item == null) {
						return;
					}
					ActivityResultBean ar = item.mActivityResult;
					if (ar == null) {
						return;
					}
					if (ar.mActivityName.equals(currentActivityName)
							|| "Launcher".equals(ar.mActivityName)) {
						String fragmentName = FragmentTracker.getCurrentFragmentName();
						if (fragmentName != null && ar.mFragmentResults != null
								&& ar.mFragmentResults.size() > 0
								&& fragmentName.equals(ar.mFragmentResults.get(0).mFragmentName)) {
							ar.mIsQuit = true;
						}
						// 没有fragment结果时也标记为退出
						if (ar.mFragmentResults != null
								&& ar.mFragmentResults.size() == 0) {
							ar.mIsQuit = true;
						}
						AgentLog.getInstance().info(
								"InteractService updateIsQuitState activity %s, fragment %s", currentActivityName, fragmentName);
					}
				}
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * States other than FOREGROUND and BACKGROUND leave the flag unchanged.
	 */
	public final void onAppState(AppState state) {
		if (state == AppState.FOREGROUND) {
			inBackground = false;
		} else if (state == AppState.BACKGROUND) {
			inBackground = true;
		}
	}

	/**
	 * Phase 0 opens the interaction and phase 1 closes it; events of other phases are ignored.
	 */
	private void handleActivityEvent(ActivityEvent event) {
		if (event == null) {
			return;
		}

		// 阶段0为开始，1为结束
		if (event.getPhase() == 0) {
			// 设置当前栈顶Activity name
			currentActivityName = event.getActivityName();
			// Launch and resume always restart the window and the 59.9 s timer; create does so
			// only when no window is open yet.
			if (ActivityEvent.ACTION_LAUNCH.equals(event.getAction())
					|| ActivityEvent.ACTION_RESUME.equals(event.getAction())) {
				// 标记当前交互结果计时开始时间
				launchTimeUs = event.getTimestampMs();
				overtimeSent.set(false);
				pauseSent.set(false);
				overtimeTriggered = false;
				scheduleOvertime();
			}
			// 尚未记录开始时间时，以onCreate作为开始
			if (launchTimeUs <= 0 && ActivityEvent.ACTION_CREATE.equals(event.getAction())) {
				launchTimeUs = event.getTimestampMs();
				overtimeSent.set(false);
				pauseSent.set(false);
				overtimeTriggered = false;
				scheduleOvertime();
			}
			cacheInteractStart(event);
		} else if (event.getPhase() == 1) {
			// The end is matched before the pause handling below clears the caches, so the pausing
			// event's own record is stored first.
			handleInteractEnd(event);
			// Activity退到后台时，保存当前慢环节
			if (ActivityEvent.ACTION_PAUSE.equals(event.getAction())) {
				// Skipped after an overtime save, because that save already reported this window.
				if (!overtimeTriggered) {
					saveInteractResult(false, event.getTimestampMs(), overtimeSent);
				}
				// Closes the window and drops all pending starts and collected records, so the
				// next activity starts from empty caches.
				inBackground = false;
				overtimeTriggered = false;
				launchTimeUs = 0;
				pendingMethods.clear();
				methodInfos.clear();
				threadCache.clear();
				pendingNetworks.clear();
				networkInfos.clear();
				methodCache.clear();

			}
		}
	}

	/**
	 * Removes any queued overtime check before posting a new one, so only one check is pending,
	 * firing 59900 ms later.
	 */
	final void scheduleOvertime() {
		try {
			if (workerHandler != null) {
				workerHandler.removeMessages(MSG_OVERTIME);
			}
		} catch (Throwable t) {
		}
		try {
			if (workerHandler != null) {
				workerHandler.sendEmptyMessageDelayed(MSG_OVERTIME, OVERTIME_MS);
			}
		} catch (Throwable t) {
		}
	}

	private void cancelOvertime() {
		try {
			if (workerHandler != null) {
				workerHandler.removeMessages(MSG_OVERTIME);
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * Returns true once overtime has fired for the current window; e.g. launch at 100,000 and now
	 * at 160,000 gives 60,000 ≥ 59,900, so the overtime result is saved.
	 */
	public final boolean checkOvertime() {
		if (overtimeTriggered) {
			return overtimeTriggered;
		}
		if (launchTimeUs > 0
				&& SystemClock.uptimeMillis() - launchTimeUs >= OVERTIME_MS) {
			overtimeTriggered = true;
			saveInteractResult(true, SystemClock.uptimeMillis(), overtimeSent);
			return true;
		} else if (launchTimeUs == 0) {
			launchTimeUs = SystemClock.uptimeMillis();
			return false;
		} else {
			overtimeTriggered = false;
			return false;
		}
	}

	private void handleEventRecord(EventRecord item) {
		if (item == null) {
			return;
		}

		if (item.getPhase() == 0) {
			cacheInteractStart(item);
		} else if (item.getPhase() == 1) {
			handleInteractEnd(item);
		}
	}

	private void handleNetworkEvent(MethodEvent item) {
		if (item == null) {
			return;
		}

		if (item.getPhase() == 0) {
			cacheInteractStart(item);
		} else if (item.getPhase() == 1) {
			handleInteractEnd(item);
		}
	}

	/**
	 * Looks up the request by load URL plus uuid, then by URL plus uuid; the key tried last is
	 * removed whether or not it matched.
	 */
	private void matchNetworkResponse(NetworkResponse item) {
		if (item == null) {
			return;
		}

		String key = item.loadUrl + item.uuid;
		MethodEvent beforeNet = pendingNetworks.get(key);
		if (beforeNet == null) {
			key = item.url + item.uuid;
			beforeNet = pendingNetworks.get(key);
		}
		pendingNetworks.remove(key);
		// Only requests that started at or after the window start are recorded; older ones are
		// logged as unmatched.
		if (beforeNet != null && beforeNet.getTimestampMs() >= launchTimeUs) {
			AgentLog.getInstance().info("InteractService NetworkInfo match success. url is %s.",
					beforeNet.getRequestUrl());
			addNetworkInfo(beforeNet, item, 0);
		} else {
			AgentLog.getInstance()
					.info("InteractService NetworkInfo match fail, activity ct is %s, \r\n beforeNet %s.\r\n afterNet %s \r\n netKey %s.",
							launchTimeUs, beforeNet, item, key);
		}
	}

	/**
	 * Builds a network record from a request start; with a response the end comes from it and
	 * isResponse is true, otherwise the end is endTimeMs, or the current uptime when that is 0.
	 */
	private void addNetworkInfo(BaseEvent start, BaseEvent response, long endTimeMs) {
		if (start == null || start.getMethodType() != 1) {
			return;
		}

		NetworkInfoBean nib = new NetworkInfoBean();
		if (response != null && response instanceof NetworkResponse) {
			NetworkResponse nr = (NetworkResponse) response;
			nib.loadUrl = nr.loadUrl;
			nib.url = nr.url;
			nib.startTimeUs = toUptimeUs(start.getTimestampMs());
			nib.endTimeUs = toUptimeUs(nr.endTime);
			nib.isResponse = true;
			nib.uuid = ((MethodEvent) start).getUuid();
		} else {
			// 取出的pendingNetwork此时为请求
			MethodEvent reqNet = (MethodEvent) start;
			nib.loadUrl = reqNet.getRequestUrl();
			nib.url = reqNet.getRequestUrl();
			nib.startTimeUs = toUptimeUs(start.getTimestampMs());
			// 未传入结束时间时取当前uptimeMillis
			nib.endTimeUs = toUptimeUs(endTimeMs == 0 ? SystemClock.uptimeMillis() : endTimeMs);
			nib.isResponse = false;
			nib.uuid = reqNet.getUuid();
		}
		synchronized (networkInfos) {
			// Keeps at most 100 network records by dropping the oldest first.
			if (networkInfos.size() >= MAX_CACHE_SIZE) {
				networkInfos.remove(0);
			}
			networkInfos.add(nib);
		}
	}
}
