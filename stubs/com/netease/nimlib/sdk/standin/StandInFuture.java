// Stand-in for the IM SDK's request futures: holds one request's answer and hands it to the callback on the main thread.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Settles once: the first succeed, fail or exception wins, and later ones, or any after abort, are
 * ignored. A callback hears the answer at most once, on the settling thread or, if set afterwards,
 * through ImCore.post.
 */
class StandInFuture<T> implements AbortableFuture<T> {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, EXCEPTION = 3, ABORTED = 4;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable error;
    private RequestCallback<T> callback;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (state != PENDING && state != ABORTED) {
            ImCore.post(this::deliver);
        }
    }

    @Override
    public synchronized boolean abort() {
        if (state != PENDING) {
            return false;
        }
        state = ABORTED;
        return true;
    }

    synchronized boolean isAborted() {
        return state == ABORTED;
    }

    void succeed(T value) {
        finish(SUCCESS, value, 0, null);
    }

    void fail(int failCode) {
        finish(FAILED, null, failCode, null);
    }

    void exception(Throwable t) {
        finish(EXCEPTION, null, 0, t);
    }

    private void finish(int newState, T value, int failCode, Throwable t) {
        synchronized (this) {
            if (state != PENDING) {
                return;
            }
            state = newState;
            result = value;
            code = failCode;
            error = t;
        }
        deliver();
    }

    private void deliver() {
        RequestCallback<T> cb;
        synchronized (this) {
            cb = callback;
            // each answer reaches a callback once
            callback = null;
        }
        if (cb == null) {
            return;
        }
        switch (state) {
            case SUCCESS:
                cb.onSuccess(result);
                break;
            case FAILED:
                cb.onFailed(code);
                break;
            case EXCEPTION:
                cb.onException(error);
                break;
            default:
                break;
        }
    }
}
