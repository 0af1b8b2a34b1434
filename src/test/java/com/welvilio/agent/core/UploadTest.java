package com.welvilio.agent.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * J7 and J8: the agent uploads what it collected to the upload URL of its preferences, through the
 * app's client, which the server setting sends to the stand-in server: when the app goes to the
 * background, and when the JVM exits. The uploader (the agent's AgentHost) keeps the URL and the
 * answer's status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class UploadTest {

    private static final String UPLOAD_URL = "https://apm.example/agent/upload";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("app.server", server.url());
    }

    @After
    public void stopServer() {
        SharedPrefs.putString("uploadUrl", "");
        System.clearProperty("app.server");
        server.stop();
    }

    @Test
    public void backgroundUploadsTheVisitThroughTheAppsClient() throws Exception {
        SharedPrefs.putString("uploadUrl", UPLOAD_URL);
        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        Screens.pass(1000);
        screen.pause().stop();

        List<StubServer.Call> calls = awaitUploads(1);
        assertEquals(200, calls.get(0).status);
        assertEquals("2", calls.get(0).params.get("type"));
        assertTrue(calls.get(0).params.get("activities"), calls.get(0).params.get("activities").contains(ApplyPermissionActivity.class.getName()));
        assertTrue(calls.get(0).params.get("userTracks"), calls.get(0).params.get("userTracks").contains(ApplyPermissionActivity.class.getName()));
        AgentHost host = CoreManager.getInstance().jvmExitUploader;
        assertEquals(UPLOAD_URL, host.getUrl());
        assertEquals(200, host.getStatusCode());
    }

    @Test
    public void jvmExitUploadsWhatIsLeft() throws Exception {
        SharedPrefs.putString("uploadUrl", UPLOAD_URL);
        Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        Screens.pass(1000);

        // what the JVM runs when it exits
        CoreManager.getInstance().jvmExitCallback.run();

        List<StubServer.Call> calls = awaitUploads(1);
        assertEquals("3", calls.get(0).params.get("type"));
        // the screen still on show is in, marked as the one the user quit on
        assertTrue(calls.get(0).params.get("activities"), calls.get(0).params.get("activities").contains("\"mIsQuit\":true"));
    }

    @Test
    public void withoutUploadUrlNothingIsSent() throws Exception {
        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        screen.pause().stop();
        CoreManager.awaitWorkers();

        assertEquals(DataUploader.NO_URL, CoreManager.getInstance().upload(DataUploader.TYPE_BACKGROUND));
        assertTrue(server.calls("agent/upload").isEmpty());
    }

    private List<StubServer.Call> awaitUploads(int count) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (server.calls("agent/upload").size() < count && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        List<StubServer.Call> calls = server.calls("agent/upload");
        assertEquals(calls.toString(), count, calls.size());
        return calls;
    }
}
