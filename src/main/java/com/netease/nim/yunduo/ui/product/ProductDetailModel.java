/*
 * Sends each product-detail request to the server: each method builds a parameter map and passes
 * it, with a path under one base address, to a single shared BasePostRequest, which reports the
 * result to the caller's callback. Two pieces of state shape the parameters. channelType and
 * channelId are sent by both add-or-buy methods. analysisShareBean, once set or lazily built by
 * getChannel, makes setMap add store fields to the requests that pass through it. Calling
 * setChannel(type, id) after a bean exists does not change that bean, so the call order affects
 * what getChannel returns.
 */
package com.netease.nim.yunduo.ui.product;

import android.text.TextUtils;

import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailModel implements ProductDetailContract.Model {
    /**
     * Every request path in this class is appended to this prefix.
     */
    private static final String BASE_ADDRESS_URL = "https://mall-api.example";
    private final boolean IS_DEV = false;
    /**
     * Created once in the constructor and reused by every request method.
     */
    private BasePostRequest basePostRequest;
    /**
     * Defaults to "DEFAULT" and "" until setChannel(String, String) runs. Both add-or-buy methods
     * send these values, and getChannel copies them into a new bean.
     */
    private String channelType = "DEFAULT";
    private String channelId = "";
    /**
     * Stays null until setChannel(AnalysisShareBean) or getChannel assigns it. While it is
     * non-null, setMap adds its store and storeType to the requests that call setMap.
     */
    private AnalysisShareBean analysisShareBean = null;


    public ProductDetailModel() {
        basePostRequest = new BasePostRequest();
    }

    @Override
    public void getProductData(String productUuid, String doctorFlag, String backUrl, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("doctorFlag", doctorFlag);
        params.put("backUrl", backUrl);
        params.put("key", "system.terminal");
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getProductData", params, callBackString);
    }

    @Override
    public void requestProductPreviewImages(String productUuid, final BasePostRequest.CallBackString callBackString) {
        String url = BASE_ADDRESS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        basePostRequest.requestString(url + "/prdapi/products/categorys/v0/getProductPreviewImages/app", params, callBackString);
    }

    @Override
    public void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId, String customerUuid, final BasePostRequest.CallBackString callBackString) {
        String url = BASE_ADDRESS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("buyCount", buyCount);
        params.put("selProductUuids", selProductUuids);
        params.put("promotionId", promotionId);
        params.put("customerUuid", customerUuid);
        basePostRequest.requestString(url + "/prdapi//interface/front/productData/H5/details/getPromotionsBySelProducts/app", params, callBackString);
    }

    @Override
    public void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount, String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions, String groupId, final BasePostRequest.CallBackString callBackString) {
        String url = BASE_ADDRESS_URL;
        Map<String, Object> params = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out of the
        // map.
        if (!TextUtils.isEmpty(customerUuid))
            params.put("customerUuid", customerUuid);
        if (!TextUtils.isEmpty(product))
            params.put("product", product);
        if (!TextUtils.isEmpty(division))
            params.put("division", division);
        if (!TextUtils.isEmpty(isQuick))
            params.put("isQuick", isQuick);
        if (!TextUtils.isEmpty(buyCount))
            params.put("buyCount", buyCount);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        if (!TextUtils.isEmpty(groupId))
            params.put("groupId", groupId);
        // A null or empty list is left out, so the server never receives an empty accessory or
        // promotions entry.
        if (accessories != null && accessories.size() > 0)
            params.put("accessory", accessories);
        if (promotions != null && promotions.size() > 0)
            params.put("promotions", promotions);
        // Unlike the optional fields above, the channel is always sent, even when it still holds
        // the defaults "DEFAULT" and "".
        params.put("channelType", channelType);
        params.put("channelId", channelId);

        basePostRequest.requestPost(url + "/prdapi//interface/front/productData/H5/details/addOrBuyProducts/app", params, callBackString);
    }

    @Override
    public void requestBaseProductInfo(String productUuid, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        // setMap adds keys to the same map and returns it, so mapParam and params are one object.
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/products/categorys/v0/getBaseProductInfo/app", mapParam, callBackString);
    }

    @Override
    public void requestProductIntroduce(String productUuid, final BasePostRequest.CallBackString callBackString) {
        String url = BASE_ADDRESS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        basePostRequest.requestString(url + "/prdapi/products/categorys/v0/getProductIntroduce/app", params, callBackString);
    }

    @Override
    public void requestgetPromotions(String productUuid, String customerUuid, String buyCount, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        params.put("customerUuid", customerUuid);
        params.put("buyCount", buyCount);
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(url + "/prdapi//interface/front/productData/H5/details/getPromotions/app", mapParam, callBackString);
    }

    @Override
    public void requestProductComment(String productUuid, String customerUuid, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        params.put("customerUuid", customerUuid);
        params.put("pageNum", "0");
        params.put("pageSize", "20");
        params.put("sort", "asc");
        params.put("type", "PRODUCT");
        basePostRequest.requestString(url + "/prdapi/evaluation/v0/evaluationsForProduct/app", params, callBackString);
    }

    @Override
    public void requestGetBugOptions(String productUuid, String customerUuid, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        params.put("customerUuid", customerUuid);
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(url + "/prdapi//interface/front/productData/H5/details/getBuyOptions/app", mapParam, callBackString);
    }

    @Override
    public void requestProductIsCollect(String productUuid, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        basePostRequest.requestString(url + "/prdapi/products/categorys/v0/productIsCollect/app", params, callBackString);
    }

    @Override
    public void saveHistoryProduct(String productUuid, final BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(url + "/prdapi/products/categorys/v0/saveHistoryProduct/app", mapParam, callBackString);
    }

    @Override
    public void getProductCommentDetail(String productUuid, String classification, int size, int page, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("classification", classification);
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getProductCommentDetails", params, callBackString);
    }

    @Override
    public void getRecommendNews(String productUuid, int size, int page, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("size", String.valueOf(size));
        params.put("page", String.valueOf(page));
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getProductNews", params, callBackString);
    }

    @Override
    public void getProductRank(String productUuid, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/productRank", params, callBackString);
    }

    @Override
    public void getProductRecommend(String productUuid, int size, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("size", String.valueOf(size));
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getProductRecommendList", params, callBackString);
    }

    @Override
    public void getProductCommentTag(String productUuid, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getProductCommentProfile", params, callBackString);
    }

    @Override
    public void requestCommentUseful(String productUuid, String commentId, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("productUuid", productUuid);
        params.put("id", commentId);
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/addCommentGoodNumber", params, callBackString);
    }

    @Override
    public void requestShopQuantity(BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/product/details/getShopQuantity", params, callBackString);
    }

    @Override
    public void requestAddOrBuy(String product, String division, boolean isQuick, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("product", product);
        params.put("division", division);
        params.put("isQuick", String.valueOf(isQuick));
        params.put("channelType", channelType);
        params.put("channelId", channelId);
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(url + "/prdapi/interface/front/product/details/addOrBuyProduct", mapParam, callBackString);
    }

    @Override
    public void requestAddToCollection(String productUuid, String isCollection, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        // Any isCollection other than "1", including null, keeps this save path. TextUtils.equals
        // returns false for null. isCollection is sent in the parameters on either path.
        String collectionUrl = "/prdapi/interface/front/productData/details/sveCollection";
        params.put("productUuid", productUuid);
        params.put("favoriteType", "1");
        params.put("isCollection", isCollection);
        // "1" marks an already collected product, so the request removes it
        if (TextUtils.equals("1", isCollection)) {
            collectionUrl = "/prdapi/interface/front/productData/details/cancelCollection";
        }
        basePostRequest.requestString(BASE_ADDRESS_URL + collectionUrl, params, callBackString);
    }

    @Override
    public void requestRollingMessage(String skuNo, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        params.put("skuNo", skuNo);
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getRollingMessage", params, callBackString);
    }

    /**
     * Sends no parameters.
     */
    @Override
    public void requestAllMessageCount(BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/interface/front/productData/details/getMessageAllCount", params, callBackString);
    }

    @Override
    public void requestPosition(BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/user/account/v0/position/app", params, callBackString);
    }

    @Override
    public void createVisitHistory(Map<String, String> params, final BasePostRequest.CallBackString callBackString) {
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/visit/v0/createVisitHistory/app", params, callBackString);
    }

    @Override
    public void updVisitHistoryHeartbeat(Map<String, String> params, final BasePostRequest.CallBackString callBackString) {
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/visit/v0/updVisitHistoryHeartbeat/app", params, callBackString);
    }

    @Override
    public void setChannel(String channelType, String channelId) {
        this.channelType = channelType;
        this.channelId = channelId;
    }

    @Override
    public void setChannel(AnalysisShareBean analysisShareBean) {
        this.analysisShareBean = analysisShareBean;
    }

    @Override
    public AnalysisShareBean getChannel() {
        if (analysisShareBean == null) {
            analysisShareBean = new AnalysisShareBean();
            analysisShareBean.setChannelId(channelId);
            analysisShareBean.setChannelType(channelType);
        }
        return analysisShareBean;
    }

    // Adds the store of the share channel, if one is set
    private Map<String, String> setMap(Map<String, String> params) {
        // Without a bean the map is returned untouched, so callers can always use the returned
        // map.
        if (analysisShareBean != null) {
            params.put("store", analysisShareBean.getStore());
            params.put("storeType", analysisShareBean.getStoreType());
        }
        return params;
    }

    @Override
    public void requestProductCardInfo(Map<String, String> params,BasePostRequest.CallBackString callBackString){
        String url = BASE_ADDRESS_URL;
        basePostRequest.noEncodeRequestString(url + "/prdapi/xiaoNengApi/getProductInfo", params, callBackString);
    }

    @Override
    public void getShareInfoData(String productUuid, String action, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        params.put("action", action);
        Map<String, String> mapParam = setMap(params);
        basePostRequest.requestString(url + "/prdapi/interface/front/productData/details/toProductShare", mapParam, callBackString);
    }

    @Override
    public void requestKefuInfo(Map<String, String> params, BasePostRequest.CallBackString callBackString) {
        basePostRequest.requestString(BASE_ADDRESS_URL + "/prdapi/yunxin/kefu/v0/getToKefuPageInfo/app", params, callBackString);
    }

    @Override
    public void requestPostPhoto(String productUuid, String productUrl, String shareType, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        String url = BASE_ADDRESS_URL;
        params.put("productUuid", productUuid);
        params.put("productUrl", productUrl);
        params.put("shareType", shareType);
        basePostRequest.requestString(url + "/prdapi/appinteface/appshare/doAppShare", params, callBackString);
    }


}
