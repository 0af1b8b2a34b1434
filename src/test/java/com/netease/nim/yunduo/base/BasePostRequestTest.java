package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePostRequestTest {
    private TestServer server;

    /** What a CallBackString received. */
    private static final class Result {
        final AtomicBoolean done = new AtomicBoolean();
        boolean success;
        boolean onMainThread;
        String data;
        String msg;
        String code;

        BasePostRequest.CallBackString callback() {
            return new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String d, String m, String c) {
                    success = true;
                    data = d;
                    msg = m;
                    code = c;
                    onMainThread = RequestTestSupport.onMainThread();
                    done.set(true);
                }

                @Override
                public void requestFail(String m, String c) {
                    msg = m;
                    code = c;
                    onMainThread = RequestTestSupport.onMainThread();
                    done.set(true);
                }
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.clear();
        // a signed-in person who has switched to a work identity
        sp.put("sp_customerUuid", "c-login");
        sp.put("sp_sessionId", "s-login");
        sp.put("sp_tokenId", "t-login");
        sp.put("sp_NOWcustomerUuid", "c-work");
        sp.put("sp_NOWsessionId", "s-work");
        sp.put("sp_NOWtokenId", "t-work");
        sp.put("sp_WORKcustomerUuid", "c-work");
        sp.put("sp_WORKsessionId", "s-work");
        sp.put("sp_WORKtokenId", "t-work");
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
        RequestTestSupport.clear();
    }

    @Test
    public void login_formPostCarriesSession_andDataArrivesOnMainThread() throws Exception {
        server.replyJson("/prdapi/appcustomer/login", 200,
                "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"customerUuid\":\"c-1\",\"price\":1.50}}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Map<String, String> params = new HashMap<>();
        params.put("loginName", "13800000000");
        params.put("pwd", "secret 1");
        Result r = new Result();
        new BasePostRequest().requestString("https://app.example/prdapi/appcustomer/login?", params, r.callback());
        RequestTestSupport.await(r.done);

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
        assertTrue(req.body, req.body.contains("pwd=secret%201"));
        // the identity in use goes with the request
        assertTrue(req.body, req.body.contains("customerUuid=c-work"));
        assertTrue(req.body, req.body.contains("tokenId=t-work"));
        assertEquals("s-work", req.headers.get("sessionId"));
    }

    @Test
    public void nonSuccessCode_isHandedToRequestSuccessForTheCallerToJudge() throws Exception {
        server.replyJson("/prdapi/appcustomer/login", 200, "{\"code\":\"501\",\"msg\":\"请输入验证码\"}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Result r = new Result();
        new BasePostRequest().requestString("https://app.example/prdapi/appcustomer/login?", new HashMap<String, String>(), r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(r.success);
        assertEquals("501", r.code);
        assertEquals("请输入验证码", r.msg);
        assertNull(r.data);
    }

    @Test
    public void httpError_reachesRequestFailWithTheStatus() throws Exception {
        server.replyJson("/prdapi/products/shop/v0/getProducts/app", 500, "{\"error\":\"boom\"}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Result r = new Result();
        new BasePostRequest().shopCartRequest("https://shop.example/prdapi/products/shop/v0/getProducts/app", new HashMap<String, String>(), r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(!r.success);
        assertTrue(r.onMainThread);
        assertEquals("500", r.code);
        assertEquals(BasePostRequest.NET_ERROR, r.msg);
    }

    @Test
    public void accountSwitch_goesInTheLoginSessionNotTheWorkIdentity() throws Exception {
        server.replyJson("/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", 200,
                "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"nowUserType\":\"2\"}}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Map<String, String> params = new HashMap<>();
        params.put("changeCustomerUuid", "c-work");
        Result r = new Result();
        new BasePostRequest().requestChangeAccountObjectString(
                "https://api.app-server.example/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", params, r.callback());
        RequestTestSupport.await(r.done);

        assertEquals("{\"nowUserType\":\"2\"}", r.data);
        String body = server.requests.get("/prdapi/appinteface/appPersonalAccount/appChangeAccountNew").body;
        assertTrue(body, body.contains("customerUuid=c-login"));
        assertTrue(body, body.contains("sessionId=s-login"));
    }

    @Test
    public void workLog_jsonBodyWithRetCode() throws Exception {
        server.replyJson("/prdapi/appinteface/familydoctor/train/toUpdate", 200,
                "{\"ret\":\"0000\",\"msg\":\"成功\",\"data\":{\"serviceSetModel\":{\"id\":\"7\"}}}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", "7");
        params.put("count", 3);
        Result r = new Result();
        new BasePostRequest().requestWorkString("https://api.health.example/prdapi/appinteface/familydoctor/train/toUpdate", params, r.callback());
        RequestTestSupport.await(r.done);

        assertEquals("0000", r.code);
        assertEquals("{\"serviceSetModel\":{\"id\":\"7\"}}", r.data);
        TestServer.Recorded req = server.requests.get("/prdapi/appinteface/familydoctor/train/toUpdate");
        assertTrue(req.contentType.startsWith("application/json"));
        assertTrue(req.body, req.body.contains("\"serviceId\":\"7\""));
        assertTrue(req.body, req.body.contains("\"count\":3"));
        assertTrue(req.body, req.body.contains("\"customerUuid\":\"c-work\""));
    }

    @Test
    public void captcha_arrivesAsBitmap() throws Exception {
        Bitmap png = Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        server.reply("/prdapi/getAppLoginCode", 200, "image/png", bytes.toByteArray());
        server.start();
        RequestTestSupport.pointAppAt(server);

        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<Bitmap> got = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("loginName", "13800000000");
        new BasePostRequest().requestBitmap("https://app.example/prdapi/getAppLoginCode?", params, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap bitmap, String msg, String code) {
                got.set(bitmap);
                done.set(true);
            }

            @Override
            public void requestFail(String msg, String code) {
                done.set(true);
            }
        });
        RequestTestSupport.await(done);

        assertEquals(40, got.get().getWidth());
        TestServer.Recorded req = server.requests.get("/prdapi/getAppLoginCode");
        assertEquals("GET", req.method);
        assertTrue(req.query, req.query.contains("loginName=13800000000"));
    }
}
