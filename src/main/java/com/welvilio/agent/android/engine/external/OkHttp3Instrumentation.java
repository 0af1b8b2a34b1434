package com.welvilio.agent.android.engine.external;

import android.os.SystemClock;

import com.welvilio.agent.core.DataUploader;
import com.welvilio.agent.method.MethodEventTracker;
import com.welvilio.agent.network.NetworkData;
import com.welvilio.agent.network.NetworkDataTracker;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp clients built for the app with the agent's interceptor added last: each request is
 * reported as a network begin and end (MethodEvents) and, once answered or failed, as NetworkData.
 */
public final class OkHttp3Instrumentation {

    /** errorCode of NetworkData when the request failed before any response. */
    static final int ERROR_UNKNOWN_HOST = 1;
    static final int ERROR_CONNECT = 2;
    static final int ERROR_TIMEOUT = 3;
    static final int ERROR_SSL = 4;
    static final int ERROR_IO = 9;

    private OkHttp3Instrumentation() {
    }

    /**
     * A new client with OkHttp's defaults.
     */
    public static OkHttpClient init() {
        return withAgent(new OkHttpClient.Builder()).build();
    }

    /**
     * builder.build(), the agent's interceptor added once. The client is the app's: the agent's
     * uploads go through the latest one built here.
     */
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        OkHttpClient client = withAgent(builder).build();
        DataUploader.useAppClient(client);
        return client;
    }

    /**
     * client.newCall(request); a client built elsewhere gets the agent's interceptor first.
     */
    public static Call newCall(OkHttpClient client, Request request) {
        if (!hasAgentInterceptor(client.interceptors())) {
            client = withAgent(client.newBuilder()).build();
        }
        return client.newCall(request);
    }

    private static OkHttpClient.Builder withAgent(OkHttpClient.Builder builder) {
        if (!hasAgentInterceptor(builder.interceptors())) {
            builder.addInterceptor(new AgentInterceptor());
        }
        return builder;
    }

    private static boolean hasAgentInterceptor(List<Interceptor> interceptors) {
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof AgentInterceptor) {
                return true;
            }
        }
        return false;
    }

    private static int errorCode(IOException e) {
        if (e instanceof UnknownHostException) {
            return ERROR_UNKNOWN_HOST;
        } else if (e instanceof SocketTimeoutException) {
            return ERROR_TIMEOUT;
        } else if (e instanceof ConnectException) {
            return ERROR_CONNECT;
        } else if (e instanceof SSLException) {
            return ERROR_SSL;
        }
        return ERROR_IO;
    }

    static final class AgentInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String uuid = UUID.randomUUID().toString();
            long startTime = SystemClock.uptimeMillis();
            MethodEventTracker.getInstance().beginRequest(url, uuid);
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                MethodEventTracker.getInstance().endRequest(url, uuid);
                NetworkDataTracker.getInstance().dispatch(
                        new NetworkData(url, url, uuid, 0, errorCode(e), startTime, SystemClock.uptimeMillis()));
                throw e;
            }
            MethodEventTracker.getInstance().endRequest(url, uuid);
            NetworkDataTracker.getInstance().dispatch(new NetworkData(url, response.request().url().toString(),
                    uuid, response.code(), 0, startTime, SystemClock.uptimeMillis()));
            return response;
        }
    }
}
