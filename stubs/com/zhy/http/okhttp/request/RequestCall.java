// Stand-in for okhttputils' RequestCall: one built request, run on OkHttpUtils' shared client.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public synchronized Call getCall() {
        if (call == null) {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        }
        return call;
    }

    /** Asynchronous: returns at once, the callback runs later on the main thread. */
    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Synchronous, on the calling thread. */
    public Response execute() throws IOException {
        return getCall().execute();
    }

    public void cancel() {
        getCall().cancel();
    }
}
