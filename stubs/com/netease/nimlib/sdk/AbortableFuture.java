// Stand-in for the IM SDK's AbortableFuture: a pending request (such as a login) that can be called off.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** Calls the request off; true if it had not been answered yet (its callback then never runs). */
    boolean abort();
}
