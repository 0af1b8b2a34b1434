/*
 * Runs a real HTTP server on an ephemeral loopback port so request code can be tested against
 * canned replies. Each path registered through reply answers with a fixed status, content type and
 * body, and also records what arrived. The request is kept under its path, so each new one
 * replaces the previous. Register paths, then call start before sending requests, and stop
 * afterwards.
 */
package com.netease.nim.yunduo.base;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A loopback HTTP server for the request tests: fixed replies per path, the last request kept. */
class TestServer {
    /**
     * What one request carried. Only the four headers listed in reply are copied into headers, and
     * only when present.
     */
    static final class Recorded {
        String method;
        String query;
        String contentType;
        String body;
        Map<String, String> headers = new ConcurrentHashMap<>();
    }

    private final HttpServer server;
    /**
     * Keyed by the registered path rather than the full URI, so a query string or a deeper subpath
     * still lands under the registered key.
     */
    final Map<String, Recorded> requests = new ConcurrentHashMap<>();

    TestServer() throws IOException {
        // Port 0 lets the system pick a free port, so parallel test runs do not collide; url reads
        // the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * HttpServer matches contexts by path prefix, so a reply for "/a" also answers "/a/b".
     * Registering the same path a second time throws IllegalArgumentException.
     */
    void reply(String path, final int status, final String contentType, final byte[] body) {
        // The handler stores requests under this registered path, not under the URI actually
        // requested.
        final String p = path;
        server.createContext(path, exchange -> {
            Recorded r = new Recorded();
            r.method = exchange.getRequestMethod();
            r.query = exchange.getRequestURI().getRawQuery();
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            for (String name : new String[]{"customerUuid", "sessionId", "tokenId", "AppKey"}) {
                String v = exchange.getRequestHeaders().getFirst(name);
                if (v != null) {
                    r.headers.put(name, v);
                }
            }
            // The request body is read to its end and decoded as UTF-8 before the reply is sent;
            // an empty body is recorded as "".
            r.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            requests.put(p, r);
            send(exchange, status, contentType, body);
        });
    }

    void replyJson(String path, int status, String json) {
        // The JSON is encoded as UTF-8 to match the charset named in the content type.
        reply(path, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // A length of -1 tells HttpServer that no body follows, so an empty reply is sent without
        // a body; any other length is declared exactly.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Stops on -1 at end of stream. A read of 0 would also stop, which cannot happen with a
        // non-empty buffer.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
