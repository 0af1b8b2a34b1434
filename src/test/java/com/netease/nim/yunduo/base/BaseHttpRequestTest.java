/*
 * Runs BaseHttpRequest against the loopback TestServer from RequestTestSupport and records each
 * callback in an Outcome. sendPostData posts JSON with the signed-in customerUuid added. It
 * returns a ResponseData whose data is JSON text, or calls requestFail with CODE_BAD_REPLY or
 * CODE_NO_CONNECTION. sendPostDataOld posts a form and returns a ResponseDataOld holding code and
 * result. Each test registers its reply first, then calls startServer, then sends and waits.
 */
package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.author.bean.ResponseDataOld;
import com.netease.nim.yunduo.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseHttpRequestTest extends RequestTestSupport {

    /**
     * Gson target for the rows of the orderList data array; its field names match the JSON keys
     * uuid and name.
     */
    public static class Item {
        String uuid;
        String name;
    }

    /**
     * Adapts the request callback to an Outcome, which records the arguments, notes whether the
     * call came on the main thread and sets the flag that await waits for.
     */
    private static BaseHttpRequest.HttpCallBackData callback(Outcome<ResponseData> r) {
        return new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData d, String m, String c) {
                r.succeeded(d, m, c);
            }

            @Override
            public void requestFail(String m, String c) {
                r.failed(m, c);
            }
        };
    }

    /**
     * Blocks by running the main looper, where the callbacks are posted, until one arrives. After
     * startServer the URL's host is sent to the loopback server, so only the path has to match a
     * registered reply.
     */
    private static Outcome<ResponseData> orderList(Map<String, Object> params) throws InterruptedException {
        Outcome<ResponseData> r = new Outcome<>();
        new BaseHttpRequest().sendPostData("https://shop.example/prdapi/user/order/v0/orderList/app", params, callback(r));
        return r.await();
    }

    @Before
    public void setUp() {
        // Signs in c-1 with no prefix; that uuid is expected inside the JSON body.
        signIn("", "c-1", "s-1", "t-1");
    }

    @Test
    public void orderList_jsonPost_dataParsesIntoBeansOnMainThread() throws Exception {
        server.replyJson("/prdapi/user/order/v0/orderList/app", 200,
                "{\"code\":\"0\",\"message\":\"请求成功\",\"data\":[{\"uuid\":\"o1\",\"name\":\"A\"},{\"uuid\":\"o2\",\"name\":\"B\"}]}");
        // Has to run after replyJson and before the request, because it also points the app's
        // OkHttp client at the server.
        startServer();

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("status", "all");
        Outcome<ResponseData> r = orderList(params);

        assertTrue(r.success);
        assertTrue(r.onMainThread);
        assertEquals("0", r.code);
        assertEquals("请求成功", r.msg);
        // getData() is the data array as JSON text, parsed here into two Items.
        List<Item> items = GsonUtil.changeGsonToList(r.data.getData(), Item.class);
        assertEquals(2, items.size());
        assertEquals("o2", items.get(1).uuid);
        TestServer.Recorded req = server.requests.get("/prdapi/user/order/v0/orderList/app");
        assertTrue(req.contentType.startsWith("application/json"));
        // pageNum was put in as an Integer and stays a JSON number, not a quoted string.
        assertTrue(req.body, req.body.contains("\"pageNum\":1"));
        assertTrue(req.body, req.body.contains("\"customerUuid\":\"c-1\""));
    }

    @Test
    public void notJson_reachesRequestFail() throws Exception {
        // A 200 reply with an HTML body cannot be parsed as JSON and is reported as CODE_BAD_REPLY
        // rather than as a success.
        server.reply("/prdapi/user/order/v0/orderList/app", 200, "text/html", "<html>gateway</html>".getBytes("UTF-8"));
        startServer();

        Outcome<ResponseData> r = orderList(new HashMap<>());

        assertTrue(!r.success);
        assertEquals(BasePostRequest.CODE_BAD_REPLY, r.code);
    }

    @Test
    public void noServer_reachesRequestFailOnMainThread() throws Exception {
        // Started so that the redirect points at its address, then stopped so that the connection
        // is refused and the request fails with CODE_NO_CONNECTION.
        startServer();
        server.stop();

        Outcome<ResponseData> r = orderList(new HashMap<>());

        assertTrue(!r.success);
        assertTrue(r.onMainThread);
        assertEquals(BasePostRequest.CODE_NO_CONNECTION, r.code);
    }

    @Test
    public void weixinLogin_oldInterfaceGivesCodeAndResult() throws Exception {
        // The old interface wraps its payload in result instead of data, and this 20000 reply
        // still reaches requestSuccess, as the non-null data below shows.
        server.replyJson("/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", 200,
                "{\"code\":\"20000\",\"msg\":\"请绑定手机号\",\"result\":{\"mobile\":\"\"}}");
        startServer();

        Outcome<ResponseDataOld> r = new Outcome<>();
        Map<String, Object> params = new HashMap<>();
        params.put("unionid", "u-1");
        new BaseHttpRequest().sendPostDataOld("https://api.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", params,
                new BaseHttpRequest.HttpCallBackDataOld() {
                    @Override
                    public void requestSuccess(ResponseDataOld data, String msg, String code) {
                        r.succeeded(data, msg, code);
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        r.failed(msg, code);
                    }
                });
        r.await();

        assertEquals("20000", r.data.getCode());
        assertEquals("{\"mobile\":\"\"}", r.data.getResult());
        String body = server.requests.get("/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback").body;
        // The old interface posts a form, so the parameter appears as unionid=u-1 rather than as
        // JSON.
        assertTrue(body, body.contains("unionid=u-1"));
    }
}
