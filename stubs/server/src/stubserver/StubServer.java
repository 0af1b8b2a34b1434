// Stand-in server for the app's back ends: one small HTTP server on 127.0.0.1 answering every back end the app's code names.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's code sends its requests to many hosts ({@code https://app.example/prdapi/...},
 * {@code https://shop.example/prdapi/...}, {@code https://vendor.example/router/...}); with the
 * system property {@code app.server} set to {@link #url()}, the app's ServerRedirectInterceptor
 * sends them all here, keeping path and query. The server ignores the host and routes on the path
 * (see {@link Router}); the areas' endpoints come from {@link AllRoutes}, their data from
 * seed.json (see {@link State}).
 *
 * <pre>
 *   StubServer server = StubServer.start();          // free loopback port
 *   System.setProperty("app.server", server.url());
 *   ...
 *   server.awaitIdle(200, 5000);                      // no request in flight, none for 200 ms
 *   server.stop();
 * </pre>
 * Run on its own: {@code java ... stubserver.StubServer [port]}. Requests are logged to stdout
 * when the system property {@code stubserver.log} is {@code true}; a request no area answers is
 * always reported on stderr (and answered HTTP 404).
 */
public final class StubServer {

    /** One request as the server saw it and answered it. */
    public static final class Call {
        public final String method;
        public final String key;
        public final Map<String, String> params;
        public final int status;
        public final String reply;

        Call(Request req, Reply reply) {
            this.method = req.method;
            this.key = req.key;
            this.params = req.paramMap();
            this.status = reply.status;
            this.reply = reply.contentType.startsWith("application/json") ? reply.bodyText() : "(" + reply.body.length + " bytes " + reply.contentType + ")";
        }

        @Override
        public String toString() {
            return method + " " + key + " " + params + " -> " + status + " " + reply;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final State state;
    private final Router router = new Router();
    private final Object handlerLock = new Object();
    private final Object activity = new Object();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final boolean log = Boolean.getBoolean("stubserver.log");
    private int inFlight;
    private long lastActivity = System.nanoTime();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject seed = State.loadSeed(url);
        state = new State(seed, url);
        for (Routes r : AllRoutes.create()) {
            router.setOwner(r.getClass().getSimpleName());
            r.register(router, state);
        }
        executor = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** Starts a server on the given loopback port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The base URL, e.g. {@code http://127.0.0.1:40123} (no trailing slash): the value for {@code app.server}. */
    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Every registered endpoint key with the area that registered it. */
    public List<String> endpoints() {
        return router.keys();
    }

    /** The requests answered so far, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The requests answered so far whose path key is {@code key}. */
    public List<Call> calls(String key) {
        String k = Request.keyOf("/" + key);
        List<Call> out = new ArrayList<>();
        for (Call c : calls()) {
            if (c.key.equals(k)) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Waits until no request is in flight and none arrived or ended for {@code quietMs} (counted
     * from this call at the earliest, so requests the app has just sent have time to arrive), or
     * until {@code timeoutMs} passed. Returns true when the server went quiet.
     */
    public boolean awaitIdle(long quietMs, long timeoutMs) throws InterruptedException {
        long start = System.nanoTime();
        long deadline = start + timeoutMs * 1_000_000L;
        synchronized (activity) {
            while (true) {
                long now = System.nanoTime();
                long quietLeft = quietMs - (now - Math.max(lastActivity, start)) / 1_000_000L;
                if (inFlight == 0 && quietLeft <= 0) {
                    return true;
                }
                long timeLeft = (deadline - now) / 1_000_000L;
                if (timeLeft <= 0) {
                    return false;
                }
                activity.wait(Math.max(1, Math.min(timeLeft, inFlight > 0 ? 50 : quietLeft)));
            }
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        synchronized (activity) {
            inFlight++;
            lastActivity = System.nanoTime();
        }
        try {
            Reply reply;
            Request req = null;
            try {
                req = new Request(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(),
                        Request.readAll(ex.getRequestBody()));
                Handler h = router.find(req);
                if (h == null) {
                    System.err.println("[stub-server] no endpoint for " + req);
                    reply = Reply.notFound(req);
                } else {
                    synchronized (handlerLock) {
                        reply = h.handle(req, state);
                    }
                    if (reply == null) {
                        reply = Reply.notFound(req);
                    }
                }
            } catch (Exception | LinkageError e) {
                System.err.println("[stub-server] " + (req == null ? ex.getRequestURI() : req) + " failed: " + e);
                e.printStackTrace();
                reply = Reply.envelope("500", "stand-in server error: " + e, null);
                reply = new Reply(500, reply.contentType, reply.body);
            }
            if (req != null) {
                Call call = new Call(req, reply);
                calls.add(call);
                if (log) {
                    System.out.println("[stub-server] " + call);
                }
            }
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head && reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
            synchronized (activity) {
                inFlight--;
                lastActivity = System.nanoTime();
                activity.notifyAll();
            }
        }
    }

    /** Runs the server until the process is stopped: {@code stubserver.StubServer [port]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        StubServer s = start(port);
        System.out.println("stand-in server at " + s.url() + " (seed " + State.seedFile() + ")");
        for (String k : s.endpoints()) {
            System.out.println("  " + k);
        }
        Thread.currentThread().join();
    }
}
