package com.welvilio.agent.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.welvilio.agent.AgentTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/**
 * The agent uploads what it collected to the upload URL of its preferences when the app
 * goes to the background and when the JVM exits, through the app's client, which the server
 * setting (app.server) sends to the stand-in server. Nothing in the app writes that URL: a
 * deployment provisions the agent's preferences, as these tests do. The uploader (the agent's
 * AgentHost) keeps the URL and the answer's status.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AgentTestBase {

    private static final String UPLOAD_URL = "https://apm.example/agent/upload";

    private ActivityController<NewReportActivity> visitMyReports() {
        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        pass(1000);
        return reports;
    }

    @Test
    public void backgroundUploadsTheVisitThroughTheAppsClient() throws Exception {
        SharedPrefs.putString("uploadUrl", UPLOAD_URL);
        visitMyReports().pause().stop();

        StubServer.Call upload = awaitUpload();
        assertEquals(200, upload.status);
        assertEquals("2", upload.params.get("type"));
        assertTrue(upload.params.get("activities"), upload.params.get("activities").contains(NewReportActivity.class.getName()));
        assertTrue(upload.params.get("userTracks"), upload.params.get("userTracks").contains(NewReportActivity.class.getName()));
        AgentHost host = CoreManager.getInstance().jvmExitUploader;
        assertEquals(UPLOAD_URL, host.getUrl());
        assertEquals(200, host.getStatusCode());
    }

    @Test
    public void jvmExitUploadsWhatIsLeft() throws Exception {
        SharedPrefs.putString("uploadUrl", UPLOAD_URL);
        visitMyReports();
        // what the JVM runs when it exits
        CoreManager.getInstance().jvmExitCallback.run();

        StubServer.Call upload = awaitUpload();
        assertEquals("3", upload.params.get("type"));
        // the screen still on show is in, marked as the one the user quit on
        assertTrue(upload.params.get("activities"), upload.params.get("activities").contains("\"mIsQuit\":true"));
    }

    @Test
    public void aMalformedUploadUrlLeavesTheAgentUploadingOnceItIsRight() throws Exception {
        SharedPrefs.putString("uploadUrl", "127.0.0.1-agent-upload");
        ActivityController<NewReportActivity> reports = visitMyReports().pause().stop();
        CoreManager.awaitWorkers();
        assertEquals(DataUploader.FAILED, CoreManager.getInstance().jvmExitUploader.getStatusCode());

        SharedPrefs.putString("uploadUrl", UPLOAD_URL);
        reports.restart().resume();
        pass(1000);
        reports.pause().stop();

        assertEquals(200, awaitUpload().status);
    }

    @Test
    public void withoutUploadUrlNothingIsSent() {
        SharedPrefs.putString("uploadUrl", "");
        visitMyReports().pause().stop();
        CoreManager.awaitWorkers();

        assertEquals(DataUploader.NO_URL, CoreManager.getInstance().jvmExitUploader.getStatusCode());
        assertTrue(server.calls("agent/upload").isEmpty());
    }

    private StubServer.Call awaitUpload() throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (server.calls("agent/upload").isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        List<StubServer.Call> calls = server.calls("agent/upload");
        assertEquals(calls.toString(), 1, calls.size());
        return calls.get(0);
    }
}
