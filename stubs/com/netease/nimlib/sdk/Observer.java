// Stand-in for the IM SDK's Observer: a listener the stand-in IM service calls on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
