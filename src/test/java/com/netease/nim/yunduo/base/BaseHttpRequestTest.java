package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.author.bean.ResponseDataOld;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseHttpRequestTest {
    private TestServer server;

    public static class Item {
        String uuid;
        String name;
    }

    private static final class Result {
        final AtomicBoolean done = new AtomicBoolean();
        boolean success;
        boolean onMainThread;
        ResponseData data;
        String msg;
        String code;

        BaseHttpRequest.HttpCallBackData callback() {
            return new BaseHttpRequest.HttpCallBackData() {
                @Override
                public void requestSuccess(ResponseData d, String m, String c) {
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
        sp.put("sp_customerUuid", "c-1");
        sp.put("sp_sessionId", "s-1");
        sp.put("sp_tokenId", "t-1");
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
        RequestTestSupport.clear();
    }

    @Test
    public void orderList_jsonPost_dataParsesIntoBeansOnMainThread() throws Exception {
        server.replyJson("/prdapi/user/order/v0/orderList/app", 200,
                "{\"code\":\"0\",\"message\":\"请求成功\",\"data\":[{\"uuid\":\"o1\",\"name\":\"A\"},{\"uuid\":\"o2\",\"name\":\"B\"}]}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("status", "all");
        Result r = new Result();
        new BaseHttpRequest().sendPostData("https://shop.example/prdapi/user/order/v0/orderList/app", params, r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(r.success);
        assertTrue(r.onMainThread);
        assertEquals("0", r.code);
        assertEquals("请求成功", r.msg);
        List<Item> items = GsonUtil.changeGsonToList(r.data.getData(), Item.class);
        assertEquals(2, items.size());
        assertEquals("o2", items.get(1).uuid);
        TestServer.Recorded req = server.requests.get("/prdapi/user/order/v0/orderList/app");
        assertTrue(req.contentType.startsWith("application/json"));
        assertTrue(req.body, req.body.contains("\"pageNum\":1"));
        assertTrue(req.body, req.body.contains("\"customerUuid\":\"c-1\""));
    }

    @Test
    public void nonSuccessCode_comesWithMessageAndEmptyList() throws Exception {
        server.replyJson("/prdapi/user/order/v0/orderList/app", 200, "{\"code\":\"1011\",\"message\":\"无数据\",\"data\":[]}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        Result r = new Result();
        new BaseHttpRequest().sendPostData("https://shop.example/prdapi/user/order/v0/orderList/app", new HashMap<String, Object>(), r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(r.success);
        assertEquals("1011", r.code);
        assertEquals("无数据", r.msg);
        assertEquals("[]", r.data.getData());
    }

    @Test
    public void notJson_reachesRequestFail() throws Exception {
        server.reply("/prdapi/user/order/v0/orderList/app", 200, "text/html", "<html>gateway</html>".getBytes("UTF-8"));
        server.start();
        RequestTestSupport.pointAppAt(server);

        Result r = new Result();
        new BaseHttpRequest().sendPostData("https://shop.example/prdapi/user/order/v0/orderList/app", new HashMap<String, Object>(), r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(!r.success);
        assertEquals(BasePostRequest.CODE_BAD_REPLY, r.code);
    }

    @Test
    public void noServer_reachesRequestFailOnMainThread() throws Exception {
        server.start();
        RequestTestSupport.pointAppAt(server);
        server.stop();

        Result r = new Result();
        new BaseHttpRequest().sendPostData("https://shop.example/prdapi/user/order/v0/orderList/app", new HashMap<String, Object>(), r.callback());
        RequestTestSupport.await(r.done);

        assertTrue(!r.success);
        assertTrue(r.onMainThread);
        assertEquals(BasePostRequest.CODE_NO_CONNECTION, r.code);
    }

    @Test
    public void weixinLogin_oldInterfaceGivesCodeAndResult() throws Exception {
        server.replyJson("/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", 200,
                "{\"code\":\"20000\",\"msg\":\"请绑定手机号\",\"result\":{\"mobile\":\"\"}}");
        server.start();
        RequestTestSupport.pointAppAt(server);

        final AtomicBoolean done = new AtomicBoolean();
        final ResponseDataOld[] got = new ResponseDataOld[1];
        Map<String, Object> params = new HashMap<>();
        params.put("unionid", "u-1");
        new BaseHttpRequest().sendPostDataOld("https://api.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", params,
                new BaseHttpRequest.HttpCallBackDataOld() {
                    @Override
                    public void requestSuccess(ResponseDataOld data, String msg, String code) {
                        got[0] = data;
                        done.set(true);
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        done.set(true);
                    }
                });
        RequestTestSupport.await(done);

        assertEquals("20000", got[0].getCode());
        assertEquals("{\"mobile\":\"\"}", got[0].getResult());
        String body = server.requests.get("/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback").body;
        assertTrue(body, body.contains("unionid=u-1"));
    }
}
