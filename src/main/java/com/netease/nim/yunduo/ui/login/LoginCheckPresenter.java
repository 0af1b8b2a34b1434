/*
 * Sends the login area's network requests through a single BasePostRequest and passes parsed
 * results to the view this presenter was built with. Each request method builds a string parameter
 * map and posts it. Its callback then checks the status code, where "0000" means success;
 * hasCoupon also accepts "0". fastjson or GsonUtil turns the result string into a map, list,
 * string or bean for the view. basePostRequest exists only between onCreate and onDestroy, so
 * every request method must run in that window. loginCheck reports to the login view. getVersion,
 * the three message queries and hasCoupon report to the message view. addUm and addAddress report
 * to no view.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.author.bean.VersionBean;
import com.netease.nim.yunduo.author.bean.message.MessageNewListBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginCheckPresenter implements LoginCheckContract.loginPresenter, LoginCheckContract.messagePresenter{

    /**
     * Set only by the loginView constructor. loginCheck's failure path is its only reader.
     */
    private LoginCheckContract.loginView mView;
    private HeathMallModel model;
    private BasePostRequest basePostRequest;
    /**
     * Set only by the messageView constructor. It receives every result that is not a login-check
     * failure.
     */
    private LoginCheckContract.messageView mMessageView;

    public LoginCheckPresenter(LoginCheckContract.loginView mView) {
        this.mView = mView;
    }

    public LoginCheckPresenter(LoginCheckContract.messageView mMessageView) {
        this.mMessageView = mMessageView;
    }

    @Override
    public void onCreate() {
        // The null check lets onCreate run more than once without replacing a live request object.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }

    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
        // Once this runs, any request method throws NullPointerException until onCreate creates a
        // new request object.
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }
    /**
     * 登录状态检查
     */
    @Override
    public void loginCheck(){
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map. Only failure is acted on: the status code goes to the
        // login view and the message is shown as a toast.
        basePostRequest.requestString("https://shop.example/prdapi/appcustomer/loginCheckForApp?", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {
                        mView.resultFail(statusCode);
                        ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                    }
                });
    }
    /**
     * 添加友盟信息
     */
    @Override
    public void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag,
                      String bindType, String result, String resultCode, String resultMsg){
        // Arguments are stored as given, so null values go into the map unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("customerRealName",customerRealName);
        params.put("idCard",idCard);
        params.put("youmengToken",youmengToken);
        params.put("youmengTag",youmengTag);
        params.put("bindType",bindType);
        params.put("result",result);
        params.put("resultCode",resultCode);
        params.put("resultMsg",resultMsg);
        params.put("mobileModel", ToolUtils.getSystemModel());//手机型号
        // Both callbacks are empty, so neither success nor failure reaches a view.
        basePostRequest.requestString("https://shop.example/prdapi/youmengBindLog/appendLog", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {

                    }
                });
    }

    /**
     * 检查更新
     */
    @Override
    public void getVersion( String nowversion){
        Map<String, String> params = new HashMap<>();
        // A fixed key selects the Android version record, and the caller's current version is sent
        // with it.
        params.put("appversionkey","appandroid.version");
        params.put("nowversion",nowversion);
        basePostRequest.requestString("https://shop.example/prdapi/appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                        // Only a "0000" status with a non-empty body is parsed. A null bean and
                        // any request failure both end with no callback at all.
                        if("0000".equals(statusCode) && StringUtil.isNotNull(result)){
                            VersionBean bean = GsonUtil.changeGsonToBean(result,VersionBean.class);
                            if(bean != null){
                                mMessageView.resultVersionData(bean);
                            }
                        }
                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {

                    }
                });
    }

    /**
     * 上报定位地址
     */
    @Override
    public void addAddress(String customerRealName, String idCard, AMapLocation bean){
        // bean must be non-null, because each location field is read from it directly.
        Map<String, String> params = new HashMap<>();
        params.put("customerRealName", customerRealName );
        params.put("idCard",idCard);
        params.put("locationProvince",bean.getProvince());
        params.put("locationCity", bean.getCity());
        params.put("locationRegion", bean.getDistrict());
        params.put("locationStreet", bean.getStreet());
        // The double coordinates become text by concatenation, so for example 120.15 is sent as
        // "120.15".
        params.put("longitude", "" + bean.getLongitude());
        params.put("latitude", "" + bean.getLatitude());
        basePostRequest.requestString("https://shop.example/prdapi/addressMatch/match", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {

                    }
                });
    }
    /** 获取消息中心列表角标数量*/
    @Override
    public void getMessageAllCount(){
        HashMap<String, String> params = new HashMap<>();
        basePostRequest.requestString("https://shop.example/prdapi/appinteface/innerMessageNew/getMessageAllCount", params,
                new BasePostRequest.CallBackString() {

                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                        try{
                            // Any other status shows msg as a toast and then reports
                            // resultFail(msg). A "0000" status with an empty body reports nothing.
                            if("0000".equals(statusCode)){
                                if( StringUtil.isNotNull(result)){
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    // allMessageCount is read as a string and parsed again. Any
                                    // exception here or below, such as a missing or malformed
                                    // field, is caught and reported as resultFail(msg).
                                    JSONObject dataJsonObject = JSON.parseObject(jsonObject.getString("allMessageCount"));
                                    Map<String,Integer> map = new HashMap<>();
                                    // An empty count object still delivers an empty map. Otherwise
                                    // the five keys are copied and an absent key maps to null. For
                                    // example, {"1":3,"all":3} gives 1→3 and all→3, while 6, 2 and
                                    // 5 map to null.
                                    if(dataJsonObject.size()!=0) {
                                        map.put("6", dataJsonObject.getInteger("6"));
                                        map.put("1", dataJsonObject.getInteger("1"));
                                        map.put("2", dataJsonObject.getInteger("2"));
                                        map.put("5", dataJsonObject.getInteger("5"));
                                        map.put("all", dataJsonObject.getInteger("all"));
                                    }//这里是所有消息的接口，在此处分开设置，不同类型对应不同的字符串
                                    mMessageView.resultAllData(map);
                                }
                            }else{
                                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                                mMessageView.resultFail(msg);
                            }
                        }catch (Exception e){
                            mMessageView.resultFail(msg);
                        }

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {
                        mMessageView.resultFail(msg);
                    }
                });
    }
    /**
     * 获取信息中心列表最新一条信息
     */
    @Override
    public void getMessageAllNewCount(){
        HashMap<String, String> params = new HashMap<>();
        basePostRequest.requestString("https://shop.example/prdapi/appinteface/innerMessageNew/getMessageAllNewest", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                        System.out.println("---------------------------result-msg:"+result);
                        try{
                            if("0000".equals(statusCode)){
                                if( StringUtil.isNotNull(result) ){
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    // When AllNewMessage is absent, empty or exactly "[]", neither
                                    // data nor failure reaches the view.
                                    if( StringUtil.isNotNull(jsonObject.getString("AllNewMessage")) && !jsonObject.getString("AllNewMessage").equals("[]")){
                                        List<MessageNewListBean> bean = GsonUtil.changeGsonToList(jsonObject.getString("AllNewMessage"),MessageNewListBean.class);
                                        if(bean != null){
                                            mMessageView.resultAllNewData(bean);
                                        }else{
                                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                                            mMessageView.resultFail(msg);
                                        }
                                    }
                                }else{
                                    // Unlike getMessageAllCount, a "0000" status with an empty
                                    // body counts as a failure here and is shown as a toast.
                                    ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                                    mMessageView.resultFail(msg);
                                }
                            }else{
                                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                                mMessageView.resultFail(msg);
                            }
                        }catch (Exception e){
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                            mMessageView.resultFail(msg);
                        }

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {
                    }
                });
    }

    /**
     * 获取公告信息
     */
    @Override
    public void getMessageForMe(String idCard,String realName){
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map.
        basePostRequest.requestString("https://shop.example/prdapi/appinteface/innerMessageNew/getNoticeCountForPageByIdCard", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                        try{
                            if("0000".equals(statusCode)){
                                if( StringUtil.isNotNull(result) ){
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    // Only a non-empty allcount is delivered, and it is passed as
                                    // a string. Otherwise no callback is made on success.
                                    if(StringUtil.isNotNull(jsonObject.getString("allcount"))){
                                        mMessageView.resultForMeData(jsonObject.getString("allcount"));
                                    }
                                }
                            }else{
                                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                                mMessageView.resultFail(msg);
                            }
                        }catch ( Exception e){
                            mMessageView.resultFail(msg);
                        }

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {

                    }
                });
    }
    /**
     * 获取优惠券信息
     */
    public void hasCoupon(final String macKey){
        HashMap<String, String> params = new HashMap<>();
        // The customer bean comes from the object cache under "userbean". If it is missing, or its
        // fields are empty, only macKey is sent.
        CustomerInfoBean bean = (CustomerInfoBean) new ASimpleCacheUtils(AppGlobals.getsApplication()).getObjectCache("userbean");
        params.put("macKey", macKey);
        if((bean!=null)&&(!TextUtils.isEmpty(bean.getIdCard()))){
            params.put("idcard", bean.getIdCard());
        }
        if((bean != null) &&(!TextUtils.isEmpty(bean.getMobile()))){
            params.put("mobile", bean.getMobile());
        }
        basePostRequest.requestString("https://shop.example/prdapi/appcustomer/isCashCoupon", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String statusCode) {
                        try{
                            // Both "0000" and "0" count as success. Any other status reports
                            // failure and logs the result, message and status.
                            if (!("0000".equals(statusCode)||"0".equals(statusCode))){
                                mMessageView.resultFail(msg);
                                LogUtil.e(String.format("%s,%s,%s",result,msg,statusCode));
                               return;
                            }
                            // An empty body is only logged, and the view is not told.
                            if(TextUtils.isEmpty(result)){
                                LogUtil.e("优惠券接口返回为空");
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(result);
                            final String couponUrl = jsonObject.getString("couponUrl");
                            String iscashCoupon = jsonObject.getString("iscashCoupon");
                            boolean isShow = false;
                            // The check ignores case, so "TRUE" gives true. Null, empty or any
                            // other text such as "yes" gives false.
                            if(!(TextUtils.isEmpty(iscashCoupon)) && iscashCoupon.equalsIgnoreCase("true")){
                                isShow = true;
                            }
                            // macKey is passed back unchanged. couponUrl is null when the key is
                            // missing from the response.
                            mMessageView.resultCouponData(isShow,couponUrl,macKey);
                        }catch (Exception e){
                            mMessageView.resultFail(msg);
                        }

                    }

                    @Override
                    public void requestFail(String msg, String statusCode) {

                    }
                });
    }
}
