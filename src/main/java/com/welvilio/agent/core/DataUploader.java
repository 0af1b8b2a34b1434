package com.welvilio.agent.core;

import android.content.Context;

import com.welvilio.agent.interact.InteractTracker;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.google.gson.Gson;
import com.welvilio.agent.device.DeviceInfoManager;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.member.MemberInfo;
import com.welvilio.agent.startup.AppStartManager;
import com.welvilio.agent.usertrack.UserTrackManager2;
import com.welvilio.agent.view.ViewTracker;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads what the services have collected (start-up time, screen load times, slow interactions,
 * user tracks) as one JSON document, POSTed to the URL in the agent's preferences ("uploadUrl")
 * through the app's OkHttp client (the last one built through the agent) without the agent's own
 * interceptor, so the upload is not traced as the app's traffic.
 */
public final class DataUploader implements AgentHost {

    public static final int TYPE_BACKGROUND = 2;
    public static final int TYPE_JVM_EXIT = 3;

    /** upload's result when no upload URL is set. */
    public static final int NO_URL = -1;
    /** upload's result when the request failed. */
    public static final int FAILED = -2;
    /** upload's result when there was nothing to upload. */
    public static final int NOTHING = 0;

    static final String UPLOAD_URL_KEY = "uploadUrl";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile OkHttpClient appClient;

    private final Context context;
    private final Gson gson = new Gson();
    private volatile int statusCode;
    private volatile String url;

    DataUploader(Context context) {
        this.context = context;
    }

    /**
     * The app's client, as it was built through the agent; the uploads go through it.
     */
    public static void useAppClient(OkHttpClient client) {
        appClient = client;
    }

    /**
     * Collects and uploads; returns the HTTP status, or NO_URL, NOTHING or FAILED.
     */
    public synchronized int upload(int type) {
        url = SharedPrefs.getString(UPLOAD_URL_KEY);
        if (url.isEmpty()) {
            AgentLog.getInstance().info("DataUploader no upload url, type %s", type);
            statusCode = NO_URL;
            return NO_URL;
        }
        CoreManager.awaitWorkers();
        Report report = new Report(type);
        if (report.isEmpty()) {
            statusCode = NOTHING;
            return NOTHING;
        }
        try (Response response = client().newCall(new Request.Builder().url(url)
                .post(RequestBody.create(JSON, gson.toJson(report))).build()).execute()) {
            statusCode = response.code();
        } catch (IOException | IllegalArgumentException e) {
            AgentLog.getInstance().error("DataUploader upload to " + url + " failed", e);
            statusCode = FAILED;
        }
        return statusCode;
    }

    private static OkHttpClient client() {
        OkHttpClient client = appClient;
        if (client == null) {
            return new OkHttpClient();
        }
        OkHttpClient.Builder builder = client.newBuilder();
        for (Iterator<Interceptor> it = builder.interceptors().iterator(); it.hasNext(); ) {
            if (it.next().getClass().getName().startsWith("com.welvilio.agent.")) {
                it.remove();
            }
        }
        return builder.build();
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public void reset() {
        statusCode = 0;
        url = null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The uploaded document.
     */
    static final class Report {

        final int type;
        final long time = System.currentTimeMillis();
        final String memberId = MemberInfo.getMemberId();
        final String networkStandard = DeviceInfoManager.getInstance().getNetworkStandard();
        final AppStartResultBean appStart;
        final List<ActivityResultBean> activities;
        final List<InteractResultBean> interacts;
        final List<UserTrackBean> userTracks;

        Report(int type) {
            this.type = type;
            appStart = AppStartManager.getInstance().getStartResult(type == TYPE_JVM_EXIT);
            activities = ViewTracker.getInstance().collectResults();
            interacts = InteractTracker.getInstance().collectResults();
            userTracks = UserTrackManager2.getTrackList();
        }

        boolean isEmpty() {
            return appStart == null && activities.isEmpty() && interacts.isEmpty() && userTracks.isEmpty();
        }
    }
}
