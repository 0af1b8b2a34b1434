/*
 * Backs the newspaper subscription screen with two independent requests. requestSubscriptionPrice
 * fetches the subscription price list and posts it to the inherited result LiveData.
 * requestOrderSubscription wraps one goods item in an order object, sends it as JSON through the
 * proxy endpoint and posts the outcome to orderSubscriptionResult. Both post single-entry maps
 * whose key, "success" or "fail", carries the outcome.
 */
package com.galsalor.lib_buy.view_model;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_buy.bean.ElectroniceBean;
import com.galsalor.lib_buy.bean.OrderInfo;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionNewspaperActivityViewModel extends BaseViewModel<List<ElectroniceBean>> implements ISubscriptionNewspaperViewModel {
    private BaseHttpRequest baseHttpRequest;
    /**
     * Untyped LiveData that carries a Map<String, Object>; its only key gives success or fail, and
     * the value is always null.
     */
    private MutableLiveData orderSubscriptionResult = new MutableLiveData();

    public SubscriptionNewspaperActivityViewModel(){
        if (baseHttpRequest == null)
            baseHttpRequest = new BaseHttpRequest();
    }

    @Override
    public void requestSubscriptionPrice() {
        // The price request needs no query parameters, so an empty map is passed.
        HashMap<String, String> dates = new HashMap<>();
        baseHttpRequest.requestStringGet(CommonNet.URL_ELECTRONICS_PRICE, dates, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String msgCode) {
                Map<String, List<ElectroniceBean>> resultData = new HashMap<>();
                if (msgCode.equals("200")) {
                    // A 200 response with null or "[]" data returns before posting, so observers
                    // get no update, unlike a non-200 code, which posts fail.
                    if (responseData.getData() == null || responseData.getData().equals("[]")) {
                        return;
                    }
                    List<ElectroniceBean> mlist = GsonUtil.changeGsonToList(responseData.getData(), ElectroniceBean.class);

                    resultData.put("success", mlist);
                } else {
                    resultData.put("fail", null);
                }

                result.setValue(resultData);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<ElectroniceBean>> resultData = new HashMap<>();
                resultData.put("fail", null);
                // A transport failure is reported as fail, the same as a non-200 code.
                result.setValue(resultData);
            }
        });
    }

    @Override
    public void requestOrderSubscription(String orderMoney,String orderAmount, String goodsId, String durationType) {
        Map<String, String> param = new HashMap<>();
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderType("xndd");
        orderInfo.setTemplateId("zlmb");//模板id
        orderInfo.setOrderCategory("0");
        orderInfo.setOrderMoney(orderMoney);
        orderInfo.setOrderAmount(orderAmount);

        // The order carries exactly one detail line, built from goodsId and durationType.
        List<OrderInfo.XnorderDetailVoBean> orderDetailBeanList = new ArrayList<>();
        OrderInfo.XnorderDetailVoBean orderDetailBean = new OrderInfo.XnorderDetailVoBean();
        orderDetailBean.setGoodsId(goodsId);
        orderDetailBean.setDurationType(durationType);
        orderDetailBeanList.add(orderDetailBean);

        orderInfo.setXnorderDetailVo(orderDetailBeanList);
        //订单主表内容
        param.put("data", new Gson().toJson(orderInfo));

        Map<String, String> headMap = new HashMap<>();
        headMap.put("module", "order-center");
        headMap.put("real-path", "/xnOrderMain/automaticStrategy");
        headMap.put("token", SPUtils.getInstance("sp_user").getString("sp_tokenId"));
        baseHttpRequest.requestString1(CommonNet.URL_PROXY, param, headMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String msgCode) {

                Map<String, Object> resultData = new HashMap<>();
                // Only the response code is checked here; the response data is ignored.
                if (msgCode.equals("200")) {
                    resultData.put("success", null);
                } else {
                    resultData.put("fail", null);
                }

                orderSubscriptionResult.setValue(resultData);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, Object> resultData = new HashMap<>();
                resultData.put("fail", null);

                orderSubscriptionResult.setValue(resultData);
            }
        });
    }

    @Override
    public MutableLiveData getOrderSubscriptionResult() {
        return orderSubscriptionResult;
    }
}
