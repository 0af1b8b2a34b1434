/*
 * Runs BasePostRequest's request methods against the loopback TestServer and checks both what was
 * sent and what reached the callbacks. requestString and requestChangeAccountObjectString send
 * form posts, requestWorkString sends JSON, and shopCartRequest is used to show how an HTTP error
 * is reported. requestBitmap uses GET with the parameters in the query and decodes the reply
 * image. setUp stores three identities so each test can show which one a method attaches: the
 * login and work tests carry the switched-to work identity, while the account switch carries the
 * login session. A reply with a non-zero code still reaches requestSuccess.
 */
package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BasePostRequestTest extends RequestTestSupport {

    /**
     * Adapts CallBackString to an Outcome. Success and failure both record message and code and
     * whether the callback ran on the main thread.
     */
    private static BasePostRequest.CallBackString callback(Outcome<String> r) {
        return new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String d, String m, String c) {
                r.succeeded(d, m, c);
            }

            @Override
            public void requestFail(String m, String c) {
                r.failed(m, c);
            }
        };
    }

    /** A signed-in person who has switched to a work identity. */
    @Before
    public void setUp() {
        // The unprefixed entry is the login session, c-login. NOW and WORK both hold the work
        // identity c-work, which the login and work requests below are expected to send.
        signIn("", "c-login", "s-login", "t-login");
        signIn("NOW", "c-work", "s-work", "t-work");
        signIn("WORK", "c-work", "s-work", "t-work");
    }

    @Test
    public void login_formPostCarriesSession_andDataArrivesOnMainThread() throws Exception {
        server.replyJson("/prdapi/appcustomer/login", 200,
                "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"customerUuid\":\"c-1\",\"price\":1.50}}");
        startServer();

        Map<String, String> params = new HashMap<>();
        params.put("loginName", "13800000000");
        params.put("pwd", "secret 1");
        Outcome<String> r = new Outcome<>();
        // The URL ends in a question mark, yet the parameters travel in a form-encoded POST body,
        // not in the query.
        new BasePostRequest().requestString("https://app.example/prdapi/appcustomer/login?", params, callback(r));
        r.await();

        assertTrue(r.success);
        assertTrue(r.onMainThread);
        assertEquals("0", r.code);
        assertEquals("ok", r.msg);
        // the data field as JSON text, numbers as the server wrote them
        assertEquals("{\"customerUuid\":\"c-1\",\"price\":1.50}", r.data);
        TestServer.Recorded req = server.requests.get("/prdapi/appcustomer/login");
        assertEquals("POST", req.method);
        assertTrue(req.contentType.startsWith("application/x-www-form-urlencoded"));
        assertTrue(req.body, req.body.contains("loginName=13800000000"));
        // The space in secret 1 is form-encoded as %20.
        assertTrue(req.body, req.body.contains("pwd=secret%201"));
        // the identity in use goes with the request
        assertTrue(req.body, req.body.contains("customerUuid=c-work"));
        assertTrue(req.body, req.body.contains("tokenId=t-work"));
        // The work session id goes in a sessionId header, while customerUuid and tokenId go in the
        // form body.
        assertEquals("s-work", req.headers.get("sessionId"));
    }

    @Test
    public void nonSuccessCode_isHandedToRequestSuccessForTheCallerToJudge() throws Exception {
        // Code 501 with no data field still calls requestSuccess, with null data, and leaves the
        // caller to check the code.
        server.replyJson("/prdapi/appcustomer/login", 200, "{\"code\":\"501\",\"msg\":\"请输入验证码\"}");
        startServer();

        Outcome<String> r = new Outcome<>();
        new BasePostRequest().requestString("https://app.example/prdapi/appcustomer/login?", new HashMap<String, String>(), callback(r));
        r.await();

        assertTrue(r.success);
        assertEquals("501", r.code);
        assertEquals("请输入验证码", r.msg);
        assertNull(r.data);
    }

    @Test
    public void httpError_reachesRequestFailWithTheStatus() throws Exception {
        // A 500 status calls requestFail with the status as code and the NET_ERROR message,
        // whatever JSON the body holds.
        server.replyJson("/prdapi/products/shop/v0/getProducts/app", 500, "{\"error\":\"boom\"}");
        startServer();

        Outcome<String> r = new Outcome<>();
        new BasePostRequest().shopCartRequest("https://shop.example/prdapi/products/shop/v0/getProducts/app", new HashMap<String, String>(), callback(r));
        r.await();

        assertTrue(!r.success);
        assertTrue(r.onMainThread);
        assertEquals("500", r.code);
        assertEquals(BasePostRequest.NET_ERROR, r.msg);
    }

    @Test
    public void accountSwitch_goesInTheLoginSessionNotTheWorkIdentity() throws Exception {
        // An account switch has to name the person who logged in, so this method sends c-login and
        // s-login even though the identity in use is c-work.
        server.replyJson("/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", 200,
                "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"nowUserType\":\"2\"}}");
        startServer();

        Map<String, String> params = new HashMap<>();
        params.put("changeCustomerUuid", "c-work");
        Outcome<String> r = new Outcome<>();
        new BasePostRequest().requestChangeAccountObjectString(
                "https://api.app-server.example/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", params, callback(r));
        r.await();

        assertEquals("{\"nowUserType\":\"2\"}", r.data);
        String body = server.requests.get("/prdapi/appinteface/appPersonalAccount/appChangeAccountNew").body;
        // Here the session id is checked as a form field of the body.
        assertTrue(body, body.contains("customerUuid=c-login"));
        assertTrue(body, body.contains("sessionId=s-login"));
    }

    @Test
    public void workLog_jsonBodyWithRetCode() throws Exception {
        // This interface reports success as ret 0000, which is handed over as the code; data is
        // again passed on as JSON text.
        server.replyJson("/prdapi/appinteface/familydoctor/train/toUpdate", 200,
                "{\"ret\":\"0000\",\"msg\":\"成功\",\"data\":{\"serviceSetModel\":{\"id\":\"7\"}}}");
        startServer();

        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", "7");
        params.put("count", 3);
        Outcome<String> r = new Outcome<>();
        new BasePostRequest().requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/toUpdate", params, callback(r));
        r.await();

        assertEquals("0000", r.code);
        assertEquals("{\"serviceSetModel\":{\"id\":\"7\"}}", r.data);
        TestServer.Recorded req = server.requests.get("/prdapi/appinteface/familydoctor/train/toUpdate");
        assertTrue(req.contentType.startsWith("application/json"));
        assertTrue(req.body, req.body.contains("\"serviceId\":\"7\""));
        // count stays a JSON number, and the work customerUuid is added to the JSON body.
        assertTrue(req.body, req.body.contains("\"count\":3"));
        assertTrue(req.body, req.body.contains("\"customerUuid\":\"c-work\""));
    }

    @Test
    public void captcha_arrivesAsBitmap() throws Exception {
        // A 40 by 16 PNG encoded in memory. Its width of 40 is checked after the reply is decoded
        // back into a Bitmap.
        Bitmap png = Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        server.reply("/prdapi/getAppLoginCode", 200, "image/png", bytes.toByteArray());
        startServer();

        Outcome<Bitmap> r = new Outcome<>();
        Map<String, String> params = new HashMap<>();
        params.put("loginName", "13800000000");
        new BasePostRequest().requestBitmap("https://app.example/prdapi/getAppLoginCode?", params, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap bitmap, String msg, String code) {
                r.succeeded(bitmap, msg, code);
            }

            @Override
            public void requestFail(String msg, String code) {
                r.failed(msg, code);
            }
        });
        r.await();

        assertEquals(40, r.data.getWidth());
        TestServer.Recorded req = server.requests.get("/prdapi/getAppLoginCode");
        // Unlike the other methods here, requestBitmap sends a GET with loginName in the query.
        assertEquals("GET", req.method);
        assertTrue(req.query, req.query.contains("loginName=13800000000"));
    }
}
