// Stand-in for the IM SDK's InvocationFuture: a pending request whose callback the stand-in IM service answers.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
