/*
 * Backs the shopping cart screen: each request method builds a parameter map, posts it through the
 * shared BasePostRequest, and turns the callback into a call on the CartContract view held in
 * mView. The request helper is created in onCreate, and requestControlSettings also creates it
 * when it is absent, so onCreate must run before the other request methods; onDestroy drops the
 * model and the helper but leaves mView set. Responses are parsed with GsonUtil, Gson or fastjson
 * depending on the call. Success is judged in one of three ways, varying per method: by the server
 * code "200", by a non-empty body, or by the success callback alone.
 */
package com.netease.nim.yunduo.fragment.shoppingnet;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.google.gson.Gson;
import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.home.HomeModel;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter implements CartContract.presenter {

    private final String TAG = "CartPresenter-";
    /**
     * Compared with the server code only in requestAddCartOrBuy, requestCartList,
     * requestCollectProduct and requestRecommendGoods; the other callbacks ignore the code they
     * receive.
     */
    private final String CODE_SUCCEED = "200";

    private CartModel model;
    private CartContract.view mView;

    /**
     * Null until onCreate or requestControlSettings creates it, and null again after onDestroy;
     * only requestAccountProduct checks it before use, while the other request methods call it
     * directly and so need onCreate to have run first.
     */
    private BasePostRequest basePostRequest;
    private HomeModel homeModel;

    /**
     * Builds the model eagerly but leaves the request helper to onCreate.
     */
    public CartPresenter(CartContract.view view) {
        this.model = new CartModel();
        this.mView = view;
    }

    @Override
    public void onCreate() {
        // The guard makes repeated onCreate calls reuse one helper instead of replacing it.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        // mView is not cleared here, so callbacks of requests already in flight still reach the
        // view after this; afterwards only requestAccountProduct (which skips) and
        // requestControlSettings (which recreates the helper) run without the helper being set
        // again.
        if (model != null) {
            model = null;
        }

        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    /**
     * 结算商品
     * @param storeId 回调标识id
     * @param storeType 结算的商品类型
     * @param flag 结算标识
     */
    @Override
    public void requestAccountProduct(final String storeId, String storeType, final String flag) {
        // storeId and flag are final so the callback can hand them back to the view with the
        // result, letting it match each response to the store it asked about.
        Map<String, String> map = new HashMap<>();
        map.put("storeId",storeId);
        map.put("storeType",storeType);
        map.put("flag",flag);

        // With no helper the call does nothing and the view gets no callback at all.
        if (basePostRequest != null) {
            basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/getSettlementUrl/app", map, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String result, String msg, String code) {
                    LogUtil.e(TAG, "结算成功:" + code  + ",result:" + result);

                    // The response code is not checked; whatever the body parses to is passed on
                    // as is.
                    ShopUrlBean shopUrlBean = GsonUtil.changeGsonToBean(result, ShopUrlBean.class);
                    if(mView != null){
                        mView.onAccountProductDataBack(storeId, flag, shopUrlBean);
                    }
                }

                @Override
                public void requestFail(String msg, String code) {
                    LogUtil.e(TAG, "结算失败:" + code  + ",msg:" + msg);

                    if(mView != null){
                        // Failure uses the same view callback as success but with an empty
                        // ShopUrlBean rather than null, so the view must tell failure apart by the
                        // bean's contents.
                        mView.onAccountProductDataBack(storeId, flag, new ShopUrlBean());
                    }
                }
            });
        }
    }

    @Override
    public void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick,
                                           String buyCount, String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions, String groupId) {

        // The map holds Object values because the accessory and promotion lists go in as lists,
        // and it is sent with requestPost rather than requestString. Null or empty strings are
        // left out entirely, while null lists are left out but empty lists are sent; for example
        // isQuick "" with an empty accessories list gives no isQuick key and an accessory key
        // holding an empty list.
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(customerUuid))map.put("customerUuid", customerUuid);
        if (!TextUtils.isEmpty(product))map.put("product", product);
        if (!TextUtils.isEmpty(division))map.put("division", division);
        if (!TextUtils.isEmpty(isQuick))map.put("isQuick", isQuick);
        if (!TextUtils.isEmpty(buyCount))map.put("buyCount", buyCount);
        if (!TextUtils.isEmpty(type))map.put("type", type);
        if (!TextUtils.isEmpty(groupId))map.put("groupId", groupId);
        if (accessories != null) map.put("accessory", accessories);
        if (promotions != null) map.put("promotions", promotions);
        // channelType and channelId are added on every call, the latter as an empty string.
        map.put("channelType", "DEFAULT");
        map.put("channelId", "");

        basePostRequest.requestPost("https://shop.example/prdapi//interface/front/productData/H5/details/addOrBuyProducts/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Only code "200" counts as success; any other code reaches the view as a failure
                // carrying the server's msg, in the same way as a transport failure.
                if (CODE_SUCCEED.equals(code)) {
                    if(mView != null){
                        if(mView != null){
                            mView.onAddToCartResultBack(true, code,msg);
                        }
                    }
                } else {
                    if(mView != null){
                        mView.onAddToCartResultBack(false, code,msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if(mView != null){
                    mView.onAddToCartResultBack(false, code,msg);
                }
            }
        });
    }

    /**
     * 获取购物车json数据
     * @param customerUuid 用户id
     * @param flag 购物车标识
     */
    @Override
    public void requestCartList(final String customerUuid, String flag) {
        // Both values are put even when null, since HashMap accepts null values; this call goes
        // through shopCartRequest instead of requestString.
        Map<String, String> params = new HashMap<>();
        params.put("customerUuid", customerUuid);
        params.put("flag", flag);

        basePostRequest.shopCartRequest("https://shop.example/prdapi/products/shop/v0/getProducts/app", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, " 购物车列表返回:" + code + ", result:" + result);

                // The view can get a failure in three ways: an empty body gives the server msg, a
                // code other than "200" gives the server msg, and a "200" whose list parses to
                // null or to no items gives a blank message.
                if(StringUtil.isNotNull(result)){
                    if(TextUtils.equals(CODE_SUCCEED, code)){
                        List<CartProductListBean2> cartProductData = GsonUtil.changeGsonToList(result, CartProductListBean2.class);

                        // An empty cart, for example a body that parses to a list with no items,
                        // goes to getCartListFail("") rather than to onCartProductDataBack.
                        if(mView != null && cartProductData != null && cartProductData.size() > 0){
                            mView.onCartProductDataBack(cartProductData);
                        } else {
                            mView.getCartListFail("");
                        }
                    } else {
                        if(mView != null){
                            mView.getCartListFail(msg);
                        }
                    }
                } else {
                    if(mView != null){
                        mView.getCartListFail(msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "获取购物车数据失败:" + code + ", msg:" + msg);

                if(mView != null){
                    // On a transport failure the server msg is only logged; the view always gets
                    // this fixed network message.
                    mView.getCartListFail("网络不给力,稍后请重试!");
                }
            }
        });
    }

    /**
     * 获取当前商品的选项
     */
    @Override
    public void requestGetBugOptions(final String groupId, final String productUuid, final String defaultImgUrl, final String price, final String productName, String customerUuid) {

        // The buy options are looked up by productUuid, customerUuid and groupId, and the other
        // arguments are only carried through to the callback.
        Map<String, String> map = new HashMap<>();
        map.put("productUuid", productUuid);
        map.put("customerUuid", customerUuid);
        map.put("groupId", groupId);

        basePostRequest.requestString("https://shop.example/prdapi//interface/front/productData/H5/details/getBuyOptions/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Only a non-empty body is parsed, and the code is not checked; the product
                // details the caller passed in are returned with the parsed options so the view
                // can build its option picker without keeping its own state.
                if (null != result && !result.isEmpty()) {
                    ProductBuyOption productBuyOption = new Gson().fromJson(result, ProductBuyOption.class);
                    mView.productBuyOptions(groupId, productUuid, defaultImgUrl, price, productName, productBuyOption);
                }
            }

            // Failure is ignored, so the view gets no callback when the options cannot be loaded.
            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * 勾选加价购商品
     * @param customerUuid 用户id
     * @param id 商品组合id
     * @param productIds 加价购商品id,多个值以逗号分隔
     * @param type 加价购类型
     */
    @Override
    public void requestSelectJIAJIAGOUItem(String customerUuid, String id, String productIds, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("customerUuid",customerUuid);
        map.put("id",id);
        map.put("productIds",productIds);
        map.put("type",type);

        // Any success callback counts as success whatever the code or body; this method,
        // requestUnselectJIAJIAGOUItem and requestSelectedProduct all report through
        // onSelectedProductResultBack, and mView is used here without a null check.
        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/saveUserPromotionRel/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.onSelectedProductResultBack(true, msg);
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onSelectedProductResultBack(false, msg);
            }
        });
    }

    /**
     * 取消勾选加价购商品
     * @param customerUuid 用户id
     * @param id 商品组合id
     * @param productIds 加价购商品id,多个值以逗号分隔
     * @param type 加价购类型
     */
    @Override
    public void requestUnselectJIAJIAGOUItem(String customerUuid, String id, String productIds, String type) {
        // Sends the same four parameters as requestSelectJIAJIAGOUItem, but to the endpoint that
        // removes the relation.
        Map<String, String> map = new HashMap<>();
        map.put("customerUuid",customerUuid);
        map.put("id",id);
        map.put("productIds",productIds);
        map.put("type",type);

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0//delUserPromotionRel/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.onSelectedProductResultBack(true, msg);
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onSelectedProductResultBack(false, msg);
            }
        });
    }

    /**
     * 勾选商品
     */
    @Override
    public void requestSelectedProduct(String groupIds) {
        Map<String, String> map = new HashMap<>();
        // The comma-separated group ids go through as one string, unsplit.
        map.put("groupIds",groupIds);

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/checkedDetails/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "购物车选中成功返回:" + code + ", msg:" + msg);

                // An empty body only shows a toast and the view is not called; a non-empty body
                // counts as success whatever the code, and the view gets a blank message rather
                // than the server's msg.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if(mView != null){
                        mView.onSelectedProductResultBack(true, "");
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "购物车选中失败:" + code + ", msg:" + msg);

                if(mView != null){
                    mView.onSelectedProductResultBack(false, msg);
                }
            }
        });
    }

    /**
     * 转移至收藏
     */
    @Override
    public void requestCollectProduct(String ids, String orgUuids) {
        // An empty id list returns before any request, and no callback follows.
        if(TextUtils.isEmpty(ids)) return;

        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("orgUuids", orgUuids);
        // favoriteType is always sent as "1".
        map.put("favoriteType", "1");

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/moveToCollection/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "收藏商品成功:" + code + ", msg:" + msg);

                // An empty body only shows a toast; otherwise the result depends on the code, with
                // only "200" reported as a success.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if(TextUtils.equals(CODE_SUCCEED, code)){
                        if(mView != null){
                            mView.onCollectProductDataBack(true, msg);
                        }
                    } else {
                        if(mView != null){
                            mView.onCollectProductDataBack(false, msg);
                        }
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "收藏商品失败:" + code + ", msg:" + msg);

                if(mView != null){
                    mView.onCollectProductDataBack(false, msg);
                }
            }
        });
    }

    /*购物车-删除商品
    参数：
        groupIds：商品组合id,多个值以逗号分隔 */
    @Override
    public void requestDeleteProduct(String groupIds) {
        // Like requestCollectProduct, an empty id list returns at once with no callback.
        if(TextUtils.isEmpty(groupIds)) return;

        Map<String, String> map = new HashMap<>();
        map.put("groupIds", groupIds);

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/deleteProducts/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "删除商品成功:" + code + ", msg:" + msg);

                // A non-empty body counts as success whatever the code; an empty one only shows a
                // toast.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if(mView != null){
                        mView.onDeleteProductDataBack(true, msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "删除商品失败:" + code + ", msg:" + msg);

                if(mView != null){
                    mView.onDeleteProductDataBack(false, msg);
                }
            }
        });
    }

    /**
     * 商品数量更改
     */
    @Override
    public void requestProductNumberChange(final String groupId, final String productId, final String number) {
        // productId is not sent to the server; it is kept only so the callback can pass it back
        // with groupId and number.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("quantity", number);

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/detailQuantity/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "改变数量成功:" + code + ", msg:" + msg);

                // The same empty-body rule as the other cart edits applies: show a toast and do
                // not call the view.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if(mView != null){
                        mView.onRequestProductNumberChange(groupId, productId, number, true, msg);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "改变数量失败:" + code + ", msg:" + msg);

                if(mView != null){
                    mView.onRequestProductNumberChange(groupId, productId, number, false, msg);
                }
            }
        });
    }

    /*参数：
    customerUuid：用户id
    id：商品id
    groupIds：商品组合id,多个值以逗号分隔
    productIds：商品id,多个值以逗号分隔
    groupBuyCount：商品购买数量*/
    @Override
    public void requestSetNumberChange(String customerUuid, String id, String groupIds, String productIds, final String groupBuyCount) {
        // groupBuyCount is final so that both callbacks can pass the requested count back to the
        // view.
        Map<String, String> map = new HashMap<>();
        map.put("customerUuid", customerUuid);
        map.put("id", id);
        map.put("groupIds", groupIds);
        map.put("productIds", productIds);
        map.put("groupBuyCount", groupBuyCount);

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/updQuantity/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "改变数量成功:" + code + ", msg:" + msg);

                // A non-empty body counts as success whatever the code; an empty one only shows a
                // toast, and the view is not told.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                } else {
                    if(mView != null){
                        mView.onSetNumberChange(true, msg, groupBuyCount);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.e(TAG, "改变数量失败:" + code + ", msg:" + msg);

                if(mView != null){
                    mView.onSetNumberChange(false, msg, groupBuyCount);
                }
            }
        });
    }

    @Override
    public void requestControlSettings() {
        // Creating the helper here lets this method run before onCreate or after onDestroy, unlike
        // the other request methods.
        if(basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }

        // The request carries no parameters.
        Map<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://shop.example/prdapi//index/v0/toIndex/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                LogUtil.e(TAG, "requestControlSettings成功:" + code + ", msg:" + msg);

                // Exceptions from parsing or from a missing object or field are caught and
                // printed, so a malformed body gives no view callback.
                try{
                    if (mView == null){
                        return;
                    }

                    // The callDoctor array is scanned in order; each entry whose name equals the
                    // fixed string, ignoring case, sends its returnUrl to the view. Two matching
                    // entries therefore give two callbacks, and none gives no callback at all.
                    JSONObject json = JSON.parseObject(result);
                    JSONArray extendParams = json.getJSONArray("callDoctor");

                    if (extendParams != null && extendParams.size() > 0) {
                        for (int i = 0; i < extendParams.size(); i++) {
                            JSONObject extendParam = extendParams.getJSONObject(i);
                            String name = extendParam.getString("name");

                            if("服务工程师".equalsIgnoreCase(name)){
                                if(mView != null){
                                    mView.onControlSettingsDataBack(extendParam.getString("returnUrl"));
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // Failure is only logged; the view is not called.
                LogUtil.e(TAG, "requestControlSettings失败:" + code + ", msg:" + msg);
            }
        });
    }

    @Override
    public void requestRecommendGoods() {
        // homeModel is created here on first use and kept for later calls; the request itself
        // still goes through basePostRequest.
        if(homeModel == null){
            homeModel = new HomeModel();
        }

        Map<String, String> map = new HashMap<>();
        // The key parameter is fixed for every call.
        map.put("key", "app.index.updatedDailyAd");

        basePostRequest.requestString("https://shop.example/prdapi/products/shop/v0/getRecommendedsForYou/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (mView == null) return;

                // Success needs code "200" and a non-null body; the parsed list goes to the view
                // first and is then cached under "shopcart_recommend_product", so an exception in
                // the view callback skips the cache write, and any exception in this block is
                // discarded without a log.
                if(code.equals(CODE_SUCCEED) && StringUtil.isNotNull(result)){
                    try{
                        List<SearchProductBean> topAdBean = GsonUtil.changeGsonToList(result, SearchProductBean.class);
                        mView.onRecommendGoodsBack(topAdBean);

                        LocalCacheUtils.saveCacheData("shopcart_recommend_product", topAdBean);
                    }catch (Exception e){

                    }
                }else{
                    // A failed recommendation load is reported through getCartListFail, the same
                    // callback as cart-list failures, with a fixed message.
                    mView.getCartListFail("获取推荐商品失败！");
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView == null) return;

                // A transport failure only shows the server msg as a toast; the view is not
                // called.
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }
}
