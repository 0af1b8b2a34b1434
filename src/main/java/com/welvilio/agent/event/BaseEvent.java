package com.welvilio.agent.event;

import android.os.Looper;
import android.os.SystemClock;

import java.io.Serializable;

/**
 * One begin (event type 0) or end (event type 1) of a traced method, lifecycle hook, click or
 * network request. The method type tells them apart: 0 a method or lifecycle hook, 1 a network
 * request, 5 a click. Times are SystemClock.uptimeMillis() values.
 */
public abstract class BaseEvent implements Serializable {

    private String className;
    private String ownerName;
    private String methodName;
    private int eventType;
    private int methodType;
    private long threadId;
    private String threadName;
    private int threadType;
    private long time;

    /**
     * Stamps the event with the calling thread and the current uptime.
     */
    protected final void stamp(String className, String methodName, int eventType, int methodType) {
        Thread thread = Thread.currentThread();
        this.className = className;
        this.methodName = methodName;
        this.eventType = eventType;
        this.methodType = methodType;
        this.threadId = thread.getId();
        this.threadName = thread.getName();
        this.threadType = Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == thread ? 0 : 1;
        this.time = SystemClock.uptimeMillis();
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * The class that declares the traced method, when it is not the class itself (a fragment's
     * class for a fragment hook, for example).
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getDeclaringClassName() {
        return ownerName;
    }

    public String getSourceName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * 0 begin, 1 end.
     */
    public int getEventType() {
        return eventType;
    }

    public int getPhase() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * 0 method or lifecycle hook, 1 network request, 5 click.
     */
    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    /**
     * 0 main thread, 1 any other.
     */
    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    /**
     * Uptime in milliseconds.
     */
    public long getTime() {
        return time;
    }

    public long getTimestamp() {
        return time;
    }

    public long getTimestampMs() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + className + (ownerName == null ? "" : "/" + ownerName)
                + "." + methodName + ", eventType=" + eventType + ", methodType=" + methodType
                + ", thread=" + threadName + ", time=" + time + '}';
    }
}
