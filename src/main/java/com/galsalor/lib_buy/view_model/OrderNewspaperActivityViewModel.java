/*
 * Drives the newspaper order screen. setIntent stores the product and channel extras,
 * requestPriceList fetches the price options for that product into productPriceList, and the
 * screen stores the chosen option through setProductPriceBean. requestBuyNow then chains two
 * requests: it first looks up the cart entries for the product and period count, then submits them
 * as a quick batch purchase and posts a one-key map to the inherited result LiveData. Each result
 * map uses its key, "success" or "fail", as the outcome flag, and its value is either null or the
 * parsed list.
 */
package com.galsalor.lib_buy.view_model;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_buy.bean.BuyBean;
import com.galsalor.lib_buy.bean.ProductOrderInfo;
import com.galsalor.lib_buy.bean.ProductPriceBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderNewspaperActivityViewModel extends BaseViewModel<BuyBean> implements IOrderViewModel {
    /**
     * Holds a single-entry map: "success" with the parsed price list, or "fail" with null.
     */
    private MutableLiveData<Map<String, List<ProductPriceBean>>> productPriceList = new MutableLiveData<>();
    private BaseHttpRequest baseHttpRequest;
    // 常量参数
    private final boolean IS_DEV = false;//  true--开发模式
    private String productId;//传递的必选的产品id
    private String publicationType;//传递必选的刊物类型
    /**
     * setIntent replaces these defaults and can set them to null, so requestBuyNow falls back to
     * DEFAULT and "" when it sends them.
     */
    private String channelType = "DEFAULT";//可选，订单来源，订单类型、频道。默认：DEFAULT
    private String channelId = "";//可选，渠道ID，默认：""
    private String store = "";//可选，门店ID
    private String storeType = "";//可选，门店类型
    /**
     * Price option chosen on the screen; requestBuyNow reads its period count, so this must be set
     * before that call.
     */
    private ProductPriceBean productPriceBean;


    public OrderNewspaperActivityViewModel() {
        if (baseHttpRequest == null)
            baseHttpRequest = new BaseHttpRequest();
    }

    @Override
    public void requestBuyNow() {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productId);
        // Appending to "" turns the period count into text, e.g. 12 becomes "12".
        param.put("numberPeriods", productPriceBean.getNumberPeriods() + "");

        // The request goes to the proxy URL with module and real-path headers naming the backend
        // path, plus the login token saved in the sp_user preferences.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("module", "order-center");
        headMap.put("real-path", "ProductMainDescription/findShoppingCartList");
        headMap.put("token", SPUtils.getInstance("sp_user").getString("sp_tokenId"));
        baseHttpRequest.requestStringGet1(CommonNet.URL_PROXY, param, headMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String msgCode) {
                // Any code other than 200 ends here without posting a value.
                if (msgCode.equals("200")) {
                    //返回的数据，目前为一个集合
                    List<ProductOrderInfo> productOrderInfoList = GsonUtil.changeGsonToList(responseData.getData(), ProductOrderInfo.class);
                    // A null or empty cart list stops here, so no purchase request is sent and
                    // result is not updated.
                    if (productOrderInfoList == null || productOrderInfoList.size() == 0) {
                        return;
                    }

                    //提交数据到订单接口
                    Map<String, String> paramMap = new HashMap<>();

                    // Joins every product UUID with commas, e.g. items A, B and C give "A,B,C".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < productOrderInfoList.size(); i++) {
                        if (i == 0) {
                            stringBuffer.append(productOrderInfoList.get(i).getProductUuid());
                        } else {
                            stringBuffer.append(",");
                            stringBuffer.append(productOrderInfoList.get(i).getProductUuid());
                        }
                    }

                    paramMap.put("products", stringBuffer.toString());
                    // Each product is bought once, and the dealer is taken from the first cart
                    // item only.
                    paramMap.put("buyCounts", 1 + "");
                    paramMap.put("division", productOrderInfoList.get(0).getDealerUuid());
                    paramMap.put("isQuick", String.valueOf(true));
                    // These fields can be null when the intent lacked the extras, so empty values
                    // fall back to DEFAULT and "".
                    paramMap.put("channelType", TextUtils.isEmpty(channelType) ? "DEFAULT" : channelType);
                    paramMap.put("channelId", TextUtils.isEmpty(channelId) ? "" : channelId);
                    // Store fields are sent only when a store type is present; the store id then
                    // defaults to "".
                    if (!TextUtils.isEmpty(storeType)) {
                        paramMap.put("store", TextUtils.isEmpty(store) ? "" : store);
                        paramMap.put("storeType", storeType);
                    }

                    baseHttpRequest.requestString(CommonNet.URL_PRODUCT_DETAIL_ADD_OR_BUY_BATCH, paramMap, new BaseHttpRequest.HttpCallBackData() {
                        @Override
                        public void requestSuccess(ResponseData responseData, String msg, String msgCode) {
                            Map<String, BuyBean> resultData = new HashMap<>();
                            // Even with code 200, a null or "[]" payload counts as a failure, and
                            // any other payload counts as success; the map value is always null,
                            // so only the key matters.
                            if (msgCode.equals("200")) {
                                if (responseData.getData() == null || responseData.getData().equals("[]")) {
                                    resultData.put("fail", null);
                                } else {
                                    resultData.put("success", null);
                                }
                            } else {
                                resultData.put("fail", null);
                            }
                            result.setValue(resultData);
                        }

                        @Override
                        public void requestFail(String msg, String msgCode) {
                            ToastUtil.showToast(msg);
                        }
                    });

                }
            }

            @Override
            public void requestFail(String msg, String msgCode) {
            }
        });
    }

    @Override
    public void setIntent(Intent intent) {
        // Missing extras come back as null and overwrite the field defaults.
        productId = intent.getStringExtra("productId");
        publicationType = intent.getStringExtra("publicationType");
        channelId = intent.getStringExtra("channelId");
        channelType = intent.getStringExtra("channelType");
        store = intent.getStringExtra("store");
        storeType = intent.getStringExtra("storeType");
    }

    @Override
    public void requestPriceList() {
        Map<String, String> param = new HashMap<>();
        param.put("publicationType", publicationType);
        param.put("productUuid", productId);

        Map<String, String> headMap = new HashMap<>();
        headMap.put("module", "order-center");
        headMap.put("real-path", "/NewspaperonSetting/findNewspaperonList");
        headMap.put("token", SPUtils.getInstance("sp_user").getString("sp_tokenId"));
        baseHttpRequest.requestStringGet1(CommonNet.URL_PROXY, param, headMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String msgCode) {

                Map<String, List<ProductPriceBean>> resultData = new HashMap<>();
                if (msgCode.equals("200")) {
                    // On code 200 the parsed list is stored under success as it is, whatever its
                    // length.
                    List<ProductPriceBean> list = GsonUtil.changeGsonToList(responseData.getData(), ProductPriceBean.class);
                    resultData.put("success", list);

                } else {
                    resultData.put("fail", null);
                }
                productPriceList.setValue(resultData);
            }

            @Override
            public void requestFail(String msg, String msgCode) {
                Map<String, List<ProductPriceBean>> resultData = new HashMap<>();
                resultData.put("fail", null);
                productPriceList.setValue(resultData);
            }
        });
    }

    @Override
    public MutableLiveData<Map<String, List<ProductPriceBean>>> getPriceListResult() {
        return productPriceList;
    }

    @Override
    public ProductPriceBean getProductPriceBean() {
        return productPriceBean;
    }

    @Override
    public void setProductPriceBean(ProductPriceBean productPriceBean) {
        this.productPriceBean = productPriceBean;
    }
}
