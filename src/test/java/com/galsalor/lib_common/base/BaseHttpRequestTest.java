/*
 * Sends requests through BaseHttpRequest's request methods to a local HttpServer on a free
 * loopback port, then checks both what reached the server and what reached the callback. setUp
 * starts the server and sets ServerRedirectInterceptor's system property to its address, and
 * tearDown clears the property and stops the server, so each test gets a fresh port. The server's
 * one handler records the method, raw path, query, content type, module header and body into the
 * shared seen map, then picks a canned JSON reply by path suffix. Each test builds a Reply, hands
 * callback(reply) to a request method and calls await, which pumps the main looper until the
 * callback sets done.
 */
package com.galsalor.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.ServerRedirectInterceptor;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;

/**
 * Requests of the news modules through BaseHttpRequest, on the client BaseApp sets up for App, to
 * the base URL of App's AppValueService, answered by a server on this machine that the app.server
 * setting points them at.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHttpRequestTest {

    private HttpServer server;
    /**
     * Holds only the latest request's fields, since each request overwrites the same keys. It is a
     * ConcurrentHashMap because the server's dispatcher thread writes it while the test thread
     * reads it.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    /**
     * Collects what one callback delivered. done is the flag await polls, and failed tells
     * requestFail apart from requestSuccess, since both set message and code.
     */
    static final class Reply {
        ResponseData<String> data;
        String message;
        String code;
        boolean failed;
        boolean onMainThread;
        boolean done;
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // property is set. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so an unknown endpoint still reaches this handler
        // and falls into the 500 branch.
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("path", exchange.getRequestURI().getRawPath());
            String query = exchange.getRequestURI().getRawQuery();
            // A null query is stored as an empty string because ConcurrentHashMap rejects null
            // values. The content type and module header below are handled the same way.
            seen.put("query", query == null ? "" : query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            seen.put("type", type == null ? "" : type);
            String module = exchange.getRequestHeaders().getFirst("module");
            seen.put("module", module == null ? "" : module);
            // The body is drained and recorded before the reply is written, so seen is complete by
            // the time the client gets its answer.
            seen.put("body", read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String reply;
            // The canned replies differ on purpose. thisFigure has a string code "0" and a data
            // array. getEpaperPrice has a numeric code 200, a "msg" key and string data.
            // alertsList has a business error "1001" with null data, sent with HTTP 200. Any other
            // path gets HTTP 500.
            if (path.endsWith("thisFigure/app")) {
                reply = "{\"code\":\"0\",\"message\":\"ok\",\"data\":[{\"id\":\"7\",\"articleAbstract\":\"人物\"}]}";
            } else if (path.endsWith("charge/getEpaperPrice")) {
                reply = "{\"code\":200,\"msg\":\"ok\",\"data\":\"[]\"}";
            } else if (path.endsWith("alertsList/app")) {
                reply = "{\"code\":\"1001\",\"message\":\"频道不存在\",\"data\":null}";
            } else {
                status = 500;
                reply = "{\"code\":\"500\",\"message\":\"server error\"}";
            }
            // The length sent must count UTF-8 bytes, not characters. For example, "人物" is 2
            // characters but 6 bytes, so the string length would cut the body short.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property can only be set after start, because the chosen port is known only once the
        // server is bound.
        System.setProperty(ServerRedirectInterceptor.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // The property is cleared so later test classes do not send their requests to a server
        // that has been stopped.
        System.clearProperty(ServerRedirectInterceptor.PROPERTY);
        server.stop(0);
    }

    @Test
    public void postDataGoesAsJsonToTheCodesPathAndTheReplyComesBackOnTheMainThread() throws Exception {
        // The map mixes strings with the integer 20. The body check below expects pageSize to
        // arrive as a JSON number, not as a string.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "0");
        params.put("pageSize", 20);
        params.put("publishChannels", "LB");

        // the shared client is the one BaseApp built, with the server setting in it
        boolean redirected = false;
        for (Interceptor interceptor : OkHttpUtils.getInstance().getOkHttpClient().interceptors()) {
            // With |=, the assertion passes if any one interceptor in the chain is a
            // ServerRedirectInterceptor, wherever it sits.
            redirected |= interceptor instanceof ServerRedirectInterceptor;
        }
        assertTrue(redirected);

        Reply reply = new Reply();
        new BaseHttpRequest().sendPostData(CommonNet.CHARACTER_LIST, params, callback(reply));
        await(reply);

        assertEquals("POST", seen.get("method"));
        // path of the code's url (base url + "/homePage/..."), only the server changed
        assertEquals("/api//homePage/v0/thisFigure/app", seen.get("path"));
        assertTrue(seen.get("type").startsWith("application/json"));
        JsonObject body = JsonParser.parseString(seen.get("body")).getAsJsonObject();
        assertEquals(20, body.get("pageSize").getAsInt());
        assertEquals("LB", body.get("publishChannels").getAsString());

        // The callback runs on the main looper, which await pumps from the test thread, so the
        // network thread never calls back directly.
        assertTrue(reply.onMainThread);
        assertEquals("0", reply.code);
        assertEquals("ok", reply.message);
        // The reply's data array comes back to the callback as JSON text in the ResponseData's
        // String field, so it is parsed again here.
        JsonObject first = JsonParser.parseString(reply.data.getData()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("7", first.get("id").getAsString());
    }

    @Test
    public void getWithHeadersSendsQueryAndHeadersAndReadsMsgAndNumericCode() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("publicationType", "0");
        // A null value is accepted, and the query check below expects it to go out as
        // "productUuid=" with an empty value.
        params.put("productUuid", null);
        Map<String, String> headers = new HashMap<>();
        headers.put("module", "order-center");

        Reply reply = new Reply();
        new BaseHttpRequest().requestStringGet1(CommonNet.URL_ELECTRONICS_PRICE, params, headers, callback(reply));
        await(reply);

        assertEquals("GET", seen.get("method"));
        assertEquals("/api/charge/getEpaperPrice", seen.get("path"));
        assertTrue(seen.get("query").contains("publicationType=0"));
        assertTrue(seen.get("query").contains("productUuid="));
        assertEquals("order-center", seen.get("module"));
        // The server's numeric code 200 reaches the callback as the string "200", and its "msg"
        // key is read as the message.
        assertEquals("200", reply.code);
        assertEquals("ok", reply.message);
        assertEquals("[]", reply.data.getData());
    }

    @Test
    public void formPostWithABusinessErrorStillReachesRequestSuccessWithItsCode() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");

        Reply reply = new Reply();
        // requestString posts form-encoded, so the single parameter arrives as the plain body
        // "pageNum=1".
        new BaseHttpRequest().requestString(CommonNet.BASE_URL + "homePage/v0/alertsList/app", params, callback(reply));
        await(reply);

        assertEquals("POST", seen.get("method"));
        assertTrue(seen.get("type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("pageNum=1", seen.get("body"));
        // An HTTP 200 carrying code "1001" still lands in requestSuccess. Telling a business error
        // apart is left to the caller, through the code.
        assertEquals("1001", reply.code);
        assertEquals("频道不存在", reply.message);
        assertNull(reply.data.getData());
    }

    @Test
    public void httpErrorReachesRequestFail() throws Exception {
        Reply reply = new Reply();
        // params may be null here. The server answers this path with HTTP 500.
        new BaseHttpRequest().sendPostData(CommonNet.BASE_URL + "no/such/endpoint", null, callback(reply));
        await(reply);

        assertTrue(reply.failed);
        assertTrue(reply.onMainThread);
        // On the failure path, the code and message are parsed from the 500 response's JSON body,
        // not taken from the HTTP status line.
        assertEquals("500", reply.code);
        assertEquals("server error", reply.message);
    }

    /**
     * Both methods record whether they ran on the main looper and set done last, so await stops
     * only once every other field is filled.
     */
    private static BaseHttpRequest.HttpCallBackData<String> callback(final Reply reply) {
        return new BaseHttpRequest.HttpCallBackData<String>() {
            @Override
            public void requestSuccess(ResponseData<String> data, String message, String code) {
                reply.data = data;
                reply.message = message;
                reply.code = code;
                reply.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                reply.done = true;
            }

            @Override
            public void requestFail(String message, String code) {
                reply.failed = true;
                reply.message = message;
                reply.code = code;
                reply.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                reply.done = true;
            }
        };
    }

    /**
     * Polls for at most 10 seconds. Each round idles the main looper so posted callbacks can run,
     * then sleeps 5 ms to let the network thread progress. If the time runs out, the assertion
     * fails with "no callback".
     */
    private static void await(Reply reply) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!reply.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no callback", reply.done);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream. It never returns 0 here because the buffer is
        // non-empty, so "> 0" ends the loop only at the end.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
