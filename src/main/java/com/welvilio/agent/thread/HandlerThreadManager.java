/*
 * Singleton that lazily starts one shared HandlerThread and a Handler bound to its Looper, and
 * keeps the threads it starts in a set so quitThreads() can stop them together. getDefaultThread()
 * creates both the thread and the handler on first use. getDefaultHandler() delegates to it when
 * the handler is still missing.
 */
package com.welvilio.agent.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 线程和handler管理类
 * 通过getDefaultThread（）/getDefaultHandler（）直接获取线程和handler
 */
public class HandlerThreadManager {

    private static final String handlerThreadName = "WelvilioHandlerThread";
    private static final String defaultThreadName = "BR-Default-Thread";

    /**
     * 已创建的线程
     */
    private HashSet<HandlerThread> threads;
    /**
     * Volatile so the unlocked first check in getDefaultThread sees a thread published by another
     * caller.
     */
    private volatile HandlerThread defaultThread;
    private volatile Handler defaultHandler;

    private HandlerThreadManager() {
        threads = new HashSet<HandlerThread>();
    }

    public static HandlerThreadManager getInstance() {
        return ThreadInstanceHolder.INSTANCE;
    }

    public HandlerThread getDefaultThread() {
        // Double-checked locking: later calls skip the lock. The handler is assigned before the
        // thread is published, so a caller that sees defaultThread set also finds defaultHandler
        // set.
        if (defaultThread == null) {
            synchronized (HandlerThreadManager.class) {
                if (defaultThread == null) {
                    HandlerThread thread = new HandlerThread(defaultThreadName);
                    thread.start();

                    defaultHandler = new Handler(thread.getLooper());
                    threads.add(thread);
                    defaultThread = thread;
                }
                return defaultThread;
            }
        }

        return defaultThread;
    }

    public Handler getDefaultHandler() {
        if (defaultHandler == null) {
            getDefaultThread();
        }

        return defaultHandler;
    }

    /**
     * 创建统一生命周期管理的线程
     */
    private HandlerThread createThread(String name) {

        // Dead threads are pruned before a new one is added so the set does not accumulate
        // finished threads.
        for (Iterator<HandlerThread> iterator = threads.iterator(); iterator.hasNext(); ) {
            HandlerThread item = iterator.next();
            if (!item.isAlive()) {
                iterator.remove();
            }
        }

        HandlerThread t = new HandlerThread(name);
        t.start();
        threads.add(t);

        return t;
    }

    /**
     * 停止退出所有已存活线程
     */
    public void quitThreads() {
        for (Iterator<HandlerThread> iterator = threads.iterator(); iterator.hasNext(); ) {
            HandlerThread item = iterator.next();
            // Only live threads are quit and removed; dead ones stay in the set.
            if (item.isAlive()) {
                item.quit();
                iterator.remove();
            }
        }
    }

    /**
     * 单例持有类
     */
    static final class ThreadInstanceHolder {

        private static final HandlerThreadManager INSTANCE = new HandlerThreadManager();

        private ThreadInstanceHolder() {
        }
    }
}
