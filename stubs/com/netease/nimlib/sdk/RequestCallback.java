// Stand-in for the IM SDK's RequestCallback: the answer to one request made to the stand-in IM service.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
