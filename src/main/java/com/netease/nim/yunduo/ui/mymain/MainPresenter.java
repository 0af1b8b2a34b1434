/*
 * Runs the main screen's network calls as POSTs through one shared BasePostRequest and passes the
 * results to the view. The calls cover message and notice counts, cash coupon binding, live room
 * lookup, account switching, and the WeChat and account logins. Most success handlers return
 * silently when the data is null or empty, and most failure handlers do nothing. Only
 * requestMessageCount passes transport failures to resultFail. The coupon and live requests clear
 * App.clipboardStr first, and the live request also clears the system clipboard. Nothing in this
 * class clears mainView or checks it for null.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 类的功能描述 ——MVP 实现类
 */
public class MainPresenter extends BasePresenter implements MainContract.presenter{

    private MainContract.mainView mainView;
    /**
     * The helper is created when the field is initialised, so requests work even before onCreate.
     * onCreate recreates it only when it is null.
     */
    private BasePostRequest postReq = new BasePostRequest();

    public MainPresenter(MainContract.mainView mainView){
        this.mainView = mainView;

    }

    @Override
    public void onCreate() {
        if (postReq == null){
            postReq = new BasePostRequest();
        }
    }

    /*
    * 接口请求
    * */

    @Override
    public void requestMessageCount() {  //消息中心
        String messageCount = "https://api.app-server.example/prdapi/appinteface/innerMessageNew/getMessageAllCount";

        // The count request is sent with an empty body.
        Map<String,String> reqObject = new HashMap<>();

        postReq.requestString(messageCount, reqObject, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg,String code) {
                try {
                    // "0000" is the success code. Any other code shows msg as a long toast and
                    // reports it through resultFail. A success code with null data reaches the
                    // view with nothing.
                    if ("0000".equals(code)) {
                        if (StringUtil.isNotNull(data)) {
                            // The counts sit under "allMessageCount" and are parsed again from
                            // that field's string form. Example:
                            // {"allMessageCount":{"1":3,"all":3}} gives
                            // {"6":null,"1":3,"2":null,"5":null,"all":3}, because getInteger
                            // returns null for missing keys. If the field is absent, the parse
                            // gives null and the size check throws into the catch.
                            JSONObject jsonObject = JSON.parseObject(JSON.parseObject(data).getString("allMessageCount"));
                            Map<String,Integer> itemMap = new HashMap<>();
                            // An empty count object still reaches the view, as an empty map.
                            if (jsonObject.size() != 0){//解析出来的数据
                                itemMap.put("6",jsonObject.getInteger("6"));
                                itemMap.put("1",jsonObject.getInteger("1"));
                                itemMap.put("2",jsonObject.getInteger("2"));
                                itemMap.put("5",jsonObject.getInteger("5"));
                                itemMap.put("all",jsonObject.getInteger("all"));
                            }

                            mainView.dataForMessage(itemMap);
                        }
                    }else{
                         ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                        mainView.resultFail(msg);
                    }
                }catch (Exception e){
                    // Any parse or cast error ends up here and is reported as a failure carrying
                    // the server's msg.
                    mainView.resultFail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mainView.resultFail(msg);
            }
        });
    }

    @Override
    public void requestMineCount(String cardId, String reqType) {
        String mineCount = "https://api.app-server.example/prdapi/appinteface/innerMessageNew/getNoticeCountForPageByIdCard";

        // This body is also sent empty.
        Map<String,String> reqObject = new HashMap<>();

        postReq.requestString(mineCount, reqObject, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg,String code) {
                try {
                    if ("0000".equals(code)) {
                        if (StringUtil.isNotNull(data)) {
                            JSONObject jsonObject = JSON.parseObject(data);
                            //输出所有未读消息数两
                            if (StringUtil.isNotNull(jsonObject.getString("allcount"))){
                                // The count arrives as a string. "12" gives dataForMine(12). A
                                // non-numeric value throws NumberFormatException, which the catch
                                // turns into resultFail.
                                mainView.dataForMine(Integer.parseInt(jsonObject.getString("allcount")));
                            }
                        }
                    }else{
                        ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                        mainView.resultFail(msg);
                    }
                }catch (Exception e){
                    mainView.resultFail(msg);

                }
            }

            // Transport failures for the notice count are not passed to the view.
            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    @Override
    public void requestCashCoupon(String coupon){
        // The stored clipboard text is cleared before the request, whatever its outcome.
        App.clipboardStr = "";
        final Map<String, String> reqObject = new HashMap<>();
        reqObject.put("macKey", coupon);
        postReq.requestString("https://api.app-server.example/prdapi/appcustomer/bangdingCashCoupon", reqObject, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg,String code) {
                if (data == null) {
                    return;
                }
                JSONObject jsonObj = JSONObject.parseObject(data);
                // The view is called only when "state" reads as the string "true". A missing key
                // or any other value drops the reply. couponUrl may still be null when passed on.
                if (jsonObj.containsKey("state") && jsonObj.getString("state").equals("true")) {
                    String url;
                    url = jsonObj.getString("couponUrl");

                    mainView.cashCouponData(url);
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }


    @Override
    public void requestLive(String inviteId) {  //跳转直播

        App.clipboardStr = "";
        // The system clipboard is cleared along with App.clipboardStr.
        ClipboardUtils.clearClipboard();
        final Map<String, String> reqObject = new HashMap<>();
        reqObject.put("id", inviteId);
        postReq.requestString("https://api.app-server.example/prdapi/CTerminalStudio/v0/getLiveDataById/app", reqObject, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg,String code) {

                // Empty data is dropped. Otherwise Gson maps the data onto VideoLiveInfoBean, and
                // the bean goes to the view without further checks.
                if(TextUtils.isEmpty(data)){
                    return;
                }
                VideoLiveInfoBean videoLiveInfoBean = GsonUtil.changeGsonToBean(data, VideoLiveInfoBean.class);
                mainView.goLive(videoLiveInfoBean);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }


    @Override
    public void appToChangeAccounts(String customerUuid){
        Map<String,String> map = new HashMap<>();
        map.put("changeCustomerUuid", customerUuid);

        // Account switching goes through requestChangeAccountObjectString rather than
        // requestString, and the data string is passed to the view unparsed.
        postReq.requestChangeAccountObjectString("https://api.app-server.example/prdapi/appinteface/appPersonalAccount/appChangeAccountNew", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                mainView.appToChangeAccountsResult(data);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void wxLogin(Map<String,String> map) {

        // The caller's map is sent as the request body as given, and a non-empty reply goes to
        // wxLoginResult unparsed.
        postReq.requestString("https://api.app-server.example/prdapi/appinterface/thirdLoginRegApi/weixinLoginRegCallback", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                mainView.wxLoginResult(data);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void accountLogin(Map<String, String> map) {
        // Account login uses the same request method as account switching and passes the raw data
        // string on. Failures are ignored.
        postReq.requestChangeAccountObjectString("https://api.app-server.example/prdapi/appcustomer/login?", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                mainView.accountLoginResult(data);

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

}
