package com.galsalor.lib_news;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * The stand-in server for a test, with app.server pointing at it, and {@link #settle()} to let the
 * screens' requests, their replies on the main thread and whatever those start run to the end.
 */
public final class NewsServer {

    public final StubServer server;

    private NewsServer(StubServer server) {
        this.server = server;
    }

    public static NewsServer start() throws IOException {
        StubServer s = StubServer.start();
        System.setProperty("app.server", s.url());
        return new NewsServer(s);
    }

    public void stop() {
        System.clearProperty("app.server");
        server.stop();
    }

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    public void settle() {
        StartProgram.settle();
    }

    /** Every request to the endpoint (its path under the news modules' base address api/), oldest first. */
    public List<StubServer.Call> calls(String key) {
        return server.calls("api/" + key);
    }

    /** The parameters of the last request to the endpoint (null if none). */
    public Map<String, String> last(String key) {
        List<StubServer.Call> c = calls(key);
        return c.isEmpty() ? null : c.get(c.size() - 1).params;
    }
}
